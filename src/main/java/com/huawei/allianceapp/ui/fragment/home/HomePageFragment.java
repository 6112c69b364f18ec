/*
 * Home tab that shows a list of server-configured pages as swipeable tabs, each shown by a
 * FrameViewFragment. onCreateView binds the views, builds the adapter and the presenter, then
 * calls loadPages, which checks the network before asking HomePagePresenter for pages. showPages,
 * the view method the presenter is given, replaces the shared pages list that PagesAdapter reads
 * by position. The unread dot over the message center is refreshed when the tab resumes and when
 * it is shown again after being hidden.
 */
package com.huawei.allianceapp.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.beans.metadata.Page;
import com.huawei.allianceapp.messagecenter.activity.MessageCenterActivity;
import com.huawei.allianceapp.mvp.presenter.HomePagePresenter;
import com.huawei.allianceapp.mvp.view.interfaces.IHomePageView;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.ui.fragment.FrameViewFragment;
import com.huawei.allianceapp.ui.fragment.base.AgreementUpdateConfirmFragment;
import com.huawei.allianceapp.utils.QueryMessageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: one tab a server-configured page of the "recommend" bar, each shown by a
 * FrameViewFragment. HomePagePresenter shows the cached pages first and then the server's.
 */
public class HomePageFragment extends AgreementUpdateConfirmFragment implements IHomePageView {
    private static final String TAG = "HomePageFragment";

    @BindView(R.id.recommend_tab)
    public TabLayout mTabLayout;

    @BindView(R.id.recommend_viewpager)
    public ViewPager mViewPager;

    @BindView(R.id.state_layout)
    public StateLayout mViewStateLayout;

    @BindView(R.id.message_circle)
    public ImageView messageCircle;

    @BindView(R.id.message_center)
    public ImageView messageCenter;

    /**
     * ButterKnife's unbind in onDestroyView clears the bound view fields, which is why later
     * callbacks check mViewPager and messageCircle for null.
     */
    public Unbinder unbinder;

    public HomePagePresenter presenter;

    public PagesAdapter pagesAdapter;

    /**
     * Pages currently shown, in tab order.
     */
    public final List<Page> pages = new ArrayList<>();

    @Override
    public String getPageId() {
        // Each page reports itself through its FrameViewFragment.
        return "empty";
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.HOME;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_page_tab_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        pagesAdapter = new PagesAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagesAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        messageCenter.setOnClickListener(v -> onMessageCenterClick());
        // Tapping the state view set by loadPages or showPages on failure calls loadPages again,
        // so the network is checked once more before the presenter is asked.
        mViewStateLayout.getStateView(5).setOnClickListener(v -> loadPages());
        // The presenter must exist before loadPages runs on the next line, and getItem also hands
        // it to each page as that page's loaded listener.
        presenter = new HomePagePresenter(getContext(), this);
        loadPages();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        queryUnreadMsg();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Switching tabs by show and hide does not call onResume, so the dot is also refreshed
            // here when the tab becomes visible.
            queryUnreadMsg();
        }
    }

    /**
     * The unread dot over the message center, as the Me tab shows it: once the session stands,
     * shown while the message center holds news.
     */
    private void queryUnreadMsg() {
        // The application context stays valid even if the fragment is gone by the time the login
        // check or the message query calls back.
        Context context = AllianceApplication.getInstance().getApplicationContext();
        AccountManager2.checkLoginState(context, false, new ApiCallback() {
            @Override
            public void onSuccess() {
                QueryMessageUtil.getInstance().refreshUserAndQuery(context, new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // True means the message center holds news, so the dot shows; false hides
                        // it.
                        setMessageCircleVisible(result ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(int ret) {
                        // A failed query hides the dot rather than leaving a stale one.
                        setMessageCircleVisible(View.GONE);
                        AppLog.logDebug(TAG, "queryUnReadMsg is fail" + ret);
                    }
                });
            }
        });
    }

    private void setMessageCircleVisible(int visibility) {
        // The callback can arrive after onDestroyView, when unbinding has cleared this field.
        if (messageCircle != null) {
            messageCircle.setVisibility(visibility);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder keeps a second onDestroyView from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Without a network the no-network state is shown, and tapping it tries again.
     */
    public final void loadPages() {
        if (!NetworkUtils.isConnected(getContext())) {
            AppLog.logWarning(TAG, "Network not connected.");
            mViewStateLayout.setState(5);
            mViewStateLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The state layout is hidden before the request, so an earlier no-network state does not
        // cover the pages that arrive.
        mViewStateLayout.setVisibility(View.GONE);
        presenter.loadHomePage();
    }

    /**
     * Replaces the tabs. An empty list keeps the pages already shown, so a failed fetch does not
     * blank the cached ones; with none at all the no-network state offers a retry.
     */
    @Override
    public void showPages(List<Page> newPages) {
        // A null pager means the views are unbound, so a result that arrives late is dropped.
        if (mViewPager == null) {
            return;
        }
        if (newPages == null || newPages.isEmpty()) {
            if (pages.isEmpty()) {
                mViewStateLayout.setState(5);
                mViewStateLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        mViewStateLayout.setVisibility(View.GONE);
        // The list is cleared and refilled in place because the adapter reads this same final list
        // by position.
        pages.clear();
        pages.addAll(newPages);
        // With getItemPosition returning POSITION_NONE, this rebuilds every page, not only the
        // ones that changed.
        pagesAdapter.notifyDataSetChanged();
        // The tab strip is hidden for a single page: one page gives GONE, two or more give
        // VISIBLE.
        mTabLayout.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
    }

    public final void onMessageCenterClick() {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("recommend.messageCenter.click", getPageType());
        MessageCenterActivity.openMyMessageChecked(getActivity(), false);
    }

    /**
     * Only the page in view is resumed, so each page loads when it is first shown.
     */
    public class PagesAdapter extends FragmentStatePagerAdapter {
        public PagesAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The adapter calls this for each position it needs, so a new FrameViewFragment is
            // built with the page now at that position.
            FrameViewFragment fragment = new FrameViewFragment();
            fragment.setPage(pages.get(position));
            fragment.loadedListener = presenter;
            return fragment;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt whenever the list changes.
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            Page page = pages.get(position);
            // A non-empty tab name is preferred; a page with no tab or an empty tab name shows its
            // title.
            if (page.getTab() != null && !TextUtils.isEmpty(page.getTab().getName())) {
                return page.getTab().getName();
            }
            return page.getTitle();
        }
    }
}
