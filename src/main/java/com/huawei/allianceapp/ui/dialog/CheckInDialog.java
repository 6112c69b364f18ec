/*
 * Bottom dialog that shows either a check-in success layout or a check-in failure layout, chosen
 * by the layout resource passed to the constructor. The title, reason, image and confirm text are
 * stored by setters and read only in onCreate. They must therefore be set before the dialog is
 * first shown, and later changes do not reach the views. Clicks on the confirm button are routed
 * through this class's onClick to the listener set with setClickListener.
 */
package com.huawei.allianceapp.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.activities.personal.CheckInActivity;

public class CheckInDialog extends Dialog implements View.OnClickListener {
    /**
     * Expected to be check_in_success or check_in_failed, because confirmButton is assigned only
     * in those two branches and is used afterwards without a check.
     */
    public int layoutRes;

    public TextView successTitleView;

    public ImageView successImageView;

    public TextView failedTitleView;

    public ImageView failedImageView;

    public TextView confirmButton;

    public TextView failedReasonView;

    public String title;

    public String reason;

    public int imageRes;

    public String confirmText;

    public View.OnClickListener clickListener;

    public CheckInDialog(CheckInActivity activity, int layoutRes) {
        super(activity);
        this.layoutRes = layoutRes;
    }


    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a click on the confirm button does nothing, and this method never
        // dismisses the dialog itself.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        // A color value of 0 is fully transparent, so only the layout's own shapes are visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        if (layoutRes == R.layout.check_in_success) {
            ConstraintLayout successLayout = findViewById(R.id.check_in_success);

            successTitleView = successLayout.findViewById(R.id.check_in_success_title);
            successImageView = successLayout.findViewById(R.id.check_in_success_image);
            confirmButton = successLayout.findViewById(R.id.check_in_success_confirm);

            // An empty or null title keeps whatever text the layout defines.
            if (!TextUtils.isEmpty(title)) {
                successTitleView.setText(title);
            }
            // The image is applied even when setImageRes was never called, in which case imageRes
            // is 0.
            successImageView.setImageResource(imageRes);
        }
        if (layoutRes == R.layout.check_in_failed) {
            ConstraintLayout failedLayout = findViewById(R.id.check_in_failed);

            failedTitleView = failedLayout.findViewById(R.id.check_in_failed_title);
            failedImageView = failedLayout.findViewById(R.id.check_in_failed_image);
            confirmButton = failedLayout.findViewById(R.id.check_in_again);
            failedReasonView = failedLayout.findViewById(R.id.check_in_failed_reason);

            if (!TextUtils.isEmpty(title)) {
                failedTitleView.setText(title);
            }
            if (!TextUtils.isEmpty(reason)) {
                failedReasonView.setText(reason);
            }

            failedImageView.setImageResource(imageRes);
        }

        // A custom confirm text also switches the button to the clickable text color; without one,
        // the layout's text and color stay.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
            confirmButton.setTextColor(getContext().getColor(R.color.scan_clickable_text_color));
        }
        confirmButton.setOnClickListener(CheckInDialog.this);
    }
}
