/*
 * Base for the app's activities that styles the window, blocks repeated taps and reports page
 * visits. onCreate picks the theme, locks portrait unless isOrientationFree returns true, and
 * reads whether the launch came from a push; setContentView then styles the window around the
 * inflated layout. Each resume and pause sends a visit event built from getPageType, the class
 * name and the push flag under the id from getPageId. Every touch passes through isDuplicateTouch
 * first, which keeps position and timing in fields shared across events.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.huawei.alliance.base.utils.ReflectAPI;
import com.huawei.allianceapp.AnalyticsParams;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.EventType;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.secure.android.common.intent.SafeIntent;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Time of the last click isFastClick accepted; rejected calls leave it unchanged.
     */
    public long lastClickTime = 0;

    /**
     * Where the last ACTION_DOWN landed, compared at ACTION_UP to tell a tap from a drag.
     */
    public float touchDownX;

    public float touchDownY;

    /**
     * Time of the last ACTION_DOWN, or 0 after a drag, so the next press is never seen as a
     * repeat.
     */
    public long lastTouchTime = 0L;

    public boolean startByPush = false;

    /**
     * Zero keeps the default background; any other value is passed to ContextCompat.getColor, so
     * it must be a color resource id.
     */
    public int backgroundColor = 0;

    /**
     * Zero means white; any other value is used as the status bar color itself, not as a resource
     * id.
     */
    public int statusBarColor = 0;

    /**
     * 设置状态栏、导航栏颜色及根布局背景
     */
    public void setupWindow() {
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.statusBarColor == 0 ? Color.WHITE : this.statusBarColor);
        // Layout-fullscreen lets content draw under the status bar and light-status-bar keeps its
        // icons dark on the light bar; the fitsSystemWindows step below pads the layout back out
        // from under it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        try {
            window.setNavigationBarColor(ContextCompat.getColor(this, com.huawei.allianceapp.R.color.alliance_color_fafafa));
            View rootView = window.getDecorView();
            if (null != rootView) {
                rootView.setBackgroundColor(ContextCompat.getColor(this, this.backgroundColor == 0 ? com.huawei.allianceapp.R.color.alianceapp_white : this.backgroundColor));
            }
            // The content frame only has a child once a layout is set, which is why setContentView
            // calls this after super.setContentView.
            ViewGroup viewGroup = findViewById(android.R.id.content);
            if (viewGroup.getChildCount() > 0) {
                ViewGroup layoutRoot = (ViewGroup) viewGroup.getChildAt(0);
                if (null != layoutRoot) {
                    layoutRoot.setFitsSystemWindows(true);
                }
            }
        } catch (RuntimeException e) {
            AppLog.logDebug("BaseActivity", "changeRootView RuntimeException");
        } catch (Exception e) {
            AppLog.logDebug("BaseActivity", "changeRootView Exception");
        }
    }

    /**
     * 用于控制点击监听的类，距上次有效点击不足500毫秒时返回true，其他情况返回false
     *
     * @return if not fast click, return false
     */
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Example: with lastClickTime at 1000, a call at 1300 returns true and keeps 1000; a call
        // at 1600 returns false and stores 1600.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 基类默认为其它页面，子类按需重写
     *
     * @return type
     */
    public AppPageType getPageType() {
        return AppPageType.OTHER;
    }

    public final boolean isDuplicateTouch(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        boolean isFastClick = false;
        int eventAction = event.getAction();
        if (eventAction == MotionEvent.ACTION_UP) {
            float xGap = touchX - touchDownX;
            float yGap = touchY - touchDownY;
            // Movement over 10 pixels on either axis counts as a drag: clearing lastTouchTime
            // keeps the next press from counting as a repeat.
            if (Math.abs(xGap) > 10 || Math.abs(yGap) > 10) {
                lastTouchTime = 0L;
                return false;
            }
        }
        if (eventAction == MotionEvent.ACTION_DOWN) {
            touchDownX = touchX;
            touchDownY = touchY;

            long time = System.currentTimeMillis();
            long timeGap = time - lastTouchTime;
            lastTouchTime = time;

            // lastTouchTime is updated even for a repeat, so presses at 0, 400 and 800 ms are the
            // second and third both blocked.
            isFastClick = timeGap <= 500L;
        }
        return isFastClick;
    }

    /**
     * 基类默认使用竖屏方向，横竖屏适配时，需重写该方法
     *
     * @return true for free orientation
     */
    public boolean isOrientationFree() {
        return false;
    }

    /**
     * build analytic params
     *
     * @return AnalyticsParams
     */
    public AnalyticsParams buildVisitEvent() {
        AnalyticsParams params = new AnalyticsParams();
        params.setActionType(EventType.VISIT_EVENT.getTypeValue());
        params.setTagType(getPageType().getTypeValue());
        params.setPageName(getClass().getName());
        // Launcher type is 1 for a normal start and 2 when the launch intent carried startByPush
        // as true.
        params.setLauncherType(1);
        if (startByPush) {
            params.setLauncherType(2);
        }
        return params;
    }

    public final void reportPageExit() {
        AnalyticsParams analyticsParams = buildVisitEvent();
        String pageId = getPageId();
        // Pages whose getPageId returns an empty value or the literal "empty" are not reported.
        if (!TextUtils.isEmpty(pageId) && !"empty".equals(pageId)) {
            ReportHelper.getInstance().onPauseReport(this, pageId, analyticsParams);
        } else {
            AppLog.logInfo("BaseActivity", "onResumeReport pageId is empty");
        }
    }

    public final void reportPageEnter() {
        AnalyticsParams analyticsParams = buildVisitEvent();
        String pageId = getPageId();
        if (!TextUtils.isEmpty(pageId) && !"empty".equals(pageId)) {
            ReportHelper.getInstance().onResumeReport(this, pageId, analyticsParams);
        } else {
            AppLog.logInfo("BaseActivity", "onResumeReport pageId is empty");
        }
    }

    /**
     * 为窗口添加私有标志
     */
    public void setPrivateFlag() {
        Window window = getWindow();
        ReflectAPI.invokeMethod(window, "addPrivateFlags", "int", "524288");
    }

    public boolean isThemeEnabled() {
        return true;
    }

    public abstract String getPageId();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isDuplicateTouch(ev)) {
            // A press flagged as a repeat is consumed here and never reaches the window's views.
            return true;
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from normal dispatch is swallowed and the event reported
            // as handled.
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isThemeEnabled()) {
            // The theme is set before super.onCreate so AppCompat builds the window with it.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        if (!isOrientationFree()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        SafeIntent safeIntent = new SafeIntent(getIntent());
        // The launch intent is wrapped in SafeIntent before the extra is read; the flag defaults
        // to false.
        startByPush = safeIntent.getBooleanExtra("startByPush", false);
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPageExit();
    }

    @Override
    public void onResume() {
        super.onResume();
        reportPageEnter();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        setupWindow();
    }
}
