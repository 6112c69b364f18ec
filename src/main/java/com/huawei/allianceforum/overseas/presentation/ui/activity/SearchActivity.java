/*
 * Shows search in the inherited web view with the action bar hidden, opening the soft keyboard
 * once the first page has loaded. Back steps through the web view's history, except on about:blank
 * or when there is no history, where it leaves the screen. startSearch passes the page address
 * under the "url" extra.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

public class SearchActivity extends BaseWebViewActivity {

    public boolean pageLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ForumActionBar helper = new ForumActionBar(getSupportActionBar());
        helper.hide();
        setupWebView();
        webView.requestFocus(View.FOCUS_DOWN);
    }

    @Override
    public void onPageLoaded(WebView v, String url) {
        // pageLoaded stops later page loads from opening the keyboard again.
        if (!pageLoaded) {
            SoftKeyboardHandler.showKeyboard(webView);
            pageLoaded = true;
        }
    }

    @Override
    public void onBackPressed() {
        // On a blank page back leaves at once instead of going through history.
        if (TextUtils.equals(webView.getUrl(), "about:blank")) {
            super.onBackPressed();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public static void startSearch(Context context, String url) {
        Intent intent = new SafeIntent(new Intent(context, SearchActivity.class));
        intent.putExtra("url", url);
        IntentUtils.safeStartActivity(context, intent);
    }
}
