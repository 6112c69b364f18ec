/*
 * Runs an action that needs a logged-in user. A Builder collects the options and callbacks, and
 * start() creates a ForumSignAction whose constructor injects its LoginManager and
 * PrivacySignHelper before signIfNeeded() checks the account. An active account reports true at
 * once. Otherwise the action either reports false, or, when the login dialog is allowed, asks
 * LoginManager to log in from the top activity and reports true only after a successful login. A
 * failed login runs the optional failure action instead of the result callback.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog.privacy;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.ActivityStack;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.presentation.di.DaggerComponentManager;

import java.util.Optional;

public class ForumSignAction {
    public final boolean showLoginDialog;
    public final boolean forceSign;
    public final boolean checkPrivacy;
    public final Consumer<Boolean> resultCallback;
    @Nullable
    public final Runnable failureAction;
    public LoginManager loginManager;
    public PrivacySignHelper privacySignHelper;

    private ForumSignAction(@NonNull Context context, boolean showLoginDialog, boolean checkPrivacy,
                            boolean forceSign, @NonNull Consumer<Boolean> resultCallback,
                            @Nullable Runnable failureAction) {
        this.showLoginDialog = showLoginDialog;
        this.checkPrivacy = checkPrivacy;
        this.forceSign = forceSign;
        this.resultCallback = resultCallback;
        this.failureAction = failureAction;

        // Injection fills loginManager, which Builder.start reads through signIfNeeded right after
        // construction, so this call has to stay in the constructor.
        DaggerComponentManager.getInstance().getForumComponent(context).injectSignAction(this);
    }

    public void signIfNeeded() {
        if (loginManager.isAccountActive()) {
            notifySuccess();
            return;
        }

        // With the dialog allowed but no activity on top, neither the result callback nor the
        // failure action runs.
        if (showLoginDialog) {
            ActivityStack.getTopActivity().ifPresent(this::requestLogin);
        } else {
            resultCallback.accept(false);
        }
    }

    private void requestLogin(Activity activity) {
        loginManager.login(activity, this::onLoginResult);
    }

    private void onLoginResult(Boolean isSuccess) {
        // Success needs both a true result and a logged-in state afterwards; on failure the result
        // callback is not called with false, and only the failure action runs if one was set.
        if (isSuccess && loginManager.isLoggedIn()) {
            notifySuccess();
        } else {
            Optional.ofNullable(failureAction).ifPresent(Runnable::run);
            AllianceAppForumLog.logDebug("Login failed, will not do sign action");
        }
    }

    public final void notifySuccess() {
        resultCallback.accept(true);
    }

    public static class Builder {
        public final Context context;
        public boolean showLoginDialog;
        public boolean checkPrivacy;
        @Nullable
        public Runnable failureAction;
        public Consumer<Boolean> resultCallback;
        public boolean forceSign;

        public Builder(Context context) {
            this.context = context;
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        public ForumSignAction.Builder enableForceSign() {
            this.forceSign = true;
            return this;
        }

        public ForumSignAction.Builder setShowLoginDialog(boolean showLoginDialog) {
            this.showLoginDialog = showLoginDialog;
            return this;
        }

        public ForumSignAction.Builder setResultCallback(Consumer<Boolean> resultCallback) {
            this.resultCallback = resultCallback;
            return this;
        }

        public ForumSignAction.Builder setFailureAction(@Nullable Runnable failureAction) {
            this.failureAction = failureAction;
            return this;
        }

        public ForumSignAction.Builder setCheckPrivacy(boolean checkPrivacy) {
            this.checkPrivacy = checkPrivacy;
            return this;
        }

        public void start() {
            // Without a context or a result callback nothing is built and no callback runs, so the
            // caller gets no signal at all.
            if (context == null || resultCallback == null) {
                return;
            }
            ForumSignAction signAction = new ForumSignAction(
                context, showLoginDialog, checkPrivacy, forceSign, resultCallback, failureAction);
            signAction.signIfNeeded();
        }
    }
}
