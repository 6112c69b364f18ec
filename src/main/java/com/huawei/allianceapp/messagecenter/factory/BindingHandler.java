/*
 * Static helpers that build TextRender.RenderModel pieces for message-center text and open the
 * screens those pieces link to. Each build method starts a new TextRender builder, sets the text
 * first, then adds styles through applyBoldStyle, applyHighlightColor or addClickableSpan, and
 * calls build. Click actions are lambdas that run later from the span. Both navigation helpers
 * choose between overseas and local forum targets from CountryConfig.isOverseas().
 */
package com.huawei.allianceapp.messagecenter.factory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.MessageData;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.ui.TextRender;
import com.huawei.allianceforum.overseas.presentation.ui.activity.UserCenterActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

public class BindingHandler {

    public static void applyBoldStyle(@NonNull TextRender.RenderModelBuilder builder){
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        builder.addStyle(boldSpan);
    }

    /**
     * The action runs only when the span is clicked, so a null action fails with a
     * NullPointerException at click time, not here. updateDrawState does not call super, so the
     * fixed hex color with no underline replaces the default link look.
     */
    public static void addClickableSpan(@NonNull TextRender.RenderModelBuilder builder, Runnable action){
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3B5FE9"));
                ds.setUnderlineText(false);
            }
        };
        builder.addStyle(clickableSpan);
    }

    /**
     * Example: density 2.75 and 10 dp give 27.5 + 0.5 = 28.0, cast to 28. Density 1.5 and 3 dp
     * give 4.5 + 0.5 = 5.0, so a half rounds up.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // 加0.5是为了四舍五入
        return (int)(scale * dp + 0.5f);
    }

    public static void applyHighlightColor(Context context, @NonNull TextRender.RenderModelBuilder builder) {
        ForegroundColorSpan greenColorSpan = new ForegroundColorSpan(context.getColor(R.color.report_bar_2));
        builder.addStyle(greenColorSpan);
    }

    /**
     * Only the id is set on the User, taken from the operator id, and the activity chosen by
     * region receives that partial user.
     */
    public static void openUserCenter(MessageData.TemplateData templateData, Context context) {
        String uid = templateData.getOperatorId();
        User user = new User();
        user.setId(uid);
        if (CountryConfig.getInstance().isOverseas()) {
            UserCenterActivity.start(context, user);
        } else {
            com.huawei.allianceforum.local.presentation.ui.activity.UserCenterActivity.start(context, user);
        }
    }

    /**
     * numId is appended to the deep-link query without encoding, and a null numId becomes the text
     * null. setPackage limits the view intent to the named package.
     */
    public static void openTopicDetail(String numId, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.huawei.allianceapp");
        if (CountryConfig.getInstance().isOverseas()) {
            intent.setData(Uri.parse("allianceapp://dl/oversea/topicdetail?url=" + numId));
        } else {
            intent.setData(Uri.parse("allianceapp://dl/local/topicdetail?url=" + numId));
        }
        IntentUtils.safeStartActivity(context, intent);
    }


    public static TextRender.RenderModel buildAdminNotice(Context context) {
        TextRender.RenderModelBuilder builder = TextRender.builder();
        builder.text(context.getString(com.huawei.allianceforum.local.presentation.R.string.forum_local_public_template_administrator_notice));
        applyBoldStyle(builder);
        return builder.build();
    }

    /**
     * The checks run in order. Operator id -1 yields only the localized op_name_anonymous string,
     * unstyled and never clickable. Id 11111111 yields the operate name unstyled. Any other id
     * gets the highlight color and, when clickable is true, a span that opens that operator's user
     * center.
     */
    public static TextRender.RenderModel buildOperatorText(Context mContext, boolean clickable, MessageData.TemplateData templateData) {
        TextRender.RenderModelBuilder builder = TextRender.builder();
        if ("-1".equals(templateData.getOperatorId())) {
            builder.text(mContext.getString(com.huawei.allianceforum.local.presentation.R.string.forum_local_notification_op_name_anonymous));
            return builder.build();
        }
        builder.text(templateData.getOperateName());
        if ("11111111".equals(templateData.getOperatorId())) {
            return builder.build();
        }
        applyHighlightColor(mContext, builder);
        if (clickable) {
            addClickableSpan(builder, () -> openUserCenter(templateData, mContext));
        }
        return builder.build();
    }

    public static TextRender.RenderModel buildPlainText(String text) {
        TextRender.RenderModelBuilder builder = TextRender.builder();
        builder.text(text);
        return builder.build();
    }

    /**
     * Null or empty text comes back unchanged, so null stays null. Otherwise every literal
     * [image_placeholder] token is replaced with the localized placeholder string; for example,
     * a[image_placeholder]b becomes a, then that string, then b.
     */
    public static String replaceImagePlaceholder(Context mContext,String text){
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.replace("[image_placeholder]", mContext.getString(com.huawei.allianceforum.local.presentation.R.string.forum_local_image_place_holder));
    }

    /**
     * Works like buildOperatorText without the special ids. The title is always highlighted, and
     * the click span, added only when hasClickListener is true, opens the topic detail for numId.
     */
    public static TextRender.RenderModel buildLinkText(Context mContext, String title, String numId, boolean hasClickListener) {
        TextRender.RenderModelBuilder builder = TextRender.builder();
        builder.text(title);
        BindingHandler.applyHighlightColor(mContext, builder);
        if (hasClickListener) {
            BindingHandler.addClickableSpan(builder, () -> {
                BindingHandler.openTopicDetail(numId, mContext);
            });
        }
        return builder.build();
    }


}
