/*
 * Turns each forum notice into a styled line of text and an avatar for a notification row.
 * createBinder returns a binder that reads the notice's type and maps it by name to a
 * NotificationTemplateType constant. That constant converts the notice detail into a
 * NotificationTemplate, which holds a template string resource, an ordered list of styled segments
 * and an avatar style. The binder passes the resource, a split-symbol resource and the segments to
 * MessageRenderer for the text view, then lets the avatar style load the image through Glide. The
 * static helpers at the bottom decide which segments are colored, bold or clickable, and any
 * exception during binding is logged rather than thrown.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.huawei.allianceapp.Applicable;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.ForumNotice;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.MessageRenderer;
import com.huawei.allianceapp.MessageRenderer.Builder;
import com.huawei.allianceapp.MessageRenderer.StyledSegment;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.TopicItem;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.UserCenterActivity;

import java.util.Arrays;
import java.util.List;

/**
 * NotificationTextBuilder
 */
public class NotificationTextBuilder {

    /**
     * 每种通知类型对应的消息模板
     */
    public enum NotificationTemplateType implements Applicable<Context, TopicItem, Boolean, NotificationTemplate> {
        /**
         * Most topic moderation constants follow this shape: the topic segment first, the acting
         * user second and the avatar URL last as plain text. The topic segment displays
         * detail.getLink(). When appliable is true, tapping it opens detail.getReason() as the
         * target URL. Whether the user segment is colored or clickable also depends on the
         * notice's hidden and read flags.
         */
        TOPIC_SET_AS_RECOMMEND {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                // getDetail() is dereferenced at once, so a notice without a detail throws here,
                // and bind catches and logs that. Every constant body except the audit and
                // good-question ones starts the same way.
                ForumNotice detail = topicItem.getDetail();
                // Arrays.asList returns a fixed-size list backed by its arguments. The list order
                // is exactly the order in which segments reach the renderer together with the
                // template resource, so moving an entry changes which value goes with which part
                // of the template.
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                // Uses the per-user avatar style, so the row picture comes from the notice's own
                // description URL and not from the avatar URL segment above.
                return new NotificationTemplate(StringResources.forum_local_topic_template_set_as_recommended, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * This is the recommend shape plus one more entry: a formatted date-time taken from
         * detail.getPoints(), placed before the avatar URL. The list therefore has four entries,
         * with the avatar URL fourth instead of third.
         */
        TOPIC_SET_AS_RECOMMEND_LIMITED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                // The time entry uses formatDateTimeString(...).orElse(""), so when formatting
                // yields no value the segment still exists with empty text. The four positions
                // stay stable whatever the input.
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getPoints()).orElse("")),
                        plainNotice(detail.getAvatarUrl()));
                // This is the only difference from the unlimited case apart from the extra time
                // entry; if the two templates need the same argument layout, keep the segment
                // lists in sync.
                return new NotificationTemplate(StringResources.forum_local_topic_template_set_as_recommended_limited, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * This is the undo counterpart of the recommend notice. Its three segments match
         * TOPIC_SET_AS_RECOMMEND exactly, and only the template resource differs.
         */
        TOPIC_CANCEL_RECOMMEND {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_cancel_set_as_recommended, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Uses the same three-segment topic, user and avatar shape. Each constant builds its own
         * list, so a change to the shared shape must be repeated in every constant that uses it.
         */
        TOPIC_SET_AS_GOOD {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_set_as_good, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Uses the four-segment limited shape: topic, user, then the points value formatted as a
         * date-time, then the avatar URL.
         */
        TOPIC_SET_AS_GOOD_LIMITED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getPoints()).orElse("")),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_set_as_good_limited, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Undoes the good mark. It has three segments with no time entry, like the other cancel
         * constants.
         */
        TOPIC_CANCEL_SET_AS_GOOD {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_cancel_set_as_good, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Uses the three-segment topic, user and avatar layout, paired with the highlight template
         * resource.
         */
        TOPIC_SET_AS_HIGHLIGHT {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_highlight, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The limited highlight variant adds the formatted points time as the third segment, in
         * the same way as the other limited constants.
         */
        TOPIC_SET_AS_HIGHLIGHT_LIMITED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getPoints()).orElse("")),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_highlight_limited, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Undoes the highlight with the plain three-segment layout.
         */
        TOPIC_CANCEL_SET_AS_HIGHLIGHT {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_cancel_highlight, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The global-pin notice uses the plain three-segment layout.
         */
        TOPIC_SET_AS_GLOBAL_PIN {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_global_pin, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The limited global pin has four segments. The time from detail.getPoints() sits between
         * the user and the avatar URL.
         */
        TOPIC_SET_AS_GLOBAL_PIN_LIMITED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getPoints()).orElse("")),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_global_pin_limited, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Undoes the global pin with three segments.
         */
        TOPIC_CANCEL_SET_AS_GLOBAL_PIN {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_cancel_global_pin, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The section-pin notice uses the same layout as the global pin; only the template
         * resource differs.
         */
        TOPIC_SET_AS_SECTION_PIN {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_section_pin, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The limited section pin has four segments, including the formatted points time.
         */
        TOPIC_SET_AS_SECTION_PIN_LIMITED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getPoints()).orElse("")),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_section_pin_limited, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Undoes the section pin with the plain three-segment layout.
         */
        TOPIC_CANCEL_SET_AS_SECTION_PIN {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_cancel_section_pin, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Adds detail.getExtra() as a plain third segment, which moves the avatar URL to fourth.
         * The cancel counterpart below leaves out this value and goes back to three segments.
         */
        TOPIC_SET_CATEGORY {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                // The extra value shares a source line with the user segment, but it is still its
                // own list entry, placed between the user and the avatar URL.
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail), plainNotice(detail.getExtra()),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_category, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Undoes the category with three segments and no extra value.
         */
        TOPIC_CANCEL_SET_CATEGORY {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_cancel_category, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The block notice uses the three-segment topic, user and avatar layout.
         */
        TOPIC_BLOCK {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_blocked, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The unblock notice has the same segments as TOPIC_BLOCK, with a different resource.
         */
        TOPIC_CANCEL_BLOCK {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_unblocked, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Adds detail.getLevel() as plain text in third position, before the avatar URL.
         */
        TOPIC_ADD_STAMP {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getLevel()), plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_add_stamp, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Removing the stamp carries no level value and has only three segments.
         */
        TOPIC_CANCEL_STAMP {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_remove_stamp, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Adds detail.getAction() as plain text in third position. The removal constant below
         * leaves it out.
         */
        TOPIC_ADD_ICON {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAction()), plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_add_icon, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Removing the icon uses the plain three-segment layout.
         */
        TOPIC_CANCEL_ICON {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_remove_icon, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The closed notice has three segments.
         */
        TOPIC_CLOSED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_closed, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The limited close adds the formatted points time, giving four segments.
         */
        TOPIC_CLOSED_LIMITED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getPoints()).orElse("")),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_closed_limited, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The reopen notice keeps the three-segment layout, with the avatar URL on the same source
         * line as the user segment.
         */
        TOPIC_RE_OPENED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail), plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_reopen, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * This reverses the usual order: the user segment comes first, the topic link second, and
         * there is no avatar URL entry. The list has exactly two segments.
         */
        TOPIC_REPLIED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(buildUserNotice(context, appliable, detail),
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable));
                return new NotificationTemplate(StringResources.forum_local_topic_template_replied, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Passes false instead of appliable for the topic segment. The topic text still gets the
         * primary color but never a click span, while the user segment still follows appliable.
         */
        TOPIC_DELETED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), false),
                        buildUserNotice(context, appliable, detail), plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_deleted, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Review results have no user segment, only the topic link and the avatar URL. They use
         * the system-notification avatar style, which ignores the notice's own image.
         */
        TOPIC_REVIEW_PASSED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_review_passed, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * The ignored review result has the same two segments as the passed one, and the topic
         * link still follows appliable.
         */
        TOPIC_REVIEW_IGNORED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_review_failed_ignored, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Passes false for the topic segment, so the link text is colored but cannot be tapped,
         * like TOPIC_DELETED.
         */
        TOPIC_REVIEW_DELETED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), false),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_review_fail_deleted, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * The user comes first and the topic second. Then come detail.getMovedFrom() and
         * detail.getNote() as plain text, for four segments and no avatar URL.
         */
        TOPIC_OF_YOU_MOVED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildUserNotice(context, appliable, detail),
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        plainNotice(detail.getMovedFrom()),
                        plainNotice(detail.getNote()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_move_your_topic, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Same four segments as TOPIC_OF_YOU_MOVED; only the template resource differs.
         */
        TOPIC_MOVED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildUserNotice(context, appliable, detail),
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        plainNotice(detail.getMovedFrom()),
                        plainNotice(detail.getNote()));
                return new NotificationTemplate(StringResources.forum_local_topic_template_move_topic, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The third segment is detail.getSubject() after resolveImagePlaceholder has replaced each
         * literal image token with a localized label. For example, "Nice [image_placeholder]"
         * becomes "Nice " followed by that label.
         */
        POST_REPLY_REPLIED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildUserNotice(context, appliable, detail),
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        plainNotice(resolveImagePlaceholder(context, detail.getSubject())));
                return new NotificationTemplate(StringResources.forum_local_post_template_replied_your_reply, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The reply review result has a topic link and an avatar URL, with the system avatar
         * style.
         */
        POST_REPLY_REVIEW_PASSED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_post_template_reply_review_passed, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same two segments as the passed reply review; only the resource differs.
         */
        POST_REPLY_REVIEW_FAILED_IGNORED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_post_template_reply_review_failed_ignored, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Unlike TOPIC_REVIEW_DELETED, this deleted-review case still passes appliable to the
         * topic segment, so the link can be clickable here.
         */
        POST_REPLY_REVIEW_FAILED_DELETED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_post_template_reply_review_failed_deleted, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * There is no topic segment: only the user and the avatar URL, two entries in all.
         */
        POST_DELETED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildUserNotice(context, appliable, detail),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_post_template_post_deleted, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The user comes first, then the topic link. There is no avatar URL entry.
         */
        POST_DIANPING_TOPIC {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildUserNotice(context, appliable, detail),
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable));
                return new NotificationTemplate(StringResources.forum_local_post_template_dianping_topic, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * Same shape as POST_REPLY_REPLIED: the user, the topic link, then the subject with image
         * tokens replaced by the localized label.
         */
        POST_DIANPING_REPLY {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildUserNotice(context, appliable, detail),
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        plainNotice(resolveImagePlaceholder(context, detail.getSubject())));
                return new NotificationTemplate(StringResources.forum_local_post_template_dianping_reply, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The topic comes first, then the user, with no avatar URL. Unlike TOPIC_DELETED, the
         * topic segment here still follows appliable.
         */
        POST_DIANPING_DELETED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        buildUserNotice(context, appliable, detail));
                return new NotificationTemplate(StringResources.forum_local_post_template_dianping_deleted, styledSegments, AvatarStyle.OF_USER);
            }
        },
        /**
         * The review result has a topic link and an avatar URL, with the system avatar style.
         */
        POST_DIANPING_REVIEW_PASSED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_post_template_dianping_review_passed, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same two segments as POST_DIANPING_REVIEW_PASSED.
         */
        POST_DIANPING_REVIEW_FAILED_IGNORED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_post_template_dianping_review_failed_ignored,
                        styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same two segments again. The topic link still follows appliable even though the item was
         * deleted.
         */
        POST_DIANPING_REVIEW_FAILED_DELETED {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), appliable),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_post_template_dianping_review_failed_deleted,
                        styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * The segments are the bold administrator header, the plain section name, and a colored
         * link. The link's visible text is the localized view-details string and its target is
         * detail.getSectionId(). context.getString runs at bind time, so a live Context is needed.
         */
        POST_RECOMMEND_ANSWER_FOR_USER {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getSectionName()),
                        buildTopicNoticeText(context, context.getString(StringResources.forum_local_view_details),
                                detail.getSectionId(), appliable));
                return new NotificationTemplate(StringResources.forum_local_post_recommend_answer_for_user, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same three segments as POST_RECOMMEND_ANSWER_FOR_USER, with a different resource.
         */
        POST_RECOMMEND_ANSWER_FOR_TOPIC_OWNER {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getSectionName()),
                        buildTopicNoticeText(context, context.getString(StringResources.forum_local_view_details),
                                detail.getSectionId(), appliable));
                return new NotificationTemplate(StringResources.forum_local_post_recommend_answer_for_topic_owner, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same three segments again, here with the last-recommend-topic template.
         */
        POST_RECOMMEND_ANSWER_FOR_LAST_RECOMMEND_TOPIC {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getSectionName()),
                        buildTopicNoticeText(context, context.getString(StringResources.forum_local_view_details),
                                detail.getSectionId(), appliable));
                return new NotificationTemplate(StringResources.forum_local_post_recommend_answer_for_last_recommend_topic,
                        styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Inserts detail.getUserId() as plain text between the section name and the view-details
         * link, giving four segments.
         */
        POST_ADOPT_ANSWER_REWARD_CREDIT {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getSectionName()),
                        plainNotice(detail.getUserId()),
                        buildTopicNoticeText(context, context.getString(StringResources.forum_local_view_details),
                                detail.getSectionId(), appliable));
                return new NotificationTemplate(StringResources.forum_local_post_adopt_answer_reward_credit, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Uses the three-segment header, section and view-details layout shared by the
         * recommend-answer constants.
         */
        POST_ADOPT_ANSWER {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getSectionName()),
                        buildTopicNoticeText(context, context.getString(StringResources.forum_local_view_details),
                                detail.getSectionId(), appliable));
                return new NotificationTemplate(StringResources.forum_local_post_openforum_adopt_answer, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * detail.getDetailUrl() is shown only as plain text. The link segment displays
         * detail.getSectionName() and opens detail.getReason() when appliable is true.
         */
        POST_INVITE_ANSWER {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getDetailUrl()),
                        buildTopicNoticeText(context, detail.getSectionName(),
                                detail.getReason(), appliable));
                return new NotificationTemplate(StringResources.forum_local_post_invite_answer, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Has two segments: the administrator header and a link that shows the section name and
         * targets detail.getReason().
         */
        POST_TOPIC_CREDIT_NOT_ENOUGH {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        buildTopicNoticeText(context, detail.getSectionName(),
                                detail.getReason(), appliable));
                return new NotificationTemplate(StringResources.forum_local_post_topic_credit_not_enough, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * The time comes from detail.getSource() formatted as a date-time, with empty text when
         * formatting yields nothing. The avatar URL is still added last, although the system style
         * loads a fixed drawable and does not use it.
         */
        PUBLIC_FORBIDDEN_USER {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getSource()).orElse("")),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_public_template_forbidden_user, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Has no time entry, only the header and the avatar URL.
         */
        PUBLIC_FORBIDDEN_USER_FOREVER {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_public_template_forbidden_user_forever, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * The header is followed by the formatted time from detail.getSource(). There is no avatar
         * URL.
         */
        PUBLIC_RELEASE_USER {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getSource()).orElse("")));
                return new NotificationTemplate(StringResources.forum_local_public_template_release_user, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * detail.getTarget() is shown as plain text, followed by the registration time formatted
         * through the same optional date-time helper.
         */
        PUBLIC_REGISTER_USER {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getTarget()),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getRegisterTime()).orElse("")));
                return new NotificationTemplate(StringResources.forum_local_public_template_register_user, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * This permission-change shape is shared by this constant and the next nine. The segments
         * are the header, detail.getOperator(), detail.getComment() formatted as a date-time, and
         * detail.getSummary().
         */
        PUBLIC_POST_ON {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getOperator()),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getComment()).orElse("")),
                        plainNotice(detail.getSummary()));
                return new NotificationTemplate(StringResources.forum_local_public_template_permission_post_on, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same four segments as PUBLIC_POST_ON, with the post-off resource.
         */
        PUBLIC_POST_OFF {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getOperator()),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getComment()).orElse("")),
                        plainNotice(detail.getSummary()));
                return new NotificationTemplate(StringResources.forum_local_public_template_permission_post_off, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Uses the permission-change shape for the reply-on template.
         */
        PUBLIC_REPLY_ON {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getOperator()),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getComment()).orElse("")),
                        plainNotice(detail.getSummary()));
                return new NotificationTemplate(StringResources.forum_local_public_template_permission_reply_on, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Uses the permission-change shape for the reply-off template.
         */
        PUBLIC_REPLY_OFF {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getOperator()),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getComment()).orElse("")),
                        plainNotice(detail.getSummary()));
                return new NotificationTemplate(StringResources.forum_local_public_template_permission_reply_off, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Uses the permission-change shape for the attachment-download-on template.
         */
        PUBLIC_GET_ATTACH_ON {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getOperator()),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getComment()).orElse("")),
                        plainNotice(detail.getSummary()));
                return new NotificationTemplate(StringResources.forum_local_public_template_permission_get_attach_on, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Uses the permission-change shape for the attachment-download-off template.
         */
        PUBLIC_GET_ATTACH_OFF {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getOperator()),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getComment()).orElse("")),
                        plainNotice(detail.getSummary()));
                return new NotificationTemplate(StringResources.forum_local_public_template_permission_get_attach_off, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Uses the permission-change shape for the attachment-post-on template.
         */
        PUBLIC_POST_ATTACH_ON {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getOperator()),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getComment()).orElse("")),
                        plainNotice(detail.getSummary()));
                return new NotificationTemplate(StringResources.forum_local_public_template_permission_post_attach_on, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Uses the permission-change shape for the attachment-post-off template.
         */
        PUBLIC_POST_ATTACH_OFF {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getOperator()),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getComment()).orElse("")),
                        plainNotice(detail.getSummary()));
                return new NotificationTemplate(StringResources.forum_local_public_template_permission_post_attach_off, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Uses the permission-change shape for the image-post-on template.
         */
        PUBLIC_POST_IMAGE_ON {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getOperator()),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getComment()).orElse("")),
                        plainNotice(detail.getSummary()));
                return new NotificationTemplate(StringResources.forum_local_public_template_permission_post_image_on, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * The last constant with the permission-change shape reads its time from
         * detail.getComment().
         */
        PUBLIC_POST_IMAGE_OFF {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getOperator()),
                        plainNotice(FormatUtils.formatDateTimeString(detail.getComment()).orElse("")),
                        plainNotice(detail.getSummary()));
                return new NotificationTemplate(StringResources.forum_local_public_template_permission_post_image_off, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * After the header come two plain segments: detail.getTitle(), then detail.getCategory().
         */
        PUBLIC_EXCHANGE_PHYSICAL {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getTitle()),
                        plainNotice(detail.getCategory()));
                return new NotificationTemplate(StringResources.forum_local_public_template_permission_exchange_physical, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same segments as PUBLIC_EXCHANGE_PHYSICAL; only the template resource differs.
         */
        PUBLIC_EXCHANGE_VIRTUAL {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getTitle()),
                        plainNotice(detail.getCategory()));
                return new NotificationTemplate(StringResources.forum_local_public_template_permission_exchange_virtual, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * The moderator reminders pass false for the topic segment whatever appliable holds, so
         * the link text is colored but never clickable.
         */
        PUBLIC_POST_MODERATOR {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), false));
                return new NotificationTemplate(StringResources.forum_local_public_template_remind_post_moderator, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same two segments as PUBLIC_POST_MODERATOR, with no click span.
         */
        PUBLIC_POST_MODERATOR_TIMEOUT {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), false));
                return new NotificationTemplate(StringResources.forum_local_public_template_remind_post_moderator_timeout,
                        styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * The topic moderator reminder has the header and a non-clickable colored link.
         */
        PUBLIC_TOPIC_MODERATOR {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), false));
                return new NotificationTemplate(StringResources.forum_local_public_template_remind_topic_moderator, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Inserts detail.getStatus() as plain text before the non-clickable link, giving three
         * segments.
         */
        PUBLIC_TOPIC_MODERATOR_TIMEOUT {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getStatus()),
                        buildTopicNoticeText(context, detail.getLink(), detail.getReason(), false));
                return new NotificationTemplate(StringResources.forum_local_public_template_remind_topic_moderator_timeout,
                        styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * After the header come detail.getSender() and detail.getTopicId(), both as plain text
         * with no link.
         */
        PUBLIC_USER_LEVEL_UP {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getSender()),
                        plainNotice(detail.getTopicId()));
                return new NotificationTemplate(StringResources.forum_local_public_template_user_level_up, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * detail.getDetailUrl(), detail.getPostId() and the avatar URL all follow the header as
         * plain text, so none of them can be tapped.
         */
        PUBLIC_REPORT_FEEDBACK_AWARD {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getDetailUrl()),
                        plainNotice(detail.getPostId()),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_public_template_report_feedback_award,
                        styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same four segments as the award variant; only the template resource differs.
         */
        PUBLIC_REPORT_FEEDBACK_PUNISH {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getDetailUrl()),
                        plainNotice(detail.getPostId()),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_public_template_report_feedback_punish,
                        styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * apply never calls getDetail() here, and the list holds only the bold administrator
         * header.
         */
        PUBLIC_AUDIT_USER_DESC {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                // A single-element list; the template resource supplies all the rest of the
                // message.
                List<StyledSegment> styledSegments = Arrays.asList(adminNotice(context));
                return new NotificationTemplate(StringResources.forum_local_public_openforum_audit_user_desc, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same single header segment as PUBLIC_AUDIT_USER_DESC.
         */
        PUBLIC_AUDIT_USER_DESC_FAIL {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                List<StyledSegment> styledSegments = Arrays.asList(adminNotice(context));
                return new NotificationTemplate(StringResources.forum_local_public_openforum_audit_user_desc_fail, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same single header segment, with the success resource.
         */
        PUBLIC_AUDIT_USER_DESC_SUCCESS {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                List<StyledSegment> styledSegments = Arrays.asList(adminNotice(context));
                return new NotificationTemplate(StringResources.forum_local_public_openforum_audit_user_desc_success, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * The header is followed by detail.getUserName() as plain text.
         */
        PUBLIC_BADGE_GRANT {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getUserName()));
                return new NotificationTemplate(StringResources.forum_local_public_openforum_badge_grant, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Only the header segment; the notice detail is not read.
         */
        PUBLIC_MARK_GOOD_QUESTION {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                List<StyledSegment> styledSegments = Arrays.asList(adminNotice(context));
                return new NotificationTemplate(StringResources.forum_local_public_openforum_mark_good_question, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * detail.getSubscribeText() and detail.getLink() are added as plain text, so the link
         * value is shown but does not open anything.
         */
        PUBLIC_NOTICE_FOR_SUBSCRIBE {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getSubscribeText()),
                        plainNotice(detail.getLink()));
                return new NotificationTemplate(StringResources.forum_local_public_openforum_notice_for_subscribe, styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * The time comes from topicItem.getFirstLabel() rather than from the notice detail. The
         * rest matches the permission-change shape: operator, formatted time, summary.
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_OFF {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getOperator()),
                        plainNotice(FormatUtils.formatDateTimeString(topicItem.getFirstLabel()).orElse("")),
                        plainNotice(detail.getSummary()));
                return new NotificationTemplate(StringResources.forum_local_public_openforum_permission_allowpostvideo_off,
                        styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same segments as the OFF variant, again formatting topicItem.getFirstLabel().
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_ON {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getOperator()),
                        plainNotice(FormatUtils.formatDateTimeString(topicItem.getFirstLabel()).orElse("")),
                        plainNotice(detail.getSummary()));
                return new NotificationTemplate(StringResources.forum_local_public_openforum_permission_allowpostvideo_on,
                        styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * After the header come detail.getLink(), detail.getContent() and the avatar URL, all as
         * plain, non-clickable text.
         */
        PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getLink()),
                        plainNotice(detail.getContent()),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_public_openforum_section_top_off,
                        styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same four plain segments as PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF, with the hero
         * template.
         */
        PUBLIC_TOPIC_NOTICE_HERO {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getLink()),
                        plainNotice(detail.getContent()),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_public_openforum_topic_notice_hero,
                        styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Reuses the same template resource and segments as PUBLIC_BADGE_GRANT, so both notice
         * types render identically.
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getUserName()));
                return new NotificationTemplate(StringResources.forum_local_public_openforum_badge_grant,
                        styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Adds the avatar URL as a third plain segment after the user name and uses its own
         * resource.
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT_WITH_REASON {
            @Override
            public NotificationTemplate apply(Context context, TopicItem topicItem, Boolean appliable) {
                ForumNotice detail = topicItem.getDetail();
                List<StyledSegment> styledSegments = Arrays.asList(
                        adminNotice(context),
                        plainNotice(detail.getUserName()),
                        plainNotice(detail.getAvatarUrl()));
                return new NotificationTemplate(StringResources.forum_local_public_partnercommunityservice_growth_badge_grant_with_reason,
                        styledSegments, AvatarStyle.OF_HUAWEI_OFFICIAL);
            }
        };

        /**
         * Template of system admin notice
         *
         * @param context Context
         * @return notice StyledSegment
         */
        public static StyledSegment adminNotice(Context context) {
            // Delegates to buildAdminNotice, which makes a new bold segment on each call, so no
            // two rows share a segment object.
            return buildAdminNotice(context);
        }

        /**
         * 模板构建中使用的核心方法。也可在其他地方调用。
         *
         * @param notice 消息体/公告对象
         * @return 单个消息体的样式表达。
         */
        public static StyledSegment plainNotice(String notice) {
            // Delegates to buildPlainText: the text gets no color, style or click action, and a
            // null argument is passed to the builder unchanged.
            return buildPlainText(notice);
        }

        /**
         * 模板构建中使用的核心方法。也可在其他地方调用。
         *
         * @param context   Context
         * @param text      显示的文本
         * @param topicId   点击后打开的帖子
         * @param appliable 是否可点击
         * @return 单个消息体的样式表达。
         */
        public static StyledSegment buildTopicNoticeText(Context context, String text, String topicId, boolean appliable) {
            // appliable becomes the clickable flag, and topicId becomes the URL that
            // TopicDetailActivity.startByUrl receives on tap. The text is colored whether or not
            // it is clickable.
            return buildTopicLinkText(context, text, topicId, appliable);
        }

        /**
         * aBoolean is the clickable flag, but the notice's hidden and read flags are checked first
         * and can suppress the color and the click even when it is true.
         */
        public static StyledSegment buildUserNotice(Context context, boolean aBoolean, ForumNotice detail) {
            return buildUserNoticeText(context, aBoolean, detail);
        }

        /**
         * Returns the subject with every literal image token replaced by the localized label. Null
         * or empty input comes back as is.
         */
        public static String resolveImagePlaceholder(Context context, String subject) {
            return replaceImagePlaceholder(context, subject);
        }

        /**
         * 获取所有的消息体模板
         *
         * @return 消息体模板
         */
        public static NotificationTemplateType[] allTemplates() {
            // Returns a new array on every call, so callers may change it freely. ofType scans
            // values() instead, so leaving a constant out of this list does not stop it from being
            // matched.
            return new NotificationTemplateType[]{TOPIC_SET_AS_RECOMMEND,
                TOPIC_SET_AS_RECOMMEND_LIMITED,
                TOPIC_CANCEL_RECOMMEND,
                TOPIC_SET_AS_GOOD,
                TOPIC_SET_AS_GOOD_LIMITED,
                TOPIC_CANCEL_SET_AS_GOOD,
                TOPIC_SET_AS_HIGHLIGHT,
                TOPIC_SET_AS_HIGHLIGHT_LIMITED,
                TOPIC_CANCEL_SET_AS_HIGHLIGHT,
                TOPIC_SET_AS_GLOBAL_PIN,
                TOPIC_SET_AS_GLOBAL_PIN_LIMITED,
                TOPIC_CANCEL_SET_AS_GLOBAL_PIN,
                TOPIC_SET_AS_SECTION_PIN,
                TOPIC_SET_AS_SECTION_PIN_LIMITED,
                TOPIC_CANCEL_SET_AS_SECTION_PIN,
                TOPIC_SET_CATEGORY,
                TOPIC_CANCEL_SET_CATEGORY,
                TOPIC_BLOCK,
                TOPIC_CANCEL_BLOCK,
                TOPIC_ADD_STAMP,
                TOPIC_CANCEL_STAMP,
                TOPIC_ADD_ICON,
                TOPIC_CANCEL_ICON,
                TOPIC_CLOSED,
                TOPIC_CLOSED_LIMITED,
                TOPIC_RE_OPENED,
                TOPIC_REPLIED,
                TOPIC_DELETED,
                TOPIC_REVIEW_PASSED,
                TOPIC_REVIEW_IGNORED,
                TOPIC_REVIEW_DELETED,
                TOPIC_OF_YOU_MOVED,
                TOPIC_MOVED,
                POST_REPLY_REPLIED,
                POST_REPLY_REVIEW_PASSED,
                POST_REPLY_REVIEW_FAILED_IGNORED,
                POST_REPLY_REVIEW_FAILED_DELETED,
                POST_DELETED,
                POST_DIANPING_TOPIC,
                POST_DIANPING_REPLY,
                POST_DIANPING_DELETED,
                POST_DIANPING_REVIEW_PASSED,
                POST_DIANPING_REVIEW_FAILED_IGNORED,
                POST_DIANPING_REVIEW_FAILED_DELETED,
                POST_RECOMMEND_ANSWER_FOR_USER,
                POST_RECOMMEND_ANSWER_FOR_TOPIC_OWNER,
                POST_RECOMMEND_ANSWER_FOR_LAST_RECOMMEND_TOPIC,
                POST_ADOPT_ANSWER_REWARD_CREDIT,
                POST_ADOPT_ANSWER,
                POST_INVITE_ANSWER,
                POST_TOPIC_CREDIT_NOT_ENOUGH,
                PUBLIC_FORBIDDEN_USER,
                PUBLIC_FORBIDDEN_USER_FOREVER,
                PUBLIC_RELEASE_USER,
                PUBLIC_REGISTER_USER,
                PUBLIC_POST_ON,
                PUBLIC_POST_OFF,
                PUBLIC_REPLY_ON,
                PUBLIC_REPLY_OFF,
                PUBLIC_GET_ATTACH_ON,
                PUBLIC_GET_ATTACH_OFF,
                PUBLIC_POST_ATTACH_ON,
                PUBLIC_POST_ATTACH_OFF,
                PUBLIC_POST_IMAGE_ON,
                PUBLIC_POST_IMAGE_OFF,
                PUBLIC_EXCHANGE_PHYSICAL,
                PUBLIC_EXCHANGE_VIRTUAL,
                PUBLIC_POST_MODERATOR,
                PUBLIC_POST_MODERATOR_TIMEOUT,
                PUBLIC_TOPIC_MODERATOR,
                PUBLIC_TOPIC_MODERATOR_TIMEOUT,
                PUBLIC_USER_LEVEL_UP,
                PUBLIC_REPORT_FEEDBACK_AWARD,
                PUBLIC_REPORT_FEEDBACK_PUNISH,
                PUBLIC_AUDIT_USER_DESC,
                PUBLIC_AUDIT_USER_DESC_FAIL,
                PUBLIC_AUDIT_USER_DESC_SUCCESS,
                PUBLIC_BADGE_GRANT,
                PUBLIC_MARK_GOOD_QUESTION,
                PUBLIC_NOTICE_FOR_SUBSCRIBE,
                PUBLIC_PERMISSION_ALLOWPOSTVIDEO_OFF,
                PUBLIC_PERMISSION_ALLOWPOSTVIDEO_ON,
                PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF,
                PUBLIC_TOPIC_NOTICE_HERO,
                PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT,
                PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT_WITH_REASON,};
        }

        /**
         * May return null, and the binder then logs a warning instead of rendering.
         */
        @Nullable
        public static NotificationTemplateType ofType(ForumNotice.NoticeType type) {
            // A null type returns null at once, so type.name() is never called on null.
            if (type == null) {
                return null;
            }
            // Scans the constants in declaration order on each call. Enum names are unique, so at
            // most one can match. For example, a NoticeType named TOPIC_REPLIED resolves to
            // TOPIC_REPLIED.
            for (NotificationTemplateType t : values()) {
                // Matching is by exact, case-sensitive name. A NoticeType with no constant of the
                // same spelling falls through to null.
                if (type.name().equals(t.name())) {
                    return t;
                }
            }
            // This is reached when no constant name equals the type name.
            return null;
        }

    }

    /**
     * 消息模板结果
     */
    public static class NotificationTemplate {

        /**
         * The string resource for the whole message line. It reaches the renderer together with
         * the spans.
         */
        @StringRes
        public int textRes;

        /**
         * Every construction in this file passes an Arrays.asList result, so the list is non-null
         * and fixed in size.
         */
        @NonNull
        public List<StyledSegment> spans;

        /**
         * Every constant sets this field, and bind calls bindAvatar on it without a null check.
         */
        public AvatarStyle avatarStyle;

        /**
         * Stores the given list reference directly, so the template and the caller share the same
         * list.
         */
        public NotificationTemplate(int textRes, @NonNull List<StyledSegment> spans, AvatarStyle avatarStyle) {
            this.textRes = textRes;
            this.spans = spans;
            this.avatarStyle = avatarStyle;
        }

        /**
         * Static accessors take the template as an argument. A null template throws
         * NullPointerException.
         */
        public static int getTextRes(NotificationTemplate template) {
            return template.textRes;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public static List<StyledSegment> getSpans(NotificationTemplate template) {
            return template.spans;
        }

        /**
         * bind uses this to pick the avatar loading path after the text has been rendered.
         */
        public static AvatarStyle getAvatarStyle(NotificationTemplate template) {
            return template.avatarStyle;
        }
    }

    /**
     * 用户头像的风格
     */
    public enum AvatarStyle {

        /**
         * The per-row avatar style: the image comes from the notice item itself, not from any
         * segment.
         */
        OF_USER {
            /**
             * Bind to avatar image view
             *
             * @param imageView Avatar image view
             * @param notice NoticeItem
             */
            @Override
            public void bindAvatar(@NonNull ImageView imageView, @NonNull TopicItem notice) {
                // The image model is notice.getDescription(). The same persona drawable is used
                // while loading, for a null model (fallback) and after a failed load, and
                // circleCrop makes the result round.
                Glide.with(imageView.getContext()).load(notice.getDescription())
                    .circleCrop()
                    .placeholder(DrawableResIds.forum_local_ic_persona)
                    .fallback(DrawableResIds.forum_local_ic_persona)
                    .error(DrawableResIds.forum_local_ic_persona).into(imageView);
            }
        },
        /**
         * The system-notification style ignores the notice's contents and always shows one bundled
         * drawable.
         */
        OF_HUAWEI_OFFICIAL {
            /**
             * Bind to avatar image view
             *
             * @param imageView Avatar image view
             * @param notice NoticeItem
             */
            @Override
            public void bindAvatar(@NonNull ImageView imageView, @NonNull TopicItem notice) {
                // Loads a fixed drawable resource with no crop, placeholder or error image.
                Glide.with(imageView.getContext())
                    .load(DrawableResIds.forum_common_ic_system_notification_avatar)
                    .into(imageView);
            }
        };

        /**
         * Returns a new array on each call, listing both styles.
         */
        public static AvatarStyle[] allValues() {
            return new AvatarStyle[]{OF_USER, OF_HUAWEI_OFFICIAL};
        }

        /**
         * Each constant supplies its own loading path, and bind calls this after rendering the
         * text.
         */
        public abstract void bindAvatar(@NonNull ImageView imageView, @NonNull TopicItem notice);
    }

    /**
     * Swaps the image token for a localized label in text taken from the notice.
     */
    public static String replaceImagePlaceholder(Context context, String text) {
        // TextUtils.isEmpty is true for both null and empty text, so those inputs return unchanged
        // without calling replace.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // String.replace changes every literal occurrence, not just the first. For example,
        // "[image_placeholder][image_placeholder]" yields the label twice.
        return text.replace("[image_placeholder]",
            context.getString(StringResources.forum_local_image_place_holder));
    }

    /**
     * Builds a segment that is always drawn in the primary blue and becomes tappable only when
     * clickable is true. For example, buildTopicLinkText(ctx, "Title", "u", false) gives colored
     * "Title" with no click span.
     */
    public static StyledSegment buildTopicLinkText(Context context, String text, String url, boolean clickable) {
        // Each segment gets a new builder, and styles pile up on it in the order they are added.
        Builder builder = MessageRenderer.builder();
        builder.setText(text);
        applyPrimaryColor(context, builder);
        if (clickable) {
            // The lambda captures context and url, so the segment keeps that Context reachable for
            // as long as the rendered text holds the span.
            addClickableSpan(builder, () -> openTopicDetail(context, url));
        }
        return builder.build();
    }

    /**
     * A plain segment: only the text is set, with no styles.
     */
    public static StyledSegment buildPlainText(String text) {
        Builder builder = MessageRenderer.builder();
        builder.setText(text);
        return builder.build();
    }

    /**
     * Chooses among three outcomes: the anonymous label when the notice is hidden, plain content
     * when it is read, and otherwise colored content that is clickable if the flag allows. For
     * example, hidden=false, read=false, clickable=true gives blue content that opens the user
     * center.
     */
    public static StyledSegment buildUserNoticeText(Context context, boolean clickable, ForumNotice detail) {
        Builder builder = MessageRenderer.builder();
        // The hidden check comes first, so a hidden notice never shows its content or colors it,
        // even if it is unread.
        if (detail.isHidden()) {
            // Uses the localized anonymous name instead of detail.getContent().
            builder.setText(context.getString(StringResources.forum_local_notification_op_name_anonymous));
            return builder.build();
        }
        // The displayed text is detail.getContent(), not a separate user-name field.
        builder.setText(detail.getContent());
        // A read notice returns early, before the color and click steps, so it stays plain even
        // when clickable is true.
        if (detail.isRead()) {
            return builder.build();
        }
        // The color is applied before the click check, so an unread notice is blue even when
        // clickable is false.
        applyPrimaryColor(context, builder);
        if (clickable) {
            // The lambda captures detail and context and runs openUserCenter only when the span is
            // tapped.
            addClickableSpan(builder, () -> openUserCenter(detail, context));
        }
        return builder.build();
    }

    /**
     * Context.getColor needs API level 23 or later. The color resource is resolved against the
     * given Context at build time.
     */
    public static void applyPrimaryColor(Context context, Builder builder) {
        builder.addStyle(new ForegroundColorSpan(context.getColor(R.color.forum_common_primary_blue)));
    }

    /**
     * Passes the URL string straight to TopicDetailActivity.startByUrl. Callers supply
     * detail.getReason(), detail.getSectionId() or similar as this value.
     */
    public static void openTopicDetail(Context context, String url) {
        TopicDetailActivity.startByUrl(context, url);
    }

    /**
     * Only the id is set on the User passed to the user center.
     */
    public static void openUserCenter(ForumNotice detail, Context context) {
        // Only the id is set, and it is taken from detail.getTimestamp().
        User userObject = new User();
        userObject.setId(detail.getTimestamp());
        UserCenterActivity.start(context, userObject);
    }

    /**
     * Wraps the action in an anonymous ClickableSpan. The span only works when the renderer puts
     * it on a text view that dispatches link clicks.
     */
    public static void addClickableSpan(Builder builder, Runnable clickAction) {
        builder.addStyle(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Runs the captured action on the thread that delivers the click.
                clickAction.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default drawing. The text takes the paint's link color, and since
                // super is not called the default underline is not applied.
                ds.setColor(ds.linkColor);
                // Turns off underlining explicitly, so tappable segments look like colored text
                // rather than underlined links.
                ds.setUnderlineText(false);
            }
        });
    }

    /**
     * Adds a bold StyleSpan. In this file it is used only by the administrator header.
     */
    public static void applyBoldSpan(Builder builder) {
        builder.addStyle(new StyleSpan(Typeface.BOLD));
    }

    /**
     * Builds the bold, localized administrator header. Most system notice templates start with it.
     */
    public static StyledSegment buildAdminNotice(Context context) {
        MessageRenderer.Builder builder = MessageRenderer.builder();
        builder.setText(
            context.getString(StringResources.forum_local_public_template_administrator_notice));
        // Bold is the only style, so the header gets no color or click action.
        applyBoldSpan(builder);
        return builder.build();
    }

    /**
     * Each call returns a new binder that holds the given Context for later color lookups, string
     * lookups and click actions.
     */
    public static TopicItemBinder createBinder(@NonNull Context context) {
        return new DefaultNotificationBinder(context);
    }

    /**
     * The default binder resolves each row's template and renders it. It keeps no per-row state,
     * only the Context.
     */
    public static class DefaultNotificationBinder implements TopicItemBinder {

        /**
         * Passed to every apply call. Click lambdas built from it capture this Context.
         */
        public Context context;

        public DefaultNotificationBinder(Context context) {
            this.context = context;
        }

        /**
         * The order is: look up the type, resolve the template, build the segments, render the
         * text, then bind the avatar. A failure at any step after the lookup stops the steps that
         * follow it.
         */
        @Override
        public void bind(@NonNull TopicItemBinder.ItemViews itemViews, @NonNull TopicItem topicItem) {
            // This dereference sits outside the try block, so a null detail or null type source
            // throws to the caller instead of being logged.
            ForumNotice.NoticeType type = topicItem.getDetail().getType();
            // A null or unmatched type gives null here and goes to the warning branch.
            NotificationTemplateType templateType = NotificationTemplateType.ofType(type);
            if (templateType != null) {
                try {
                    // itemViews.isChecked() becomes the appliable flag, so whether segments are
                    // clickable follows the row's checked state.
                    NotificationTemplate template = templateType.apply(context, topicItem, itemViews.isChecked());
                    // The template resource, the split-symbol resource and the segment list reach
                    // the renderer together, and segment order is kept as built.
                    MessageRenderer.renderRes(itemViews.getTextView(),
                        NotificationTemplate.getTextRes(template), StringResources.forum_local_split_symbol,
                        NotificationTemplate.getSpans(template));
                    // The avatar is bound after the text, so if the text rendering throws, the
                    // avatar is not updated for this row.
                    NotificationTemplate.getAvatarStyle(template).bindAvatar(itemViews.getImageView(), topicItem);
                } catch (Throwable throwable) {
                    // Catches Throwable, so errors from apply, rendering or Glide setup are logged
                    // and the row is left as it was.
                    ForumLogger2.debugError("Error bind TopicNotificationTemplate", throwable);
                }
            } else {
                // Logs the unmatched type, and the row's views are not touched.
                ForumLogger2.warnFormatted("Missing Notification BindingPolicy for type: %s", type);
            }

        }
    }
}
