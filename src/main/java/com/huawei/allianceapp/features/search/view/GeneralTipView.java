/*
 * Shows a tip message with an image, an optional bottom button and an optional agreement
 * description, all inflated from one layout and cached as fields. Callers fill in the image, text
 * and button through setters. showAgreementText builds the description by inserting a service name
 * into a formatted string resource.
 */
package com.huawei.allianceapp.features.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;

import java.util.Locale;

/**
 * Display general tips and support buttons
 */
public class GeneralTipView extends LinearLayout {

    // Normal tips
    public TextView tipText;

    public ImageView tipImage;

    // Buttons for additional features
    public TextView bottomButton;

    public TextView tipDesc;

    public GeneralTipView(Context context) {
        this(context, null);
    }

    public GeneralTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view itself and caches the child views. The two shorter constructors
        // delegate here.
        View root = LayoutInflater.from(context).inflate(R.layout.general_tip_layout, this, true);
        tipText = root.findViewById(R.id.general_tip_text);
        tipImage = root.findViewById(R.id.general_tip_image);
        bottomButton = root.findViewById(R.id.general_tip_button);
        tipDesc = root.findViewById(R.id.general_tip_text_desc);
    }

    public void hideBottomButton() {
        bottomButton.setVisibility(View.GONE);
    }

    /**
     * Display Agreement Text
     */
    public void showAgreementText() {
        // Enable use description visibility
        tipDesc.setVisibility(View.VISIBLE);
        // Appending "; " and trimming removes the trailing space but keeps the semicolon, and the
        // next step drops that semicolon. For example, "Foo" becomes "Foo; ", then "Foo;", then
        // "Foo".
        String synthesizesName = (getResources().getString(R.string.IDS_AGC_service) + "; ").trim();
        if (!TextUtils.isEmpty(synthesizesName)) {
            synthesizesName = synthesizesName.substring(0, synthesizesName.length() - 1);
        }
        // Locale.ENGLISH fixes the formatting rules no matter what the device locale is. The
        // service name fills the resource's first format argument.
        String text = String.format(Locale.ENGLISH,
            getResources().getString(R.string.IDS_agreement_to_sign_describe), synthesizesName);
        tipDesc.setText(text);
    }

    /**
     * Returns the cached button view. This class sets no click handler on it.
     */
    public TextView getBottomButton() {
        return bottomButton;
    }

    /**
     * Set button display text
     */
    public void setBottomButton(int resourceId) {
        // Setting a label also makes the button visible, which undoes hideBottomButton.
        bottomButton.setText(resourceId);
        bottomButton.setVisibility(View.VISIBLE);
    }

    public void setTipImage(int resouceId) {
        tipImage.setImageResource(resouceId);
    }

    public void setTipText(String text) {
        tipText.setText(text);
    }
}
