/*
 * Each method narrows an Android Context to a more specific type with an instanceof check and
 * returns it in an Optional, which is empty when the check fails. A null context fails every check
 * and gives an empty Optional. A wrapper context around an Activity also gives empty, because
 * nothing here unwraps it.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseWebViewActivity;

import java.util.Optional;

public class ContextUtils {
    public Optional<Activity> toActivity(Context context) {
        if (context instanceof Activity) {
            return Optional.of((Activity) context);
        }
        return Optional.empty();
    }

    public Optional<FragmentActivity> toFragmentActivity(Context context) {
        if (context instanceof FragmentActivity) {
            return Optional.of((FragmentActivity) context);
        }
        return Optional.empty();
    }

    public Optional<LifecycleOwner> toLifecycleOwner(Context context) {
        if (context instanceof LifecycleOwner) {
            return Optional.of((LifecycleOwner) context);
        }
        return Optional.empty();
    }

    /**
     * The result is empty both when the context is not a ForumCommonBaseWebViewActivity and when
     * getWebView returns null, since Optional.map turns a null result into empty.
     */
    public Optional<WebView> toWebView(Context context) {
        if (context instanceof ForumCommonBaseWebViewActivity) {
            return Optional.of((ForumCommonBaseWebViewActivity) context)
                    .map(ForumCommonBaseWebViewActivity::getWebView);
        }
        return Optional.empty();
    }

    public Optional<ForumCommonBaseWebViewActivity> toForumWebViewActivity(Context context) {
        if (context instanceof ForumCommonBaseWebViewActivity) {
            return Optional.of((ForumCommonBaseWebViewActivity) context);
        }
        return Optional.empty();
    }
}
