/*
 * Turns a forum notification's MessageData into styled text on a view holder's text view, using
 * one rendering recipe for each message type. TemplateBinder.bind looks up the BindingPolicy
 * constant whose name equals the MessageModel.MessageType name. It calls that constant's apply to
 * get a TemplateResult: a title string resource plus an ordered list of SpanPart values. It passes
 * both to SpanHelper.renderRes and then installs a LinkMovement on the text view. Each policy
 * constant reads only the template-data fields it needs and wraps them with TemplateParts helpers
 * as topic links, user parts, plain text, content or audit parts. The only state is the Context
 * held by the binder, and any failure inside a policy or the renderer is caught and logged, not
 * propagated.
 */
package com.huawei.allianceapp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.huawei.allianceapp.SpanHelper.SpanPart;
import com.huawei.allianceapp.beans.http.MessageData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member of this class is static, and none of the code here creates an instance of the outer
 * class. Callers reach the binder through create and the rendering rules through the BindingPolicy
 * enum.
 */
public class NotificationTemplates {
    /**
     * Tag passed to AppLog.logDebug for both failure messages written in bind. It is public, so
     * any code that reads it logs under the same tag, and changing it affects those callers too.
     */
    public static final String logTag = "i42";

    /**
     * Creates the MessageBinder that renders a notification with the BindingPolicy matching its message type.
     */
    public static MessageBinder create(@NonNull Context context) {
        // A new binder is built on each call, and it keeps the given Context for every later bind.
        // The Context reference is stored as is, so the binder keeps that Context reachable for as
        // long as the binder itself is held.
        return new TemplateBinder(context);
    }

    /**
     * Binds the text of a notification using the BindingPolicy for its message type.
     */
    public static class TemplateBinder implements MessageBinder {
        /**
         * Context passed into every policy's apply. Policies use it to fetch the localized
         * view-details label with getString and hand it to the TemplateParts helpers that build
         * topic, user, content and audit parts.
         */
        public final Context context;

        /**
         * Stores the reference with no null check. A null Context only matters once a policy or
         * helper uses it, and any exception that causes inside apply or rendering is caught by the
         * catch block in bind.
         */
        public TemplateBinder(Context context) {
            this.context = context;
        }

        @Override
        public void bind(@NonNull MessageBinder.ViewHolder holder, @NonNull MessageData data, MessageModel.MessageType messageType) {
            // The lookup goes by enum name, so a null type, or a type with no same-named constant,
            // yields null and falls to the else branch, which only logs and leaves the text view
            // alone. For example, MessageType.TOPIC_CLOSED resolves to BindingPolicy.TOPIC_CLOSED,
            // so renaming either constant quietly breaks that pairing.
            BindingPolicy policy = BindingPolicy.ofType(messageType);
            if (policy != null) {
                try {
                    // This binder always passes true for isOnline. Within bind, the only parts
                    // built with a false flag are those where a policy hardcodes false, such as
                    // TOPIC_DELETED, TOPIC_REVIEW_DELETED and the moderator reminders. If a policy
                    // dereferences a null template data or a null field, the exception is thrown
                    // here and handled by the catch block below.
                    TemplateResult result = policy.apply(context, data, true);
                    // The title resource and the ordered parts are passed to renderRes through
                    // TemplateResult's static getters. The split-symbol resource comes from the
                    // binder, not from the policy, so every message type is rendered with that
                    // same resource.
                    SpanHelper.renderRes(holder.textView(),
                        TemplateResult.getTitleRes(result),
                        R.string.forum_local_split_symbol,
                        TemplateResult.getParts(result));
                    // This runs only after renderRes returns, so a failed render leaves the
                    // movement method unchanged. A TextView needs a movement method before
                    // clickable spans in its text receive taps, and a new LinkMovement instance is
                    // created on every bind.
                    holder.textView().setMovementMethod(new LinkMovement());
                } catch (Throwable t) {
                    // Throwable is caught, not just Exception, so errors as well as exceptions
                    // from apply or rendering stop here. The same fixed debug message is logged
                    // whichever policy failed, and the throwable is not passed to the logger, so
                    // this call does not record the cause.
                    AppLog.logDebug(logTag, "Error bind TopicNotificationTemplate");
                }
            } else {
                // Reached for a null type or a type with no constant of the same name. Nothing is
                // rendered, and no movement method is set.
                AppLog.logDebug(logTag, "Missing MessageData BindingPolicy for this type");
            }
        }
    }

    //region BindingPolicies

    /**
     * The enum class contains all policies of notification.
     *
     * Each entry is matched by name against the message type and builds the TemplateResult
     * from a Context and MessageData in its apply() method.
     */
    public enum BindingPolicy implements Applicable<Context, MessageData, Boolean, TemplateResult> {
        /**
         * Most topic-moderation entries share one shape: a topic link built from title and URL,
         * the user part built from the whole template data, and then the reason as plain text,
         * three parts in that order. The parts reach renderRes in list order together with the
         * title resource, so keep the list order in step with that string when editing an entry.
         */
        TOPIC_SET_AS_RECOMMEND {
            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                TemplateResult topic_set_as_recommend = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                // Arrays.asList gives a fixed-size list backed by its argument array.
                // TemplateResult stores the list as is, so calling add or remove on its parts
                // later throws UnsupportedOperationException, although set on an existing index
                // still works.
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_set_as_recommend = new TemplateResult(R.string.forum_local_topic_template_set_as_recommended,
                        SpanPartlist);
                return topic_set_as_recommend;
            }
        },

        /**
         * Same parts as TOPIC_SET_AS_RECOMMEND, with the formatted limit date inserted third. If
         * toDateTimeString yields no value, orElse supplies an empty string, so the list still has
         * four parts and the reason stays fourth: a missing limit date gives topic, user, empty
         * text, reason.
         */
        TOPIC_SET_AS_RECOMMEND_LIMITED {
            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();
                TemplateResult topic_set_as_recommend_limited = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getLimitDate()).orElse("")),
                        TemplateParts.textPart(templateData.getReason()));
                topic_set_as_recommend_limited = new TemplateResult(R.string.forum_local_topic_template_set_as_recommended_limited,
                        SpanPartlist);
                return topic_set_as_recommend_limited;
            }
        },

        /**
         * Cancel variant with no date: topic, user and reason. Its list is built exactly like
         * TOPIC_SET_AS_RECOMMEND's, and only the title resource differs.
         */
        TOPIC_CANCEL_RECOMMEND {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();
                TemplateResult topic_cancel_recommend = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_cancel_recommend = new TemplateResult(R.string.forum_local_topic_template_cancel_set_as_recommended,
                        SpanPartlist);
                return topic_cancel_recommend;
            }
        },
        /**
         * Same three-part list as the recommend entries: topic link, user part, reason. Only the
         * good-topic title resource sets it apart.
         */
        TOPIC_SET_AS_GOOD {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();
                TemplateResult topic_set_as_good = null;

                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_set_as_good = new TemplateResult(R.string.forum_local_topic_template_set_as_good,
                        SpanPartlist);
                return topic_set_as_good;
            }
        },

        /**
         * Follows the LIMITED pattern: the limit date is formatted through
         * Optionals.toDateTimeString and becomes the third of four parts, or an empty string when
         * there is no value. The reason is still the last part.
         */
        TOPIC_SET_AS_GOOD_LIMITED {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();
                TemplateResult topic_set_as_good_limited = null;

                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getLimitDate()).orElse("")),
                        TemplateParts.textPart(templateData.getReason()));
                topic_set_as_good_limited = new TemplateResult(R.string.forum_local_topic_template_set_as_good_limited,
                        SpanPartlist);
                return topic_set_as_good_limited;
            }
        },

        /**
         * Cancel counterpart of TOPIC_SET_AS_GOOD. It has no date part, so the list holds three
         * parts, topic, user and reason, in the same order as the set entry.
         */
        TOPIC_CANCEL_SET_AS_GOOD {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_cancel_set_as_good = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_cancel_set_as_good = new TemplateResult(R.string.forum_local_topic_template_cancel_set_as_good,
                        SpanPartlist);
                return topic_cancel_set_as_good;
            }
        },

        /**
         * Highlight follows the same three-part pattern as recommend and good. Its topic part uses
         * the caller's isOnline flag, which is true when called from TemplateBinder.
         */
        TOPIC_SET_AS_HIGHLIGHT {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_set_as_highlight = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_set_as_highlight = new TemplateResult(R.string.forum_local_topic_template_highlight,
                        SpanPartlist);
                return topic_set_as_highlight;
            }
        },

        /**
         * Four parts with the formatted limit date third. The date is read from getLimitDate, the
         * same field the other LIMITED entries use, and an absent value becomes empty text.
         */
        TOPIC_SET_AS_HIGHLIGHT_LIMITED {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_set_as_highlight_limited = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getLimitDate()).orElse("")),
                        TemplateParts.textPart(templateData.getReason()));
                topic_set_as_highlight_limited = new TemplateResult(R.string.forum_local_topic_template_highlight_limited,
                        SpanPartlist);
                return topic_set_as_highlight_limited;
            }
        },
        /**
         * Removing a highlight uses the plain three-part list with no limit date, matching the
         * other cancel entries.
         */
        TOPIC_CANCEL_SET_AS_HIGHLIGHT {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_cancel_set_as_highlight = null;

                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_cancel_set_as_highlight = new TemplateResult(R.string.forum_local_topic_template_cancel_highlight,
                        SpanPartlist);
                return topic_cancel_set_as_highlight;
            }
        },

        /**
         * Global pin entry: topic link, user part, reason. It reads the same template-data fields
         * as the recommend, good and highlight entries.
         */
        TOPIC_SET_AS_GLOBAL_PIN {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_set_as_global_pin = null;

                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_set_as_global_pin = new TemplateResult(R.string.forum_local_topic_template_global_pin,
                        SpanPartlist);
                return topic_set_as_global_pin;
            }
        },

        /**
         * Global pin with a deadline: the limit date goes third, formatted or empty, and the
         * reason fourth.
         */
        TOPIC_SET_AS_GLOBAL_PIN_LIMITED {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_set_as_global_pin_limited = null;

                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getLimitDate()).orElse("")),
                        TemplateParts.textPart(templateData.getReason()));
                topic_set_as_global_pin_limited = new TemplateResult(R.string.forum_local_topic_template_global_pin_limited,
                        SpanPartlist);
                return topic_set_as_global_pin_limited;
            }
        },

        /**
         * Cancel of a global pin: three parts, built like every other cancel entry above. Only the
         * title resource differs.
         */
        TOPIC_CANCEL_SET_AS_GLOBAL_PIN {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_cancel_set_as_global_pin = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));

                topic_cancel_set_as_global_pin = new TemplateResult(R.string.forum_local_topic_template_cancel_global_pin,
                        SpanPartlist);
                return topic_cancel_set_as_global_pin;
            }
        },

        /**
         * Section pin uses the same three-part layout as the global pin. Only the resource text
         * tells the two apart once rendered.
         */
        TOPIC_SET_AS_SECTION_PIN {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_set_as_section_pin = null;

                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_set_as_section_pin = new TemplateResult(R.string.forum_local_topic_template_section_pin,
                        SpanPartlist);
                return topic_set_as_section_pin;
            }
        },

        /**
         * Section pin with a deadline. Like the other LIMITED entries it always builds four parts,
         * even when the limit date is absent and its slot is an empty string.
         */
        TOPIC_SET_AS_SECTION_PIN_LIMITED {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_set_as_section_pin_limited = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getLimitDate()).orElse("")),
                        TemplateParts.textPart(templateData.getReason()));
                topic_set_as_section_pin_limited = new TemplateResult(R.string.forum_local_topic_template_section_pin_limited,
                        SpanPartlist);
                return topic_set_as_section_pin_limited;
            }
        },

        /**
         * Cancel of a section pin: topic, user and reason, without the date part.
         */
        TOPIC_CANCEL_SET_AS_SECTION_PIN {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_cancel_set_as_section_pin = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));

                topic_cancel_set_as_section_pin = new TemplateResult(R.string.forum_local_topic_template_cancel_section_pin,
                        SpanPartlist);
                return topic_cancel_set_as_section_pin;
            }
        },

        /**
         * Adds getAdditional as plain text between the user part and the reason, giving four
         * parts. The additional value is passed as is, with no formatting and no empty-string
         * fallback, unlike the dates in the LIMITED entries.
         */
        TOPIC_SET_CATEGORY {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_set_category = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getAdditional()),
                        TemplateParts.textPart(templateData.getReason()));
                topic_set_category = new TemplateResult(R.string.forum_local_topic_template_category,
                        SpanPartlist);
                return topic_set_category;
            }
        },

        /**
         * Unlike TOPIC_SET_CATEGORY, the cancel message carries no additional value, only topic,
         * user and reason, so the two entries build lists of different lengths.
         */
        TOPIC_CANCEL_SET_CATEGORY {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_cancel_set_category = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_cancel_set_category = new TemplateResult(R.string.forum_local_topic_template_cancel_category,
                        SpanPartlist);
                return topic_cancel_set_category;
            }
        },

        /**
         * Blocking a topic uses the standard three-part list: topic link, user part, reason.
         */
        TOPIC_BLOCK {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_block = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_block = new TemplateResult(R.string.forum_local_topic_template_blocked,
                        SpanPartlist);
                return topic_block;
            }
        },

        /**
         * Unblocking builds the same three parts as TOPIC_BLOCK, with a different title resource.
         */
        TOPIC_CANCEL_BLOCK {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_cancel_block = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_cancel_block = new TemplateResult(R.string.forum_local_topic_template_unblocked,
                        SpanPartlist);
                return topic_cancel_block;
            }
        },

        /**
         * Like TOPIC_SET_CATEGORY, this entry places getAdditional third, as plain text between
         * user and reason, for four parts in total.
         */
        TOPIC_ADD_STAMP {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_add_stamp = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getAdditional()),
                        TemplateParts.textPart(templateData.getReason()));
                topic_add_stamp = new TemplateResult(R.string.forum_local_topic_template_add_stamp,
                        SpanPartlist);
                return topic_add_stamp;
            }
        },

        /**
         * Removing a stamp does not include the additional value, so only topic, user and reason
         * are built.
         */
        TOPIC_CANCEL_STAMP {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_cancel_stamp = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_cancel_stamp = new TemplateResult(R.string.forum_local_topic_template_remove_stamp,
                        SpanPartlist);
                return topic_cancel_stamp;
            }
        },

        /**
         * Same layout as TOPIC_ADD_STAMP: topic, user, additional value, reason. The additional
         * value is wrapped by textPart without any conversion.
         */
        TOPIC_ADD_ICON {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_add_icon = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getAdditional()),
                        TemplateParts.textPart(templateData.getReason()));

                topic_add_icon = new TemplateResult(R.string.forum_local_topic_template_add_icon,
                        SpanPartlist);
                return topic_add_icon;
            }
        },

        /**
         * Removing an icon drops the additional value and keeps the three standard parts.
         */
        TOPIC_CANCEL_ICON {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_cancel_icon = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_cancel_icon = new TemplateResult(R.string.forum_local_topic_template_remove_icon,
                        SpanPartlist);
                return topic_cancel_icon;
            }
        },

        /**
         * Closing a topic uses the three-part list. The closing deadline appears only in
         * TOPIC_CLOSED_LIMITED.
         */
        TOPIC_CLOSED {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_closed = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_closed = new TemplateResult(R.string.forum_local_topic_template_closed,
                        SpanPartlist);
                return topic_closed;
            }
        },

        /**
         * Closed with a deadline: the limit date is formatted and placed third, and an absent date
         * becomes empty text, so the reason is always the fourth part.
         */
        TOPIC_CLOSED_LIMITED {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();

                TemplateResult topic_closed_limited = null;

                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getLimitDate()).orElse("")),
                        TemplateParts.textPart(templateData.getReason()));
                topic_closed_limited = new TemplateResult(R.string.forum_local_topic_template_closed_limited,
                        SpanPartlist);
                return topic_closed_limited;
            }
        },

        /**
         * Reopening builds topic, user and reason, the same list as TOPIC_CLOSED, with its own
         * title resource.
         */
        TOPIC_RE_OPENED {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();
                TemplateResult topic_re_opened = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_re_opened = new TemplateResult(R.string.forum_local_topic_template_reopen,
                        SpanPartlist);
                return topic_re_opened;
            }
        },

        /**
         * Here the user part comes first and the topic link second, and no reason is read, so only
         * two parts are built. This is one of the entries where the user part precedes the topic.
         */
        TOPIC_REPLIED {
            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                TemplateResult topic_replied = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline));
                topic_replied = new TemplateResult(R.string.forum_local_topic_template_replied,
                        SpanPartlist);
                return topic_replied;
            }
        },

        /**
         * The topic part is always built with false, not with isOnline, while the user part still
         * receives isOnline. Even though TemplateBinder passes true, this message's topic part is
         * therefore built with false.
         */
        TOPIC_DELETED {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                TemplateResult topic_deleted;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), false),
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                topic_deleted = new TemplateResult(R.string.forum_local_topic_template_deleted,
                        SpanPartlist);
                return topic_deleted;
            }
        },
        /**
         * Review outcomes carry no user part: the topic link and the reason make two parts in
         * total.
         */
        TOPIC_REVIEW_PASSED {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();
                TemplateResult topic_review_passed = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.textPart(templateData.getReason()));
                topic_review_passed = new TemplateResult(R.string.forum_local_topic_template_review_passed,
                        SpanPartlist);
                return topic_review_passed;
            }
        },
        /**
         * Same two-part list as TOPIC_REVIEW_PASSED, topic link and reason, with the
         * ignored-review title resource.
         */
        TOPIC_REVIEW_IGNORED {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();
                TemplateResult topic_review_ignored = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.textPart(templateData.getReason()));
                topic_review_ignored = new TemplateResult(R.string.forum_local_topic_template_review_failed_ignored,
                        SpanPartlist);
                return topic_review_ignored;
            }
        },
        /**
         * Like TOPIC_DELETED, the topic part is built with a hardcoded false instead of isOnline.
         * The reason is the second and last part.
         */
        TOPIC_REVIEW_DELETED {

            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();
                TemplateResult topic_review_deleted = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), false),
                        TemplateParts.textPart(templateData.getReason()));
                topic_review_deleted = new TemplateResult(R.string.forum_local_topic_template_review_fail_deleted,
                        SpanPartlist);
                return topic_review_deleted;
            }
        },

        /**
         * Four parts: user part, topic link, then the source and target section names as plain
         * text. Both section names are passed as is, with no fallback when absent.
         */
        TOPIC_OF_YOU_MOVED {
            @Override
            public TemplateResult apply(Context context, @NonNull MessageData data,Boolean isOnline) {
                MessageData.TemplateData templateData = data.getTemplateData();
                TemplateResult topic_of_you_moved = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.textPart(templateData.getSourceSection()),
                        TemplateParts.textPart(templateData.getTargetSection()));
                topic_of_you_moved = new TemplateResult(R.string.forum_local_topic_template_move_your_topic,
                        SpanPartlist);
                return topic_of_you_moved;
            }
        },
        /**
         * Builds exactly the same four parts, in the same order, as TOPIC_OF_YOU_MOVED. The two
         * entries differ only in their title resource.
         */
        TOPIC_MOVED {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult topic_moved = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.textPart(templateData.getSourceSection()),
                        TemplateParts.textPart(templateData.getTargetSection()));
                topic_moved = new TemplateResult(R.string.forum_local_topic_template_move_topic,
                        SpanPartlist);
                return topic_moved;
            }
        },

        POST_REPLY_REPLIED {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult post_reply_replied = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                // Every occurrence of the literal marker string in the reply content is replaced
                // by a single space. String.replace matches literally, not as a regex. The result
                // then goes through contentPart, and its return value is wrapped again by textPart
                // as the third part. A null reply content throws NullPointerException here, which
                // bind catches and logs.
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.textPart(TemplateParts.contentPart(context,templateData.getReplyContent().replace("h+-/$%-+"," "))));
                post_reply_replied = new TemplateResult(R.string.forum_local_post_template_replied_your_reply,
                        SpanPartlist);
                return post_reply_replied;
            }
        },

        /**
         * A passed reply review shows the topic link and the reason, two parts, with no user part.
         */
        POST_REPLY_REVIEW_PASSED {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult post_reply_review_passed = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.textPart(templateData.getReason()));
                post_reply_review_passed = new TemplateResult(R.string.forum_local_post_template_reply_review_passed,
                        SpanPartlist);
                return post_reply_review_passed;
            }
        },
        /**
         * Same two parts as the passed review, topic and reason, with the ignored-review resource.
         */
        POST_REPLY_REVIEW_FAILED_IGNORED {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult post_reply_review_failed_ignored = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.textPart(templateData.getReason()));

                post_reply_review_failed_ignored = new TemplateResult(R.string.forum_local_post_template_reply_review_failed_ignored,
                        SpanPartlist);
                return post_reply_review_failed_ignored;
            }
        },
        /**
         * The deleted-reply review still builds the topic part with isOnline, unlike
         * TOPIC_REVIEW_DELETED, which hardcodes false.
         */
        POST_REPLY_REVIEW_FAILED_DELETED {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult post_reply_review_failed_deleted = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.textPart(templateData.getReason()));
                post_reply_review_failed_deleted = new TemplateResult(R.string.forum_local_post_template_reply_review_failed_deleted,
                        SpanPartlist);
                return post_reply_review_failed_deleted;
            }
        },
        /**
         * A deleted post is described by the user part and the reason only. No topic link is
         * built, so the topic title and URL are not read.
         */
        POST_DELETED {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult post_deleted = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.textPart(templateData.getReason()));
                post_deleted = new TemplateResult(R.string.forum_local_post_template_post_deleted,
                        SpanPartlist);
                return post_deleted;
            }
        },

        /**
         * Two parts: the user part first, then the topic link. No reason or content is included.
         */
        POST_DIANPING_TOPIC {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult dianping_topic = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline));
                dianping_topic = new TemplateResult(R.string.forum_local_post_template_dianping_topic,
                        SpanPartlist);
                return dianping_topic;
            }
        },
        /**
         * The third part passes getContent through contentPart and wraps the result with textPart,
         * like POST_REPLY_REPLIED. Here the content goes in unchanged, without the marker
         * replacement applied to reply content.
         */
        POST_DIANPING_REPLY {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult post_dianping_reply = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.userPart(context, isOnline, templateData),
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.textPart(TemplateParts.contentPart(context,templateData.getContent())));
                post_dianping_reply = new TemplateResult(R.string.forum_local_post_template_dianping_reply,
                        SpanPartlist);
                return post_dianping_reply;
            }
        },
        /**
         * The topic link comes first and the user part second, the reverse of POST_DIANPING_TOPIC
         * and POST_DIANPING_REPLY. Keep this order if the title resource is edited.
         */
        POST_DIANPING_DELETED {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult post_dianping_deleted = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.userPart(context, isOnline, templateData));
                post_dianping_deleted = new TemplateResult(R.string.forum_local_post_template_dianping_deleted,
                        SpanPartlist);
                return post_dianping_deleted;
            }
        },
        /**
         * Two parts: the topic link and the reason, following the review-result shape used by the
         * topic and reply reviews.
         */
        POST_DIANPING_REVIEW_PASSED {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult post_dianping_review_passed = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.textPart(templateData.getReason()));
                post_dianping_review_passed = new TemplateResult(R.string.forum_local_post_template_dianping_review_passed,
                        SpanPartlist);
                return post_dianping_review_passed;
            }
        },
        /**
         * Same two-part shape as POST_DIANPING_REVIEW_PASSED, with the ignored-review resource.
         */
        POST_DIANPING_REVIEW_FAILED_IGNORED {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult post_dianping_review_failed_ignored = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.textPart(templateData.getReason()));
                post_dianping_review_failed_ignored = new TemplateResult(R.string.forum_local_post_template_dianping_review_failed_ignored,
                        SpanPartlist);
                return post_dianping_review_failed_ignored;
            }
        },
        /**
         * Topic link and reason. The topic part uses isOnline, not a hardcoded false.
         */
        POST_DIANPING_REVIEW_FAILED_DELETED {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult post_dianping_review_failed_deleted = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), isOnline),
                        TemplateParts.textPart(templateData.getReason()));
                post_dianping_review_failed_deleted = new TemplateResult(R.string.forum_local_post_template_dianping_review_failed_deleted,
                        SpanPartlist);
                return post_dianping_review_failed_deleted;
            }
        },
        /**
         * The topic name is plain text here, read from getTopic rather than getTopicTitle. The
         * link part reuses topicPart with the localized view-details label as its visible text and
         * getLink as the target, instead of a topic title and topic URL.
         */
        POST_RECOMMEND_ANSWER_FOR_USER {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult recommend_answer_for_user = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getTopic()),
                        TemplateParts.topicPart(context, context.getString(R.string.forum_local_view_details), templateData.getLink(), isOnline));
                recommend_answer_for_user = new TemplateResult(R.string.forum_local_post_recommend_answer_for_user,
                        SpanPartlist);
                return recommend_answer_for_user;
            }
        },
        /**
         * Same two parts as POST_RECOMMEND_ANSWER_FOR_USER: topic text, then a view-details link
         * to getLink. Only the title resource differs.
         */
        POST_RECOMMEND_ANSWER_FOR_TOPIC_OWNER {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult recommend_answer_for_topic_owner = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getTopic()),
                        TemplateParts.topicPart(context, context.getString(R.string.forum_local_view_details), templateData.getLink(), isOnline));
                recommend_answer_for_topic_owner = new TemplateResult(R.string.forum_local_post_recommend_answer_for_topic_owner,
                        SpanPartlist);
                return recommend_answer_for_topic_owner;
            }
        },
        /**
         * Built identically to the other recommend-answer entries. The view-details label is
         * fetched from the Context on each apply call.
         */
        POST_RECOMMEND_ANSWER_FOR_LAST_RECOMMEND_TOPIC {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult recommend_answer_for_last_recommend_topic = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getTopic()),
                        TemplateParts.topicPart(context, context.getString(R.string.forum_local_view_details), templateData.getLink(), isOnline));
                recommend_answer_for_last_recommend_topic = new TemplateResult(R.string.forum_local_post_recommend_answer_for_last_recommend_topic,
                        SpanPartlist);
                return recommend_answer_for_last_recommend_topic;
            }
        },
        /**
         * Three parts: topic text, the credit value as plain text, then the view-details link.
         * getCredit is passed as is, so the value shown is whatever the template data holds.
         */
        POST_ADOPT_ANSWER_REWARD_CREDIT {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult adopt_answer_reward_credit = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getTopic()),
                        TemplateParts.textPart(templateData.getCredit()),
                        TemplateParts.topicPart(context, context.getString(R.string.forum_local_view_details), templateData.getLink(), isOnline));
                adopt_answer_reward_credit = new TemplateResult(R.string.forum_local_post_adopt_answer_reward_credit,
                        SpanPartlist);
                return adopt_answer_reward_credit;
            }
        },
        /**
         * Topic text followed by the view-details link to getLink, the same two parts as the
         * recommend-answer entries.
         */
        POST_ADOPT_ANSWER {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult post_adopt_answer = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getTopic()),
                        TemplateParts.topicPart(context, context.getString(R.string.forum_local_view_details), templateData.getLink(), isOnline));
                post_adopt_answer = new TemplateResult(R.string.forum_local_post_openforum_adopt_answer,
                        SpanPartlist);
                return post_adopt_answer;
            }
        },
        /**
         * The inviter's user name is plain text. The link part uses the topic itself as visible
         * text, with getLink as the target, unlike the view-details links above.
         */
        POST_INVITE_ANSWER {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult post_invite_answer = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getUserName()),
                        TemplateParts.topicPart(context, templateData.getTopic(), templateData.getLink(), isOnline));
                post_invite_answer = new TemplateResult(R.string.forum_local_post_invite_answer,
                        SpanPartlist);
                return post_invite_answer;
            }
        },
        /**
         * A single part: a topic link built from getTopic and getLink, passing the caller's
         * isOnline flag.
         */
        POST_TOPIC_CREDIT_NOT_ENOUGH {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult topic_credit_not_enough = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopic(), templateData.getLink(), isOnline));

                topic_credit_not_enough = new TemplateResult(R.string.forum_local_post_topic_credit_not_enough,
                        SpanPartlist);
                return topic_credit_not_enough;
            }
        },
        /**
         * getForbiddenDays goes through Optionals.toDateTimeString before display, and an absent
         * result becomes an empty string. The reason follows as the second part.
         */
        PUBLIC_FORBIDDEN_USER {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_forbidden_user = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getForbiddenDays()).orElse("")),
                        TemplateParts.textPart(templateData.getReason()));
                public_forbidden_user = new TemplateResult(R.string.forum_local_public_template_forbidden_user,
                        SpanPartlist);
                return public_forbidden_user;
            }
        },
        /**
         * Only the reason is built, since this message has no end date to show.
         */
        PUBLIC_FORBIDDEN_USER_FOREVER {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_forbidden_user_forever = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getReason()));
                public_forbidden_user_forever = new TemplateResult(R.string.forum_local_public_template_forbidden_user_forever,
                        SpanPartlist);
                return public_forbidden_user_forever;
            }
        },
        /**
         * A single part: getForbiddenDays formatted through toDateTimeString, or empty text when
         * it yields no value. No reason is read.
         */
        PUBLIC_RELEASE_USER {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_release_user = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getForbiddenDays()).orElse("")));
                public_release_user = new TemplateResult(R.string.forum_local_public_template_release_user,
                        SpanPartlist);
                return public_release_user;
            }
        },
        /**
         * Two parts: getUser as plain text, then getTime formatted as a date-time string, or empty
         * text if it cannot be produced.
         */
        PUBLIC_REGISTER_USER {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_register_user = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getUser()),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getTime()).orElse("")));
                public_register_user = new TemplateResult(R.string.forum_local_public_template_register_user,
                        SpanPartlist);
                return public_register_user;
            }
        },
        /**
         * Permission toggle entries share three parts: nickname, update time formatted through
         * toDateTimeString with an empty fallback, and the name field. Each on/off pair builds the
         * same list and differs only in the title resource.
         */
        PUBLIC_POST_ON {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_post_on = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getNickName()),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getUpdateTime()).orElse("")),
                        TemplateParts.textPart(templateData.getName()));
                public_post_on = new TemplateResult(R.string.forum_local_public_template_permission_post_on,
                        SpanPartlist);
                return public_post_on;
            }
        },
        /**
         * Same three parts as PUBLIC_POST_ON: nickname, formatted update time, name.
         */
        PUBLIC_POST_OFF {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_post_off = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getNickName()),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getUpdateTime()).orElse("")),
                        TemplateParts.textPart(templateData.getName()));
                public_post_off = new TemplateResult(R.string.forum_local_public_template_permission_post_off,
                        SpanPartlist);
                return public_post_off;
            }
        },
        /**
         * Reply-permission grant, using the nickname, update time and name layout of the
         * permission entries.
         */
        PUBLIC_REPLY_ON {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_reply_on = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getNickName()),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getUpdateTime()).orElse("")),
                        TemplateParts.textPart(templateData.getName()));
                public_reply_on = new TemplateResult(R.string.forum_local_public_template_permission_reply_on,
                        SpanPartlist);
                return public_reply_on;
            }
        },
        /**
         * Reply-permission removal, built the same way as PUBLIC_REPLY_ON.
         */
        PUBLIC_REPLY_OFF {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_reply_off = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getNickName()),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getUpdateTime()).orElse("")),
                        TemplateParts.textPart(templateData.getName()));
                public_reply_off = new TemplateResult(R.string.forum_local_public_template_permission_reply_off,
                        SpanPartlist);
                return public_reply_off;
            }
        },
        /**
         * Attachment-download permission on: nickname, formatted update time, name.
         */
        PUBLIC_GET_ATTACH_ON {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_get_attach_on = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getNickName()),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getUpdateTime()).orElse("")),
                        TemplateParts.textPart(templateData.getName()));
                public_get_attach_on = new TemplateResult(R.string.forum_local_public_template_permission_get_attach_on,
                        SpanPartlist);
                return public_get_attach_on;
            }
        },
        /**
         * Attachment-download permission off, with the same three text parts.
         */
        PUBLIC_GET_ATTACH_OFF {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_get_attach_off = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getNickName()),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getUpdateTime()).orElse("")),
                        TemplateParts.textPart(templateData.getName()));
                public_get_attach_off = new TemplateResult(R.string.forum_local_public_template_permission_get_attach_off,
                        SpanPartlist);
                return public_get_attach_off;
            }
        },
        /**
         * Attachment-posting permission on. An empty update time still leaves the name as the
         * third part.
         */
        PUBLIC_POST_ATTACH_ON {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_post_attach_on = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getNickName()),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getUpdateTime()).orElse("")),
                        TemplateParts.textPart(templateData.getName()));
                public_post_attach_on = new TemplateResult(R.string.forum_local_public_template_permission_post_attach_on,
                        SpanPartlist);
                return public_post_attach_on;
            }
        },
        /**
         * Attachment-posting permission off, with the same three text parts as the on entry.
         */
        PUBLIC_POST_ATTACH_OFF {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_post_attach_off = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getNickName()),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getUpdateTime()).orElse("")),
                        TemplateParts.textPart(templateData.getName()));
                public_post_attach_off = new TemplateResult(R.string.forum_local_public_template_permission_post_attach_off,
                        SpanPartlist);
                return public_post_attach_off;
            }
        },
        /**
         * This entry builds only two parts, the formatted update time and then the name.
         * getNickName is not read here.
         */
        PUBLIC_POST_IMAGE_ON {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_post_image_on = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getUpdateTime()).orElse("")),
                        TemplateParts.textPart(templateData.getName()));
                public_post_image_on = new TemplateResult(R.string.forum_local_public_template_permission_post_image_on,
                        SpanPartlist);
                return public_post_image_on;
            }
        },
        /**
         * Image-posting permission off: nickname, formatted update time, name.
         */
        PUBLIC_POST_IMAGE_OFF {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_post_image_off = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getNickName()),
                        TemplateParts.textPart(Optionals.toDateTimeString(templateData.getUpdateTime()).orElse("")),
                        TemplateParts.textPart(templateData.getName()));
                public_post_image_off = new TemplateResult(R.string.forum_local_public_template_permission_post_image_off,
                        SpanPartlist);
                return public_post_image_off;
            }
        },
        /**
         * Two plain text parts, getTitle and then getProductName, both passed unformatted.
         */
        PUBLIC_EXCHANGE_PHYSICAL {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_exchange_physical = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getTitle()),
                        TemplateParts.textPart(templateData.getProductName()));
                public_exchange_physical = new TemplateResult(R.string.forum_local_public_template_permission_exchange_physical,
                        SpanPartlist);
                return public_exchange_physical;
            }
        },
        /**
         * Same two parts as PUBLIC_EXCHANGE_PHYSICAL, with the virtual-exchange title resource.
         */
        PUBLIC_EXCHANGE_VIRTUAL {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_exchange_virtual = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getTitle()),
                        TemplateParts.textPart(templateData.getProductName()));
                public_exchange_virtual = new TemplateResult(R.string.forum_local_public_template_permission_exchange_virtual,
                        SpanPartlist);
                return public_exchange_virtual;
            }
        },
        /**
         * The single topic part is built with a hardcoded false, so isOnline has no effect on this
         * entry's output.
         */
        PUBLIC_POST_MODERATOR {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_post_moderator = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), false));
                public_post_moderator = new TemplateResult(R.string.forum_local_public_template_remind_post_moderator,
                        SpanPartlist);
                return public_post_moderator;
            }
        },
        /**
         * Same single topic part with false as PUBLIC_POST_MODERATOR. Only the timeout title
         * resource differs.
         */
        PUBLIC_POST_MODERATOR_TIMEOUT {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_post_moderator_timeout = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), false));
                public_post_moderator_timeout = new TemplateResult(R.string.forum_local_public_template_remind_post_moderator_timeout,
                        SpanPartlist);
                return public_post_moderator_timeout;
            }
        },
        /**
         * One topic part built with false, as in the post-moderator reminders.
         */
        PUBLIC_TOPIC_MODERATOR {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_topic_moderator = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), false));
                public_topic_moderator = new TemplateResult(R.string.forum_local_public_template_remind_topic_moderator,
                        SpanPartlist);
                return public_topic_moderator;
            }
        },
        /**
         * The remind-hours value comes first as plain text, unconverted, and is followed by the
         * topic link built with false.
         */
        PUBLIC_TOPIC_MODERATOR_TIMEOUT {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_topic_moderator_timeout = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getRemindHours()),
                        TemplateParts.topicPart(context, templateData.getTopicTitle(), templateData.getTopicUrl(), false));
                public_topic_moderator_timeout = new TemplateResult(R.string.forum_local_public_template_remind_topic_moderator_timeout,
                        SpanPartlist);
                return public_topic_moderator_timeout;
            }
        },
        /**
         * getDate is passed as plain text, not through toDateTimeString like the other date
         * fields, and is followed by the level name.
         */
        PUBLIC_USER_LEVEL_UP {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_user_level_up = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getDate()),
                        TemplateParts.textPart(templateData.getLevelName()));
                public_user_level_up = new TemplateResult(R.string.forum_local_public_template_user_level_up,
                        SpanPartlist);
                return public_user_level_up;
            }
        },
        /**
         * Three text parts: user name, the getNum value and the reason, each passed as is.
         */
        PUBLIC_REPORT_FEEDBACK_AWARD {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_audit_feedback_award = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getUserName()),
                        TemplateParts.textPart(templateData.getNum()),
                        TemplateParts.textPart(templateData.getReason()));
                public_audit_feedback_award = new TemplateResult(R.string.forum_local_public_template_report_feedback_award,
                        SpanPartlist);
                return public_audit_feedback_award;
            }
        },
        /**
         * Same three parts as PUBLIC_REPORT_FEEDBACK_AWARD, with the punish title resource.
         */
        PUBLIC_REPORT_FEEDBACK_PUNISH {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_audit_feedback_punish = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getUserName()),
                        TemplateParts.textPart(templateData.getNum()),
                        TemplateParts.textPart(templateData.getReason()));
                public_audit_feedback_punish = new TemplateResult(R.string.forum_local_public_template_report_feedback_punish,
                        SpanPartlist);
                return public_audit_feedback_punish;
            }
        },
        /**
         * Reads nothing from data. The only part comes from auditPart(context), so a message whose
         * template data is null still gets a result from this apply.
         */
        PUBLIC_AUDIT_USER_DESC {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_audit_user_desc = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.auditPart(context));
                public_audit_user_desc = new TemplateResult(R.string.forum_local_public_openforum_audit_user_desc,
                        SpanPartlist);
                return public_audit_user_desc;
            }
        },
        /**
         * Like PUBLIC_AUDIT_USER_DESC, this builds one audit part from the Context alone and
         * ignores the message data.
         */
        PUBLIC_AUDIT_USER_DESC_FAIL {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_audit_user_desc_fail = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.auditPart(context));
                public_audit_user_desc_fail = new TemplateResult(R.string.forum_local_public_openforum_audit_user_desc_fail,
                        SpanPartlist);
                return public_audit_user_desc_fail;
            }
        },
        /**
         * Same single audit part, paired with the success title resource.
         */
        PUBLIC_AUDIT_USER_DESC_SUCCESS {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_audit_user_desc_success = null;
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.auditPart(context));
                public_audit_user_desc_success = new TemplateResult(R.string.forum_local_public_openforum_audit_user_desc_success,
                        SpanPartlist);
                return public_audit_user_desc_success;
            }
        },

        /**
         * A single part holding the badge name as plain text.
         */
        PUBLIC_BADGE_GRANT {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_audit_badge_grant = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getBadgeName()));
                public_audit_badge_grant = new TemplateResult(R.string.forum_local_public_openforum_badge_grant,
                        SpanPartlist);
                return public_audit_badge_grant;
            }
        },

        PUBLIC_MARK_GOOD_QUESTION {
            @Override
            public TemplateResult apply(Context context, MessageData data,Boolean isOnline) {
                TemplateResult public_audit_mark_good_question = null;
                // An empty, mutable ArrayList: the title resource is rendered with no parts, and
                // neither data nor isOnline is read. It is the only entry whose parts list accepts
                // add and remove.
                List<SpanPart> SpanPartlist = new ArrayList<>();
                public_audit_mark_good_question = new TemplateResult(R.string.forum_local_public_openforum_mark_good_question,
                        SpanPartlist);
                return public_audit_mark_good_question;
            }
        },

        /**
         * Forum name and topic title, both as plain text. The topic title is not turned into a
         * link here, unlike the topic entries.
         */
        PUBLIC_NOTICE_FOR_SUBSCRIBE {
            @Override
            public TemplateResult apply(Context context, MessageData data, Boolean isOnline) {
                TemplateResult public_audit_notice_for_subscribe = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getForumName()),
                        TemplateParts.textPart(templateData.getTopicTitle()));
                public_audit_notice_for_subscribe = new TemplateResult(R.string.forum_local_public_openforum_notice_for_subscribe,
                        SpanPartlist);
                return public_audit_notice_for_subscribe;
            }
        },
        /**
         * The time comes from data.getCreateTime, the message's own field, not from the template
         * data's update time used by the other permission entries. It is formatted with an empty
         * fallback.
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_OFF {
            @Override
            public TemplateResult apply(Context context, MessageData data, Boolean isOnline) {
                TemplateResult public_audit_permission_allowpostvideo_off = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getNickName()),
                        TemplateParts.textPart(Optionals.toDateTimeString(data.getCreateTime()).orElse("")),
                        TemplateParts.textPart(templateData.getName()));
                public_audit_permission_allowpostvideo_off = new TemplateResult(R.string.forum_local_public_openforum_permission_allowpostvideo_off,
                        SpanPartlist);
                return public_audit_permission_allowpostvideo_off;
            }
        },
        /**
         * Same three parts as the video-permission off entry, with the time also read from
         * getCreateTime.
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_ON {
            @Override
            public TemplateResult apply(Context context, MessageData data, Boolean isOnline) {
                TemplateResult public_permission_allowpostvideo_on = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getNickName()),
                        TemplateParts.textPart(Optionals.toDateTimeString(data.getCreateTime()).orElse("")),
                        TemplateParts.textPart(templateData.getName()));
                public_permission_allowpostvideo_on = new TemplateResult(R.string.forum_local_public_openforum_permission_allowpostvideo_on,
                        SpanPartlist);
                return public_permission_allowpostvideo_on;
            }
        },
        /**
         * Three plain text parts: topic title, operator name and reason. The topic title is shown
         * as text, not as a link.
         */
        PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF {
            @Override
            public TemplateResult apply(Context context, MessageData data, Boolean isOnline) {
                TemplateResult publicforum_openforum_section_top_off = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getTopicTitle()),
                        TemplateParts.textPart(templateData.getOperateName()),
                        TemplateParts.textPart(templateData.getReason()));
                publicforum_openforum_section_top_off = new TemplateResult(R.string.forum_local_public_openforum_section_top_off,
                        SpanPartlist);
                return publicforum_openforum_section_top_off;
            }
        },
        /**
         * Same three text parts as PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF, with its own title
         * resource.
         */
        PUBLIC_TOPIC_NOTICE_HERO {
            @Override
            public TemplateResult apply(Context context, MessageData data, Boolean isOnline) {
                TemplateResult publicforum_openforum_topic_notice_hero = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getTopicTitle()),
                        TemplateParts.textPart(templateData.getOperateName()),
                        TemplateParts.textPart(templateData.getReason()));
                publicforum_openforum_topic_notice_hero = new TemplateResult(R.string.forum_local_public_openforum_topic_notice_hero,
                        SpanPartlist);
                return publicforum_openforum_topic_notice_hero;
            }
        },
        /**
         * Uses the same title resource and the same single badge-name part as PUBLIC_BADGE_GRANT,
         * so both types render identically for the same badge name.
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT {
            @Override
            public TemplateResult apply(Context context, MessageData data, Boolean isOnline) {
                TemplateResult public_partnercommunityservice_badge_grant = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getBadgeName()));
                public_partnercommunityservice_badge_grant = new TemplateResult(R.string.forum_local_public_openforum_badge_grant,
                        SpanPartlist);
                return public_partnercommunityservice_badge_grant;
            }
        },
        /**
         * Badge name followed by the reason, two plain text parts, with a title resource of its
         * own.
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT_WITH_REASON {
            @Override
            public TemplateResult apply(Context context, MessageData data, Boolean isOnline) {
                TemplateResult publicforum_partnercommunityservice_growth_badge_grant_with_reason = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getBadgeName()),
                        TemplateParts.textPart(templateData.getReason()));
                publicforum_partnercommunityservice_growth_badge_grant_with_reason
                        = new TemplateResult(R.string.forum_local_public_partnercommunityservice_growth_badge_grant_with_reason,
                        SpanPartlist);
                return publicforum_partnercommunityservice_growth_badge_grant_with_reason;
            }
        },
        /**
         * Course name as plain text, then a view-details link whose target is getUrl, not getLink
         * as in the answer entries.
         */
        PUBLIC_OPEN_VIDEO_MANAGER_COMMENT_REPLY_WITH_URL {
            @Override
            public TemplateResult apply(Context context, MessageData data, Boolean isOnline) {
                TemplateResult templateResult = null;
                MessageData.TemplateData templateData = data.getTemplateData();
                List<SpanPart> SpanPartlist = Arrays.asList(
                        TemplateParts.textPart(templateData.getCourseName()),
                        TemplateParts.topicPart(context, context.getString(R.string.forum_local_view_details), templateData.getUrl(), isOnline));
                templateResult = new TemplateResult(R.string.forum_local_public_template_comments_for_courses_have_new_replies,
                        SpanPartlist);
                return templateResult;
            }
        };


        /**
         * Returns a new array on every call, so callers can modify it without affecting later
         * calls. It lists the constants in the order they are declared, the same contents and
         * order values() gives. ofType does not use it, and a new constant has to be added here by
         * hand to appear in this array.
         */
        public static BindingPolicy[] allTypes() {
            return new BindingPolicy[]{
                TOPIC_SET_AS_RECOMMEND,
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
                PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT_WITH_REASON,
                PUBLIC_OPEN_VIDEO_MANAGER_COMMENT_REPLY_WITH_URL
            };

        }


        @Nullable
        public static BindingPolicy ofType(MessageModel.MessageType messageType) {
            // This guard is needed because messageType.name() below would throw on null; a null
            // type instead gets the same null result as an unknown one.
            if (messageType == null) {
                return null;
            }
            // Linear scan comparing names as exact, case-sensitive strings, so its cost grows with
            // the number of constants and it runs on every bind. Enum names are unique, so at most
            // one constant can match.
            for (BindingPolicy policy : values()) {
                if (messageType.name().equals(policy.name())) {
                    return policy;
                }
            }
            return null;
        }
    }

    //endregion

    //region TemplateResult

    /**
     * This data class is composed of a string resource id and a list of span parts.
     */
    public static class TemplateResult {

        /**
         * Holds a string resource id, not text; turning it into text is left to
         * SpanHelper.renderRes. The field is public and mutable, and bind reads it through
         * getTitleRes.
         */
        @StringRes
        public int titleRes;
        @NonNull
        public List<SpanPart> parts;

        public TemplateResult(@StringRes int titleRes, @NonNull List<SpanPart> parts) {
            this.titleRes = titleRes;
            this.parts = parts;
        }

        /**
         * Static accessor that takes the result as its argument, so a null result throws
         * NullPointerException. bind calls it right after apply, and each policy shown returns a
         * newly built, non-null result.
         */
        public static int getTitleRes(TemplateResult data) {
            return data.titleRes;
        }

        /**
         * Returns the raw List type, so the SpanPart element type is lost at the call site, and
         * bind passes the value straight to renderRes. It is the same list instance held in parts,
         * so changes made through it show up in this result.
         */
        public static List getParts(TemplateResult data) {
            return data.parts;
        }
    }
    //endregion
}
