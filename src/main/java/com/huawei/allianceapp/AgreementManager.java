package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.allianceapp.beans.metadata.DetailSignatureInfo;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.terms.TermsHelper;
import com.huawei.allianceapp.terms.TermsListener;

import java.util.List;
import java.util.Observer;

/**
 * The user and privacy agreement state of the application and its screens: every call goes to
 * terms.TermsHelper (welcome consent, the analytics switch, the team's sign state and the signing
 * flows).
 */
public final class AgreementManager {
    private static final AgreementManager INSTANCE = new AgreementManager();

    private AgreementManager() {
    }

    public static AgreementManager getInstance() {
        return INSTANCE;
    }

    private static TermsHelper helper() {
        return TermsHelper.getInstance();
    }

    public void init(Context context) {
        helper().initialize(context);
    }

    /**
     * The listener hears onWelcomeSigned once the welcome consent is given, at once when it
     * already was. It is held weakly.
     */
    public void addListener(OnSignedListener listener) {
        helper().addWelcomeSignListener(listener);
    }

    public boolean isAccepted() {
        return helper().isUserAgreementSigned();
    }

    public boolean isAgreed() {
        return helper().isUserAgreementSigned();
    }

    public void setAgreed(boolean isAgreed) {
        helper().setWelcomeSigned(isAgreed);
    }

    public boolean isHiAnalyticsEnabled() {
        return helper().isPrivacyStatementSigned();
    }

    public void setHiAnalyticsEnabled(boolean isEnabled) {
        helper().setSignStateFlag(isEnabled);
    }

    /**
     * After a logout the next account signs again.
     */
    public void clearState() {
        helper().resetSignState();
    }

    /**
     * Observers hear the team's QuerySignInfoRsp (or null) of each querySignInfo.
     */
    public void addObserver(Observer observer) {
        helper().addObserver(observer);
    }

    public void deleteObserver(Observer observer) {
        helper().deleteObserver(observer);
    }

    public void querySignInfo(Context context) {
        helper().querySignInfoAsync(context);
    }

    public void saveSignInfoList(List<DetailSignatureInfo> signInfos, Context context) {
        helper().handleSignInfos(signInfos, context);
    }

    /**
     * Queries the sign state and hands it to listener.onProgress (a SignStatus value).
     */
    public void registerListener(StateListener listener) {
        helper().addTermsListener(new TermsListener() {
            @Override
            public void onAgreementChanged(boolean isSigned) {
                listener.onToggle(isSigned);
            }

            @Override
            public void onStatusChanged(int signState) {
                listener.onProgress(signState);
            }
        });
    }

    /**
     * Signs the agreement on the server unless the signing was uploaded already.
     */
    public void checkAgreement(boolean isServer, ResultCallback4 callback) {
        helper().signIfNeeded(isServer, forward(callback));
    }

    /**
     * Signs the agreement on the server; a failure reaches callback.onFailure(String) with the
     * server's code.
     */
    public void syncAgreement(boolean isServer, ResultCallback4 callback) {
        helper().signAgreement(isServer, forward(callback));
    }

    private static Callback forward(ResultCallback4 callback) {
        return new Callback() {
            @Override
            public void onFinish() {
                callback.onResult(0);
            }

            @Override
            public void onComplete() {
                callback.onResult(0);
                callback.onComplete();
            }

            @Override
            public void onError(int errorCode) {
                onFailure(String.valueOf(errorCode));
            }

            @Override
            public void onFailure(String errorCode) {
                callback.onFailure(errorCode);
                callback.onFailure();
            }
        };
    }

    /**
     * What the application does once the user accepts the welcome agreement.
     */
    public interface OnSignedListener extends TermsHelper.WelcomeSignListener {
        void onWelcomeSigned();

        @Override
        default void onSigned() {
            onWelcomeSigned();
        }
    }
}
