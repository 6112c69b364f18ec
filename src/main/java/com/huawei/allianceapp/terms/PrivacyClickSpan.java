package com.huawei.allianceapp.terms;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.allianceapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class is mainly for responding to user agreement's links.
 * When user click the linked string, they will jump to corresponding agreement page.
 * <ul>
 *     <li>termsEnum: specifies the code which will be run once user clicked the spanned object.</li>
 *     <li>context: activity's context.</li>
 *     <li>isDomestic: the region flag from the country config that selects which link is opened.</li>
 *     <li>countryCode: the user's country, for example, CN for Chinese.</li>
 * </ul>
 *
 */
public final class PrivacyClickSpan extends ClickableSpan {
    private static final String TAG = "PrivacyClickSpan";

    /**
     * In milliseconds. Clicks on the same span less than this apart are ignored.
     */
    private static final int REPEAT_CLICK_INTERVAL = 500;

    public TermsEnum termsEnum;

    public final Context context;

    public boolean isDomestic;

    public String countryCode;

    /**
     * Kept per instance, so each linked span is debounced on its own.
     */
    public long lastClickTime = 0;

    public PrivacyClickSpan(Context context, TermsEnum termsEnum, boolean isDomestic, String countryCode) {
        this.termsEnum = termsEnum;
        this.context = context;
        this.isDomestic = isDomestic;
        this.countryCode = countryCode;
    }

    /**
     * Highlight special string, making it bold and colored.
     *
     * @param sequence the spannable string.
     * @param specialString special string.
     * @param color the color that special string need to be.
     */
    public static void highlightMatch(
            @NonNull SpannableString sequence,
            @SuppressWarnings("TypeMayBeWeakened") String specialString, int color) {
        // Trimming first means a whitespace-only string is treated as empty, and nothing is
        // highlighted.
        if (!TextUtils.isEmpty(specialString)) {
            specialString = specialString.trim();
        }
        if (TextUtils.isEmpty(specialString)) {
            return;
        }
        // LITERAL makes regex characters in the text match as themselves, and the match ignores
        // case. Only the first match gets the bold and color spans.
        Pattern pattern = Pattern.compile(specialString,
                Pattern.DOTALL | Pattern.LITERAL | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(sequence);
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            sequence.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sequence.setSpan(new ForegroundColorSpan(color), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Make special string have attributes {@link ClickableSpan}, in which user was able to click.
     *
     * @param context the context.
     * @param sequence the spannable string.
     * @param specialString special string.
     * @param termsEnum user agreements
     */
    public static void linkText(
            @NonNull Context context,
            @NonNull SpannableString sequence,
            @SuppressWarnings("TypeMayBeWeakened") String specialString, TermsEnum termsEnum) {
        if (!TextUtils.isEmpty(specialString)) {
            specialString = specialString.trim();
        }
        if (TextUtils.isEmpty(specialString)) {
            return;
        }
        // Unlike highlightMatch, this search is case-sensitive, and only the first occurrence
        // becomes a link.
        int index = sequence.toString().indexOf(specialString);
        if (index >= 0) {
            // The region flag and country are read once, when the span is created. Later config
            // changes do not reach a span that already exists.
            sequence.setSpan(new PrivacyClickSpan(context, termsEnum, CountryConfig.getInstance().isDomestic(),
                            CountryConfig.getInstance().getCountryCode()), index,
                    index + specialString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * A rejected click does not move lastClickTime, so the window counts from the last accepted
     * click. For example, clicks at 0, 300 and 600 ms: 300 is dropped and 600 is accepted.
     */
    public final boolean isRapidClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < REPEAT_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    @Override
    public void onClick(View view) {
        if (isRapidClick()) {
            return;
        }
        // Failures to open the page are only logged, so a click never throws into the text view.
        try {
            termsEnum.termsJump(isDomestic, countryCode);
        } catch (ActivityNotFoundException e) {
            AlianceAppLog.logDebug(TAG, "onClick startActivity ActivityNotFoundException");
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "onClick startActivity Exception");
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        // Replaces the link color set by super and removes the underline.
        paint.setColor(ContextCompat.getColor(context, R.color.emui_button));
        paint.setUnderlineText(false);
    }

}
