package com.huawei.allianceforum.common.presentation.util;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.huawei.alliance.oauth.beans.CookieInfo;
import com.huawei.allianceforum.common.domain.repository.LoginRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * 登录管理器
 */
public class LoginManager {

    /**
     * Set by injection after construction. Every instance method fails until it is set.
     */
    public LoginRepository repository;

    // 上次刷新时间
    public static long lastRefreshTime = 0;

    /**
     * 登录结果
     *
     * @param success 成功
     */
    public static void onLoginResult(Boolean success) {
        // left intended
    }

    /**
     * getLastRefreshTime
     *
     * @return long
     */
    public static long getLastRefreshTime() {
        return lastRefreshTime;
    }

    /**
     * 设置上一次刷新时间
     *
     * @param lastRefreshTimt 时间
     */
    public static void setLastRefreshTime(long lastRefreshTimt) {
        lastRefreshTime = lastRefreshTimt;
    }

    /**
     * 获取登录的账户id
     *
     * @return { @link String }
     */
    @Nullable
    public String getAccountId() {
        // May be null; buildCacheKey then writes the text "null" into user-scoped keys.
        return repository.getUserId();
    }

    /**
     * 获取站点编号
     *
     * @return { @link Optional }<{ @link String }>
     */
    public Optional<String> getSiteId() {
        return Optional.ofNullable(repository.getSiteId());
    }

    /**
     * 是否已登录
     *
     * @return boolean
     */
    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

    /**
     * 账号是否可用
     *
     * @return boolean
     */
    public boolean isAccountActive() {
        return repository.isAccountActive();
    }

    /**
     * 获取cookie信息
     *
     * @return CookieInfo
     */
    public Optional<CookieInfo> getCookieInfo() {
        return Optional.ofNullable(repository.getCookieInfo());
    }

    /**
     * 是否强制登录
     *
     * @return boolean
     */
    public boolean isForceLogin() {
        return repository.isForceLogin();
    }

    /**
     * 请求当前用户编号
     *
     * @return { @link Single }<{ @link String }>
     */
    public Single<String> fetchUserId() {
        return repository.requestUserId();
    }

    /**
     * 添加刷新token监听
     *
     * @param listener 监听器
     */
    public void addRefreshTokenListener(LoginRepository.OnRefreshTokenListener listener) {
        repository.addListener(listener);
    }

    /**
     * 是否可以刷新
     *
     * @return boolean
     */
    public boolean canRefreshNow() {
        // The throttle is shared by all instances through the static field. The first call in a
        // 5-second window returns true and records the time; later calls return false until 5000
        // ms have passed.
        long nowTime = System.currentTimeMillis();
        if (nowTime - getLastRefreshTime() > 5000L) {
            setLastRefreshTime(nowTime);
            return true;
        }
        return false;
    }

    public void loginWithDefaultCallback(Activity activity) {
        // The default callback ignores the login result.
        repository.loginWithCallback(activity, LoginManager::onLoginResult);
    }

    /**
     * 带有回调的活动登录
     *
     * @param activity 活动
     * @param callback 回调
     */
    public void login(Activity activity, Consumer<Boolean> callback) {
        repository.loginWithCallback(activity, callback);
    }

    /**
     * saveAccount
     *
     * @param accountId accountId
     */
    public void saveAccount(String accountId) {
        this.repository.setUserId(accountId);
    }
}
