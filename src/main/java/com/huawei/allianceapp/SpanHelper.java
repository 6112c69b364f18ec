/*
 * Builds a styled TextView message in which each occurrence of a placeholder token is replaced, in
 * order, by the text of the next StyledSegment. That segment's CharacterStyles are then spanned
 * over exactly the inserted range. Builder assembles one segment at a time, and renderRes resolves
 * string resources before delegating to render.
 */
package com.huawei.allianceapp;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.ui.NonScrollLinkMovementMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public final class SpanHelper {
    public static void render(TextView textView, String message, String placeholder, List<StyledSegment> segments) {
        StringBuilder normalizedMessage = new StringBuilder(message);
        List<Integer> segmentIndexes = new ArrayList<Integer>();

        for (int index = 0; index < segments.size(); index++) {
            StyledSegment segment = segments.get(index);
            // This position is taken from the partly rebuilt string, so it already includes
            // earlier substitutions: "Read %s and %s" with "Terms" and "Privacy" gives 5, then 15,
            // and the spans become [5,10) and [15,22).
            int position = normalizedMessage.indexOf(placeholder);
            segmentIndexes.add(position);
            // Escape '$' and '\' so the segment text is inserted literally by replaceFirst
            String text = Matcher.quoteReplacement(StyledSegment.getText(segment));
            // replaceFirst reads placeholder as a regular expression while indexOf reads it as
            // plain text, so the two agree only for placeholders without regex metacharacters.
            normalizedMessage = new StringBuilder(normalizedMessage.toString().replaceFirst(placeholder, text));
        }

        SpannableString spannableString = new SpannableString(normalizedMessage.toString());
        for (int index = 0; index < segmentIndexes.size(); index++) {
            StyledSegment segment = segments.get(index);
            int start = segmentIndexes.get(index);
            int end = start + StyledSegment.getText(segment).length();

            for (CharacterStyle style : StyledSegment.getStyles(segment)) {
                try {
                    // An out-of-range span, such as start -1 when the placeholder was absent,
                    // throws here; the exception is logged and only that style is skipped.
                    spannableString.setSpan(style, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (IndexOutOfBoundsException e) {
                    AllianceAppForumLog.logDebug("TextRender#render: Invalid message");
                }
            }
        }

        textView.setText(spannableString);
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(NonScrollLinkMovementMethod.getInstance());
    }

    public static void renderRes(TextView textView, @StringRes int messageId, @StringRes int placeholderId,
                                 List<StyledSegment> segments) {
        render(
                textView,
                textView.getContext().getString(messageId),
                textView.getContext().getString(placeholderId),
                segments);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder owns one segment and mutates it in place, and build returns that same instance,
     * so further calls change segments already returned.
     */
    public static class Builder {
        public StyledSegment segment = new StyledSegment();

        public Builder setText(String text) {
            StyledSegment.setText(this.segment, text);

            return this;
        }

        public Builder addStyle(CharacterStyle style) {
            StyledSegment.getStyles(this.segment).add(style);

            return this;
        }

        /**
         * Null becomes empty because render calls quoteReplacement and length() on the text, and
         * both fail on null.
         */
        public StyledSegment build() {
            if (StyledSegment.getText(this.segment) == null) {
                StyledSegment.setText(this.segment, "");
            }

            return this.segment;
        }
    }

    public static class StyledSegment {
        public String text;
        public List<CharacterStyle> styles;

        public StyledSegment() {
            this.styles = new ArrayList<CharacterStyle>();
        }

        public static String getText(StyledSegment segment) {
            return segment.text;
        }

        public static String setText(StyledSegment segment, String text) {
            segment.text = text;

            return segment.text;
        }

        public static List<CharacterStyle> getStyles(StyledSegment segment) {
            return segment.styles;
        }
    }
}
