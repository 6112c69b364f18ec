/*
 * Shows one account detail page (balance, earnings or bills), chosen by the integer "type" query
 * parameter of the launching intent's data URI. onCreate binds the views and reads the type, then
 * either finishes on -1 or runs initTabs. initTabs shows the pager, registers one tab title and
 * fragment at position 0, attaches tab styling, and wires the ViewPager to the TabLayout. The
 * adapter reads titles and fragmentMap by position, so both must hold matching entries before
 * setupViewPager runs. The back key goes to the balance fragment when that fragment is the page
 * held.
 */
package com.huawei.allianceapp.features.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.features.settings.earnings.EarningBillDetailFragment;
import com.huawei.allianceapp.features.settings.earnings.PayBillDetailFragment;
import com.huawei.allianceapp.ui.activity.BaseNewSecondActivity;
import com.huawei.allianceapp.ui.fragment.AccountBalanceFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountDetailActivity extends BaseNewSecondActivity {
    private static final String TAG = "AccountDetailActivity";

    /**
     * Used only to derive the pager's offscreen limit: 3 - 1 = 2 pages kept on each side of the
     * current one.
     */
    private static final int FRAGMENT_NUM = 3;

    private static final String TYPE_QUERY_PARAM = "type";

    public TabLayout tabLayout;

    public ViewPager viewPager;

    /**
     * Maps page position to fragment; addTab only ever fills key 0, so the pager holds at most one
     * page.
     */
    public Map<Integer, Fragment> fragmentMap = new HashMap<Integer, Fragment>();

    /**
     * Indexed like fragmentMap; getPageTitle reads titles.get(position).
     */
    public List<String> titles = new ArrayList<String>();

    public StateLayout stateLayout;

    /**
     * Created with the activity; onKeyDown compares this exact instance against the map entry by
     * reference.
     */
    public AccountBalanceFragment accountBalanceFragment = new AccountBalanceFragment();
    public EarningBillDetailFragment earningBillFragment = new EarningBillDetailFragment();

    public PayBillDetailFragment payBillFragment = new PayBillDetailFragment();

    /**
     * Must run after setContentView, since each lookup targets the inflated
     * activity_account_detail layout.
     */
    private void bindViews() {
        tabLayout = findViewById(R.id.account_tab_layout);
        viewPager = findViewById(R.id.account_viewpager);
        stateLayout = findViewById(R.id.state_layout);
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.ACCOUNT;
    }

    @Override
    public String getPageId() {
        return "empty";
    }

    public final void initTabs(int type) {
        // Any value other than 1 takes the else branch in setLoadingState, so 4 shows the pager
        // and hides the state layout.
        setLoadingState(4);
        addTab(type);
        setupViewPager();
    }

    /**
     * Only state 1 hides the pager and shows the state layout; every other value does the reverse.
     */
    private void setLoadingState(int state) {
        if (state == 1) {
            viewPager.setVisibility(View.GONE);
            stateLayout.setState(1);
            stateLayout.setVisibility(View.VISIBLE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        bindViews();
        setupNewActionBar(getString(R.string.account_detail_title));
        // Returns -1 when there is no data URI, the parameter is missing or empty, or parsing
        // fails.
        int type = getTypeFromIntent();

        // Only -1 is rejected here; an out-of-range value such as 5 still reaches initTabs, where
        // addTab's default branch calls finish.
        if (type == -1) {
            finish();
        } else {
            // 初始化Tab页面
            initTabs(type);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment map holds the balance fragment at key 0 only when the type was 0; in that
        // case the back key's result comes from the fragment. Any other back key event finishes
        // the activity and returns false; other keys go to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && accountBalanceFragment == fragmentMap.get(0)) {
            return accountBalanceFragment.handleBackPressed(this);
        } else if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Reached only from the plain back branch, after finish().
        return false;
    }

    public final int getTypeFromIntent() {
        Intent intent = getIntent();
        // -1 is the value onCreate treats as invalid.
        int type = -1;
        if (intent == null || intent.getData() == null) {
            return type;
        }
        try {
            // For a URI ending in ?type=2 this yields "2", which selects the bill tab.
            String typeStr = intent.getData().getQueryParameter(TYPE_QUERY_PARAM);
            if (!TextUtils.isEmpty(typeStr)) {
                type = Integer.parseInt(typeStr);
            }
        } catch (NumberFormatException e) {
            // A non-numeric value such as "abc" is logged here and leaves type at -1.
            AppLog.logInfo(TAG, "NumberFormatException");
        } catch (UnsupportedOperationException e) {
            AppLog.logInfo(TAG, "UnsupportedOperationException");
        } catch (Exception e) {
            AppLog.logInfo(TAG, "Exception");
        }
        return type;
    }

    /**
     * Types 0, 1 and 2 map to the balance, earnings and bill fragments; any other value finishes
     * the activity but still registers the tab listener.
     */
    public final void addTab(int type) {
        switch (type) {
            case 0:
                titles.add(getString(R.string.account_balance));
                fragmentMap.put(0, accountBalanceFragment);
                break;
            case 1:
                titles.add(getString(R.string.earning));
                fragmentMap.put(0, earningBillFragment);
                break;
            case 2:
                titles.add(getString(R.string.bill));
                fragmentMap.put(0, payBillFragment);
                break;
            default:
                finish();
                break;
        }
        addTabListener();
    }

    public final void addTabListener() {
        // Registered before setupViewPager links the tabs, so styling follows every selection
        // change made after that point.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false);
            }
        });
    }

    public final void setupViewPager() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the others are held
        // at STARTED.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragmentMap.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentMap.get(position);
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            // The empty body skips the base class removal, so a page leaving the offscreen range
            // is not destroyed or saved by the adapter.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                return;
            }
        });
        // Builds the tabs from the adapter's page titles, so titles must be filled before this
        // call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(FRAGMENT_NUM - 1);
    }

    /**
     * Rebuilds the tab text as a span over the trimmed title: bold at the 16sp dimension when
     * selected, normal at 14sp otherwise.
     */
    public final void styleTab(TabLayout.Tab tab, boolean isSelect) {
        // A null tab, null text or empty text leaves the tab untouched.
        if (tab == null || tab.getText() == null) {
            return;
        }
        String text = tab.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String trimText = text.trim();
        SpannableString spannableString = new SpannableString(trimText);
        if (isSelect) {

            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, trimText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // getDimensionPixelSize already returns pixels, hence false for the dip flag.
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(
                    R.dimen.alianceapp_text_16_sp), false), 0, trimText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tab.setText(spannableString);
        } else {
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, trimText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(
                    R.dimen.alianceapp_text_14_sp), false), 0, trimText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tab.setText(spannableString);
        }
    }
}
