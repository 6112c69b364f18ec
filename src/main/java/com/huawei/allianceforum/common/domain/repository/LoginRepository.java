package com.huawei.allianceforum.common.domain.repository;

import android.app.Activity;

import com.huawei.alliance.oauth.beans.CookieInfo;

import io.reactivex.rxjava3.core.Single;

import java.util.function.Consumer;

/**
 * 登录repository
 *
 */
public interface LoginRepository {
    /**
     * 通过页面登录
     *
     * @param activity 页面
     * @param callback 回调
     */
    void loginWithCallback(Activity activity, Consumer<Boolean> callback);

    /**
     * 设置用户编号
     *
     * @param userId 编号
     */
    void setUserId(String userId);

    /**
     * 注册登录登出广播并获取用户编号
     */
    void start();

    /**
     * 获取站点编号（海外账号的站点，本地为空）
     *
     * @return 获取结果
     */
    String getSiteId();

    /**
     * 获取用户编号
     *
     * @return 获取结果
     */
    String getUserId();

    /**
     * 获取会话日期（X-HD-DATE）
     *
     * @return 获取结果
     */
    String getServerDate();

    /**
     * 获取CSRF令牌（X-HD-CSRF）
     *
     * @return 获取结果
     */
    String getCsrfToken();

    /**
     * 是否强制登录
     *
     * @return 获取结果
     */
    boolean isForceLogin();

    /**
     * 清理
     */
    void clear();

    /**
     * 是否登陆
     *
     * @return 获取结果
     */
    boolean isLoggedIn();

    /**
     * 获取Cookie信息
     *
     * @return 获取结果
     */
    CookieInfo getCookieInfo();

    /**
     * 获取会话序列号（X-HD-SERIALNO）
     *
     * @return 获取结果
     */
    String getSerialNumber();

    /**
     * 按需刷新token
     *
     * @return 已登录且token有效或刷新成功时为true
     */
    boolean refreshAccessToken();

    /**
     * 添加监听器方法
     *
     * @param onRefreshTokenListener 接口
     */
    void addListener(OnRefreshTokenListener onRefreshTokenListener);

    /**
     * 请求当前用户编号
     *
     * @return 获取结果
     */
    Single<String> requestUserId();

    /**
     * 账号是否可用
     *
     * @return 获取结果
     */
    boolean isAccountActive();

    /**
     * 刷新token回调接口
     */
    interface OnRefreshTokenListener {
        /**
         * 刷新的回调结果
         *
         * @param isSuccess 是否成功
         */
        void onRefreshResult(boolean isSuccess);
    }
}
