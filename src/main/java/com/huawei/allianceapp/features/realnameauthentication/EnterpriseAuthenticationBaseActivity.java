/*
 * Runs a multi-page authentication flow whose pages are fragments in one container, stepped
 * through by index. onCreate marks the window secure and calls the subclass's initFragments, which
 * fills the ordered fragments list, either directly or through mergeFragments so that pages
 * restored by the FragmentManager are reused. currentPage indexes that list and survives
 * re-creation through the saved-state bundle. goNextPage and goPreviousPage move the index, show
 * or hide pages and report page leave and enter. A tap outside a focused EditText closes the soft
 * keyboard.
 */
package com.huawei.allianceapp.features.realnameauthentication;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowStateHelper;
import com.huawei.allianceapp.beans.metadata.PayVerifyBankInfo;
import com.huawei.allianceapp.ui.activity.BaseActivity;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceapp.ui.fragment.PersonalAuthBasicInfoFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class EnterpriseAuthenticationBaseActivity extends BaseActivity {
    /**
     * Index into fragments of the page on screen; the navigation methods keep it between 0 and
     * fragments.size() - 1.
     */
    public int currentPage;

    /**
     * Created once per activity instance and never written to saved state, so a re-created
     * activity starts with fresh holders here and in the two fields below.
     */
    public DeveloperInfo developerInfo = new DeveloperInfo();

    /**
     * Holds the pages in order; getFragments2 returns this same list, and that is how subclasses
     * and mergeFragments fill it.
     */
    public List<Fragment> fragments = new LinkedList<>();

    public CorpDeveloper corpDeveloper = new CorpDeveloper();

    public PayVerifyBankInfo payVerifyBankInfo = new PayVerifyBankInfo();

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture is checked, so moves and lifts pass through unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null && isTouchOutsideView(view, (int) event.getX(), (int) event.getY())) {
                //关闭键盘
                InputMethodManager manager =
                        (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                // hideSoftInputFromWindow returns true only when it actually closed the keyboard.
                // In that case returning false without calling super swallows the tap, so it does
                // not also reach the views under it. If the keyboard was already hidden, the tap
                // is dispatched normally.
                if (manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)) {
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Called after super.onCreate, so the FragmentManager already holds any restored fragments
        // for mergeFragments to reuse. Subclass field initializers ran in the constructor, so
        // their fragment fields are already set.
        initFragments();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // This runs after onStart, so code in onCreate, including initFragments and any
            // showCurrentFragment call there, still sees currentPage as 0.
            currentPage = savedInstanceState.getInt("mCurrentPage");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mCurrentPage", currentPage);
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowStateHelper.onWindowStart(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowStateHelper.onWindowStop(getWindow());
    }

    /**
     * 判断点击是否位于edit_text view之外
     * @param view    edit_text view.
     * @param currentX x position touched.
     * @param currentY y position touched.
     * @return boolean
     */
    public final boolean isTouchOutsideView(View view, int currentX, int currentY) {
        // Only an EditText counts; for any other focused view this returns false and the keyboard
        // is left alone. Example: an EditText at window position (40, 200) sized 300 x 60 gives
        // rect (40, 200, 340, 260), so a tap at (100, 300) lies below it and returns true.
        if (view instanceof EditText) {
            //获取当前view
            int[] position = new int[2];
            view.getLocationInWindow(position);
            //view的左上右下坐标
            int left = position[0];
            int top = position[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            //以view为区分单位进行区域赋值
            Rect rect = new Rect(left, top, right, bottom);
            //判断点击位置是否在该区域内，true为在，false为不在
            return !rect.contains(currentX, currentY);
        }
        return false;
    }

    public abstract void initFragments();

    /**
     * When the FragmentManager holds nothing, the new instances are used as they are. Otherwise
     * each position takes a restored fragment of the same class found at or after that index, with
     * the last match winning, and falls back to the new instance. Example: restored [A', B'] and
     * new [A, B, C, D] give addedCount 2 and newCount 4. Index 0 finds A' and index 1 finds B'.
     * Indexes 2 and 3 search nothing and keep C and D, so the list becomes [A', B', C, D].
     */
    public void mergeFragments(List<BaseFragment> instanceFragments) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentsAdded = fragmentManager.getFragments();
        if (fragmentsAdded.size() == 0) {
            getFragments2().addAll(instanceFragments);
            return;
        }
        int addedCount = fragmentsAdded.size();
        int newCount = instanceFragments.size();
        // 添加新创建的fragment
        for (int index = addedCount; index < newCount; index++) {
            // The search below stops at addedCount, so these appended entries are never matched.
            fragmentsAdded.add(instanceFragments.get(index));
        }

        // 若已添加同类fragment则复用，否则使用新的fragment
        List<Fragment> mergedFragments = new ArrayList<>(newCount);
        for (int index = 0; index < newCount; index++) {
            Fragment newFragment = instanceFragments.get(index);
            Fragment finalFragment = null;
            for (int i = index; i < addedCount; i++) {
                if (newFragment.getClass() == fragmentsAdded.get(i).getClass()) {
                    finalFragment = fragmentsAdded.get(i);
                }
            }
            if (finalFragment == null) {
                mergedFragments.add(newFragment);
            } else {
                mergedFragments.add(finalFragment);
            }
        }
        getFragments2().addAll(mergedFragments);
    }

    /**
     * Shows a page only when the index is 0; for any other index the call does nothing.
     */
    public void showCurrentFragment() {
        if (currentPage == 0) {
            showFragment(fragments.get(currentPage));
        }
    }

    public final void hideFragment(Fragment fragment) {
        // No transaction is made for a page that is already hidden.
        if (fragment.isHidden()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        // Applied synchronously, so the page is hidden when the method returns, and it does not
        // throw if state was already saved.
        transaction.commitNowAllowingStateLoss();
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager supportManager = getSupportFragmentManager();
        FragmentTransaction transition = supportManager.beginTransaction();
        String tag = fragments.getClass().getSimpleName();
        // An attached fragment that the manager also finds under the tag is only unhidden.
        // Otherwise it is added to the auth container under that tag and committed synchronously.
        if (fragment.isAdded() && supportManager.findFragmentByTag(tag) != null) {
            transition.show(fragment);
        } else {
            transition.add(R.id.frame_layout_auth_fragment, fragment, tag);
        }
        transition.commitNowAllowingStateLoss();
    }

    public void goNextPage() {
        // On the last page the call is ignored; with an empty list the bound is -1, so nothing
        // happens either.
        if (currentPage >= fragments.size() - 1) {
            return;
        }

        ((BaseFragment) fragments.get(currentPage)).reportPageLeave();
        currentPage++;
        // The page being left is not hidden; the next one is added or shown over it in the same
        // container.
        showFragment(fragments.get(currentPage));
        ((BaseFragment) fragments.get(currentPage)).reportPageEnter();
    }

    public void goPreviousPage() {
        // Going back from the first page closes the activity instead of moving.
        if (currentPage == 0) {
            finish();
            return;
        }

        // This class never hides the page that goNextPage leaves, so hiding the current page is
        // the only transaction done here to uncover the previous one.
        hideFragment(fragments.get(currentPage));

        ((BaseFragment) fragments.get(currentPage)).reportPageLeave();
        currentPage--;
        // A personal basic-info page that is being returned to is refreshed before its enter event
        // is reported.
        if (fragments.get(currentPage) instanceof PersonalAuthBasicInfoFragment) {
            PersonalAuthBasicInfoFragment personalAuthBasicInfoFragment =
                    (PersonalAuthBasicInfoFragment) fragments.get(currentPage);
            personalAuthBasicInfoFragment.refreshPage();
        }
        ((BaseFragment) fragments.get(currentPage)).reportPageEnter();
    }

    public List<Fragment> getFragments2() {
        return fragments;
    }

    public DeveloperInfo getDeveloperInfo() {
        return developerInfo;
    }

    public CorpDeveloper getCorpDeveloper() {
        return corpDeveloper;
    }

    public PayVerifyBankInfo getPayVerifyBankInfo() {
        return payVerifyBankInfo;
    }
}
