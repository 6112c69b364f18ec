/*
 * Shows a check-in result in one of two layouts, picked by the layout resource given to the
 * constructor: a success view with name, content, time and tag, or a failure view with a reason.
 * Callers fill the fields through the setters before the dialog is first shown, because onCreate
 * reads them once when it inflates the layout. Later setter calls do not refresh views that
 * already exist. An empty or null string keeps the text the layout already has. A click on the
 * confirm button goes to onClick, which passes it to confirmListener.
 */
package com.huawei.allianceapp;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.allianceapp.features.activities.personal.CheckInActivity;

import java.text.ParseException;
import com.huawei.alliance.base.utils.TimeUtil;

/**
 * Dialog showing the check-in result.
 */
public class CheckInDialog extends Dialog implements View.OnClickListener {
    /**
     * Gets the confirm button's clicks through onClick; while it is null, clicks do nothing.
     */
    public View.OnClickListener confirmListener;

    /**
     * Applied to the image view of whichever layout is chosen, in both branches of onCreate.
     */
    public int imageRes;

    public String name;

    public String content;

    public String time;

    public String reason;

    public TextView successTitle;

    public TextView failedTitle;

    public ImageView failedImage;

    public ImageView successImage;

    public TextView successName;

    public TextView successContent;

    public TextView successTime;

    public TextView successTag;

    public TextView confirmButton;

    public TextView failedReason;

    public String buttonText;

    public String title;

    /**
     * Must be R.layout.check_in_success or R.layout.check_in_failed, because onCreate only looks
     * up confirmButton inside those two layouts and then uses it without a null check.
     */
    public int layoutRes;

    /**
     * Defaults to false, so the success tag stays hidden unless setTagVisible(true) is called
     * before the dialog is shown.
     */
    public boolean tagVisible;

    public CheckInDialog(CheckInActivity context, int layout) {
        super(context);
        this.layoutRes = layout;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setImageRes(int resId) {
        this.imageRes = resId;
    }

    public void setConfirmListener(View.OnClickListener onClickListener) {
        this.confirmListener = onClickListener;
    }

    public void setButtonText(String text) {
        this.buttonText = text;
    }

    public void setTagVisible(boolean tagVisible) {
        this.tagVisible = tagVisible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The dialog registers itself as the button's listener, so this handler only passes the click
     * on to confirmListener.
     */
    @Override
    public void onClick(View view) {
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(layoutRes);
        Window window = getWindow();
        // A transparent window background means only the layout's own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;

        // In the success layout, every view is looked up inside the check_in_success container.
        if (layoutRes == R.layout.check_in_success) {
            ConstraintLayout successLayout = findViewById(R.id.check_in_success);
            successTitle = successLayout.findViewById(R.id.check_in_success_title);
            successImage = successLayout.findViewById(R.id.check_in_success_image);
            successName = successLayout.findViewById(R.id.check_in_name);
            successContent = successLayout.findViewById(R.id.check_in_content);
            successTime = successLayout.findViewById(R.id.check_in_time);
            successTag = successLayout.findViewById(R.id.check_in_tag);
            confirmButton = successLayout.findViewById(R.id.check_in_success_confirm);

            if (!TextUtils.isEmpty(title)) {
                successTitle.setText(title);
            }
            if (!TextUtils.isEmpty(name)) {
                successName.setText(name);
            }

            if (!TextUtils.isEmpty(content)) {
                successContent.setText(content);
            }
            // The time is read as UTC in the first pattern and rewritten in local time in the
            // second pattern. If parsing fails, only a debug log is written and the time view
            // keeps its layout text.
            if (!TextUtils.isEmpty(time)) {
                try {
                    String convertTime =
                            TimeUtil.convertUtcToLocal(time, "yyyy-MM-dd HH:mm:ss", "yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss");
                    successTime.setText(convertTime);
                } catch (ParseException e) {
                    AppLog.logDebug("CheckInDialog", "failed to convert the checkInTime");
                }
            }

            if (!tagVisible) {
                successTag.setVisibility(View.GONE);
            } else {
                successTag.setVisibility(View.VISIBLE);
            }

            successImage.setImageResource(imageRes);
        }

        // The failure layout uses its "check in again" view as confirmButton, so the listener and
        // the button text below apply to it.
        if (layoutRes == R.layout.check_in_failed) {
            ConstraintLayout failedLayout = findViewById(R.id.check_in_failed);

            failedTitle = failedLayout.findViewById(R.id.check_in_failed_title);
            failedImage = failedLayout.findViewById(R.id.check_in_failed_image);
            confirmButton = failedLayout.findViewById(R.id.check_in_again);
            failedReason = failedLayout.findViewById(R.id.check_in_failed_reason);

            if (!TextUtils.isEmpty(title)) {
                failedTitle.setText(title);
            }
            if (!TextUtils.isEmpty(reason)) {
                failedReason.setText(reason);
            }
            failedImage.setImageResource(imageRes);
        }

        // Applies to whichever button the matching branch found.
        if (!TextUtils.isEmpty(buttonText)) {
            confirmButton.setText(buttonText);
        }

        // Routes clicks through onClick, so a listener set later with setConfirmListener (before
        // the click) is still honoured.
        confirmButton.setOnClickListener(this);
    }
}
