/*
 * Hosts the app's main tabbed screen: a RadioGroup tab bar above a FrameLayout that shows one
 * fragment at a time. The home, console and personal fragments are created lazily by their click
 * handlers. loadTabs adds extra tabs from FragmentRegistry, building a radio button for each
 * through addTab and keeping their fragments in fragmentMap keyed by tab title. Every switch goes
 * through switchFragment, which hides every other fragment in the shared set sets, then adds or
 * shows the target and reports switch events. onSaveInstanceState stores the fragments under
 * TabType keys, and onCreate restores them from those keys before it checks for updates, loads
 * tabs, registers the account-removal receiver and verifies login.
 */
package com.huawei.allianceapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.alliance.base.utils.UrlAuthorizeUtil;
import com.huawei.alliance.base.utils.entity.AppChannel;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.handlers.DispatchMessageHandler;
import com.huawei.allianceapp.mvp.presenter.MainTabPresenter;
import com.huawei.allianceapp.mvp.presenter.interfaces.IMainTabPresenter;
import com.huawei.allianceapp.mvp.view.interfaces.IMainTabView;
import com.huawei.allianceapp.ui.activity.ExtraInfoActivity;
import com.huawei.allianceapp.ui.fragment.BaseConsoleFragment;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceapp.ui.fragment.PersonalCenterFragment;
import com.huawei.allianceapp.ui.fragment.home.HomePageFragment;
import com.huawei.allicanceforum.forumentrance.ui.fragment.ForumEntryFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainTabActivity extends ExtraInfoActivity implements IMainTabView, LifecycleCallbacks {
    private static final String T = "MainTabActivity";

    /**
     * 两次点击退出的间隔时间
     */
    public long backPressDelay = 2 * 1000;

    /**
     * Tab models added by loadTabs, in the iteration order of the registry map.
     */
    public List<ListItemModel> tabs = new ArrayList<>();

    public FrameLayout frameLayout;

    public RadioGroup tabBar;

    public RadioButton consoleTab;

    /**
     * Fragments for registered tabs, keyed by tab title; radio button tags hold the same title, so
     * onNewIntent and the click handler in addTab can find a button's fragment.
     */
    public Map<String, Fragment> fragmentMap = new HashMap<>();

    /**
     * Fragment most recently shown by switchFragment; while it is null, no switch-away or
     * switch-to event is reported.
     */
    public Fragment currentFragment = null;

    public IMainTabPresenter presenter;

    public UpdateDialog updateDialog;

    /**
     * Time of the back press that last showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    public long lastBackTime;

    /**
     * Fragment of a registered tab: the first one created in loadTabs, then whichever registered
     * tab was clicked last; it is saved and restored under REGISTERED_TAB.
     */
    public Fragment rPage;

    public RadioButton forumTv;

    /**
     * Replaced in loadTabs by the registry map; the tab click handler uses it to look up a
     * fragment class by title when fragmentMap has no instance yet.
     */
    public Map<String, FragmentTabItem> fragmentTabItemMap = new HashMap<>();

    /**
     * Keys under which tab fragments are put into and read back from the saved-instance-state
     * bundle.
     */
    public enum TabType {
        RECOMMEND_TAB("RecommendFragment"),
        CONSOLE_TAB("ConsoleFragment"),
        ME_TAB("PersonalCenterFragment"),
        REGISTERED_TAB("RegisteredFragment");

        private String type;

        TabType(String type) {
            this.type = type;
        }

        /**
         * 获取所有tab
         *
         * @return tabs array
         */
        public static TabType[] allTabs() {
            // Builds a new array on each call, in declaration order.
            return new TabType[]{RECOMMEND_TAB, CONSOLE_TAB, ME_TAB, REGISTERED_TAB};
        }

        public String getType() {
            return type;
        }
    }

    public HomePageFragment homePageFragment;

    public BaseConsoleFragment consoleFragment;

    public PersonalCenterFragment meFragment;

    public ForceExitManager exitBroadcaster;

    /**
     * Every fragment that switchFragment hides before showing another; filled by trackFragment and
     * by switchFragment when it adds a fragment, and as a set it ignores repeats.
     */
    public Set<Fragment> sets = new HashSet<>();

    @Override
    public AppPageType getPageType() {
        return AppPageType.HOME;
    }

    @Override
    public String getPageId() {
        return "home";
    }

    /**
     * Tab click handler that creates the console fragment on first use and reuses it afterwards.
     */
    public void consoleBtn(View view) {
        ReportHelper.getInstance().onEvent("console.click", getPageType());
        if (consoleFragment == null) {
            consoleFragment = new BaseConsoleFragment();
        }
        switchFragment(consoleFragment);
    }

    public void homePageBtn(View view) {
        ReportHelper.getInstance().onEvent("recommend.click", getPageType());
        if (homePageFragment == null) {
            homePageFragment = new HomePageFragment();
        }
        switchFragment(homePageFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.logInfo(T, "onActivityResult requestCode:" + requestCode + ", resultCode: " + resultCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                AppLog.logInfo(T, "onActivityResult CODE_REQ_CAMERA_PERMISSION and RESULT_OK");
            }
            if (requestCode == 20000) {
                SafeIntent safeIntent = new SafeIntent(data);
                int result = safeIntent.getIntExtra("SCAN_RESULT_CODE", 0);
                if (result == 0 && data.getParcelableExtra("SCAN_RESULT") != null) {
                    ActionRouter.handleResult(resultCode, data);
                }
                if (result == 2) {
                    PermissionManager.requestStorage(this, new PermissionCallback() {
                        @Override
                        public void onGranted(int requestCode) {
                            ActionRouter.openScanner(MainTabActivity.this);
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            AppLog.logInfo(T, "WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are denied");
                        }
                    });
                }
            }
        } else {
            AppLog.logInfo(T, "not dealWith onActivityResult requestCode:" + requestCode + ", resultCode: " + resultCode);
        }
    }

    @Override
    public void onBackPressed() {
        if (FragmentVisibility.hasVisibleFragment(getSupportFragmentManager())) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackTime >= backPressDelay) {
            ToastManager.getInstance().showToast(getApplicationContext(), R.string.toast_click_app_exit);
            lastBackTime = currentTime;
        } else {
            AppLog.logInfo(T, "logout begin");
            exitApp();
            AppLog.logInfo(T, "logout end");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AllianceApplication.getInstance().setReady(true);
        presenter = new MainTabPresenter(this, this);
        setContentView(R.layout.activity_member_center);
        frameLayout = findViewById(R.id.frame_layout);
        tabBar = findViewById(R.id.tab_bar);
        consoleTab = findViewById(R.id.tab_console);
        AppLog.logInfo(T, "onCreate");
        initExitBroadcaster();
        if (savedInstanceState != null) {
            // After recreation the FragmentManager has already reattached these fragments; reading
            // them back keeps the fields pointing at the live instances instead of creating
            // duplicates.
            homePageFragment = (HomePageFragment) getSupportFragmentManager().getFragment(savedInstanceState, TabType.RECOMMEND_TAB.getType());
            consoleFragment = (BaseConsoleFragment) getSupportFragmentManager().getFragment(savedInstanceState, TabType.CONSOLE_TAB.getType());
            meFragment = (PersonalCenterFragment) getSupportFragmentManager().getFragment(savedInstanceState, TabType.ME_TAB.getType());
            rPage = getSupportFragmentManager().getFragment(savedInstanceState, TabType.REGISTERED_TAB.getType());
            // Restored fragments go into sets so that later switches hide them; keys that were not
            // saved come back null and are skipped.
            trackFragment(homePageFragment);
            trackFragment(consoleFragment);
            trackFragment(meFragment);
            trackFragment(rPage);
        } else {
            // On a fresh start the home fragment is shown first.
            showHomePage();
        }

        // loadTabs runs after the restore block, so it can reuse a restored rPage whose class
        // matches a registry entry.
        UrlAuthorizeUtil.refreshWhiteList(this, AppConfig.getEnvironment());
        checkAppUpdate();
        loadTabs();
        registerLogoutReceiver();
        checkLogin();
    }

    /**
     * 判断是否登录成功
     */
    public final void checkLogin() {
        AppLog.logInfo(T, "doLoginCheck");
        AccountManager.initSession(this);
        AccountManager.verifyLogin(this, false, new ApiCallback() {
            @Override
            public void onSuccess() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ApiCallback callback = new ApiCallback() {
                    @Override
                    public void onFailure(int errorCode) {
                        AccountManager.setLoginState(AllianceApplication.getInstance().getApplicationContext(), false);
                        ToastManager.getInstance().showToast(AllianceApplication.getInstance().getApplicationContext(),
                            R.string.toast_login_failed);
                    }
                };
                LoginChain.getInstance().executeLoginChain(callback, null, true);
            }

            @Override
            public void onFailure(int errorCode) {
                AppLog.logInfo(T, "doLoginCheck onFailure:" + errorCode);
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ReauthManager.getInstance().reauthenticate(MainTabActivity.this, true, new ResultCallback4() {
                    @Override
                    public void onResult(int result) {
                        if (result == -6 && DispatchMessageHandler.isNoLoginRequired()) {
                            DispatchMessageHandler.dispatchMessage(MainTabActivity.this, false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.logInfo(T, "onDestroy");
        if (exitBroadcaster != null) {
            BroadcastHelper.getInstance().unregister("com.huawei.allianceapp.FORCE_EXIT_ACTION", exitBroadcaster.getExitObserver());
            exitBroadcaster = null;
        }
        if (logoutReceiver != null) {
            unregisterReceiver(logoutReceiver);
        }
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        SafeIntent safeIntent = new SafeIntent(getIntent());
        String selectTab = safeIntent.getStringExtra("select_tab");
        if (TabType.REGISTERED_TAB.getType().equals(selectTab) && rPage != null) {
            for (int i = 0; i < tabBar.getChildCount(); i++) {
                View child = tabBar.getChildAt(i);
                if (child instanceof RadioButton && child.getTag() != null && fragmentMap.get(child.getTag()) == rPage) {
                    ((RadioButton) child).setChecked(true);
                }
            }
            switchFragment(rPage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.logInfo(T, "onPause");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10002) {
            ActionRouter.handlePermissionResult(requestCode, permissions, grantResults);
        } else {
            PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AppLog.logInfo(T, "onRestart");
        if (AppLanguageManager.getSystemLanguage() != AppLanguageManager.getAppLanguage(this)) {
            AppLog.logInfo(T, "onRestart systemLanguageChange reset app language!");
            AppLanguageManager.setAppLanguage(this, AccountUtils.isSiteIdStale(this), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkAppUpdate();
        AppLog.logInfo(T, "onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (homePageFragment != null && homePageFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, TabType.RECOMMEND_TAB.getType(), homePageFragment);
        }
        if (consoleFragment != null && consoleFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, TabType.CONSOLE_TAB.getType(), consoleFragment);
        }
        if (meFragment != null && meFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, TabType.ME_TAB.getType(), meFragment);
        }
        if (rPage != null && rPage.isAdded()) {
            getSupportFragmentManager().putFragment(outState, TabType.REGISTERED_TAB.getType(), rPage);
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStart() {
        super.onStart();
        AppLog.logInfo(T, "onStart");
        presenter.refreshMainTab();
    }

    /**
     * A single static instance is shared by every instance of this activity. It acts only on the
     * account-removal action, and it clears the login state only when the removed userId matches
     * the stored user and that account is no longer logged in on HWID.
     */
    public static volatile BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLog.logInfo(T, "receive the logout BroadcastReceiver");
            if (context == null || intent == null) {
                AppLog.logWarning(T, "context or intent is null");
                return;
            }
            SafeIntent safeIntent = new SafeIntent(intent);
            if (!"com.huawei.hwid.ACTION_REMOVE_ACCOUNT".equals(safeIntent.getAction())) {
                AppLog.logWarning(T, "Unknown action");
                return;
            }
            String userId = safeIntent.getStringExtra("userId");
            UserInfo userInfo = AccountManager.getUserInfo(context);
            if (userInfo != null && TextUtils.equals(userId, userInfo.getUserID())) {
                if (!AccountManager.isLoggedInOnHwid(context)) {
                    AccountManager.setLoginState(context, false);
                } else {
                    AppLog.logWarning(T, "account still login on hwid");
                }
            }
        }
    };

    /**
     * For each registry entry, this sets this activity as the presenter, adds a radio button and
     * records the model. When a fragment class is given, a restored rPage of that class is reused;
     * otherwise a new instance is created, and the first fragment obtained becomes rPage. If
     * creation fails, the failure is logged, the tab stays in the bar without a fragment, and its
     * click handler tries again. At the end, every mapped fragment is tracked so that switches
     * hide it.
     */
    public final void loadTabs() {
        fragmentTabItemMap = FragmentRegistry.getFragmentMap();
        Iterator<Map.Entry<String, FragmentTabItem>> it = fragmentTabItemMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, FragmentTabItem> item = it.next();
            FragmentTabItem fragmentTabItem = item.getValue();
            ListItemModel tab = fragmentTabItem.getTab();
            Class registeredPage = fragmentTabItem.getFragmentClass();
            fragmentTabItem.setPresenter(this);
            addTab(tab);
            tabs.add(tab);
            if (registeredPage != null) {
                try {
                    Fragment page = registeredPage.isInstance(rPage) ? rPage : (Fragment) registeredPage.newInstance();
                    if (rPage == null) {
                        rPage = page;
                    }
                    fragmentMap.put(tab.getTitle(), page);
                } catch (Throwable e) {
                    AppLog.logWarning(T, "add registered page error " + e.getClass().getSimpleName());
                }
            }
        }

        Iterator<Map.Entry<String, Fragment>> iterator = fragmentMap.entrySet().iterator();
        while (iterator.hasNext()) {
            trackFragment(iterator.next().getValue());
        }
    }

    /**
     * Null is ignored, so fragments that were never restored can be passed without checks.
     */
    public final void trackFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        sets.add(fragment);
    }

    private void showHomePage() {
        if (homePageFragment == null) {
            homePageFragment = new HomePageFragment();
        }
        switchFragment(homePageFragment);
    }

    /**
     * The null check means the force-exit registration happens only once per activity instance.
     */
    private void initExitBroadcaster() {
        if (exitBroadcaster == null) {
            exitBroadcaster = new ForceExitManager();
            exitBroadcaster.registerForceExit();
        }
    }

    public void settingBtn(View view) {
        ReportHelper.getInstance().onEvent("personal.click", getPageType());
        if (meFragment == null) {
            meFragment = new PersonalCenterFragment();
        }
        switchFragment(meFragment);
    }

    /**
     * Finishes this activity before asking SystemUtil to end the app.
     */
    public final void exitApp() {
        AppLog.logInfo(T, "logoutProcessor process exit");
        finish();
        SystemUtil.exitApp();
    }

    /**
     * Called from both onCreate and onResume, so every resume can show the update dialog again.
     */
    public final void checkAppUpdate() {
        ChannelFetcher.fetch(true, this, new ResultCallback4<AppChannel>() {
            @Override
            public void onResult(AppChannel channel) {
                super.onResult(channel);
                showUpdateDialog(channel);
            }
        });
    }

    /**
     * 注册账号退出登录广播
     */
    public final void registerLogoutReceiver() {
        AppLog.logInfo(T, "register accountLogoutBroadcast");
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.huawei.hwid.ACTION_REMOVE_ACCOUNT");
            registerReceiver(logoutReceiver, filter);
        } catch (Exception e) {
            AppLog.logDebug(T, "registerAccountLogoutBroadcast failed");
        }
    }

    /**
     * Each call creates a new radio button and overwrites forumTv, so the field holds the last
     * button added. Width 0 with weight 1 makes all tabs share the bar equally, and transparent
     * background and button drawables remove the default radio circle. The tag is the tab title,
     * which links the button to fragmentMap. The text is the string resource tab.getHeight(), and
     * the button is inserted at index tab.getWidth().
     */
    public final void addTab(ListItemModel tab) {
        forumTv = new RadioButton(this);
        forumTv.setId(R.id.tab_forum_page);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        params.setMargins(0, SystemUtil.dpToPx(this, 6.0F), 0, 0);
        forumTv.setLayoutParams(params);

        forumTv.setBackground(new ColorDrawable(0));
        forumTv.setGravity(Gravity.CENTER);
        forumTv.setTextAppearance(R.style.tab_style_selected);
        forumTv.setButtonDrawable(new ColorDrawable(0));
        forumTv.setTag(tab.getTitle());
        forumTv.setText(getResources().getString(tab.getHeight()));
        forumTv.setVisibility(tab.isVisible() ? View.VISIBLE : View.GONE);
        forumTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, tab.getIcon(), null, null);

        forumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportHelper.getInstance().onEvent("forum.click", getPageType());
                // The fragment is created on first click if loadTabs could not create it or the
                // tab had no fragment.
                Fragment fragment = fragmentMap.get(tab.getTitle());
                if (fragment == null) {
                    try {
                        // If the lookup or instantiation fails, fragmentMap still has no entry for
                        // this title, so rPage becomes null and switchFragment, which ignores
                        // null, changes nothing.
                        Class clazz = fragmentTabItemMap.get(tab.getTitle()).getFragmentClass();
                        Fragment newInstance = (Fragment) clazz.newInstance();
                        fragmentMap.put(tab.getTitle(), newInstance);
                    } catch (Throwable e) {
                        AppLog.logWarning(T, "add registered page error " + e.getClass().getSimpleName());
                    }
                }
                rPage = fragmentMap.get(tab.getTitle());
                switchFragment(rPage);
            }
        });
        tabBar.addView(forumTv, tab.getWidth());
    }

    /**
     * A single dialog is created once and reused, and gets fresh channel info on each call;
     * nothing is shown once the activity is finishing or destroyed.
     */
    public final void showUpdateDialog(AppChannel channel) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this);
        }
        updateDialog.setUpdateInfo(channel);
        updateDialog.show();
    }

    /**
     * Pending transactions run first so that findFragmentByTag and isAdded reflect earlier
     * switches. The tag is the fragment's class name. Commits use commitNowAllowingStateLoss so
     * that a switch after onSaveInstanceState does not throw. Any exception is logged and
     * swallowed, leaving the screen as it was. The transaction is returned even when fragment is
     * null, in which case it was never committed.
     */
    public final FragmentTransaction switchFragment(Fragment fragment) {
        AppLog.logInfo(T, "switchFragment cur: " + currentFragment + ", target: " + fragment);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        String tag;
        if (fragment != null) {
            try {
                supportFragmentManager.executePendingTransactions();
                tag = fragment.getClass().getName();
                Fragment frg = supportFragmentManager.findFragmentByTag(tag);
                boolean isAdd = fragment.isAdded();
                AppLog.logInfo(T, "switchFragment find: " + frg + ", tag: " + tag + ", isAdd : " + isAdd);
                for (Fragment temp : sets) {
                    if (temp != fragment) {
                        transaction.hide(temp).commitNowAllowingStateLoss();
                    }
                }
                if (currentFragment != null && currentFragment != fragment) {
                    if (currentFragment instanceof ForumEntryFragment) {
                        ReportHelper.getInstance().onSwitchFromEvent("forum");
                    } else {
                        String pageId = ((BaseFragment) currentFragment).getPageIdForReport();
                        ReportHelper.getInstance().onSwitchFromEvent(pageId);
                    }
                }
                // A fragment found by its tag or already added is only shown; otherwise it is
                // added to the frame under its class-name tag and tracked in sets.
                if (frg != null || isAdd) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.frame_layout, fragment, tag);
                    sets.add(fragment);
                    transaction.show(fragment);
                }
                transaction.commitNowAllowingStateLoss();
                // Switch-to is reported only after the commit and only when the target differs
                // from the previous fragment, mirroring the switch-away report above.
                if (currentFragment != null && currentFragment != fragment) {
                    if (fragment instanceof ForumEntryFragment) {
                        ReportHelper.getInstance().onSwitchToEvent("forum");
                    } else {
                        String pageId = ((BaseFragment) fragment).getPageIdForReport();
                        ReportHelper.getInstance().onSwitchToEvent(pageId);
                    }
                }
                currentFragment = fragment;
                // The personal center gets its own status bar colour; every other tab uses white.
                if (currentFragment instanceof PersonalCenterFragment) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.line_f1f3f5));
                } else {
                    getWindow().setStatusBarColor(Color.WHITE);
                }
            } catch (RuntimeException e) {
                AppLog.logDebug(T, "switchFragment RuntimeException");
            } catch (Exception e) {
                AppLog.logDebug(T, "switchFragment Exception");
            }
        }
        return transaction;
    }
}
