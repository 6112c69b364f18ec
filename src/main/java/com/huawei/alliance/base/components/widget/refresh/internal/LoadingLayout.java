/*
 * Abstract pull-to-refresh header that inflates its own layout, loads localized pull, refreshing
 * and release labels, and offers final state methods for a caller to drive as a pull proceeds.
 * Each show*Label method and resetView first sets the label text, then calls the matching abstract
 * hook, so subclasses add visuals without handling labels. The constructor loads labels before
 * calling resetView, so the first text shown is already set. The size setters write into layout
 * params that must already exist on this view.
 */
package com.huawei.alliance.base.components.widget.refresh.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.alliance.base.R;
import com.huawei.alliance.base.utils.LangUtils;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

@SuppressLint("ViewConstructor")
public abstract class LoadingLayout extends FrameLayout {
    public FrameLayout mInnerLayout;

    public final TextView mTextView;
    public HwProgressBar progressBar;

    public CharSequence mPullLabel;
    public CharSequence mRefreshingLabel;
    public CharSequence mReleaseLabel;

    public LoadingLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this);

        mInnerLayout = findViewById(R.id.fl_inner);
        mTextView = mInnerLayout.findViewById(R.id.pull_to_refresh_text);
        progressBar = mInnerLayout.findViewById(R.id.progressbar);
        LayoutParams hlp = (LayoutParams) mInnerLayout.getLayoutParams();
        // Pins the inner content to the bottom of this frame, so when setLoadingHeight makes the
        // header taller than its content, the extra space appears above it.
        hlp.gravity = Gravity.BOTTOM;
        // Auto-detect mode, so the language decides and the false passed as isEnglish is ignored.
        loadLabels(context, true, false);
        setTextColor(this.getResources().getColorStateList(R.color.color_999999, null));
        if (mTextView != null) {
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.aliance_text_12_sp));
        }
        // A subclass's onHidden runs here, before that subclass's own field initializers have run,
        // so it may rely only on fields set up above.
        resetView();
    }

    private void setTextColor(ColorStateList color) {
        if (mTextView != null) {
            mTextView.setTextColor(color);
        }
    }

    /**
     * Returns "cn" when LangUtils reports a Chinese locale and "en" for any other; loadLabels
     * compares against "cn" only.
     */
    public final String getLanguage(Context context) {
        if (LangUtils.isChineseLanguage(context)) {
            return "cn";
        } else {
            return "en";
        }
    }

    /**
     * Final, so subclasses react to pull progress only through onPullProgress.
     */
    public final void onPull(float scaleOfLayout) {
        onPullProgress(scaleOfLayout);
    }

    public final void showPullLabel() {
        if (mTextView != null) {
            mTextView.setText(mPullLabel);
        }
        onPullState();
    }

    public final void showRefreshingLabel() {
        if (mTextView != null) {
            mTextView.setText(mRefreshingLabel);
        }
        onRefreshing();
    }

    public final void showReleaseLabel() {
        if (mTextView != null) {
            mTextView.setText(mReleaseLabel);
        }
        onRelease();
    }

    /**
     * Hides progressBar itself as well as calling onHidden, so the bar is hidden even if a
     * subclass's hook does nothing; progressBar must exist in the layout, since unlike mTextView
     * it is used without a null check.
     */
    public final void resetView() {
        if (mTextView != null) {
            mTextView.setText(mPullLabel);
        }
        progressBar.setVisibility(View.GONE);
        onHidden();
    }

    public abstract void onPullProgress(float scaleOfLayout);

    public abstract void onRefreshing();

    public abstract void onHidden();

    public abstract void onPullState();

    public abstract void onRelease();

    /**
     * With isAutoDetect true, a Chinese locale asks getLocalizedString with false and any other
     * locale with true, ignoring isEnglish; otherwise isEnglish goes straight through, e.g.
     * loadLabels(ctx, false, true) asks with true. Text already on screen is not updated until the
     * next show*Label or resetView call.
     */
    public void loadLabels(Context context, boolean isAutoDetect, boolean isEnglish) {
        if (isAutoDetect) {
            if (getLanguage(context).equalsIgnoreCase("cn")) {
                mPullLabel = StringUtils.getLocalizedString(context, "pull_to_refresh_pull_label", false);
                mRefreshingLabel = StringUtils.getLocalizedString(context, "pull_to_refresh_refreshing_label", false);
                mReleaseLabel = StringUtils.getLocalizedString(context, "pull_to_refresh_release_label", false);
            } else {
                mPullLabel = StringUtils.getLocalizedString(context, "pull_to_refresh_pull_label", true);
                mRefreshingLabel = StringUtils.getLocalizedString(context, "pull_to_refresh_refreshing_label", true);
                mReleaseLabel = StringUtils.getLocalizedString(context, "pull_to_refresh_release_label", true);
            }
            return;
        }
        mPullLabel = StringUtils.getLocalizedString(context, "pull_to_refresh_pull_label", isEnglish);
        mRefreshingLabel = StringUtils.getLocalizedString(context, "pull_to_refresh_refreshing_label", isEnglish);
        mReleaseLabel = StringUtils.getLocalizedString(context, "pull_to_refresh_release_label", isEnglish);
    }

    /**
     * Changes the existing layout params in place, so this view must already have them;
     * requestLayout makes the new size take effect.
     */
    public final void setLoadingHeight(int height) {
        getLayoutParams().height = height;
        requestLayout();
    }

    public final void setLoadingWidth(int width) {
        getLayoutParams().width = width;
        requestLayout();
    }

    /**
     * Reports the inner content's height rather than this frame's, so it does not change when
     * setLoadingHeight stretches the header; it is 0 until a layout pass has run.
     */
    public final int getLoadingContentSize() {
        return mInnerLayout.getHeight();
    }
}
