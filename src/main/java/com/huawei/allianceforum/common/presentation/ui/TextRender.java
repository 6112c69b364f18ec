package com.huawei.allianceforum.common.presentation.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * draw styles on the string
 */
public final class TextRender {

    /**
     * util class render model
     *
     */
    public static class RenderModel {
        public String text;

        public List<CharacterStyle> styles = new ArrayList<>();

        public static String getText(final RenderModel model) {
            return model.text;
        }

        public static String setText(final RenderModel model, final String text) {
            model.text = text;
            return text;
        }

        public static List getStyles(final RenderModel model) {
            return model.styles;
        }
    }

    /**
     * build() turns null text into "" so renderText can call length() on it.
     */
    public static class RenderModelBuilder {
        public RenderModel model;

        private RenderModelBuilder() {
            model = new RenderModel();
        }

        public RenderModelBuilder text(String txt) {
            RenderModel.setText(model, txt);
            return this;
        }

        public RenderModelBuilder addStyle(CharacterStyle style) {
            RenderModel.getStyles(model).add(style);
            return this;
        }

        public RenderModel build() {
            if (RenderModel.getText(model) == null) {
                RenderModel.setText(model, "");
            }
            return model;
        }
    }

    public static RenderModelBuilder builder() {
        return new RenderModelBuilder();
    }

    /**
     * render the text in the resource id
     *
     * @param view         target view
     * @param sourceResId  target source id
     * @param patternResId pattern source id
     * @param models       render models
     */
    public static void renderResources(TextView view, @StringRes int sourceResId, @StringRes int patternResId,
        List<RenderModel> models) {
        String msg = view.getContext().getString(sourceResId);
        String patternText = view.getContext().getString(patternResId);
        renderText(view, msg, patternText, models);
    }

    /**
     * render the text with the patterns in models
     *
     * @param view        target view
     * @param source      target source string
     * @param patternText pattern text
     * @param models      render models
     */
    public static void renderText(TextView view, String source, String patternText, List<RenderModel> models) {
        // Each model replaces the next remaining pattern occurrence, and the index is taken before
        // replacing. Example: "Read %s and %s", pattern "%s", texts "A" and "BB" give indices 5
        // and 11, so spans cover [5,6) and [11,13).
        List<Integer> targetIndexMatch = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            RenderModel model = models.get(i);
            targetIndexMatch.add(source.indexOf(patternText));
            // replaceFirst reads patternText as a regular expression but indexOf reads it as plain
            // text, so it should hold no regex metacharacters. "$" and "\" in model text are
            // quoted so the text is inserted literally.
            source = source.replaceFirst(patternText, Matcher.quoteReplacement(RenderModel.getText(model)));
        }

        SpannableString ssb = new SpannableString(source);
        for (int i = 0; i < targetIndexMatch.size(); i++) {
            RenderModel model = models.get(i);
            // When the pattern is missing, indexOf gives -1. setSpan then throws, and that model's
            // styles are only logged and skipped.
            int srcPos = targetIndexMatch.get(i);
            int endIndex = srcPos + RenderModel.getText(model).length();
            for (CharacterStyle characterStyle : (List<CharacterStyle>) RenderModel.getStyles(model)) {
                try {
                    // Text inserted at the span start joins the span; text inserted at its end
                    // does not.
                    ssb.setSpan(characterStyle, srcPos, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (IndexOutOfBoundsException e) {
                    AllianceAppForumLog.logDebug("TextRender#render: Invalid message");
                }
            }
        }

        view.setText(ssb);
        // Transparent so tapped links show no highlight.
        view.setHighlightColor(Color.TRANSPARENT);
        view.setMovementMethod(NonScrollLinkMovementMethod.getInstance());
    }
}
