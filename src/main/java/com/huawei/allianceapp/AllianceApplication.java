/*
 * Starts the app process in two stages. In attachBaseContext it reads the manifest meta-data and
 * creates the AllianceModule plugins. onCreate then sets up local components, registers this
 * object for the LOGIN and LOGOUT broadcasts, tells each module it was created and checks the
 * package signature. Setup that needs the network waits for onWelcomeSigned: it starts NetworkKit,
 * and the NetworkKit callback posts onNetworkReady to the main thread, which starts Retrofit, the
 * GRS address lookup and the two region-aware collectors. Later LOGIN or LOGOUT broadcasts,
 * including the one the logout listener sends, return through onChanged to refresh the collectors
 * and remote config.
 */
package com.huawei.allianceapp;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.common.network.AccessNetworkManager;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.console.ConsoleLocalDataSource;
import com.huawei.allianceforum.common.presentation.ActivityStack;
import com.huawei.allianceapp.utils.QueryMessageUtil;
import com.huawei.hms.network.NetworkKit;
import com.huawei.secure.android.common.sign.HiPkgSignManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/*

AllianceApplication class
 The Application class used in this project.
 Two key points:
 1.Application init.
 2.Third-party service initialization
 */
public class AllianceApplication extends Application implements AgreementManager.OnSignedListener, Observer<Intent> {
    private static final String LOG_TAG = "AllianceApplication";
    /**
     * Filled by loadModules from attachBaseContext, in meta-data key order, before onCreate runs;
     * each entry then receives onCreated and onDestroyed.
     */
    public final List<AllianceModule> modules = new ArrayList<>();
    /**
     * Null until initCollectors runs from onNetworkReady, so every reader has to check for null
     * first, as onCustomInit and refreshCollectors do.
     */
    public TextCallback performanceCollector;

    public TextCallback crashCollector;

    // static instance for service access.

    public static AllianceApplication instance;
    /**
     * Only setReady changes it. DispatchMessageActivity reads it to choose between dispatching a
     * link now and saving it for the splash screen.
     */
    public boolean ready = false;

    /**
     * Set at the start of onCreate, so this returns null to any caller that runs earlier, for
     * example from attachBaseContext or a module constructor.
     */
    public static AllianceApplication getInstance() {
        return instance;
    }

    public static void setInstance(AllianceApplication instance) {
        AllianceApplication.instance = instance;
    }

    // 欢迎页同意
    @Override
    public void onWelcomeSigned() {
        AgreementManager.getInstance().init(this);
        Logger.logVerbose(LOG_TAG, "onWelcomeSigned");
        // The crash guard is only installed after the welcome agreement is signed, not in
        // onCreate.
        installExceptionHandler();
        CacheUtil.getInstance().checkAndCleanAsync(this);
        // Initialization is asynchronous. The callback is posted to the main looper, so
        // onNetworkReady always runs on the main thread, and it runs even when isSuccess is false.
        NetworkKit.init(this, new NetworkKit.Callback() {
            @Override
            public void onResult(boolean isSuccess) {
                Logger.logInfo(LOG_TAG, String.format("Networkkit init %s", isSuccess ? "success" : "fail"));
                new Handler(getMainLooper()).post(() -> onNetworkReady());
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Modules are loaded here rather than in onCreate, so the list is complete by the time
        // onCreate calls dispatchCreated.
        loadModules();
    }

    public void dispatchCreated() {
        // Each module is isolated: a Throwable from one is logged at level 5 and the remaining
        // modules still get onCreated.
        for (AllianceModule module : modules) {
            try {
                module.onCreated(this);
            } catch (Throwable e) {
                Logger.logThrowable(5,
                        LOG_TAG,
                        "fail to exec oncreate for " + module.getClass().getName(),
                        e);
            }
        }
    }

    public final void dispatchDestroyed() {
        // Same isolation as dispatchCreated: one failing module does not stop onDestroyed reaching
        // the others.
        for (AllianceModule module : modules) {
            try {
                module.onDestroyed(this);
            } catch (Throwable e) {
                Logger.logThrowable(5,
                        LOG_TAG,
                        "fail to exec ondestroy for " + module.getClass().getName(),
                        e);
            }
        }
    }

    public void checkPackageSign() {
        // Compares the installed package's signature with the fixed hex string. On a mismatch it
        // wipes the stored app data before exiting the process.
        boolean isRight = HiPkgSignManager.doCheckInstalled(getApplicationContext(),
                "A745CFD094C6F35EC16C281E80C3DA6C4CF0D46EA9B37D582328AF83DCB564A8",
                getPackageName());
        if (!isRight) {
            Logger.logDebug(LOG_TAG, "pkg sign fail");
            SpUtils.clearAppData(getApplicationContext());
            SystemUtil.exitApp();
        }
    }

    public final void initServices() {
        GrsHelper.initGrsSdk(this);
        // The listener is set before loadAllGrsUrls, so addresses resolved by that load reach
        // onCustomInit.
        GrsHelper.setListener((context, value) -> onCustomInit(context, value));
        GrsHelper.loadAllGrsUrls(getApplicationContext());
    }

    // 组件初始化

    public final void initComponents(Context context) {
        RegionManager.init(context);
        EncryptedPrefs.init(context);
        GrsHelper.loadLocalGrs(context);
        AllianceRetrofit.getInstance().set(context);
        ReportHelper.getInstance().setContext(context);
        AgreementManager.getInstance().init(context);
        AccountManager2.init(context);
        // Android requires the WebView data directory suffix to be set before any WebView is
        // created in the process. That is why it runs here, in the onCreate path.
        setWebViewDataDirectorySuffix();
        // Receives this application rather than the context parameter, unlike the calls around it.
        AppContextHolder.getInstance().init(this);
        initBus();
        registerLogoutListener();
        registerActivityLifecycleCallbacks(ForegroundObserver.getInstance());
        ActivityStack.register(this);
        // UserAuthManager is added as an observer once per process, since initComponents runs only
        // from onCreate.
        ObserverRegistry.getInstance().addObserver(UserAuthManager.getInstance());
        RemoteConfigManager.getInstance().loadLocal();
        Router.register(AppService.class, AppServiceImpl.class);
        Router.register(ModuleApi.class, ModuleApiImpl.class);
    }

    public final void installExceptionHandler() {
        // Captured on the thread that calls installExceptionHandler (the one running
        // onWelcomeSigned), so the callback can label crashes as main or sub thread by reference
        // comparison.
        Thread mainThread = Thread.currentThread();
        CrashGuard.install(this, new CrashCallback() {
            @Override
            public void onBandageExceptionHappened(Throwable e) {
                Logger.logDebug(LOG_TAG, "onBandageExceptionHappened");
                Logger.logException(6, e);
            }

            @Override
            public void onUncaughtExceptionHappened(Thread thread, Throwable e) {
                Logger.logDebug(LOG_TAG,
                        "onUncaughtExceptionHappened in " + (thread == mainThread ? "main thread" : "sub thread"));
                Logger.logException(6, e);
            }
        });
    }

    public final void registerLoginReceivers() {
        // Both actions deliver to this object's onChanged, which ignores which action arrived.
        BroadcastHelper.getInstance().register("com.huawei.allianceapp.action.LOGIN", this);
        BroadcastHelper.getInstance().register("com.huawei.allianceapp.action.LOGOUT", this);
    }

    public final void registerLogoutListener() {
        AccountManager2.setLogoutListener((context, isDoLogout, isRefreshFail) -> {
            Logger.logInfo(LOG_TAG, "do logout");
            // The push token is handled only on devices that pass this phone check. With
            // isDoLogout true the locally stored token is cleared; otherwise PushTokenHandler
            // deletes the token.
            if (SystemUtil.isHuaweiPhone(context)) {
                if (isDoLogout) {
                    AccountManager2.clearStoredPushToken(context);
                } else {
                    PushTokenHandler.deletePushToken(context);
                }
            }
            AccountUtils.clearTeamPrefs(context);
            AgreementManager.getInstance().clearState();

            ConsoleLocalDataSource interestManager = new ConsoleLocalDataSource(context);
            interestManager.clearSelection();

            AccountManager2.clearUserInfo(context);
            AccountManager2.clearCookies(context);
            AccountManager2.clearDeveloperInfo(context);
            AccountManager2.clearRefreshTokenCipher(context);
            // The old region must be read before reset. Reading it afterwards would make
            // isSameRegion compare the reset region with itself.
            String oldRegion = RegionManager.getInstance().getRegion();
            RegionManager.getInstance().reset();

            GrsHelper.resetGrsAddresses(context);
            QueryMessageUtil.getInstance().reset();
            // Evaluated after resetGrsAddresses, against the region the reset produced.
            boolean isSameRegion = RegionManager.getInstance().isSameRegion(oldRegion);
            // 发送login_out消息
            Intent intent = new Intent("com.huawei.allianceapp.action.LOGOUT");
            intent.putExtra("isSameRegion", isSameRegion);
            intent.putExtra("tokenInvalid", isRefreshFail);
            // This action was registered in registerLoginReceivers, so the broadcast also reaches
            // this application's onChanged, which pushes the reset region code to the collectors.
            BroadcastHelper.getInstance().send("com.huawei.allianceapp.action.LOGOUT", intent);
        });
    }

    public final void initCollectors() {
        // The region code is read once and given to both new collectors, so they start with the
        // same region.
        String regionCode = RegionManager.getInstance().getRegionCode();
        this.performanceCollector = new DefaultAccountService();
        this.crashCollector = new CrashCollectionListener();
        this.performanceCollector.onRegionChanged(regionCode);
        this.crashCollector.onRegionChanged(regionCode);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Called by the GRS listener with a resolved value. ReportHelper always gets it, while the
     * performance collector only gets it once it exists: onNetworkReady runs initServices before
     * initCollectors, so the listener can fire while performanceCollector is still null.
     */
    public final void onCustomInit(Context context, String value) {
        ReportHelper.getInstance().updateCollectUrl(context, value);

        TextCallback callback = performanceCollector;
        if (null != callback) {
            callback.onUrlChanged(value);
        }
    }

    public final void loadModules() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest declares no meta-data, metaData is null and this throws. The catch
            // below logs a warning and the module list stays empty.
            Set<String> keys = appInfo.metaData.keySet();
            for (String key : keys) {
                loadModule(appInfo, key);
            }
        } catch (Throwable e) {
            Logger.logWarning(LOG_TAG, "load modules ex: " + e.getClass().getSimpleName());
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.logInfo(LOG_TAG, "onConfigurationChanged");
    }
    // onCreate
    @Override
    public void onCreate() {
        Logger.logInfo(LOG_TAG, "onCreate");
        // get current context
        Context context = getApplicationContext();
        // instance init
        setInstance(this);
        // agc init
        if(AGConnectInstance.getInstance()==null) {
            // Skipped when a default AGConnect instance already exists.
            AGConnectInstance.initialize(getApplicationContext());
        }
        // Runs before super.onCreate and dispatchCreated, so modules receiving onCreated find the
        // region, prefs, Retrofit context, observers and router registrations already set up.
        initComponents(context);
        super.onCreate();
        registerLoginReceivers();
        // fire created event
        dispatchCreated();
        AgreementManager.getInstance().addListener(this);
        // Runs last, after the modules were created. A signature mismatch still exits the process
        // from here.
        checkPackageSign();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.logInfo(LOG_TAG, "onLowMemory");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.logInfo(LOG_TAG, "onTerminate");
        BroadcastHelper.getInstance().unregister("com.huawei.allianceapp.action.LOGIN", this);
        BroadcastHelper.getInstance().unregister("com.huawei.allianceapp.action.LOGOUT", this);
        GrsHelper.clearListener();
        dispatchDestroyed();
        unregisterActivityLifecycleCallbacks(ForegroundObserver.getInstance());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger.logInfo(LOG_TAG, "onTrimMemory");
    }

    public final void loadModule(ApplicationInfo appInfo, String key) {
        // Only keys with this prefix are modules. The value must name a class that is an
        // AllianceModule with a public no-argument constructor. A missing class, a failing
        // constructor or a wrong type is logged and skipped, and the other keys are still
        // processed.
        if (key.startsWith("alliance-module:")) {
            String moduleClassName = appInfo.metaData.getString(key);

            if (null != moduleClassName) {
                try {
                    Class moduleClass = Class.forName(moduleClassName);
                    AllianceModule module = (AllianceModule) moduleClass.newInstance();
                    modules.add(module);
                } catch (Throwable th) {
                    Logger.logThrowable(5, LOG_TAG, "load module " + key + " failed", th);
                }
            }
        }
    }

    @Override
    public void onChanged(Intent intent) {
        // Any LOGIN or LOGOUT broadcast triggers a full refresh; the intent's extras are not read.
        refreshAll();
    }

    public final void refreshAll() {
        // refresh collectors
        refreshCollectors();
        refreshTasks();
    }

    /**
     * The order matters: Retrofit and network access come first, then GRS (which may call back
     * into onCustomInit), then the collectors, then the remote config reload.
     */
    public void onNetworkReady() {
        Logger.logInfo(LOG_TAG, "NetworkKit ready");
        AllianceRetrofit.getInstance().init(this, "release");
        AccessNetworkManager.getInstance().setAccessNetwork(true);
        initServices();
        initCollectors();
        refreshTasks();
    }

    public final void refreshCollectors() {
        String regionCode = RegionManager.getInstance().getRegionCode();
        // The null checks cover broadcasts that arrive after onCreate registered the receivers but
        // before onNetworkReady created the collectors.
        TextCallback callback = crashCollector;
        if (null != callback) {
            callback.onRegionChanged(regionCode);
        }

        callback = performanceCollector;
        if (null != callback) {
            callback.onRegionChanged(regionCode);
        }
    }

    public final void refreshTasks() {
        Context context = getApplicationContext();
        // Loads remote config again, while initComponents only loaded the local copy.
        RemoteConfigManager.getInstance().reload(context);
    }

    public final void initBus() {
        ImageLoader loader = new ImageLoader();
        ExpressionEngine.getInstance().setImageLoader(loader);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @TargetApi(Build.VERSION_CODES.P) // for android P
    public final void setWebViewDataDirectorySuffix() {
        // Only on Android P and later. A secondary process uses its own process name as the suffix
        // and the main process uses "allianceweb", so each process gets its own WebView data
        // directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            } else {
                WebView.setDataDirectorySuffix("allianceweb");
            }
        }
    }
}
