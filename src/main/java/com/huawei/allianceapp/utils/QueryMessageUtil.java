/*
 * Decides whether the signed-in user has new messages, and caches the answer in hasNewMessage on
 * one shared instance. refreshUserAndQuery reports the cached flag, fetches user info, then
 * queryByType routes on the verify real-state: type 2 asks for the unread count, and any other
 * value goes straight to the read-status query. When the unread count is zero or the response
 * carries an error code, China users pass through the agreement check and the effective-records
 * query, while others go to read status. Whenever no positive signal is found, the chain falls
 * back to the read-status query, which is handed the shared disposables.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.agreement.AgreementToSignServer;
import com.huawei.allianceapp.beans.http.QueryUnreadMsgNoteNumberRsp;
import com.huawei.allianceapp.beans.metadata.EffectiveRecordsResponseBean;
import com.huawei.allianceapp.handlers.TeamInfoHandler;
import com.huawei.allianceapp.MessageCenterReadStatusModel;
import com.huawei.allianceapp.processor.interfaces.Callback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class QueryMessageUtil {
    public static QueryMessageUtil instance = new QueryMessageUtil();

    /**
     * Passed into every read-status query call on this instance.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Last known answer. refreshUserAndQuery reports it before starting a new query, and failures
     * or reset() set it back to false.
     */
    public boolean hasNewMessage = false;

    public static QueryMessageUtil getInstance() {
        return QueryMessageUtil.instance;
    }

    public final void queryMessageStatus(Context context, Callback<Boolean> callback) {
        TeamBean currentTeamBean = TeamInfoHandler.getCurrentTeam(context);
        // No team, or a team without a country code, skips the effective-records query and lets
        // read status decide alone.
        if (currentTeamBean == null || !StringUtils.isNotNullText(currentTeamBean.getCountryCode())) {
            MessageCenterReadStatusModel.getInstance().queryReadStatus(disposables, callback);
            return;
        }
        int userType = currentTeamBean.getUserType();
        String siteID = currentTeamBean.getCountryCode();
        String teamID = currentTeamBean.getId();
        MessageCenterReadStatusModel.getInstance().queryEffectiveRecords(context, userType, siteID, teamID,
            new Callback<EffectiveRecordsResponseBean>() {
            @Override
            public void onSuccess(EffectiveRecordsResponseBean resultBean) {
                // A positive new-message count answers true at once; a count of zero falls back to
                // read status.
                if (resultBean.getNewMessageCount() > 0) {
                    if (callback != null) {
                        callback.onSuccess(true);
                    }
                } else {
                    MessageCenterReadStatusModel.getInstance().queryReadStatus(disposables, callback);
                }
            }

            @Override
            public void onError(int errorCode) {
                // If an exception occurs, the previous judgment logic is executed.
                MessageCenterReadStatusModel.getInstance().queryReadStatus(disposables, callback);
            }
        });
    }

    public final void checkAgreementThenQuery(Context context, TeamBean teamBean, Callback<Boolean> callback) {
        new AgreementToSignServer(new AgreementToSignServer.AgreementToSignCallback() {
            @Override
            public void onSignRequired() {
                MessageCenterReadStatusModel.getInstance().queryReadStatus(disposables, callback);
            }

            @Override
            public void onError(int errorCode) {
                queryMessageStatus(context, callback);
            }
        }).checkAgreementSign(context, teamBean);
    }

    public final void queryByType(Context context, int type, Callback<Boolean> callback) {
        // A null context returns without calling back, so the caller's callback never fires for
        // that query.
        if (context == null) {
            return;
        }
        // Only type 2 uses the unread-count endpoint; for example, type 0 or 1 goes straight to
        // read status.
        if (type != 2) {
            MessageCenterReadStatusModel.getInstance().queryReadStatus(disposables, callback);
        } else {
            queryUnreadMessages(context, callback);
        }
    }

    public final void queryUnreadMessages(Context context, Callback<Boolean> callback) {
        MessageCenterReadStatusModel.getInstance().queryUnreadNumber(context, new Callback<QueryUnreadMsgNoteNumberRsp>() {
            @Override
            public void onSuccess(QueryUnreadMsgNoteNumberRsp queryUnreadMsgNoteNumberRsp) {
                // A non-empty error code means the count is not used, so the same China or
                // other-region fallback as a zero count applies.
                if (!TextUtils.isEmpty(queryUnreadMsgNoteNumberRsp.getErrorCode())) {
                    if (CountryUtil.getInstance().isChinaWithFallback(context)) {
                        checkAgreementThenQuery(context, TeamInfoHandler.getCurrentTeam(context), callback);
                    } else {
                        MessageCenterReadStatusModel.getInstance().queryReadStatus(disposables, callback);
                    }
                } else {
                    int unReadNumber = queryUnreadMsgNoteNumberRsp.getUnReadMsgNumber();
                    if (unReadNumber > 0) {
                        // A positive count answers true without any further query.
                        callback.onSuccess(true);
                    } else if (CountryUtil.getInstance().isChinaWithFallback(context)) {
                        checkAgreementThenQuery(context, TeamInfoHandler.getCurrentTeam(context), callback);
                    } else {
                        MessageCenterReadStatusModel.getInstance().queryReadStatus(disposables, callback);
                    }
                }
            }
        });
    }

    public void refreshUserAndQuery(Context context, Callback<Boolean> callback) {
        if (callback != null) {
            // The cached flag is delivered first, and the callback fires again when the fresh
            // query ends, so callers can receive two results.
            callback.onSuccess(hasNewMessage);
        }
        UserAuthManager.getUserInfo(context, false, new com.huawei.alliance.oauth.Callback<UserInfo>() {
            @Override
            public void onSuccess(@NonNull UserInfo result) {
                AlianceAppLog.logError("QueryMessageUtil", "getUserInfo success");
                queryByType(context, result.getVerifyRealState(), new Callback<Boolean>() {
                    @Override
                    public void onError(int errorCode) {
                        hasNewMessage = false;
                        if (callback != null) {
                            callback.onError(errorCode);
                        }
                    }

                    @Override
                    public void onSuccess(Boolean newMessage) {
                        // Caching the answer lets the next refresh report it before its own query
                        // completes.
                        hasNewMessage = newMessage;
                        if (callback != null) {
                            callback.onSuccess(newMessage);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorCode) {
                // A failed user-info fetch clears the cache, so the next refresh first reports
                // false.
                hasNewMessage = false;
                if (callback != null) {
                    callback.onError(errorCode);
                }
                AlianceAppLog.logDebug("QueryMessageUtil", "getUserInfo error");
            }
        });
    }

    public void reset() {
        // Clears the cached flag so the next refreshUserAndQuery starts by reporting false.
        hasNewMessage = false;
    }
}
