/*
 * Runs a paged form inside one activity. Subclasses supply their pages through initFragments,
 * which is called from onCreate, and mergeFragments turns them into the page list, reusing
 * fragments the fragment manager kept after recreation. goToNextPage and goToPreviousPage move
 * currentPage, show or hide fragments in a single container, and report each switch through
 * ReportHelper. The developer, corporate, individual and bank beans are held here for the whole
 * flow and handed out by getters. FLAG_SECURE is set on the window in onCreate.
 */
package com.huawei.allianceapp.identityverify.activity.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionChecker;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.beans.metadata.PayVerifyBankInfo;
import com.huawei.allianceapp.identityverify.fragment.personal.local.PersonalInfoBasicFragment;
import com.huawei.allianceapp.ui.activity.BaseActivity;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Multi-page authentication flow. pageFragments holds the pages in order, and currentPage indexes
 * into it. Every page must be a BaseFragment, because page switches cast to it for reporting.
 */
public abstract class EnterpriseAuthenticationBaseActivity extends BaseActivity {
    /**
     * Index into pageFragments of the page now on top; 0 is the first page. It is saved and
     * restored under the key mCurrentPage.
     */
    public int currentPage;

    /**
     * mergeFragments appends to this list rather than replacing it.
     */
    public List<Fragment> pageFragments = new LinkedList<>();

    /**
     * The data beans start non-null and are not reassigned in this class, so each getter returns
     * the same instance for the whole flow.
     */
    public DeveloperInfo developerInfo = new DeveloperInfo();

    public CorpDeveloper corpDeveloper = new CorpDeveloper();

    public IndivDeveloper indivDeveloper = new IndivDeveloper();

    public PayVerifyBankInfo payVerifyBankInfo = new PayVerifyBankInfo();

    public CorpDeveloper getCorpDeveloper() {
        return corpDeveloper;
    }

    public DeveloperInfo getDeveloperInfo() {
        return developerInfo;
    }

    public List<Fragment> getPageFragments() {
        return pageFragments;
    }

    public IndivDeveloper getIndivDeveloper() {
        return indivDeveloper;
    }

    public PayVerifyBankInfo getPayVerifyBankInfo() {
        return payVerifyBankInfo;
    }

    // Hides the soft keyboard when a touch lands outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only an ACTION_DOWN with a focused view is checked; every other event goes straight
            // to super.
            View v = getCurrentFocus();
            if (v == null) {
                return super.dispatchTouchEvent(ev);
            }
            if (isTouchOutsideEditText(v, (int) ev.getX(), (int) ev.getY())) {
                InputMethodManager imm = (InputMethodManager) getApplication()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // If the keyboard was open and gets hidden, the down event returns false without
                // reaching super. That tap then only closes the keyboard and does not act on the
                // view under it. If nothing was hidden, the touch is dispatched normally.
                if (imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS)) {
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void hideFragment(Fragment fragment) {
        // An already hidden fragment is left alone. Otherwise the transaction is committed at
        // once, so the hide takes effect before the method returns, and it is allowed even after
        // state has been saved.
        if (fragment.isHidden()) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(fragment);
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Called from onCreate after FLAG_SECURE is set and before the subclass's onCreate body runs,
     * so it cannot rely on the content view.
     */
    public abstract void initFragments();

    /**
     * isTouchOutsideEditText
     *
     * @param v view
     * @param x x
     * @param y y
     * @return true if v is an EditText and the point lies outside it
     */
    public final boolean isTouchOutsideEditText(View v, int x, int y) {
        if (v instanceof EditText) {
            int[] leftTop = new int[2];
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            Rect rect = new Rect(left, top, right, bottom);
            return !rect.contains(x, y);
        }
        return false;
    }

    // Reuses fragments already held by the fragment manager when their class matches.
    public void mergeFragments(List<BaseFragment> viewList) {
        // After recreation the fragment manager returns the restored instances. Reusing them lets
        // showFragment show a page instead of adding a second copy.
        List<Fragment> oldFragments = getSupportFragmentManager().getFragments();
        int oldSize = oldFragments.size();

        // With no existing fragments, the new list becomes the page list as is.
        if (oldSize == 0) {
            getPageFragments().addAll(viewList);
        } else {
            int newSize = viewList.size();

            for (int i = oldSize; i < newSize; i++) {
                oldFragments.add(viewList.get(i));
            }

            List<Fragment> fragmentList = new ArrayList<>(newSize);
            for (int i = 0; i < newSize; i++) {
                Fragment fragment = viewList.get(i);
                Fragment sameFragment = null;

                // Searches only old entries from index i onward and keeps the last one with the
                // same class. Example: old [A', B'] and new [A, B] give pages [A', B']. Old [A']
                // and new [A, B] give [A', B], because for i = 1 the search range is empty.
                for (int j = i; j < oldSize; j++) {
                    // Compares exact classes, so an instance of a subclass does not count as the
                    // same page.
                    if (fragment.getClass() == oldFragments.get(j).getClass()) {
                        sameFragment = oldFragments.get(j);
                    }
                }

                if (sameFragment == null) {
                    fragmentList.add(fragment);
                } else {
                    fragmentList.add(sameFragment);
                }
            }

            getPageFragments().addAll(fragmentList);
        }
    }

    public void restoreFragmentState(Bundle savedInstanceState) {
    }

    public void showInitialFragment() {
        // Requires at least one page, since get(0) on an empty list throws.
        if (currentPage == 0) {
            showFragment(pageFragments.get(currentPage));
        }
    }

    public void showFragment(Fragment fragment) {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // The tag comes from the page's class name, so each page is added under its own tag.
        String tag = fragment.getClass().getSimpleName();

        // A fragment reused by mergeFragments is already added under its tag, so it is only shown.
        // A new one is added into the auth frame container under that tag.
        if (fragment.isAdded() && (mFragmentManager.findFragmentByTag(tag) != null)) {
            ft.show(fragment);
        } else {
            ft.add(R.id.frame_layout_auth_fragment, fragment, tag);
        }

        // The synchronous commit makes isAdded and findFragmentByTag reflect this change on the
        // next call.
        ft.commitNowAllowingStateLoss();
    }

    public void goToNextPage() {
        // Shows the next page on top of the current one without hiding it, with a switch-from
        // report before and a switch-to report after. Example: with 2 pages at index 1, the check
        // 1 >= 1 is true and nothing happens.
        if (currentPage >= pageFragments.size() - 1) {
            return;
        }
        ReportHelper.getInstance().onSwitchFromEvent(
            ((BaseFragment) pageFragments.get(currentPage)).getPageIdForReport());
        // The pre-increment advances currentPage before the fragment is fetched, so the new page
        // is shown and the following report uses its id.
        showFragment(pageFragments.get(++currentPage));
        ReportHelper.getInstance().onSwitchToEvent(
            ((BaseFragment) pageFragments.get(currentPage)).getPageIdForReport());
    }

    public void goToPreviousPage() {
        // On the first page, going back closes the activity. Otherwise the current page is hidden,
        // which uncovers the previous page that goToNextPage left visible beneath it.
        if (currentPage == 0) {
            finish();
        } else {
            hideFragment(pageFragments.get(currentPage));
            ReportHelper.getInstance().onSwitchFromEvent(
                ((BaseFragment) pageFragments.get(currentPage)).getPageIdForReport());
            currentPage--;
            // A personal basic-info page gets its next button enabled again when the user returns
            // to it.
            if (pageFragments.get(currentPage) instanceof PersonalInfoBasicFragment) {
                ((PersonalInfoBasicFragment)pageFragments.get(currentPage)).enableNextButton();
            }
            ReportHelper.getInstance().onSwitchToEvent(
                ((BaseFragment) pageFragments.get(currentPage)).getPageIdForReport());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        initFragments();

        // Window restyling here happens only when RegionChecker reports the China region.
        if (RegionChecker.getInstance().isChinaRegion()) {
            setupWindow();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also forwarded, together with this activity, to PermissionManager.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate, so page selection during onCreate always
        // sees currentPage 0. The restored index only affects later navigation.
        if (savedInstanceState != null) {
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
        // WindowSecurityHelper is told about each start and stop with this window, in matching
        // pairs.
        WindowSecurityHelper.onActivityStart(getWindow());
    }
    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.onActivityStop(getWindow());
    }

    @Override
    public void setupWindow() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getColor(R.color.line_f1f3f5));
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        try {
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.alliance_color_fafafa));
            View rootView = window.getDecorView();
            if (rootView != null) {
                rootView.setBackgroundColor(ContextCompat.getColor(
                    this, backgroundColor == 0 ? R.color.alianceapp_white : backgroundColor));
            }

            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            if (contentView.getChildCount() > 0) {
                ViewGroup rootContentView = (ViewGroup)contentView.getChildAt(0);
                if (rootContentView != null) {
                    rootContentView.setFitsSystemWindows(true);
                }
            }
        } catch (RuntimeException e) {
            AppLog.logDebug("EnterpriseAuthenticationBaseActivity", "changeRootView RuntimeException");
        } catch (Exception e) {
            AppLog.logDebug("EnterpriseAuthenticationBaseActivity", "changeRootView Exception");
        }
    }
}
