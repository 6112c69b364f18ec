/*
 * Runs a click-triggered action behind an optional login step and an optional privacy-agreement
 * step. A Builder collects the activity, the ViewModelStoreOwner, the callbacks and the flags.
 * start() builds an immutable instance whose constructor pulls loginManager and viewModelFactory
 * from the forum component, then calls runWithLogin. That call either proceeds at once or starts a
 * login whose result returns to onLoginResult. proceed checks redirection, then the privacy
 * dialog, and runs onAccepted only when neither applies, while the privacy step reports back
 * through the same onAccepted and onRejected.
 */
package com.huawei.allianceforum.overseas.presentation.ui.privacy;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;
import com.huawei.allianceforum.overseas.presentation.di.DaggerComponentManager;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;

import java.util.Optional;

import javax.inject.Inject;

/**
 * 隐私协议检查类
 */
public class ForumClickAction {
    @Inject
    public LoginManager loginManager;

    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * The callbacks below may be null. Each direct use in this class is guarded, and the privacy
     * step receives them as they are.
     */
    public final Runnable onLoggedIn;

    public final Runnable onAccepted;

    public final Runnable onRejected;

    public final boolean requiresLogin;

    public final boolean notifyAfterLogin;

    public final boolean forcePrivacyDialog;

    public final boolean skipIfMember;

    public final boolean redirectToHome;

    public final Activity activity;

    public final ViewModelStoreOwner owner;

    public final Runnable beforePrivacy;

    public static Builder newBuilder(Activity activity, ViewModelStoreOwner owner) {
        return new Builder(activity, owner);
    }

    public static Builder fromFragment(Fragment fragment) {
        return newBuilder(fragment.getActivity(), fragment);
    }

    public static Builder fromActivity(FragmentActivity activity) {
        return newBuilder(activity, activity);
    }

    public static void execute(ForumClickAction action) {
        action.runWithLogin();
    }

    /**
     * When requiresLogin is false the login step is skipped. Otherwise an expired token
     * (isAccountActive() true) goes straight to proceed(false), and any other state starts
     * loginManager.login.
     */
    public final void runWithLogin() {
        if (!requiresLogin) {
            proceed(false);
            return;
        }

        if (loginManager.isAccountActive()) {
            proceed(false);
        } else {
            loginManager.login(activity, this::onLoginResult);
        }
    }

    /**
     * Order matters: a redirect is checked first and wins, then the privacy step, and either one
     * ends the call before onAccepted. With no redirect, needReSign false and forcePrivacyDialog
     * false, onAccepted runs at once.
     */
    public final void proceed(boolean needReSign) {
        if (tryRedirect() || showPrivacyIfNeeded(needReSign)) {
            return;
        }
        Optional.ofNullable(onAccepted).ifPresent(Runnable::run);
    }

    private void onLoginResult(Boolean success) {
        // The login result arrives asynchronously, so the activity or fragment may be gone. Both
        // guards drop the result without running any callback.
        if (activity.isFinishing()) {
            return;
        }
        if (owner instanceof Fragment && !((Fragment) owner).isAdded()) {
            return;
        }
        if (!success) {
            Optional.ofNullable(onRejected).ifPresent(Runnable::run);
            return;
        }

        // A successful result with no logged-in session is dropped silently, and neither
        // onLoggedIn nor onRejected runs.
        if (!loginManager.isLoggedIn()) {
            return;
        }

        Optional.ofNullable(onLoggedIn).ifPresent(Runnable::run);
        // proceed(true) makes showPrivacyIfNeeded go ahead even when forcePrivacyDialog is false.
        // Without notifyAfterLogin, the flow ends after onLoggedIn.
        if (notifyAfterLogin) {
            proceed(true);
        }
    }

    public final boolean tryRedirect() {
        if (redirectToHome) {
            FragmentUtils.showNotAccessible(activity);
            return true;
        }
        // Both branches show the same not-accessible screen and return true so that proceed stops.
        // skipIfMember acts only when isForceLogin() is true.
        if (skipIfMember && loginManager.isForceLogin()) {
            FragmentUtils.showNotAccessible(activity);
            return true;
        }
        return false;
    }

    public final boolean showPrivacyIfNeeded(boolean needReSign) {
        if (!forcePrivacyDialog && !needReSign) {
            return false; // 无需展示隐私弹窗
        }

        // beforePrivacy runs synchronously just before the view model is fetched, and only on the
        // path that starts the privacy check.
        if (beforePrivacy != null) {
            beforePrivacy.run();
        }

        // ViewModelProvider reuses a PrivacySignViewModel already stored in owner and creates one
        // through the injected factory only the first time.
        PrivacySignViewModel viewModel =
            new ViewModelProvider(owner, viewModelFactory).get(PrivacySignViewModel.class);
        PrivacyClickAction.checkPrivacy(activity, viewModel, onAccepted, onRejected);
        return true;
    }

    /**
     * Builder
     */
    public static class Builder {
        public final Activity activity;

        public final ViewModelStoreOwner owner;

        public Runnable beforePrivacy;

        public Runnable onLoggedIn;

        public Runnable onAccepted;

        public Runnable onRejected;

        /**
         * All flags default to false, so a bare builder runs onAccepted right away: no login, no
         * redirect and no privacy step.
         */
        public boolean requiresLogin;

        public boolean notifyAfterLogin;

        public boolean forcePrivacyDialog;

        public boolean skipIfMember;

        public boolean redirectToHome;

        private Builder(Activity activity, ViewModelStoreOwner owner) {
            this.activity = activity;
            this.owner = owner;
        }

        public Builder setRedirectToHome(boolean redirect) {
            redirectToHome = redirect;
            return this;
        }

        public Builder setOnAccepted(Runnable action) {
            onAccepted = action;
            return this;
        }

        public Builder setOnRejected(Runnable action) {
            onRejected = action;
            return this;
        }

        public Builder setOnLoggedIn(Runnable action) {
            onLoggedIn = action;
            return this;
        }

        public Builder requireLogin() {
            requiresLogin = true;
            return this;
        }

        /**
         * Together with login, this makes every call to proceed go to the privacy step unless a
         * redirect wins.
         */
        public Builder requireLoginAndForce() {
            requireLogin();
            forcePrivacyDialog = true;
            return this;
        }

        public Builder enableNotifyAfterLogin() {
            notifyAfterLogin = true;
            return this;
        }

        public Builder skipForMembers() {
            skipIfMember = true;
            return this;
        }

        /**
         * Each call builds and runs a new instance, so one builder can start the flow several
         * times with the same settings.
         */
        public void start() {
            execute(new ForumClickAction(beforePrivacy, onLoggedIn, onAccepted, onRejected,
                requiresLogin, notifyAfterLogin, forcePrivacyDialog, skipIfMember,
                redirectToHome, activity, owner));
        }
    }

    private ForumClickAction(Runnable beforePrivacy, Runnable onLoggedIn, Runnable onAccepted,
        Runnable onRejected, boolean requiresLogin, boolean notifyAfterLogin,
        boolean forcePrivacyDialog, boolean skipIfMember, boolean redirectToHome,
        Activity activity, ViewModelStoreOwner owner) {

        this.beforePrivacy = beforePrivacy;
        this.onLoggedIn = onLoggedIn;
        this.onAccepted = onAccepted;
        this.onRejected = onRejected;
        this.requiresLogin = requiresLogin;
        this.notifyAfterLogin = notifyAfterLogin;
        this.forcePrivacyDialog = forcePrivacyDialog;
        this.skipIfMember = skipIfMember;
        this.redirectToHome = redirectToHome;
        this.activity = activity;
        this.owner = owner;
        // Injection runs last, after every final field is set, and uses activity to find the
        // component. loginManager and viewModelFactory stay null until this line.
        DaggerComponentManager.getInstance().getForumComponent(activity).injectForumClickAction(this);
    }
}
