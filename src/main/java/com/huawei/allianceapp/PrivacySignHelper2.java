/*
 * Checks whether the forum privacy agreement is signed and, when it is not, guides the user
 * through signing before running a caller's action. The entry points first test
 * privacyManager.isAgreed, then query the sign status through a PrivacySignViewModel. A status
 * with something enabled leads to fetching the privacy document and showing a sign or update
 * dialog. Confirming that dialog signs through the view model before the action runs. Results are
 * recorded in agreementStore via setAgreed, and all toasts switch to a no-network message when the
 * device is offline.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.PrivacySignDialog;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.PrivacySignUpdateDialog;
import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;

import java.lang.ref.WeakReference;
import java.util.Optional;

/**
 * 隐私协议签署辅助类
 *
 */
public class PrivacySignHelper2 {
    /**
     * Static, so at most one sign dialog is shown across helper instances; the weak reference lets
     * a closed dialog be collected without being cleared here.
     */
    public static WeakReference<Dialog> dialogRef;

    public final Context context;

    public AllianceAccount privacyManager;

    public AgreementStore agreementStore;

    public ViewModelFactory viewModelFactory;

    /**
     * 将 PrivacySignHelper2 存到context对应的模块里
     *
     * @param context Context
     */
    public PrivacySignHelper2(Context context) {
        this.context = context;
        // Hands this helper to the forum component's openScreen. privacyManager, agreementStore
        // and viewModelFactory are not assigned in this class, so they must be set before any
        // check method is called.
        ForumComponentHolder.getInstance().getComponent(context).openScreen(this);
    }

    /**
     * 创建一个新的 PrivacySignHelper2
     *
     * @param context Context
     * @return PrivacySignHelper2 实例
     */
    public static PrivacySignHelper2 create(Context context) {
        return new PrivacySignHelper2(context);
    }

    /**
     * 结果通知
     *
     * @param listener 回调
     * @param dv 结果
     */
    public static void notifyResult(Consumer<Boolean> listener, ToggleState dv) {
        listener.accept(dv.getActive());
    }

    public static void checkAndNotify(PrivacySignViewModel viewModel, Consumer<Boolean> listener,
                                      Consumer<Throwable> errConsumer, AuthCheckResult oy) {
        viewModel.signPrivacy(oy, false, dv -> notifyResult(listener, dv), errConsumer);
    }

    /**
     * 在执行检查并返回最终结果（ 是 或 否 ）时使用 代码示例如下
     * <pre>
     * PrivacySignViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(PrivacySignViewModel.class);
     * PrivacySignHelper2.create(context).checkPrivacyStatus(viewModel, ret -> {
     *     if (ret) {
     *         Do something
     *         return;
     *     }
     *
     *     Do something
     * }, t -> handleErrorFun())
     * </pre>
     *
     * @param viewModel 隐私签署 ViewModel
     * @param listener 回调
     * @param errConsumer 回调
     */
    public void checkPrivacyStatus(PrivacySignViewModel viewModel, Consumer<Boolean> listener,
                                   Consumer<Throwable> errConsumer) {
        // When isAgreed is false, the listener gets false at once without a network call;
        // otherwise it gets whether the queried status has anything enabled.
        if (privacyManager.isAgreed()) {
            viewModel.queryPrivacyStatus(oy -> notifyAgreed(listener, oy), errConsumer);
            return;
        }

        listener.accept(false);
    }

    /**
     * 观察隐私协议
     *
     * @param owner 生命周期持有者
     * @param listener yes or no
     * @param errConsumer 异常
     */
    public void observePrivacy(ViewModelStoreOwner owner, Consumer<Boolean> listener, Consumer<Throwable> errConsumer) {
        PrivacySignViewModel viewModel = new ViewModelProvider(owner, viewModelFactory)
            .get(PrivacySignViewModel.class);
        // Unlike checkPrivacyStatus, the not-agreed case reports true. The agreed case queries the
        // status, then calls signPrivacy with false and reports the resulting active flag.
        if (privacyManager.isAgreed()) {
            viewModel.queryPrivacyStatus(oy -> checkAndNotify(viewModel, listener, errConsumer, oy), errConsumer);
            return;
        }

        listener.accept(true);
    }

    public static void notifyAgreed(Consumer<Boolean> listener, AuthCheckResult oy) {
        listener.accept(oy.hasAnyEnabled());
    }

    /**
     * 检查隐私并处理回调
     *
     * @param activity activity
     * @param viewModel 隐私ViewModel
     * @param actPost 回调
     * @param rejected 回调
     */
    public void checkPrivacy(Activity activity, PrivacySignViewModel viewModel, Runnable actPost, Runnable rejected) {
        // Nothing runs, not even rejected, when isAgreed is false; both callbacks are wrapped so
        // null Runnables are skipped.
        if (privacyManager.isAgreed()) {
            runWithPrivacy(activity, viewModel, () -> runOrSkip(actPost), () -> runIfPresent(rejected));
        }
    }

    /**
     * 检查隐私并处理回调
     *
     * @param activity activity
     * @param viewModel 隐私ViewModel
     * @param actPost 回调
     * @param rejected 回调
     */
    public final void runWithPrivacy(Activity activity, PrivacySignViewModel viewModel, Runnable actPost,
                                     Runnable rejected) {
        Runnable runnable = () -> ensureSignedThen(actPost, activity, viewModel, rejected);
        // With a nickname present the check runs now; otherwise it waits on a privacyManager
        // listener, and a false login value runs rejected instead.
        if (privacyManager.getNickname().isPresent()) {
            runnable.run();
            return;
        }

        privacyManager.addListener(login -> runByCondition(runnable, rejected, login));
    }

    public final void ensureSignedThen(Runnable actPost, Activity activity, PrivacySignViewModel viewModel,
                                       Runnable rejected) {
        // A valid session skips the status query and runs actPost directly.
        if (privacyManager.isSessionValid()) {
            actPost.run();
            return;
        }

        fetchStatus(activity, viewModel, actPost, rejected);
    }

    public static void runByCondition(Runnable actory, Runnable reject, boolean checker) {
        if (checker) {
            actory.run();
            return;
        }

        reject.run();
    }

    /**
     * 检查隐私
     *
     * @param activity activity
     * @param viewModel 隐私ViewModel
     * @param actPost 回调
     * @param err 回调
     */
    public final void fetchStatus(Activity activity, PrivacySignViewModel viewModel, Runnable actPost, Runnable err) {
        // A failed query runs err and then shows the server-busy toast.
        viewModel.queryPrivacyStatus(
            oy -> onStatusLoaded(actPost, viewModel, err, activity, oy),
            e -> onAgreeError(err, e)
        );
    }

    public final void onStatusLoaded(Runnable actPost, PrivacySignViewModel viewModel, Runnable err,
                                     Activity activity, AuthCheckResult oy) {
        // The status is stored before branching, and with nothing enabled actPost runs without a
        // dialog. If loading the privacy document fails, only a toast appears and neither callback
        // runs.
        setAgreed(oy.hasAnyEnabled());
        if (!oy.hasAnyEnabled()) {
            actPost.run();
            return;
        }

        viewModel.queryPrivacy(py -> showSignDialog(err, oy, activity, viewModel, actPost, py),
            e -> onSignError(e));
    }

    public final void onSignError(Throwable e) {
        showServerBusy();
    }

    public final void onAgreeError(Runnable err, Throwable e) {
        err.run();
        showServerBusyOnError();
    }

    public final void showSignDialog(Runnable rejected, AuthCheckResult oy, Activity activity,
                                     PrivacySignViewModel viewModel, Runnable actPost, PrivacyDocument py) {
        Dialog oldDia = dialogRef == null ? null : dialogRef.get();
        // An already visible dialog makes this request run rejected instead of stacking a second
        // dialog.
        if (oldDia != null && oldDia.isShowing()) {
            rejected.run();
            return;
        }

        AlertDialog dialog;
        // hasAnyChecked selects the update dialog; otherwise the first-time sign dialog is built
        // with the account nickname.
        if (oy.hasAnyChecked()) {
            PrivacySignUpdateDialog updateDia = new PrivacySignUpdateDialog(activity, py);
            updateDia.setPositiveListener(view -> onUpdateConfirm(oy, viewModel, actPost, updateDia, view));
            updateDia.setNegativeListener(view -> runOnCancel(rejected, view));
            dialog = updateDia;
        } else {
            PrivacySignDialog signDia = new PrivacySignDialog(activity, py, privacyManager.getNickname());
            signDia.setPositiveListener(view -> onSignDialogConfirm(oy, viewModel, actPost, signDia, view));
            signDia.setNegativeListener(view -> runOnClick(rejected, view));
            dialog = signDia;
        }

        dialogRef = new WeakReference<>(dialog);
        dialog.show();
    }

    public static void ignoreError(Throwable e) {
    }

    public final void onUpdateConfirm(AuthCheckResult oy, PrivacySignViewModel viewModel, Runnable err,
                                      PrivacySignUpdateDialog updateDialog, View v) {
        // The err parameter receives the actPost callback from showSignDialog; it runs after a
        // successful sign, and the dialog is dismissed right after it.
        agreeAndThen(oy, viewModel, () -> runAndDismissUpdate(err, updateDialog));
    }

    public static void runAndDismissUpdate(Runnable err, PrivacySignUpdateDialog updateDialog) {
        err.run();
        updateDialog.dismiss();
    }

    public static void runOnCancel(Runnable rejected, View view) {
        runIfPresent(rejected);
    }

    public final void onSignDialogConfirm(AuthCheckResult oy, PrivacySignViewModel viewModel, Runnable err,
                                          PrivacySignDialog signDialog, View v) {
        // Same flow as onUpdateConfirm for the first-time dialog: err carries actPost, and the
        // dialog closes after it runs.
        agreeAndThen(oy, viewModel, () -> runAndDismissSign(err, signDialog));
    }

    public static void runAndDismissSign(Runnable err, PrivacySignDialog updateDialog) {
        err.run();
        updateDialog.dismiss();
    }

    public static void runOnClick(Runnable rejected, View view) {
        runIfPresent(rejected);
    }

    public final void agreeAndThen(AuthCheckResult oy, PrivacySignViewModel viewModel, Runnable actionPost) {
        // Signs with true. Success goes to onAgreeResult; failure only shows the server-busy toast
        // and leaves the dialog open.
        viewModel.signPrivacy(oy, true,
            dv -> onAgreeResult(actionPost, dv),
            e -> onSignFailure(e));
    }

    public final void onAgreeResult(Runnable actPost, ToggleState dv) {
        // An active result stores sign state 0 through setAgreed(false), runs the action and
        // confirms with a toast. An inactive result leaves the dialog up and shows the in-progress
        // message.
        if (dv.getActive()) {
            setAgreed(false);
            actPost.run();
            toastMessage(StringResourceIds3.forum_user_agreement_agree_successfully);
        } else {
            toastMessage(StringResourceIds3.forum_user_agreement_agree_error_unsign_task_in_progress);
        }
    }

    public final void onSignFailure(Throwable e) {
        showServerBusyOnFailure();
    }

    public static void runOrSkip(Runnable actPost) {
        Optional.ofNullable(actPost).ifPresent(Runnable::run);
    }

    public static void runIfPresent(Runnable rejected) {
        Optional.ofNullable(rejected).ifPresent(Runnable::run);
    }

    /**
     * 全应用开始检查隐私协议状态
     */
    public void checkPrivacyOnStart() {
        if (privacyManager.isAgreed()) {
            // Runs a background status check at app start; the view model comes straight from the
            // factory, and query errors are ignored.
            PrivacySignViewModel viewModel = viewModelFactory.create(PrivacySignViewModel.class);
            viewModel.queryPrivacyStatus(oy -> onCheckStatus(viewModel, oy), e -> ignoreError(e));
        }
    }

    public final void onCheckStatus(PrivacySignViewModel viewModel, AuthCheckResult oy) {
        setAgreed(oy.hasAnyEnabled());
        // Stores the status, and only when nothing is enabled and the session is invalid does it
        // ask the view model for the forum user defaults.
        if (!oy.hasAnyEnabled() && !privacyManager.isSessionValid()) {
            viewModel.queryForumUserDefault();
        }
    }

    /**
     * 设置隐私是否同意
     *
     * @param agreed 是否同意
     */
    public void setAgreed(boolean agreed) {
        // Agreed maps to 1 and not agreed to 0.
        agreementStore.setSignState(agreed ? 1 : 0);
    }

    public final void showServerBusy() {
        toastMessage(StringResourceIds3.forum_server_busy_try_later);
    }

    public final void showServerBusyOnError() {
        toastMessage(StringResourceIds3.forum_server_busy_try_later);
    }

    public final void showServerBusyOnFailure() {
        toastMessage(StringResourceIds3.forum_server_busy_try_later);
    }

    public final void toastMessage(@StringRes int messageId) {
        boolean isNetWorkAvailable = NetworkUtils2.isNetworkConnected(context);
        // When offline, the no-network message replaces whatever message was requested.
        ToastUtils.showToastById(context,
            !isNetWorkAvailable ? StringResourceIds3.forum_no_network : messageId);
    }
}
