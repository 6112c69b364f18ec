/*
 * Lists an app's versions and lets the user urge an audit or withdraw one for rows that pass
 * isActionAllowed. onBindViewHolder hands each VersionInfo, its allowed flag and a
 * VersionActionListener to VersionInfoHolder. Expedite goes through onExpediteClick,
 * requestExpedite and handleUrgeResponse. Revoke goes through onRevokeClick, whose confirm
 * dialog's OK button runs confirmRevoke, requestRevoke and handleCancelResponse. Both requests
 * send the app ID and product type from appAbsInfo with the version's release type, serial number
 * and teamId, and results appear as toasts or an info dialog. The context must be a
 * VersionInfoActivity, whose fragment manager shows the dialogs, and versionInfos shows no rows
 * until setVersionInfos is called.
 */
package com.huawei.allianceapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.ui.dialog.CommonHolder;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.VersionInfoUtil;
import com.huawei.allianceapp.adapter.home.viewholder.VersionInfoHolder;
import com.huawei.allianceapp.beans.metadata.AppAbsInfo;
import com.huawei.allianceapp.beans.metadata.ServiceInfo;
import com.huawei.allianceapp.beans.metadata.VersionAuditResponseBean;
import com.huawei.allianceapp.beans.metadata.VersionInfo;
import com.huawei.allianceapp.features.activities.VersionInfoActivity;
import com.huawei.allianceapp.ui.dialog.CommonDialog;

import java.util.List;

public class VersionInfoAdapter extends RecyclerView.Adapter<VersionInfoHolder> {
    public Context context;

    /**
     * Both onExpediteClick and confirmRevoke return early while this is null.
     */
    public AppAbsInfo appAbsInfo;

    public String uid;

    public String teamId;

    /**
     * Actions are allowed when uid differs from teamId only if this contains
     * "distribute.app.submit".
     */
    public String referer;

    /**
     * Built on the first success response and reused after that; its only button dismisses it, so
     * it holds no per-version state.
     */
    public DialogFragment urgeDialog;

    public DialogFragment cancelDialog;

    public CancelCallback cancelListener;

    public List<VersionInfo> versionInfos;

    /**
     * The version and listener captured by the current cancelDialog. onRevokeClick compares them
     * by reference, so an equal but distinct VersionInfo still rebuilds the dialog.
     */
    private VersionInfo cancelDialogVersion;

    private CancelCallback cancelDialogListener;

    public VersionInfoAdapter(Context context, AppAbsInfo info, String uid,
                              String teamId, String referer, CancelCallback listener) {
        this.context = context;
        this.appAbsInfo = info;
        this.uid = uid;
        this.teamId = teamId;
        this.referer = referer;
        this.cancelListener = listener;
    }

    /**
     * The service state must be -999, -995 or 999, and uid and teamId must both be non-empty. uid
     * must equal teamId or the referer must contain the submit marker. Release type 2 is always
     * refused. For example, state 999 with uid "a", teamId "b" and a null referer returns false.
     */
    public final boolean isActionAllowed(VersionInfo version) {
        int state = version.getServiceState();
        boolean stateMatch = state == -999 || state == -995 || state == 999;

        // 不是我们需要的状态直接返回
        if (!stateMatch) {
            return false;
        }

        if (TextUtils.isEmpty(uid)) {
            AppLog.logDebug("VersionInfoAdapter", "uid is null");
            return false;
        }

        if (TextUtils.isEmpty(teamId)) {
            AppLog.logDebug("VersionInfoAdapter", "teamId is null");
            return false;
        }

        if (!uid.equals(teamId)
                && (this.referer == null || !this.referer.contains("distribute.app.submit"))) {
            return false;
        }

        if (version.getReleaseType() == 2) {
            return false;
        }

        ServiceInfo serviceInfo = version.getServiceInfo();
        // Release types other than 4 pass; type 4 is refused only when its beta test info exists
        // and has test type 2.
        return version.getReleaseType() != 4 || serviceInfo == null
                || serviceInfo.getBetaTestInfo() == null
                || serviceInfo.getBetaTestInfo().getTestType() != 2;
    }

    public void setVersionInfos(List<VersionInfo> beans) {
        versionInfos = beans;
        // Rebinding every row also recomputes isActionAllowed for each one.
        notifyDataSetChanged();
    }

    public void onExpediteClick(VersionInfo versionInfo) {
        if (null == appAbsInfo || null == versionInfo) {
            AppLog.logDebug("VersionInfoAdapter", "appAbsInfo or versionInfo is null");
            return;
        }

        // Without a network only a toast is shown; the click event is reported only when a request
        // is actually sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastManager.getInstance()
                    .showToast(context, R.string.no_available_network_prompt_toast);
        } else {
            ReportHelper.getInstance().onEvent("agc.appExpedite.click",
                    AppPageType.AGC);
            requestExpedite(versionInfo);
        }
    }

    @Override
    public int getItemCount() {
        return versionInfos == null ? 0 : versionInfos.size();
    }

    public void onRevokeClick(VersionInfo versionInfo, CancelCallback listener) {
        ReportHelper.getInstance().onEvent("agc.appRevoke.click",
                AppPageType.AGC);
        // The dialog is reused while the versionInfo and listener stay the same. Its button lambda
        // captures both, so it is rebuilt whenever either changes.
        if (cancelDialog == null || cancelDialogVersion != versionInfo
                || cancelDialogListener != listener) {
            cancelDialogVersion = versionInfo;
            cancelDialogListener = listener;
            cancelDialog = CommonDialog.Builder
                    .create(R.layout.dialog_version_audit_cancel_layout)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(false)
                    .setListener((window, view)
                            -> setRevokeDialogButtons(versionInfo, listener, window, view))
                    .build();
        }

        cancelDialog.show(((VersionInfoActivity) context).getSupportFragmentManager(),
                "VersionAuditCancelDialog");
    }

    public final void handleCancelResponse(VersionAuditResponseBean responseBean,
                                           CancelCallback listener) {
        // Code 0 is the only success and is reported to the listener; 401 and 999 have their own
        // toasts, and any other code shows the generic error.
        switch (responseBean.getRet().getCode()) {
            case 0:
                listener.onCancelSuccess();
                break;
            case 401:
                ToastManager.getInstance().showToast(context, R.string.IDS_toast_audit_cancel_401);
                break;
            case 999:
                ToastManager.getInstance().showToast(context, R.string.IDS_toast_audit_cancel_999);
                break;
            default:
                ToastManager.getInstance().showToast(context, R.string.IDS_toast_common_error);
        }
    }

    public final void handleUrgeResponse(VersionAuditResponseBean responseBean) {
        int responseCode = responseBean.getRet().getCode();
        switch (responseCode) {
            case 0:
            // Codes 0, 200 and 996 all show the same info dialog, which is built once and shown
            // again on later successes.
            case 200:
            case 996:
                if (urgeDialog == null) {
                    urgeDialog = CommonDialog.Builder
                            .create(R.layout.dialog_version_audit_urge_layout)
                            .setGravity(Gravity.BOTTOM)
                            .setCancelable(false)
                            .setListener((window, view) -> setUrgeDialogButtons(window, view))
                            .build();
                }

                urgeDialog.show(((VersionInfoActivity) context).getSupportFragmentManager(),
                        "VersionAuditUrgeDialog");
                break;
            case 998:
                ToastManager.getInstance().showToast(context, context.getString(
                        R.string.IDS_toast_audit_urge_998, responseBean.getRet().getMsg()));
                break;
            case 999:
                // The 999 message is split on commas, and its first two parts fill the app name
                // and version number. For example, "MyApp,1.2.0" gives MyApp and 1.2.0. With fewer
                // than two parts both placeholders get empty text, and parts beyond the second are
                // ignored.
                String[] errMsgSplitList = responseBean.getRet().getMsg().split(",");
                String appName = "";
                String versionNum = "";
                if (errMsgSplitList.length >= 2) {
                    appName = errMsgSplitList[0];
                    versionNum = errMsgSplitList[1];
                }
                ToastManager.getInstance().showToast(context, context.getString(
                        R.string.IDS_toast_audit_urge_999, appName, versionNum));
                break;
            default:
                ToastManager.getInstance().showToast(context, R.string.IDS_toast_common_error);
                break;
        }
    }

    public final void confirmRevoke(VersionInfo versionInfo, CancelCallback listener,
                                    DialogFragment window, View view) {
        if (null == appAbsInfo || null == versionInfo) {
            AppLog.logDebug("VersionInfoAdapter", "appAbsInfo or versionInfo is null");
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastManager.getInstance()
                    .showToast(context, R.string.no_available_network_prompt_toast);
        } else {
            // The dialog is dismissed right after the request is sent, without waiting for the
            // response; without a network it stays open so the user can try again.
            requestRevoke(versionInfo, listener);

            if (window != null) {
                window.dismiss();
            }
        }
    }

    /**
     * Static so the dialog's click lambdas need only the window.
     */
    public static void dismissCancelDialog(DialogFragment window, View v) {
        window.dismiss();
    }

    public final void setRevokeDialogButtons(VersionInfo versionInfo, CancelCallback listener,
                                             DialogFragment window, CommonHolder viewBinder) {
        // Cancel only closes the dialog; OK runs confirmRevoke with the version and listener
        // captured when the dialog was built.
        viewBinder.setClickListener(R.id.but_dialog_cancel,
                v -> dismissCancelDialog(window, v));
        viewBinder.setClickListener(R.id.but_dialog_ok,
                v -> confirmRevoke(versionInfo, listener, window, v));
    }

    public static void dismissUrgeDialog(DialogFragment window, View v) {
        window.dismiss();
    }

    public static void setUrgeDialogButtons(DialogFragment window, CommonHolder viewBinder) {
        viewBinder.setClickListener(R.id.but_dialog_ok,
                v -> dismissUrgeDialog(window, v));
    }

    @Override
    public void onBindViewHolder(@NonNull VersionInfoHolder holder, int position) {
        if (versionInfos == null) {
            return;
        }

        VersionInfo versionInfo = versionInfos.get(position);
        if (versionInfo == null) {
            return;
        }
        boolean isAllowed = isActionAllowed(versionInfo);
        // The third argument is true for every row but the last, and the allowed flag is computed
        // fresh on each bind.
        holder.bind(versionInfo, versionInfos.size(), position != versionInfos.size() - 1,
                isAllowed, new VersionActionListener() {
                    @Override
                    public void onExpedite(VersionInfo version) {
                        onExpediteClick(version);
                    }

                    @Override
                    public void onRevoke(VersionInfo version) {
                        // Revokes started from a row always use the cancelListener given to the
                        // constructor.
                        onRevokeClick(version, cancelListener);
                    }
                });
    }

    @NonNull
    @Override
    public VersionInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_version_info_layout, parent, false);
        return new VersionInfoHolder(context, view);
    }

    public final void requestRevoke(VersionInfo versionInfo, CancelCallback listener) {
        // Revoke uses getVersionAudit and expedite uses getVersionAuditAlt, with the same
        // arguments. onError ignores errorCode and shows the generic error toast.
        VersionInfoUtil.getVersionAudit(context, appAbsInfo.getAppId(), appAbsInfo.getProdType(),
                versionInfo.getReleaseType(), versionInfo.getSrvSerialNo(), teamId,
                new ResultCallback4<VersionAuditResponseBean>() {
                    @Override
                    public void onError(int errorCode) {
                        AppLog.logDebug("VersionInfoAdapter", "Response bean is null");
                        ToastManager.getInstance()
                                .showToast(context, R.string.IDS_toast_common_error);
                    }

                    @Override
                    public void onSuccess(VersionAuditResponseBean responseBean) {
                        handleCancelResponse(responseBean, listener);
                    }
                });
    }

    public final void requestExpedite(VersionInfo versionInfo) {
        VersionInfoUtil.getVersionAuditAlt(context, appAbsInfo.getAppId(),
                appAbsInfo.getProdType(), versionInfo.getReleaseType(),
                versionInfo.getSrvSerialNo(), teamId,
                new ResultCallback4<VersionAuditResponseBean>() {

                    @Override
                    public void onError(int errorCode) {
                        AppLog.logDebug("VersionInfoAdapter", "Response bean is null");
                        ToastManager.getInstance()
                                .showToast(context, R.string.IDS_toast_common_error);
                    }

                    @Override
                    public void onSuccess(VersionAuditResponseBean version) {
                        handleUrgeResponse(version);
                    }
                });
    }

    /**
     * Called only when a revoke response has code 0.
     */
    public interface CancelCallback {
        void onCancelSuccess();
    }

    public interface VersionActionListener {
        void onExpedite(VersionInfo version);

        void onRevoke(VersionInfo version);
    }
}
