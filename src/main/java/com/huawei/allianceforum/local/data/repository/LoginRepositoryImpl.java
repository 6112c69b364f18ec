/*
 * Keeps the signed-in user's id in memory and answers the forum's session queries by reading the
 * shared account manager. start subscribes to login and logout broadcasts and fetches the id. A
 * login broadcast refetches the id and attaches this repository to the header interceptor; a
 * logout clears the id and detaches it. The id comes either straight from the personal-detail
 * endpoint or, while a stored flag says signing may be needed, after a privacy-sign check that
 * fails the request if the user has not signed. Token refresh runs synchronously, and addListener
 * offers it on a background executor.
 */
package com.huawei.allianceforum.local.data.repository;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.huawei.alliance.oauth.beans.CookieInfo;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.BroadcastHelper;
import com.huawei.allianceapp.ForumExecutor;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.data.mapper.PrivacySignMapper;
import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.data.model.PrivacySignData;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.UserData;
import com.huawei.allianceforum.common.data.source.remote.interceptor.HeaderModificationInterceptor;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceforum.local.data.source.local.SharedPreferencesHelper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.function.Consumer;

public class LoginRepositoryImpl implements LoginRepository, Observer<Intent> {
    public final Context context;

    public final RemoteDataSource apiService;

    /**
     * Receives this repository whenever a valid session is seen (in isLoggedIn and on login
     * broadcasts) and receives null on logout.
     */
    public final HeaderModificationInterceptor sessionManager;

    public final PrivacySignMapper privacySignService;

    // 内存缓存
    public volatile String userId;

    public LoginRepositoryImpl(Context context, RemoteDataSource apiService, HeaderModificationInterceptor sessionManager,
        PrivacySignMapper privacySignService) {
        this.context = context;
        this.apiService = apiService;
        this.sessionManager = sessionManager;
        this.privacySignService = privacySignService;
    }

    /**
     * Fire-and-forget: the request runs on a computation thread and the id is stored on success.
     * An error is only logged, which leaves any cached id as it was.
     */
    private void fetchUserId() {
        if (!isLoggedIn()) {
            return;
        }
        requestUserId()
            .subscribeOn(Schedulers.computation())
            .subscribe(new DisposableSingleObserver<String>() {
                @Override
                public void onSuccess(@NonNull String uid) {
                    setUserId(uid);
                }

                @Override
                public void onError(@NonNull Throwable error) {
                    ForumLogger2.debugError("RequestCurrentUserId error", error);
                }
            });
    }

    /**
     * 注册登录登出广播
     */
    private void registerLoginReceivers() {
        BroadcastHelper.getInstance().register("com.huawei.allianceapp.action.LOGIN", this);
        BroadcastHelper.getInstance().register("com.huawei.allianceapp.action.LOGOUT", this);
    }

    @Override
    public void onChanged(Intent intent) {
        handleAuthIntent(intent);
    }

    /**
     * The two checks are independent, so an intent with any other action changes nothing.
     */
    public final void handleAuthIntent(Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.huawei.allianceapp.action.LOGIN")) {
            fetchUserId();
            sessionManager.setLoginRepository(this);
        }
        if (TextUtils.equals(intent.getAction(), "com.huawei.allianceapp.action.LOGOUT")) {
            clearLoginState();
        }
    }

    /**
     * The detach lasts only until the next isLoggedIn call that finds a valid session and attaches
     * this repository again.
     */
    public final void clearLoginState() {
        userId = null;
        sessionManager.setLoginRepository(null);
    }

    @Override
    public String getUserId() {
        // A cache miss returns null at once and only starts a background fetch. Callers must
        // handle null until that fetch completes and a later call finds the id.
        if (userId == null) {
            fetchUserId();
            return null;
        }
        return userId;
    }

    @Override
    public CookieInfo getCookieInfo() {
        return AccountManager.getSessionInfo().getCookie();
    }

    /**
     * Only the broadcast registrations are undone; the cached id and the interceptor's link to
     * this repository remain.
     */
    @Override
    public void clear() {
        ForumLogger2.error("LoginRepositoryImpl clear");

        BroadcastHelper.getInstance().unregister("com.huawei.allianceapp.action.LOGIN", this);
        BroadcastHelper.getInstance().unregister("com.huawei.allianceapp.action.LOGOUT", this);
    }

    /**
     * 设置用户Id
     *
     * @param uid uid
     */
    @Override
    public void setUserId(String uid) {
        // Null or empty ids are ignored, so an empty response never wipes an id that is already
        // cached.
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        userId = uid;
    }

    @Override
    public String getSerialNumber() {
        return AccountManager.getSessionInfo().getSerialNo();
    }

    @Override
    public boolean isAccountActive() {
        return AccountManager2.getInstance().isActive();
    }

    @Override
    public boolean refreshAccessToken() {
        if (!isLoggedIn()) {
            ForumLogger2.debug("Not logged, token is null");
            return false;
        }

        // Returns true when the token is absent or not yet expired, as well as after a refresh.
        // Any exception thrown while reading or refreshing is logged and gives false.
        try {
            Token token = AccountManager.getToken(context);
            if (token != null && token.isExpired()) {
                AccountManager.refreshToken(context);
            }

            return true;
        } catch (RuntimeException re) {
            ForumLogger2.debug("LoginRepositoryImpl#refreshToken refresh token RuntimeException error");
            return false;
        } catch (Exception e) {
            ForumLogger2.debug("LoginRepositoryImpl#refreshToken refresh token error");
            return false;
        }
    }

    /**
     * Runs on the caller's thread, so the token refresh blocks that thread. addListener moves this
     * call onto ForumExecutor.
     */
    public final void notifyLoginResult(OnRefreshTokenListener listener) {
        boolean result = refreshAccessToken();
        listener.onRefreshResult(result);
    }

    @Override
    public Single<String> requestUserId() {
        // The flag defaults to true, so the first lookup goes through the sign check. This class
        // writes true only on that path, so once a check stores false, later calls take the direct
        // request below.
        if (isLoggedIn() && SharedPreferencesHelper.getInstance(context).getBoolean("is_need_sign", true)) {
            // The chain queries the sign status, maps it to a PrivacySign, then fails or fetches
            // the details, then reads the uid and caches it. An exception in any step becomes the
            // Single's error.
            return apiService.querySign(RequestBodyUtil.createJsonBody(new JsonObject()))
                .map(this::checkPrivacySign)
                .flatMap(this::requestUidAfterSign)
                .map(LoginRepositoryImpl::extractUidAfterSign)
                .doOnSuccess(this::setUserId);
        }

        // Taken when there is no valid session or the sign check has already been passed.
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("req", "{}");

        return apiService.getMyPersonalDetail(RequestBodyUtil.createJsonBody(requestJson))
            .map(LoginRepositoryImpl::extractUid)
            .doOnSuccess(this::setUserId);
    }

    public final PrivacySign checkPrivacySign(ResponseResult result) throws Throwable {
        // The unchecked cast throws ClassCastException if the response data is not
        // PrivacySignData, and that fails the chain.
        PrivacySignData signData = (PrivacySignData) result.getData();
        return privacySignService.toPrivacySign(signData);
    }

    public final Single<ResponseResult<UserData>> requestUidAfterSign(PrivacySign authCheckResult) throws Throwable {
        // Throwing here both records that signing is still needed and turns the Single into an
        // error, so fetchUserId only logs it and no id is cached.
        if (authCheckResult.needsSigning()) {
            SharedPreferencesHelper.getInstance(context).putBoolean2("is_need_sign", true);
            throw new ForumServerException(-1, "Not signed, can not fetch user id");
        }

        SharedPreferencesHelper.getInstance(context).putBoolean2("is_need_sign", false);
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("req", "{}");

        return apiService.getMyPersonalDetail(RequestBodyUtil.createJsonBody(requestJson));
    }

    /**
     * Same extraction as extractUid; the cast fails the chain if the data is not UserData.
     */
    public static String extractUidAfterSign(ResponseResult userData) throws Throwable {
        return ((UserData) userData.getData()).getUid();
    }

    public static String extractUid(ResponseResult userData) throws Throwable {
        return ((UserData) userData.getData()).getUid();
    }

    @Override
    public String getSiteId() {
        return null;
    }

    @Override
    public void start() {
        // 注册登录广播
        registerLoginReceivers();
        // 初始化或更新UserId
        fetchUserId();
    }

    @Override
    public void addListener(final OnRefreshTokenListener listener) {
        // The listener is called on the executor's thread, not the caller's.
        ForumExecutor.getInstance().execute(() -> notifyLoginResult(listener));
    }

    @Override
    public String getServerDate() {
        return AccountManager.getSessionInfo().getDate();
    }

    @Override
    public boolean isLoggedIn() {
        // Besides answering, a valid session attaches this repository to the interceptor again, so
        // any login check restores that link after a logout cleared it.
        boolean result = AccountManager.hasValidSession(context);
        if (result) {
            sessionManager.setLoginRepository(this);
        }
        return result;
    }

    @Override
    public boolean isForceLogin() {
        return false;
    }

    @Override
    public String getCsrfToken() {
        return AccountManager.getSessionInfo().getCsrf();
    }

    @Override
    public void loginWithCallback(Activity activity, final Consumer<Boolean> consumer) {
        LoginCallback observer = new LoginCallback(this, consumer);
        AccountManager.getLoginManager().startLogin(activity, 4, observer);
    }
}
