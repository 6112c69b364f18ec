/*
 * Tracks the forum user id and login state of the current account, reading account data and tokens
 * from AccountManager2 and fetching the id from RemoteDataSource. start registers for LOGIN and
 * LOGOUT broadcasts and fetches the id. A LOGIN event fetches the id again and points
 * HeaderModificationInterceptor at this repository, while LOGOUT clears both. requestUserId either
 * checks the privacy-sign status first or fetches personal details directly, and both paths store
 * the uid through setUserId. Several methods run on RxJava computation threads or the
 * ForumExecutor, so the cached id is shared across threads.
 */
package com.huawei.allianceforum.overseas.data.repository;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.huawei.alliance.oauth.beans.CookieInfo;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.BroadcastHelper;
import com.huawei.allianceapp.ForumExecutor;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceforum.common.data.mapper.PrivacySignMapper;
import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.data.model.PrivacySignData;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.UserData;
import com.huawei.allianceforum.common.data.source.remote.interceptor.HeaderModificationInterceptor;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.overseas.data.source.local.file.SharedPreferencesHelper;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.function.Consumer;

/**
 * Repository Layer Implementation Class
 *
 */
public class LoginRepositoryImpl implements LoginRepository, Observer<Intent> {
    // Site ids for which the current user id is not fetched automatically
    public static final String[] SIGN_SITE_IDS = new String[] {
            "8",
            "15"
    };
    public final RemoteDataSource remoteApi;
    public final Context context;
    public final HeaderModificationInterceptor loginState;
    /**
     * Volatile, so a uid written from a computation-thread callback is visible to threads calling
     * getUserId; null means the id has not been fetched yet or the user has logged out.
     */
    public volatile String userId;
    public final PrivacySignMapper privacySignConverter;

    public LoginRepositoryImpl(Context context, RemoteDataSource remoteApi,
                               HeaderModificationInterceptor loginState, PrivacySignMapper privacySignConverter) {
        this.context = context;
        this.remoteApi = remoteApi;
        this.loginState = loginState;
        this.privacySignConverter = privacySignConverter;
    }

    /**
     * Calls equals on the argument, so a null site id on the account yields false instead of
     * throwing.
     */
    public static boolean isCurrentSiteId(String str) {
        return str.equals(AccountManager2.getAccountInfo().getSiteiId());
    }

    public static String uidOf(ResponseResult<UserData> result) throws Throwable {
        return result.getData().getUid();
    }

    /**
     * On LOGIN the id is fetched again and the interceptor is attached; on LOGOUT both are
     * cleared; any other action is ignored.
     */
    private void handleLoginEvent(Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.huawei.allianceapp.action.LOGIN")) {
            requestCurrentUserId();
            loginState.setLoginRepository(this);
        } else if (TextUtils.equals(intent.getAction(), "com.huawei.allianceapp.action.LOGOUT")) {
            clearUserId();
        }
    }

    private void clearUserId() {
        userId = null;
        loginState.setLoginRepository(null);
    }

    private void registerLoginListeners() {
        BroadcastHelper.getInstance().register("com.huawei.allianceapp.action.LOGIN", this);
        BroadcastHelper.getInstance().register("com.huawei.allianceapp.action.LOGOUT", this);
    }

    private void notifyLoginState(OnRefreshTokenListener listener) {
        listener.onRefreshResult(refreshAccessToken());
    }

    @Override
    public void onChanged(Intent intent) {
        handleLoginEvent(intent);
    }

    @VisibleForTesting
    public void requestCurrentUserId() {
        if (isLoggedIn() && !isForceLogin()) {
            requestUserId()
                    .subscribeOn(Schedulers.computation())
                    .subscribe(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(@NonNull String str) {
                            LoginRepositoryImpl.this.setUserId(str);
                        }

                        @Override
                        public void onError(@NonNull Throwable th) {
                            AllianceAppForumLog.logDebug("RequestCurrentUserId error");
                        }
                    });
        }
    }

    @Override
    public String getUserId() {
        // Does not block: with no cached id it starts a background fetch and returns null at once,
        // so the id only appears on a later call after that fetch succeeds.
        if (userId == null) {
            requestCurrentUserId();
            return null;
        }
        return userId;
    }

    @Override
    public CookieInfo getCookieInfo() {
        return AccountManager2.getAccountInfo().getCookie();
    }

    @Override
    public void clear() {
        AllianceAppForumLog.logError("LoginRepositoryImpl clear");
        BroadcastHelper.getInstance().unregister("com.huawei.allianceapp.action.LOGIN", this);
        BroadcastHelper.getInstance().unregister("com.huawei.allianceapp.action.LOGOUT", this);
    }

    @Override
    public void setUserId(String uid) {
        // Null or empty ids are ignored, so they never overwrite a cached id.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        userId = uid;
    }

    @Override
    public String getSerialNumber() {
        return AccountManager2.getAccountInfo().getSerialNo();
    }

    @Override
    public boolean isAccountActive() {
        return RegionManager.getInstance().isSupported();
    }

    @Override
    public boolean refreshAccessToken() {
        if (!isLoggedIn()) {
            AllianceAppForumLog.logDebug("Not logged, token is null");
            return false;
        }
        try {
            Token token = AccountManager2.getToken(context);
            if (token != null && token.isExpired()) {
                AccountManager2.refreshToken(context);
            }
        } catch (RuntimeException ex) {
            AllianceAppForumLog.logDebug("LoginRepositoryImpl#refreshToken refresh token RuntimeException error");
            return false;
        } catch (Exception ex) {
            AllianceAppForumLog.logDebug("LoginRepositoryImpl#refreshToken refresh token error");
            return false;
        }
        return true;
    }

    @Override
    public Single<String> requestUserId() {
        // The is_need_sign flag defaults to true, so the first call after install checks the sign
        // status before fetching the id, and requestUidAfterSign then stores the flag. For
        // example, if the check reports that no signing is needed, the flag becomes false and
        // later calls take the direct path below.
        if (isLoggedIn() && SharedPreferencesHelper.getInstance(context).getBoolean("is_need_sign", true)) {
            return remoteApi.querySign(RequestBodyUtil.createJsonBody(new JsonObject()))
                    .map(this::toPrivacySign)
                    .flatMap(this::requestUidAfterSign)
                    .map(LoginRepositoryImpl::uidOf)
                    .doOnSuccess(this::setUserId);
        }
        // The request body holds one property, req, whose value is the string {} rather than a
        // nested object.
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("req", "{}");
        return remoteApi.getMyPersonalDetail(RequestBodyUtil.createJsonBody(resultJson))
                .map(LoginRepositoryImpl::userIdOf)
                .doOnSuccess(this::setUserId);
    }

    public final PrivacySign toPrivacySign(ResponseResult<PrivacySignData> result) throws Throwable {
        return privacySignConverter.toPrivacySign(result.getData());
    }

    public static String userIdOf(ResponseResult<UserData> result) throws Throwable {
        return result.getData().getUid();
    }

    /**
     * Throws ForumServerException with code -1 when signing is still needed, which the Single
     * turns into an error so no uid is stored. Otherwise it records that no sign is needed and
     * fetches personal details.
     */
    public final Single<ResponseResult<UserData>> requestUidAfterSign(PrivacySign authCheckResult) throws Throwable {
        if (authCheckResult.needsSigning()) {
            SharedPreferencesHelper.getInstance(context).putBoolean3("is_need_sign", true);
            throw new ForumServerException(-1, "Not signed, can not fetch user id");
        }
        SharedPreferencesHelper.getInstance(context).putBoolean3("is_need_sign", false);
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("req", "{}");
        return remoteApi.getMyPersonalDetail(RequestBodyUtil.createJsonBody(resultJson));
    }

    @Override
    public void start() {
        registerLoginListeners();
        requestCurrentUserId();
    }

    @Override
    public void addListener(OnRefreshTokenListener listener) {
        ForumExecutor.getInstance().execute(() -> notifyLoginState(listener));
    }

    @Override
    public boolean isLoggedIn() {
        // Side effect: each call that finds the user logged in attaches this repository to the
        // interceptor, so login checks from other methods also keep that link set.
        boolean isLogin = AccountManager2.isLogin(context);
        if (isLogin) {
            loginState.setLoginRepository(this);
        }
        return isLogin;
    }

    @Override
    public String getServerDate() {
        return AccountManager2.getAccountInfo().getDate();
    }

    @Override
    public boolean isForceLogin() {
        return isLoggedIn() && Arrays.stream(SIGN_SITE_IDS).anyMatch((str) -> isCurrentSiteId(str));
    }

    @Override
    public String getCsrfToken() {
        return AccountManager2.getAccountInfo().getCsrf();
    }

    @Override
    public void loginWithCallback(Activity activity, Consumer<Boolean> callback) {
        // The RefreshCallback refreshes the token after a successful sign-in and then reports true
        // or false to the callback.
        AccountManager2.getInstance().signIn(activity, 4, new RefreshCallback(this, callback));
    }

    @Override
    public String getSiteId() {
        return AccountManager2.getAccountInfo().getSiteiId();
    }
}
