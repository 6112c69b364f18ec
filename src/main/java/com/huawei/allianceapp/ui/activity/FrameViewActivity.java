/*
 * Hosts a page view chosen by a Uri. onCreate reads the Uri and its title and reportType, taking
 * query parameters first and intent extras as the fallback. It then asks FrameViewFactory for an
 * IFrameView, attaches it to the content frame when it is a View, and loads it. Lifecycle
 * callbacks and activity results are forwarded to that view once it exists. From initData until
 * onDestroy, the activity observes the login broadcast and closes itself when one reports
 * isSameRegion as false.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.BroadcastHelper;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.mvp.view.interfaces.IFrameView;
import com.huawei.allianceapp.ui.mainframe.FrameViewFactory;
import com.huawei.secure.android.common.intent.SafeIntent;

public class FrameViewActivity extends BaseSecondActivity implements Observer<Intent> {
    private static final String TAG = "FrameViewActivity";
    /**
     * Null until loadFrameView succeeds; each forwarder checks for null because the activity can
     * finish before a view exists.
     */
    public IFrameView frameView;
    public Uri pageUri;
    public FrameLayout contentFrame;
    public String title;
    public String reportType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_view);
        contentFrame = (FrameLayout) findViewById(R.id.page_content_body);
        initData();
        loadFrameView();
    }

    private void initData() {
        SafeIntent intent = new SafeIntent(getIntent());
        pageUri = intent.getData();
        if (pageUri != null) {
            // getQueryParameter throws UnsupportedOperationException for an opaque Uri such as
            // "mailto:x"; title and reportType then stay null and the extras below are used.
            try {
                title = pageUri.getQueryParameter("title");
                reportType = pageUri.getQueryParameter("reportType");
            } catch (UnsupportedOperationException e) {
                AppLog.logInfo(TAG, "getQueryParameter UnsupportedOperationException");
            } catch (Exception e) {
                AppLog.logInfo(TAG, "initData exception:" + e.getClass().getSimpleName());
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so an empty title= query parameter also
        // falls back to the extra.
        if (TextUtils.isEmpty(title)) {
            title = intent.getStringExtra("title");
        }
        if (TextUtils.isEmpty(reportType)) {
            reportType = intent.getStringExtra("reportType");
        }
        // Registered even when loadFrameView later finishes the page; onDestroy still runs after
        // finish, and it unregisters.
        BroadcastHelper.getInstance().register("com.huawei.allianceapp.action.LOGIN", this);
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.OTHER;
    }

    @Override
    public String getPageId() {
        // A null or empty reportType reports the page id "empty".
        return TextUtils.isEmpty(reportType) ? "empty" : reportType;
    }

    public final void loadFrameView() {
        // finish does not stop this method, so each failure path returns right after it.
        if (pageUri == null) {
            finish();
            AppLog.logWarning(TAG, "uri is null - finish page");
            return;
        }

        setupActionBar(title);
        // The lookup is keyed on the full Uri string; null means no view matches it.
        frameView = FrameViewFactory.createView(this, pageUri.toString());
        if (frameView == null) {
            AppLog.logWarning(TAG, "no frame view found");
            finish();
            return;
        }

        // An IFrameView that is not a View is never attached to the layout but still receives
        // setPageUri and load.
        if (frameView instanceof View) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentFrame.addView((View)frameView, layoutParams);
        }
        // The Uri is set before load so the view has it when loading begins.
        frameView.setPageUri(pageUri);
        frameView.load();
    }

    @Override
    public void onChanged(Intent intent) {
        if (intent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        // A missing isSameRegion extra reads as true, so only an explicit false closes the page.
        boolean isSameRegion = safeIntent.getBooleanExtra("isSameRegion", true);
        if (!isSameRegion) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (frameView != null) {
            frameView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (frameView != null) {
            frameView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (frameView != null) {
            frameView.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (frameView != null) {
            frameView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (frameView != null) {
            frameView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (frameView != null) {
            frameView.onDestroy();
        }
        BroadcastHelper.getInstance().unregister("com.huawei.allianceapp.action.LOGIN", this);
    }
}
