/*
 * Narrows a Context to the Activity, FragmentActivity, LifecycleOwner or forum web view activity
 * it may be, each wrapped in an Optional. A caller can then work on a host only when it really is
 * that type, and fall back on empty otherwise. A null context fails every instanceof check, so
 * each method returns empty for it.
 */
package com.huawei.allianceforum.common.presentation.util;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseWebViewActivity;

import java.util.Optional;

/**
 * 基础h5查询
 */
public class BaseH5Api {

    /**
     * 作为活动
     *
     * @param context 上下文
     * @return 可选<活动>
     */
    public Optional<Activity> asActivity(Context context) {
        // Application or service contexts are not Activities, so they give empty here.
        if (context instanceof Activity) {
            return Optional.of((Activity)context);
        }
        return Optional.empty();
    }

    /**
     * 作为碎片活动
     *
     * @param context 上下文
     * @return 可选<碎片活动>
     */
    public Optional<FragmentActivity> asFragmentActivity(Context context) {
        // Only AndroidX FragmentActivity subclasses match, not a plain platform Activity.
        if (context instanceof FragmentActivity) {
            return Optional.of((FragmentActivity)context);
        }
        return Optional.empty();
    }

    /**
     * 作为生命周期所有者
     *
     * @param context 上下文
     * @return <生命周期所有者>
     */
    public Optional<LifecycleOwner> asLifecycleOwner(Context context) {
        // Any context that is a LifecycleOwner matches, even one that is not an Activity.
        if (context instanceof LifecycleOwner) {
            return Optional.of((LifecycleOwner)context);
        }
        return Optional.empty();
    }

    /**
     * 作为WebView
     *
     * @param context 上下文
     * @return 可选<WebView>
     */
    public Optional<WebView> asWebView(Context context) {
        // Optional.map turns a null result from getWebView into an empty Optional, so a present
        // value always holds a WebView.
        if (context instanceof ForumCommonBaseWebViewActivity) {
            return Optional.of((ForumCommonBaseWebViewActivity)context)
                    .map(ForumCommonBaseWebViewActivity::getWebView);
        }
        return Optional.empty();
    }

    /**
     * 通用WebView活动
     *
     * @param context 上下文
     * @return 可选<通用WebView活动>
     */
    public Optional<ForumCommonBaseWebViewActivity> asCommonWebViewActivity(Context context) {
        // Same check as asWebView, but hands back the activity itself instead of its WebView.
        if (context instanceof ForumCommonBaseWebViewActivity) {
            return Optional.of((ForumCommonBaseWebViewActivity)context);
        }
        return Optional.empty();
    }

}
