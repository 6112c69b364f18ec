/*
 * Base logic for console pages: it loads section items through the presenter, decides whether a
 * tapped section may open, and launches the section's deep link. Loading runs loadSections, then
 * ensureAccessToken, then presenter.loadItems, then showSections, updateSectionItems and
 * refreshSections. A click runs onSectionItemClicked, which stores pendingItem and, for sections
 * needing auth, checks the token and then real-name status or team roles before
 * openSectionItemDetail starts the link. Subclasses supply refreshSections, which renders
 * sectionItems, and setViewState, which receives bit flags: 1 for no network, 2 for no token, 4
 * for loading and 16 for content.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.beans.metadata.SectionItem;
import com.huawei.allianceapp.console.FunctionAdapter;
import com.huawei.allianceapp.mvp.presenter.ConsolePresenter;
import com.huawei.allianceapp.mvp.view.interfaces.IConsoleView;
import com.huawei.allianceapp.ui.fragment.base.BaseMVPFragment;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 控制台界面fragment基类
 */
public abstract class ConsoleFragment extends BaseMVPFragment<IConsoleView, ConsolePresenter>
    implements IConsoleView {
    private static final String TAG = "ConsoleFragment";

    /**
     * 上次加载板块时间
     */
    public long lastRequestTime = 0L;

    /**
     * RecyclerView 的 GridLayoutManager
     */
    public ConsoleGridManager gridManager;

    /**
     * 实名认证对话框
     */
    public VerifyDialogFragment verifyDialog;

    /**
     * RecyclerView 的 Adapter，提供数据到页面的展示
     */
    public FunctionAdapter functionAdapter;

    /**
     * 将要跳转的板块
     */
    public SectionItem pendingItem;

    /**
     * 当前团队ID或用户ID
     */
    public String userId;

    /**
     * 存储所有板块item
     */
    public List<SectionItem> sectionItems = new ArrayList<>();

    /**
     * 存储各板块权限内容
     */
    public static final Map<String, List<String>> sectionPermissions = new HashMap<>();

    /**
     * 需要认证控制台板块
     */
    public static final List<String> authSectionIds = new ArrayList<>();

    static {
        // 板块分别对应的权限列表
        sectionPermissions.put("appReport",
            Arrays.asList("support"));

        // Only ids in this list go through the team-permission check in openSection. appReport
        // takes its roles from sectionPermissions, but appMarket has no entry there, so its lookup
        // yields null.
        authSectionIds.add("appReport");
        authSectionIds.add("appMarket");
    }

    /**
     * 获取当前对象 sectionPermissions
     *
     * @return sectionPermissions
     */
    public static Map<String, List<String>> getSectionPermissions() {
        // Returns the shared static map itself, so changes a caller makes to it are seen by every
        // instance.
        return sectionPermissions;
    }

    /**
     * getPageId 获取页面ID
     *
     * @return 页面ID
     */
    @Override
    public String getPageId() {
        return "console";
    }

    /**
     * 打开子板块
     *
     * @param item 子板块
     */
    public final void openSection(SectionItem item) {
        Context context = AllianceApplication.getInstance().getApplicationContext();

        // 认证控制台板块，判断用户是否有访问权限
        if (authSectionIds.contains(item.itemId)) {
            final String uid = AccountManager2.getString(context, "uid");
            // Team permissions load asynchronously for the current uid and selected team. The
            // section opens only when hasRequiredRole accepts the loaded team, uid and role list;
            // otherwise an authorization toast is shown and the presenter reloads the items.
            AccountUtils.loadTeamPermissions(context, uid, AccountUtils.getCurSelectTeam(context),
                new ResultCallback4<TeamBean>() {
                    @Override
                    public void onSuccess(TeamBean data) {
                        List<String> requiredRoleList = getSectionPermissions().get(item.itemId);
                        if (AccountUtils.hasRequiredRole(data, uid, requiredRoleList)) {
                            openSectionItemDetail(item);
                            return;
                        }
                        ToastManager.getInstance().showToast(context, R.string.authorized_error);
                        if (presenter instanceof ConsolePresenter) {
                            presenter.loadItems();
                        }
                    }

                    // A failed permission load does nothing: it shows no toast, opens nothing and
                    // leaves the view state unchanged.
                    @Override
                    public void onError(String error) {

                    }
                });
        } else {
            openSectionItemDetail(item);
        }
    }

    // ------------------------API and handlers----------------------------

    /**
     * onSuccess  onSuccess
     *
     * @param sectionList sectionList
     */
    @Override
    public void showSections(List<SectionItem> sectionList) {
        AppLog.logVerbose(TAG, "onSuccess");
        // Posting to the main looper makes the list change in updateSectionItems and the render in
        // refreshSections run on the UI thread, whatever thread the presenter calls from.
        new Handler(Looper.getMainLooper()).post(() -> {
            updateSectionItems(sectionList);
        });
    }

    /**
     * 更新AT
     *
     * @param callback callback
     */
    public final void ensureAccessToken(ResultCallback4 callback) {
        Context context = AllianceApplication.getInstance().getApplicationContext();
        // Without network the callback is never invoked; the view gets flag 1 instead, so the
        // caller's next step simply does not happen.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            AppLog.logWarning(TAG, "Network not connected.");
            setViewState(1);
            return;
        }

        Token token = AccountManager2.getToken(context);
        // No stored token means the user is not logged in, so flag 2 is shown and the callback is
        // dropped.
        if (token == null) {
            setViewState(2);
            return;
        }

        if (token.isExpired()) {
            AppLog.logInfo(TAG, "AT is expired, refresh AT with RT");

            // An expired access token is refreshed first, and the callback runs only after the
            // refresh succeeds. A failed refresh clears the stored token, so the next call sees
            // null and shows the not-logged-in state.
            AccountManager2.refreshToken(context, true, new ApiCallback<Integer>() {
                @Override
                public void onSuccess(Integer state) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(int error) {
                    AccountManager2.clearToken(context);
                    setViewState(2);
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * 检查实名认证
     *
     * @param context  context
     * @param callback callback
     */
    public final void checkRealNameVerified(Context context, ResultCallback4 callback) {
        // Verify states 0 and 3 show the real-name dialog. Any other state closes the dialog and
        // opens pendingItem directly, without calling callback.onSuccess; the callback only
        // receives onFailure when the fetch fails.
        AccountManager2.getUserInfo(context, true, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo.getVerifyRealState() == 0 || userInfo.getVerifyRealState() == 3) {
                    showVerifyDialog();
                } else {
                    dismissVerifyDialog();
                    // pendingItem is read when the reply arrives, so the item tapped most recently
                    // is the one that opens; nothing opens if it is null.
                    if (pendingItem != null) {
                        openSectionItemDetail(pendingItem);
                    }
                }
            }

            @Override
            public void onFailure(int error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * loadSections  loadSections
     */
    public void loadSections() {
        // Flag 4 shows the loading state first; the token check may then replace it with the
        // no-network or not-logged-in state.
        setViewState(4);

        // 更新AT
        ensureAccessToken(new ResultCallback4() {
            @Override
            public void onSuccess() {
                // userId is resolved on the first successful load so that the comparisons below
                // have a value to compare against.
                if (userId == null) {
                    resolveUserId();
                }

                Context context = AllianceApplication.getInstance().getApplicationContext();
                TeamBean bean = AccountUtils.getCurSelectTeam(context);
                // The identity is the selected team's id, or the uid when no team is selected. For
                // example, a cached userId T1 with selected team T2 makes teamChanged true and
                // forces a fresh load.
                boolean teamChanged = (bean != null) && !userId.equals(bean.getId());
                boolean userChanged = (bean == null) && !userId.equals(AccountManager2.getString(context, "uid"));
                // These reloads return before the throttle check, so lastRequestTime is neither
                // read nor updated on this path.
                if (teamChanged || userChanged || sectionItems.isEmpty()) {
                    resolveUserId();
                    if (presenter instanceof ConsolePresenter) {
                        presenter.loadItems();
                        return;
                    }
                }

                // 10s内重复加载仅加载一次
                if (isRequestAllowed()) {
                    // Once the 10-second window has passed, content is shown and the items are
                    // fetched again. Inside the window, the cached sectionItems are only
                    // re-rendered by refreshSections.
                    setViewState(16);
                    if (presenter instanceof ConsolePresenter) {
                        presenter.loadItems();
                        return;
                    }
                }
                refreshSections();
            }
        });
    }

    /**
     * 判断十秒内是否有多次操作
     *
     * @return boolean
     */
    public final boolean isRequestAllowed() {
        // The window is 10000 ms from the last allowed call. With lastRequestTime at 50000, a call
        // at 55000 returns false and leaves the timestamp alone, while a call at 60000 returns
        // true and stores 60000. The initial value of 0 lets the first call pass.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRequestTime < 10000) {
            return false;
        }

        lastRequestTime = currentTime;
        return true;
    }

    /**
     * 跳转至相应的子板块
     *
     * @param item 子板块
     */
    public void onSectionItemClicked(SectionItem item) {
        if (isFastClick()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastManager.getInstance().showToast(getContext(), R.string.no_network);
            return;
        }
        // The event name is console. followed by eventType; items without an eventType are not
        // reported.
        if (item.eventType != null) {
            // 上报事件
            ReportHelper.getInstance().onEvent("console." + item.eventType, AppPageType.CONSOLE);
        }

        // This is kept in a field because the asynchronous callbacks below open pendingItem rather
        // than item, so a later click changes which item they open.
        pendingItem = item;
        // isNeedAuth is a string. Only a case-insensitive true enables the checks; any other
        // value, including null, opens the item at once.
        if (Boolean.parseBoolean(item.isNeedAuth)) {
            ensureAccessToken(new ResultCallback4() {
                @Override
                public void onSuccess() {
                    // When isTeamNotOwnedByUser is false, the real-name check decides; when it is
                    // true, the role check in openSection decides.
                    Context context = AllianceApplication.getInstance().getApplicationContext();

                    // 没有团队或拥有团队
                    if (!AccountUtils.isTeamNotOwnedByUser(context)) {
                        // 用户没有实名认证时进行拦截
                        checkRealNameVerified(context, new ResultCallback4() {
                            @Override
                            public void onSuccess() {
                                // checkRealNameVerified opens pendingItem itself on success and
                                // never calls this method; only its failure path reaches this
                                // callback.
                                super.onSuccess();
                                openSectionItemDetail(pendingItem);
                            }

                            @Override
                            public void onFailure(int code) {
                                super.onFailure(code);
                                // A failed user-info fetch also shows the verification dialog.
                                showVerifyDialog();
                            }
                        });
                    } else {
                        openSection(pendingItem);
                    }
                }

                // ensureAccessToken reports problems through setViewState and never calls
                // onFailure, so this stays empty.
                @Override
                public void onFailure(int code) {
                }
            });
            return;
        }
        openSectionItemDetail(pendingItem);
    }

    /**
     * 以下是对实名认证的处理逻辑
     */

    /**
     * 隐藏实名认证对话框
     */
    public final void dismissVerifyDialog() {
        if (verifyDialog != null) {
            // Dismissing while allowing state loss lets the dialog close even after the activity
            // has saved its state.
            verifyDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 创建并初始化ConsolePresenter 对象，用于连接Android生命周期与业务逻辑
     *
     * @return ConsolePresenter
     */
    @NonNull
    @Override
    public ConsolePresenter createPresenter() {
        return new ConsolePresenter(getContext(), this);
    }

    /**
     * 更新sectionItems 子板块，并刷新控制台
     *
     * @param sectionItems sectionItems
     */
    public final void updateSectionItems(List<SectionItem> sectionItems) {
        // The list is cleared and refilled in place rather than reassigned, so an adapter built
        // over this instance keeps seeing it. A null or empty input leaves the list empty before
        // the re-render.
        this.sectionItems.clear();
        if (!CollectionUtils.isEmpty(sectionItems)) {
            this.sectionItems.addAll(sectionItems);
        }
        refreshSections();
    }

    /**
     * 根据URL进入其他详情页
     *
     * @param item item
     */
    public final void openSectionItemDetail(SectionItem item) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            Intent intent = new Intent();
            // The intent is limited to the app's own package, and only hwallianceapp links are
            // started; any other scheme is ignored silently.
            intent.setPackage("com.huawei.allianceapp");
            Uri url = Uri.parse(item.clickUrl);
            if ("hwallianceapp".equals(url.getScheme())) {
                intent.setData(url);

                // 不要使用startActivity; 而要使用 safeStartActivity
                IntentUtils.safeStartActivity(activity, intent);
            }
        } catch (Exception e) {
            // Any exception while building or starting the intent is only logged, and the user
            // stays on the console.
            AppLog.logDebug(TAG, "error occurs in openSectionItemDetail");
        }
    }

    /**
     * 设置状态布局加载任务
     *
     * @param stateLayout stateLayout
     * @param state       状态
     */
    public void setLayoutState(StateLayout stateLayout, int state) {
        // A null layout is ignored, so callers may pass views that have not been bound yet.
        if (stateLayout != null) {
            stateLayout.setState(state);
        }
    }

    /**
     * 设置控制台板块的加载状态
     *
     * @param state 状态
     */
    public abstract void setViewState(int state);

    /**
     * 加载板块
     */
    public abstract void refreshSections();

    /**
     * 显示实名认证对话框
     */
    public final void showVerifyDialog() {
        final FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            FragmentManager fm = activity.getSupportFragmentManager();
            // Each call creates a new dialog and overwrites verifyDialog, so dismissVerifyDialog
            // closes only the latest one. Submit starts real-name verification in this activity,
            // and cancel closes the dialog.
            verifyDialog = new VerifyDialogFragment();
            verifyDialog.setListener(new VerifyDialogFragment.VerifyListener() {
                @Override
                public void onSubmit() {
                    AccountManager.getInstance().openRealNameVerify(activity);
                }

                @Override
                public void onCancel() {
                    dismissVerifyDialog();
                }
            });
            verifyDialog.show(fm, "verifyDialogFragment");
        } catch (Exception e) {
            // A failure to show the dialog is logged with only the exception's class name.
            ForumLogger2.warnFormatted(TAG, "verify view "
                + e.getClass().getSimpleName());
        }
    }

    /**
     * onActivityResult
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLog.logInfo(TAG, "report onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * resolveUserId  resolveUserId
     */
    public final void resolveUserId() {
        Context context = AllianceApplication.getInstance().getApplicationContext();
        // The selected team's id takes precedence; the uid is used only when no team is selected,
        // matching the checks in loadSections.
        TeamBean bean = AccountUtils.getCurSelectTeam(context);
        if (bean != null) {
            this.userId = bean.getId();
        } else {
            this.userId = AccountManager2.getString(context, "uid");
        }
    }

    /**
     * getPageType 获取页面类型
     *
     * @return 页面类型
     */
    @Override
    public AppPageType getPageType() {
        return AppPageType.CONSOLE;
    }

    /**
     * ConsoleGridManager 负责控制控制台RecyclerView的网格展示
     */
    public static class ConsoleGridManager extends GridLayoutManager {
        public ConsoleGridManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        /**
         * 禁止垂直滚动
         *
         * @return 是否可以垂直滚动
         */
        @Override
        public boolean canScrollVertically() {
            // Returning false stops the grid from scrolling vertically by itself; the subclass
            // uses this manager with 5 columns for both of its grids.
            return false;
        }
    }
}
