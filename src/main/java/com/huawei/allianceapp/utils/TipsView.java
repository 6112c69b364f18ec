/*
 * A LinearLayout that inflates tips_layout into itself and exposes its text and image views. It
 * renders a tip sentence in which one phrase becomes a bold, colored, non-underlined link. showTip
 * formats the raw text with the phrase, finds the phrase in the result and attaches a
 * ClickableSpan plus style spans over it. It then installs LinkMovementMethod so that taps reach
 * the span. A tap opens WebViewActivity, passing the phrase as the description and the given URL,
 * marked as a doc link.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.ClickableSpan;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.activities.WebViewActivity;

import java.util.Locale;

public class TipsView extends LinearLayout {
    public ImageView tipImage;
    public TextView tipText;

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Because attachToRoot is true, the returned view is this layout itself, so the lookups
        // below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.tips_layout, this, true);

        tipText = view.findViewById(R.id.general_tip_text);
        tipImage = view.findViewById(R.id.general_tip_image);
    }

    public final SpannableStringBuilder buildTipText(String rawText, String linkText, String actualUrl) {
        // rawText is a format pattern whose first argument is the link phrase. For example, "See
        // %s now" with "the guide" gives "See the guide now", and indexOf then returns 4.
        // Locale.ENGLISH keeps the formatting the same whatever the device locale.
        String text = String.format(Locale.ENGLISH, rawText, linkText);
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        // indexOf returns only the first occurrence. If the formatted text does not contain the
        // phrase, the index is -1 and setSpan rejects the negative start with an exception.
        int index = text.indexOf(linkText);
        createLinkSpan(linkText, span, index, actualUrl);
        return span;
    }

    public final void applyLinkSpan(SpannableStringBuilder spanStr, int start, int end, ClickableSpan span) {
        // Text inserted at either edge is not styled or clickable.
        spanStr.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable, bold and color spans all cover the same [start, end) range, so the whole
        // phrase looks and acts as one link.
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.span_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void createLinkSpan(String linkText, SpannableStringBuilder tipSpan, int index, String actualUrl) {
        ClickableSpan style = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(TipsView.this.getContext(), WebViewActivity.class);
                intent.putExtra("webDesc", linkText);
                intent.putExtra("Url", actualUrl);
                intent.putExtra("isDocLink", true);
                ActivityNavigator.startActivity(TipsView.this.getContext(), intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link paint, and then the underline and shadow are
                // switched off.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // The end is start plus the phrase length. With the example above, the span covers 4 to
        // 13.
        applyLinkSpan(tipSpan, index, index + linkText.length(), style);
    }

    public void showTip(String rawText, String linkText, String actualUrl) {
        tipText.setText(buildTipText(rawText, linkText, actualUrl));
        // A transparent highlight stops a pressed link from painting the default selection
        // background.
        tipText.setHighlightColor(getContext().getColor(android.R.color.transparent));
        // Taps reach the span's onClick through this movement method.
        tipText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * imageId is a drawable resource id.
     */
    public void setTipImage(int imageId) {
        tipImage.setImageResource(imageId);
    }
}
