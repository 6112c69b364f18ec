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
    void loginWithActivity(Activity activity, Consumer<Boolean> callback);

    /**
     * 设置用户编号
     *
     * @param userId 编号
     */
    void setUserId(String userId);

    /**
     * 退出登录
     */
    void signOut();

    /**
     * 获取手机号
     *
     * @return 获取结果
     */
    String getPhone();

    /**
     * 获取用户编号
     *
     * @return 获取结果
     */
    String getUserId();

    /**
     * 获取昵称
     *
     * @return 获取结果
     */
    String getNickname();

    /**
     * 获取头像地址
     *
     * @return 获取结果
     */
    String getAvatarUrl();

    /**
     * 是否已认证
     *
     * @return 获取结果
     */
    boolean isVerified();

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
     * 获取token
     *
     * @return 获取结果
     */
    String getAccessToken();

    /**
     * 是否正在刷新token
     *
     * @return 获取结果
     */
    boolean isRefreshing();

    /**
     * 添加监听器方法
     *
     * @param onRefreshTokenListener 接口
     */
    void addOnRefreshTokenListener(OnRefreshTokenListener onRefreshTokenListener);

    /**
     * 刷新token
     *
     * @return 获取结果
     */
    Single<String> refreshToken();

    /**
     * 是否游客
     *
     * @return 获取结果
     */
    boolean isGuest();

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
