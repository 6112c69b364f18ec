/*
 * Footer view for a pull-to-refresh list that switches between loading, empty, error and hidden
 * looks. Both constructors call initView, which inflates the footer layout into this LinearLayout
 * and looks up the text, error-text and progress children. setState then sets their visibility
 * from an int code, and setErrorListener routes taps on the error text through onErrorClicked to
 * Resumable.resume.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

/**
 * A custom view to support loading and error Footers for pull-to-refresh
 */
public class RefreshFooterView extends LinearLayout {
    public TextView footerText;

    public TextView errorText;

    public HwProgressBar loadingIndicator;

    /**
     * Saved by initView so that setState can load the loading string; it is the context passed to
     * the constructor.
     */
    public Context context;

    public RefreshFooterView(Context context) {
        super(context);
        initView(context);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        setGravity(Gravity.CENTER);
        setLayoutParams(params);

        View view = null;
        try {
            // Because a root is given, inflate attaches the layout to this view and returns this
            // view, so the lookups below search its new children. If inflation throws, the
            // exception is only logged and the three child fields stay null; setState uses them
            // without null checks, so it needs a successful inflation.
            view = LayoutInflater.from(this.context).cloneInContext(this.context)
                    .inflate(R.layout.refresh_footer, this);
        } catch (Exception exception) {
            Logger.logDebug("RefreshFooter", "initView Exception");
        }

        if (view != null) {
            footerText = view.findViewById(R.id.refresh_footer_tv);
            errorText = view.findViewById(R.id.refresh_error_footer_tv);
            loadingIndicator = view.findViewById(R.id.refresh_footer_iv);
        }
    }

    /**
     * Setting click listener for error view.
     *
     * @param resumable to be resumed on click
     */
    public void setErrorListener(Resumable resumable) {
        // Nothing is registered when the error text is missing or resumable is null, and a later
        // call replaces the earlier listener.
        if (errorText != null && resumable != null) {
            errorText.setOnClickListener(view -> onErrorClicked(resumable, view));
        }
    }

    /**
     * Change view Footer based on state passed.
     *
     * @param status to set state
     */
    public void setState(int status) {
        switch (status) {
            // Only this view becomes GONE, which hides the children with it, while footerText and
            // loadingIndicator keep their own visibility. Cases 1, 3 and 4 each set all three
            // children again, so the state after them doesn't depend on earlier calls.
            case 2:
                // hide the footer
                footerText.setText(context.getText(R.string.loading_pls_wait));
                setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                break;

            case 3:
                // show an empty footer
                errorText.setVisibility(View.GONE);
                footerText.setVisibility(View.GONE);
                loadingIndicator.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                break;

            case 1:
                // show the loading indicator and text
                loadingIndicator.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
                footerText.setText(context.getText(R.string.loading_pls_wait));
                footerText.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                break;

            case 4:
                // show the error text only
                errorText.setVisibility(View.VISIBLE);
                footerText.setVisibility(View.GONE);
                loadingIndicator.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                break;

            // Any other code, 0 included, leaves every visibility unchanged.
            default:
        }
    }

    /**
     * The view argument is ignored; the lambda in setErrorListener captures resumable, so each tap
     * calls resume once.
     */
    public static void onErrorClicked(Resumable resumable, View view) {
        resumable.resume();
    }
}
