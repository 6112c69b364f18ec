/*
 * Drives the privacy-agreement check for a signed-in forum user. It asks PrivacySignViewModel for
 * the sign status and records it in the shared PrivacySignFlag. When signing is needed, it fetches
 * the agreement URLs and shows either a sign dialog or an update dialog. Confirming a dialog sends
 * a sign request; on agreement it clears the flag, runs the confirm callback and dismisses the
 * dialog. The static currentDialog is shared by all instances, so a check made while a dialog is
 * showing opens no second one. Other entry points cover a launch-time check and callback queries
 * that report booleans instead of showing UI.
 */
package com.huawei.allianceforum.overseas.presentation.ui.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.huawei.allianceforum.common.data.source.remote.interceptor.PrivacySignFlag;
import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;
import com.huawei.allianceforum.common.domain.model.SignUserAgreement;
import com.huawei.allianceforum.common.presentation.ForumToast;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.common.presentation.util.NetworkStateUtils;
import com.huawei.allianceforum.overseas.presentation.R;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;
import com.huawei.allianceforum.overseas.presentation.di.DaggerComponentManager;
import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;

import java.lang.ref.WeakReference;
import java.util.Optional;

import javax.inject.Inject;

/**
 * Privacy sign main logic
 */
public class PrivacySignHelper {
    @Inject
    public LoginManager loginManager;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public PrivacySignFlag signFlag;

    /**
     * Weak, so a dismissed dialog and its activity can be collected. It is null until the first
     * dialog is shown.
     */
    public static WeakReference<Dialog> currentDialog;

    /**
     * Used for toasts and network checks, and by the constructor to find the forum component.
     */
    public final Context context;

    public PrivacySignHelper(Context context) {
        this.context = context;
        // Injection happens in the constructor, so the injected fields are ready as soon as
        // newInstance returns.
        DaggerComponentManager.getInstance().getForumComponent(context).injectPrivacySignHelper(
            this);
    }

    /**
     * Instance
     *
     * @param context context
     * @return PrivacySignHelper
     */
    public static PrivacySignHelper newInstance(Context context) {
        return new PrivacySignHelper(context);
    }

    /**
     * checkAndShow
     *
     * @param activity activity
     * @param viewModel viewModel
     * @param onAccept onAccept
     * @param onReject onReject
     */
    public void checkAndShow(Activity activity, PrivacySignViewModel viewModel, Runnable onAccept,
        Runnable onReject) {
        // Runs only when isAccountActive() is true. Otherwise neither onAccept nor onReject runs.
        if (loginManager.isAccountActive()) {
            // The wrappers skip null callbacks on this path and are never null themselves, which
            // runByCondition and showPrivacyDialog rely on, since they call run() directly.
            runWithLogin(activity, viewModel, () -> runSafely(onAccept), () -> runOptional(onReject));
        }
    }

    public final void runWithLogin(Activity activity, PrivacySignViewModel privacySignViewModel,
        Runnable onEssentialPrivacyReady, Runnable onRejected) {
        Runnable showPrivacy = () -> runOrShowPrivacy(onEssentialPrivacyReady, activity, privacySignViewModel, onRejected);
        // With a site id the check starts at once. Otherwise a token-refresh listener starts the
        // check on success and runs onRejected on failure.
        if (loginManager.getSiteId().isPresent()) {
            showPrivacy.run();
        } else {
            loginManager.addRefreshTokenListener(success ->
                runByCondition(showPrivacy, onRejected, success));
        }
    }

    private static void runSafely(Runnable mustRun) {
        Optional.ofNullable(mustRun).ifPresent(Runnable::run);
    }

    private static void runByCondition(Runnable forRunnable, Runnable elseRunnable,
        boolean condition) {
        if (condition) {
            forRunnable.run();
        } else {
            elseRunnable.run();
        }
    }

    private void runOrShowPrivacy(Runnable privacyReadyCallback, Activity activity,
        PrivacySignViewModel viewModel, Runnable loadFailCallback) {
        // When isForceLogin() is true, the status query is skipped and the ready callback runs
        // directly.
        if (loginManager.isForceLogin()) {
            privacyReadyCallback.run();
            return;
        }

        loadPrivacySign(activity, viewModel, privacyReadyCallback, loadFailCallback);
    }

    /**
     * Public entry that skips runWithLogin's site-id and force-login checks and goes straight to
     * the status query. A failed query runs onError and then shows a busy or no-network toast.
     */
    public final void loadPrivacySign(Activity activity, PrivacySignViewModel viewModel,
        Runnable onEssentialPrivacyReady, Runnable onError) {
        viewModel.queryPrivacyStatus(
            status -> onSignStatusLoaded(onEssentialPrivacyReady, viewModel, onError, activity, status),
            throwable -> onStatusError(onError, throwable));
    }

    private void onSignStatusLoaded(Runnable onEssentialPrivacyReady, PrivacySignViewModel viewModel, Runnable loadError, Activity activity, PrivacySign status) {
        // The flag is updated before branching, so it mirrors the server status even when no
        // dialog follows.
        setSignFlag(status.needsSigning());

        if (!status.needsSigning()) {
            onEssentialPrivacyReady.run();
            return;
        }

        // A failed URL query only shows a toast. Neither the ready callback nor the error callback
        // runs, so the caller gets no result.
        viewModel.queryPrivacy(
            urlInfo -> showPrivacyDialog(loadError, status, activity, viewModel, onEssentialPrivacyReady, urlInfo),
            this::onLoadError);
    }

    private void showPrivacyDialog(Runnable onDismiss, PrivacySign status, Activity activity,
        PrivacySignViewModel viewModel, Runnable onConfirm, PrivacySignContentUrl urlInfo) {
        // If a dialog from any instance is still showing, the new request is treated as dismissed
        // rather than stacking a second dialog.
        if (currentDialog != null) {
            Dialog dialog = currentDialog.get();
            if (dialog != null && dialog.isShowing()) {
                onDismiss.run();
                return;
            }
        }

        AlertDialog privacyDialog;
        // hasPendingSign() selects the update dialog. Otherwise the sign dialog is used, and it
        // also receives the site id.
        if (status.hasPendingSign()) {
            PrivacySignUpdateDialog updateDialog = new PrivacySignUpdateDialog(activity, urlInfo);
            updateDialog.setPositiveListener(v -> onUpdateDialogConfirm(status, viewModel, onConfirm, updateDialog, v));
            updateDialog.setNegativeListener(v -> onUpdateDialogCancel(onDismiss, v));
            privacyDialog = updateDialog;
        } else {
            PrivacySignDialog signDialog = new PrivacySignDialog(activity, urlInfo, loginManager.getSiteId());
            signDialog.setPositiveListener(v -> onSignDialogConfirm(status, viewModel, onConfirm, signDialog, v));
            signDialog.setNegativeListener(v -> onSignDialogCancel(onDismiss, v));
            privacyDialog = signDialog;
        }

        // The reference is stored before show(), so a check triggered while this dialog is up sees
        // it.
        currentDialog = new WeakReference<>(privacyDialog);
        privacyDialog.show();
    }

    /**
     * checkPrivacyOnLaunch
     */
    public void checkPrivacyOnLaunch() {
        // Nothing is checked when isAccountActive() is false. Errors are ignored, so a failed
        // launch check is silent.
        if (!loginManager.isAccountActive()) {
            return;
        }
        // Created straight from the factory rather than through a ViewModelProvider, so this view
        // model is kept in no store.
        PrivacySignViewModel viewModel = viewModelFactory.create(PrivacySignViewModel.class);
        viewModel.queryPrivacyStatus(status -> onSignStatusChecked(viewModel, status),
            PrivacySignHelper::ignoreError);
    }

    public void setSignFlag(boolean needSign) {
        // Stored as 1 when signing is needed and 0 otherwise.
        this.signFlag.setFlag(needSign ? 1 : 0);
    }

    private void onSignStatusChecked(PrivacySignViewModel viewModel, PrivacySign status) {
        setSignFlag(status.needsSigning());
        // queryForumUserDefault runs only when no signing is needed and isForceLogin() is false.
        if (status.needsSigning() || loginManager.isForceLogin()) {
            return;
        }

        viewModel.queryForumUserDefault();
    }

    /**
     * Runs the callback passed to showPrivacyDialog as onDismiss, which loadPrivacySign supplies
     * from its error callback. The dialog is not dismissed here.
     */
    private void onUpdateDialogCancel(Runnable onReject, View v) {
        Optional.ofNullable(onReject).ifPresent(Runnable::run);
    }

    private void onSignDialogConfirm(PrivacySign status, PrivacySignViewModel viewModel,
        Runnable onConfirm, PrivacySignDialog signDialog, View v) {
        // The dialog stays open while the sign request runs and is dismissed only after a
        // successful agreement, right after onConfirm.
        requestAgreementSign(status, viewModel, () ->
            confirmSignDialog(onConfirm, signDialog));
    }

    public final void requestAgreementSign(PrivacySign status, PrivacySignViewModel viewModel, Runnable onConfirm) {
        viewModel.signPrivacy(status, true,
            agreement -> onAgreementResult(onConfirm, agreement),
            this::onAgreementError);
    }

    public final void showBusyToastOnAgreementError() {
        showToast(R.string.forum_server_busy_try_later);
    }

    /**
     * The accept callback runs before dismiss, so it executes while the dialog is still showing.
     */
    private void confirmUpdateDialog(Runnable onAccept, PrivacySignUpdateDialog updateDialog) {
        onAccept.run();
        updateDialog.dismiss();
    }

    /**
     * Without a connection, the given message is replaced by the no-network text, so a busy
     * message becomes forum_no_network.
     */
    public final void showToast(@StringRes int messageId) {
        boolean isNetworkConnected = NetworkStateUtils.isNetworkConnected(context);
        int messageResId = isNetworkConnected ? messageId : R.string.forum_no_network;
        ForumToast.showToastRes(context, messageResId);
    }

    public final void showBusyToastOnLoad() {
        showToast(R.string.forum_server_busy_try_later);
    }

    private void onAgreementResult(Runnable callback, SignUserAgreement result) {
        // On agreement, the flag is cleared before the callback, so code it runs already sees the
        // signed state. A refusal keeps the dialog open and only shows a toast.
        if (result.isAgreed()) {
            setSignFlag(false);
            callback.run();
            showToast(R.string.forum_user_agreement_agree_successfully);
        } else {
            showToast(R.string.forum_user_agreement_agree_error_unsign_task_in_progress);
        }
    }

    private void confirmSignDialog(Runnable onConfirm, PrivacySignDialog signDialog) {
        onConfirm.run();
        signDialog.dismiss();
    }

    private static void ignoreError(Throwable throwable) {
        // do nothing
    }

    private void onUpdateDialogConfirm(PrivacySign status, PrivacySignViewModel viewModel, Runnable onConfirm, PrivacySignUpdateDialog updateDialog, View v) {
        requestAgreementSign(status, viewModel, () ->
            confirmUpdateDialog(onConfirm, updateDialog));
    }

    /**
     * Unlike the dialog flow, this passes false as signPrivacy's second argument and reports the
     * agreement result instead of showing UI.
     */
    public void checkSignState(ViewModelStoreOwner viewModelStoreOwner, Consumer<Boolean> onACK, Consumer<Throwable> onError) {
        PrivacySignViewModel viewModel = new ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(PrivacySignViewModel.class);
        // When isAccountActive() is false, TRUE is reported without any request.
        if (loginManager.isAccountActive()) {
            // The sign request is made whatever the status says, and errors from either query go
            // to onError.
            viewModel.queryPrivacyStatus(status -> requestAgreement(viewModel, onACK, onError, status), onError);
        } else {
            onACK.accept(Boolean.TRUE);
        }
    }

    private static void requestAgreement(PrivacySignViewModel viewModel, Consumer<Boolean> onACK, Consumer<Throwable> onError, PrivacySign status) {
        viewModel.signPrivacy(status, false,
            rslt -> notifyAgreementResult(onACK, rslt),
            onError);
    }

    public void queryPrivacySign(PrivacySignViewModel model, Consumer<Boolean> onACK, Consumer<Throwable> onError) {
        // When isAccountActive() is false, FALSE is reported. Otherwise the value reported is
        // whether signing is needed.
        if (!loginManager.isAccountActive()) {
            onACK.accept(Boolean.FALSE);
            return;
        }
        model.queryPrivacyStatus(status -> notifySignedState(onACK, status), onError);
    }

    private void onLoadError(Throwable throwable) {
        showBusyToastOnLoad();
    }

    private void onSignDialogCancel(Runnable onReject, View v) {
        Optional.ofNullable(onReject).ifPresent(Runnable::run);
    }

    private static void runOptional(Runnable onRejected) {
        Optional.ofNullable(onRejected).ifPresent(Runnable::run);
    }

    private void onAgreementError(Throwable throwable) {
        showBusyToastOnAgreementError();
    }

    private void onStatusError(Runnable loadFailCallback, Throwable throwable) {
        loadFailCallback.run();
        showBusyToastOnError();
    }

    public final void showBusyToastOnError() {
        showToast(R.string.forum_server_busy_try_later);
    }

    /**
     * Passes isAgreed() through unchanged, so a refused agreement reports false rather than
     * calling onError.
     */
    private static void notifyAgreementResult(Consumer<Boolean> onACK, SignUserAgreement rslt) {
        onACK.accept(rslt.isAgreed());
    }

    private static void notifySignedState(Consumer<Boolean> onACK, PrivacySign status) {
        onACK.accept(status.needsSigning());
    }
}
