/*
 * Renders a paged list of notifications, choosing each row's layout, text and avatar from a type
 * table keyed by the notification's category. A table entry supplies a view kind, a title format
 * resource and an ordered list of parameter keys. Each key is read from the notification's extra
 * map and turned into a styled RenderModel, and TextRender then fills the format with those
 * models. Values are reshaped by key: date fields become day or date-time strings, the operator
 * name can become an administrator label, and topic title and URL keys become links to the topic.
 * The avatar is a system icon for categories outside the first-types set, and otherwise the
 * subject image loaded through Glide.
 */
package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huawei.allianceapp.DrawableIds;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.overseas.domain.model.Notification;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceforum.common.presentation.ui.TextRender;
import com.huawei.allianceforum.common.presentation.ui.TextRender.RenderModel;
import com.huawei.allianceforum.common.presentation.ui.TextRender.RenderModelBuilder;
import com.huawei.allianceapp.NotificationTypes;
import com.huawei.allianceapp.NotificationTypes.NotificationType;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.overseas.presentation.R;
import com.huawei.allianceforum.overseas.presentation.ui.activity.TopicDetailActivity;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * personal center notification
 *
 */
public class PersonalCenterNotificationListAdapter extends AbsPageAdapter<Notification,
        PersonalCenterNotificationListAdapter.NotificationViewHolder> {
    /**
     * View type for the one-text layout. It is also the fallback when a category has no entry in
     * the type table.
     */
    private static final int TYPE_COMMON = 1;

    /**
     * String resources that the AbsPageAdapter base asks for to describe its loading, end-of-list
     * and error states.
     */
    @Override
    public int getLoadingText() {
        return StringResourceIds3.forum_loading_in_progress;
    }

    @Override
    public int getAllLoadedText() {
        return StringResourceIds3.forum_no_more_notifications;
    }

    @Override
    public int getErrorText() {
        return StringResourceIds3.forum_paging_next_loading_failed_server_busy;
    }

    @Override
    public int getOfflineErrorText() {
        return StringResourceIds3.forum_paging_next_loading_failed_no_network;
    }

    @Override
    public int getBaseItemViewType(int i) {
        // The notification's category is used as the key into the notification type table. The same
        // key drives the layout, the spans and the avatar.
        String key = getData().get(i).getCategory();
        // A null result means the category is unknown to the table.
        NotificationType type = NotificationTypes.getNotificationTypes().get(key);
        if ((null != type)) {
            // The kind is passed through as the view type. createItemViewHolder treats any value
            // other than TYPE_COMMON as the two-text layout, so a kind of 2, for example, gets
            // TwoTextViewHolder.
            return type.getKind();
        }
        return TYPE_COMMON;
    }

    @NonNull
    @Override
    public NotificationViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Only TYPE_COMMON selects the one-text layout; every other view type falls through to the
        // layout with the extra reason line.
        if (TYPE_COMMON == viewType) {
            return new OneTextViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.forum_item_uc_topic_one_text_notification, viewGroup, false));
        }
        return new TwoTextViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.forum_item_uc_topic_two_text_notification, viewGroup, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull NotificationViewHolder notificationViewHolder, int index) {
        notificationViewHolder.bindItem(getData().get(index));
    }

    public abstract static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);

        }

        /**
         * Fills the holder's views from one notification. Called from bindItemViewHolder for each
         * position.
         */
        public abstract void bindItem(Notification operation);

        /**
         * Categories outside the first-types set always get the system avatar. Categories inside
         * it load the trimmed subject as an image, shown circle-cropped with the persona icon
         * while loading. A null subject shows the persona icon directly.
         */
        public void loadAvatar(Notification operation, String key, ImageView userAvatar) {
            if (!NotificationTypes.getFirstTypes().contains(key)) {
                userAvatar.setImageResource(DrawableIds.forum_common_ic_system_notification_avatar);
            } else {
                if (null != operation.getSubject()) {
                    Glide.with(userAvatar.getContext()).load((operation.getSubject()).trim())
                            .placeholder(DrawableIds.forum_common_ic_persona).circleCrop().into(userAvatar);
                } else {
                    userAvatar.setImageResource(DrawableIds.forum_common_ic_persona);
                }
            }
        }

        /**
         * Date keys are formatted by createSpannedText before display.
         */
        public final boolean isDateKey(String key) {
            return NotificationTypes.getDateFields().contains(key);
        }

        public final boolean isTopicUrlKey(String key) {
            return TextUtils.equals("topicUrl", key);
        }

        public final boolean isOperNameKey(String key) {
            return TextUtils.equals("operName", key);
        }

        public final boolean isTopicTitleKey(String key) {
            return TextUtils.equals("topicTitle", key);
        }

        /**
         * Produces one RenderModel per parameter key, in the order the type's params list gives.
         * An unknown category yields an empty list.
         */
        public List<RenderModel> buildSpans(Notification operation) {
            List<RenderModel> result;
            String key = operation.getCategory();
            NotificationType type = NotificationTypes.getNotificationTypes().get(key);
            if (type == null) {
                result = Collections.emptyList();
            } else {
                result = type.getParams().stream()
                        .map((item) -> buildSpan(operation, item))
                        .collect(Collectors.toList());
            }
            return result;
        }

        /**
         * True only when the extra map holds operId and its string value equals the fixed id
         * compared here. A missing operId gives false.
         */
        public final boolean isAdminOperation(Notification operation) {
            String key = "operId";
            return null != operation.getExtra().get(key)
                    && "11111111".equals(operation.getExtra().get(key).getAsString());
        }

        public final RenderModel buildSpan(Notification operation, String item) {
            return createSpannedText(item, operation);
        }

        public final boolean isLevelType(String category) {
            return NotificationTypes.getLevelTypes().contains(category);
        }

        /**
         * Builds one span for a single parameter key in four steps: read the raw value, reshape it
         * by key, add color or bold styles, then attach a click handler for topic keys. The value
         * stays "" when the key is absent from the extra map.
         */
        public final RenderModel createSpannedText(String key, Notification operation) {
            RenderModelBuilder builder = TextRender.builder();
            Context context = itemView.getContext();

            boolean isTopicNotFound = false;
            String value = "";
            if (null != operation.getExtra().get(key)) {
                value = operation.getExtra().get(key).getAsString();

                // Level categories use the day format and all other categories use date-time. If
                // formatting yields an empty Optional, the value becomes "".
                if (isDateKey(key)) {
                    if (isLevelType(operation.getCategory())) {
                        value = FormatUtils.formatDayString(value).orElse("");
                    } else {
                        value = FormatUtils.formatDateTimeString(value).orElse("");
                    }
                }

                // For an admin operation the real operator name is replaced with a fixed
                // administrator label.
                if (isOperNameKey(key) && isAdminOperation(operation)) {
                    value = context.getString(StringResourceIds3.forum_notification_the_administrator);
                }

                // This check runs only when the key is present. A topicTitle key missing from
                // extra stays "" with isTopicNotFound false, so it still gets an active link.
                if (isTopicTitleKey(key) && TextUtils.isEmpty(value)) {
                    value = context.getString(StringResourceIds3.forum_notification_topic_can_not_found);
                    isTopicNotFound = true;
                }

                // The URL text itself is never shown. A fixed "here" label replaces it, and the
                // link opens the topic by its id instead.
                if (isTopicUrlKey(key)) {
                    value = context.getString(StringResourceIds3.forum_notification_topic_here);
                }
            }
            builder.text(value);

            // Topic fields are colored blue and operator fields are bolded. A key listed in both
            // sets gets both styles.
            if (NotificationTypes.getTopicFields().contains(key)) {
                builder.addStyle(new ForegroundColorSpan(context.getColor(R.color.forum_common_primary_blue)));
            }
            if (NotificationTypes.getOperFields().contains(key)) {
                builder.addStyle(new StyleSpan(Typeface.BOLD));
            }

            // The flag is copied into a final local so the anonymous span can capture it. No link
            // is added when getContent is null.
            if (isTopicTitleKey(key) && null != operation.getContent()) {
                boolean finalIsTopicNotFound = isTopicNotFound;
                builder.addStyle(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // A not-found title keeps its span but does nothing on click, and it is
                        // drawn grey instead of blue.
                        if (!finalIsTopicNotFound) {
                            TopicDetailActivity.startTopic(widget.getContext(), operation.getContent().getTopicId());
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        @ColorRes int colorId = finalIsTopicNotFound
                                ? R.color.forum_common_third_grey
                                : R.color.forum_common_primary_blue;
                        ds.setColor(context.getColor(colorId));
                        // Removes the default underline of ClickableSpan, so the link shows only
                        // by color.
                        ds.setUnderlineText(false);
                    }
                });
            }

            // Opens the topic by content's topic id. Nothing is attached when the content is null.
            if (isTopicUrlKey(key) && (null != operation.getContent())) {
                builder.addStyle(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        TopicDetailActivity.startTopic(widget.getContext(), operation.getContent().getTopicId());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getColor(R.color.forum_common_primary_blue));
                        ds.setUnderlineText(false);
                    }
                });
            }

            return builder.build();
        }

    }

    /**
     * Common Style
     */
    public static class OneTextViewHolder extends NotificationViewHolder {

        public TextView contentView;
        public ImageView userAvatar;

        public OneTextViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(ViewIds4.content);
            userAvatar = itemView.findViewById(ViewIds4.avatar);
        }

        /**
         * A known category is rendered through its format. An unknown one shows the raw category
         * string and logs a debug message. The avatar is loaded in both cases.
         */
        @Override
        public void bindItem(Notification operation) {
            String key = operation.getCategory();
            NotificationType type = NotificationTypes.getNotificationTypes().get(key);

            if (null != type) {
                int format = type.getTitleRes();
                List<RenderModel> spans = buildSpans(operation);
                // The split-symbol resource is passed to TextRender together with the format and
                // the spans.
                TextRender.renderResources(contentView, format, StringResourceIds3.forum_split_symbol, spans);
            } else {
                contentView.setText(key);
                ForumLogger2.debug("bindItem message is null.");
            }
            loadAvatar(operation, key, userAvatar);
        }
    }

    /**
     * Notification with an additional reason line
     */
    public static class TwoTextViewHolder extends NotificationViewHolder {

        public TextView contentView;
        public TextView reasonView;
        public ImageView userAvatar;

        public TwoTextViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(ViewIds4.content);
            userAvatar = itemView.findViewById(ViewIds4.avatar);
            reasonView = itemView.findViewById(ViewIds4.reason);
        }

        @Override
        public void bindItem(Notification operation) {
            String key = operation.getCategory();
            NotificationType type = NotificationTypes.getNotificationTypes().get(key);

            if (null != type) {
                int format = type.getTitleRes();
                List<RenderModel> spans = buildSpans(operation);
                TextRender.renderResources(contentView, format, StringResourceIds3.forum_split_symbol, spans);
                Context context = itemView.getContext();
                // The reason is inserted into a formatted resource and parsed as HTML. A null
                // content yields an empty reason.
                String string = context.getString(StringResourceIds3.forum_notification_reason,
                        null != operation.getContent() ? operation.getContent().getReason() : "");
                reasonView.setText(Html.fromHtml(string));
            }
            // When the category is unknown, only the avatar is updated here; the content and
            // reason views are not touched.
            loadAvatar(operation, key, userAvatar);
        }
    }
}
