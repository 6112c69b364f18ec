package com.huawei.allianceapp;

/**
 * Forum message types
 *
 */
public class MessageModel {
    /**
     * Set of various events
     *
     */
    public enum ForumEventType {
        /**
         * Set as recommended
         */
        TOPIC_SET_AS_RECOMMEND("forum_openforum_recommend_on"),
        /**
         * Set as recommended for a limited time
         */
        TOPIC_SET_AS_RECOMMEND_LIMITED("forum_openforum_recommend_deadline"),
        /**
         * Cancel recommendation
         */
        TOPIC_CANCEL_RECOMMEND("forum_openforum_recommend_off"),
        /**
         * Mark as excellent
         */
        TOPIC_SET_AS_GOOD("forum_openforum_digest_on"),
        /**
         * Mark as excellent for a limited Time
         */
        TOPIC_SET_AS_GOOD_LIMITED("forum_openforum_digest_deadline"),
        /**
         * Cancel as excellent
         */
        TOPIC_CANCEL_SET_AS_GOOD("forum_openforum_digest_off"),
        /**
         * Highlight
         */
        TOPIC_SET_AS_HIGHLIGHT("forum_openforum_highlight_on"),
        /**
         * Time-limited highlight
         */
        TOPIC_SET_AS_HIGHLIGHT_LIMITED("forum_openforum_highlight_deadline"),
        /**
         * Cancel highlight
         */
        TOPIC_CANCEL_SET_AS_HIGHLIGHT("forum_openforum_highlight_off"),
        /**
         * Mark as globally top
         */
        TOPIC_SET_AS_GLOBAL_PIN("forum_openforum_top_on"),
        /**
         * Time-limited global top marking
         */
        TOPIC_SET_AS_GLOBAL_PIN_LIMITED("forum_openforum_top_deadline"),
        /**
         * Cancel marking as global top
         */
        TOPIC_CANCEL_SET_AS_GLOBAL_PIN("forum_openforum_top_off"),
        /**
         * Mark as section top
         */
        TOPIC_SET_AS_SECTION_PIN("forum_openforum_section_top_on"),
        /**
         * Time-limited section top marking
         */
        TOPIC_SET_AS_SECTION_PIN_LIMITED("forum_openforum_section_top_deadline"),
        /**
         * Cancel section top
         */
        TOPIC_CANCEL_SET_AS_SECTION_PIN("forum_openforum_section_top_off"),
        /**
         * classify
         */
        TOPIC_SET_CATEGORY("forum_openforum_category_on"),
        /**
         * Cancel classify
         */
        TOPIC_CANCEL_SET_CATEGORY("forum_openforum_category_off"),
        /**
         * shield
         */
        TOPIC_BLOCK("forum_openforum_hidden_on"),
        /**
         * Cancel shield
         */
        TOPIC_CANCEL_BLOCK("forum_openforum_hidden_off"),
        /**
         * Add stamp
         */
        TOPIC_ADD_STAMP("forum_openforum_stamp_on"),
        /**
         * Cancel stamp
         */
        TOPIC_CANCEL_STAMP("forum_openforum_stamp_off"),
        /**
         * Add icon
         */
        TOPIC_ADD_ICON("forum_openforum_icon_on"),
        /**
         * Cancel icon
         */
        TOPIC_CANCEL_ICON("forum_openforum_icon_off"),
        /**
         * Close
         */
        TOPIC_CLOSED("forum_openforum_close"),
        /**
         * Time limited closure
         */
        TOPIC_CLOSED_LIMITED("forum_openforum_close_deadline"),
        /**
         * Re-open
         */
        TOPIC_RE_OPENED("forum_openforum_open"),
        /**
         * Reply
         */
        TOPIC_REPLIED("forum_openforum_reply"),
        /**
         * delete
         */
        TOPIC_DELETED("forum_openforum_topic_del"),
        /**
         * Review pass
         */
        TOPIC_REVIEW_PASSED("forum_openforum_topic_review_pass"),
        /**
         * Review reject
         */
        TOPIC_REVIEW_IGNORED("forum_openforum_topic_review_reject"),
        /**
         * Delete review
         */
        TOPIC_REVIEW_DELETED("forum_openforum_topic_review_del"),
        /**
         * Your topic was moved to another section
         */
        TOPIC_OF_YOU_MOVED("forum_openforum_change_topic_section_user"),
        /**
         * Topic has been moved
         */
        TOPIC_MOVED("forum_openforum_change_topic_section_moderator"),
        /**
         * Reply comment reply
         */
        POST_REPLY_REPLIED("forum_openforum_reply_reply"),
        /**
         * Reply review passed
         */
        POST_REPLY_REVIEW_PASSED("forum_openforum_reply_review_pass"),
        /**
         * Reply review rejected
         */
        POST_REPLY_REVIEW_FAILED_IGNORED("forum_openforum_reply_review_reject"),
        /**
         * The reply was deleted due to review failure
         */
        POST_REPLY_REVIEW_FAILED_DELETED("forum_openforum_reply_review_del"),
        /**
         * The reply has been deleted
         */
        POST_DELETED("forum_openforum_reply_del"),
        /**
         * Comment on a topic
         */
        POST_DIANPING_TOPIC("forum_openforum_comment"),
        /**
         * Comment on a reply
         */
        POST_DIANPING_REPLY("forum_openforum_comment_post"),
        /**
         * Your comment has been deleted.
         */
        POST_DIANPING_DELETED("forum_openforum_comment_del"),
        /**
         * The review of your comment has passed
         */
        POST_DIANPING_REVIEW_PASSED("forum_openforum_comment_review_pass"),
        /**
         * Your comment has been rejected in review
         */
        POST_DIANPING_REVIEW_FAILED_IGNORED("forum_openforum_comment_review_reject"),
        /**
         * The comment was deleted due to review failure
         */
        POST_DIANPING_REVIEW_FAILED_DELETED("forum_openforum_comment_review_del"),
        /**
         * The answer you replied with has been recommended.
         */
        POST_RECOMMEND_ANSWER_FOR_USER("forum_openforum_recommend_answer_for_user"),
        /**
         * An answer to your topic has been recommended.
         */
        POST_RECOMMEND_ANSWER_FOR_TOPIC_OWNER("forum_openforum_recommend_answer_for_topic_owner"),
        /**
         * Recommended answer for the last recommended topic
         */
        POST_RECOMMEND_ANSWER_FOR_LAST_RECOMMEND_TOPIC("forum_openforum_recommend_answer_for_last_recommend_topic"),
        /**
         * Answer adopted with a credit reward
         */
        POST_ADOPT_ANSWER_REWARD_CREDIT("forum_openforum_adopt_answer_reward_credit"),
        /**
         * Answer adopted
         */
        POST_ADOPT_ANSWER("forum_openforum_adopt_answer"),
        /**
         * Invited to answer
         */
        POST_INVITE_ANSWER("forum_openforum_invite_answer"),
        /**
         * Sorry, you do not have enough credit to post a topic.
         */
        POST_TOPIC_CREDIT_NOT_ENOUGH("forum_openforum_topic_credit_not_enough"),
        /**
         * User banned
         */
        PUBLIC_FORBIDDEN_USER("forum_openforum_forbiddenUser"),
        /**
         * Forever ban users
         */
        PUBLIC_FORBIDDEN_USER_FOREVER("forum_openforum_forbiddenUser_forever"),
        /**
         * User release ban
         */
        PUBLIC_RELEASE_USER("forum_openforum_releaseUser"),
        /**
         * User registration
         */
        PUBLIC_REGISTER_USER("forum_openforum_register_user"),
        /**
         * Publishing enabled
         */
        PUBLIC_POST_ON("forum_openforum_permission_allowpost_on"),
        /**
         * Cancel posting
         */
        PUBLIC_POST_OFF("forum_openforum_permission_allowpost_off"),
        /**
         * Enable replies
         */
        PUBLIC_REPLY_ON("forum_openforum_permission_allowreply_on"),
        /**
         * Cancel reply
         */
        PUBLIC_REPLY_OFF("forum_openforum_permission_allowreply_off"),
        /**
         * Enable getting attachments
         */
        PUBLIC_GET_ATTACH_ON("forum_openforum_permission_allowgetattach_on"),
        /**
         * Cancel getting attachments
         */
        PUBLIC_GET_ATTACH_OFF("forum_openforum_permission_allowgetattach_off"),
        /**
         * Enable posting attachments
         */
        PUBLIC_POST_ATTACH_ON("forum_openforum_permission_allowpostattach_on"),
        /**
         * Cancel posting attachments
         */
        PUBLIC_POST_ATTACH_OFF("forum_openforum_permission_allowpostattach_off"),
        /**
         * Enable posting images
         */
        PUBLIC_POST_IMAGE_ON("forum_openforum_permission_allowpostimage_on"),
        /**
         * Cancel posting images
         */
        PUBLIC_POST_IMAGE_OFF("forum_openforum_permission_allowpostimage_off"),
        /**
         * Physical prizes exchanged
         */
        PUBLIC_EXCHANGE_PHYSICAL("forum_openforum_exchange_physical"),
        /**
         * Virtual rewards exchanged
         */
        PUBLIC_EXCHANGE_VIRTUAL("forum_openforum_exchange_virtual"),
        /**
         * A reply is waiting for moderator review
         */
        PUBLIC_POST_MODERATOR("forum_openforum_remind_post_moderator"),
        /**
         * Moderator review of a reply has timed out
         */
        PUBLIC_POST_MODERATOR_TIMEOUT("forum_openforum_remind_post_moderator_timeout"),
        /**
         * A topic is waiting for moderator review
         */
        PUBLIC_TOPIC_MODERATOR("forum_openforum_remind_topic_moderator"),
        /**
         * Moderator review of a topic has timed out
         */
        PUBLIC_TOPIC_MODERATOR_TIMEOUT("forum_openforum_remind_topic_moderator_timeout"),
        /**
         * User Level Advancement Reminder
         */
        PUBLIC_USER_LEVEL_UP("forum_openforum_userLevel_up_notice"),
        /**
         * Report feedback reward
         */
        PUBLIC_REPORT_FEEDBACK_AWARD("forum_openforum_report_feedback_award"),
        /**
         * Report feedback penalties
         */
        PUBLIC_REPORT_FEEDBACK_PUNISH("forum_openforum_report_feedback_punish"),
        /**
         * User description submitted for review
         */
        PUBLIC_AUDIT_USER_DESC("forum_openforum_audit_user_desc"),
        /**
         * User description review failed
         */
        PUBLIC_AUDIT_USER_DESC_FAIL("forum_openforum_audit_user_desc_fail"),
        /**
         * User description review succeeded
         */
        PUBLIC_AUDIT_USER_DESC_SUCCESS("forum_openforum_audit_user_desc_success"),
        /**
         * Grant badges
         */
        PUBLIC_BADGE_GRANT("forum_openforum_badge_grant"),
        /**
         * Marked as good question
         */
        PUBLIC_MARK_GOOD_QUESTION("forum_openforum_mark_good_question"),
        /**
         * Subscription notice
         */
        PUBLIC_NOTICE_FOR_SUBSCRIBE("forum_openforum_notice_for_subscribe"),
        /**
         * The right to publish video has been canceled
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_OFF("forum_openforum_permission_allowpostvideo_off"),
        /**
         * Get the right to publish video
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_ON("forum_openforum_permission_allowpostvideo_on"),
        /**
         * Cancel section top
         */
        PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF("forum_openforum_section_top_off"),
        /**
         * Topic notice
         */
        PUBLIC_TOPIC_NOTICE_HERO("forum_openforum_topic_notice_hero"),
        /**
         * Growth activity badge message
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT("Partnercommunityservice_growth_badge_grant"),
        /**
         * Growth activity badge message with reason
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT_WITH_REASON("Partnercommunityservice_growth_badge_grant_with_reason"),
        /**
         * Comment reply has arrived (open video)
         */
        PUBLIC_OPEN_VIDEO_MANAGER_COMMENT_REPLY_WITH_URL("open_video_manager_comment_reply_with_url");

        /**
         * Event id compared by of() with case-sensitive equals. Only the constructor assigns it.
         * Ids ending in "_deadline" belong to the *_LIMITED constants, and "_on"/"_off" ids pair
         * up as set and cancel.
         */
        private String id;

        ForumEventType(String id) {
            this.id = id;
        }

        /**
         * Hand-written rather than taken from values(), so a new constant must be added here as
         * well, in declaration order. A fresh array is built on every call, so callers may modify
         * it.
         */
        public static ForumEventType[] allValues() {
            return new ForumEventType[] {TOPIC_SET_AS_RECOMMEND, TOPIC_SET_AS_RECOMMEND_LIMITED,
                    TOPIC_CANCEL_RECOMMEND, TOPIC_SET_AS_GOOD, TOPIC_SET_AS_GOOD_LIMITED,
                    TOPIC_CANCEL_SET_AS_GOOD, TOPIC_SET_AS_HIGHLIGHT, TOPIC_SET_AS_HIGHLIGHT_LIMITED,
                    TOPIC_CANCEL_SET_AS_HIGHLIGHT, TOPIC_SET_AS_GLOBAL_PIN, TOPIC_SET_AS_GLOBAL_PIN_LIMITED,
                    TOPIC_CANCEL_SET_AS_GLOBAL_PIN, TOPIC_SET_AS_SECTION_PIN, TOPIC_SET_AS_SECTION_PIN_LIMITED,
                    TOPIC_CANCEL_SET_AS_SECTION_PIN, TOPIC_SET_CATEGORY, TOPIC_CANCEL_SET_CATEGORY, TOPIC_BLOCK,
                    TOPIC_CANCEL_BLOCK, TOPIC_ADD_STAMP, TOPIC_CANCEL_STAMP, TOPIC_ADD_ICON, TOPIC_CANCEL_ICON,
                    TOPIC_CLOSED, TOPIC_CLOSED_LIMITED, TOPIC_RE_OPENED, TOPIC_REPLIED, TOPIC_DELETED,
                    TOPIC_REVIEW_PASSED, TOPIC_REVIEW_IGNORED, TOPIC_REVIEW_DELETED, TOPIC_OF_YOU_MOVED,
                    TOPIC_MOVED, POST_REPLY_REPLIED, POST_REPLY_REVIEW_PASSED, POST_REPLY_REVIEW_FAILED_IGNORED,
                    POST_REPLY_REVIEW_FAILED_DELETED, POST_DELETED, POST_DIANPING_TOPIC, POST_DIANPING_REPLY,
                    POST_DIANPING_DELETED, POST_DIANPING_REVIEW_PASSED, POST_DIANPING_REVIEW_FAILED_IGNORED,
                    POST_DIANPING_REVIEW_FAILED_DELETED, POST_RECOMMEND_ANSWER_FOR_USER,
                    POST_RECOMMEND_ANSWER_FOR_TOPIC_OWNER, POST_RECOMMEND_ANSWER_FOR_LAST_RECOMMEND_TOPIC,
                    POST_ADOPT_ANSWER_REWARD_CREDIT, POST_ADOPT_ANSWER, POST_INVITE_ANSWER, POST_TOPIC_CREDIT_NOT_ENOUGH,
                    PUBLIC_FORBIDDEN_USER, PUBLIC_FORBIDDEN_USER_FOREVER, PUBLIC_RELEASE_USER, PUBLIC_REGISTER_USER,
                    PUBLIC_POST_ON, PUBLIC_POST_OFF, PUBLIC_REPLY_ON, PUBLIC_REPLY_OFF, PUBLIC_GET_ATTACH_ON,
                    PUBLIC_GET_ATTACH_OFF, PUBLIC_POST_ATTACH_ON, PUBLIC_POST_ATTACH_OFF,
                    PUBLIC_POST_IMAGE_ON, PUBLIC_POST_IMAGE_OFF, PUBLIC_EXCHANGE_PHYSICAL, PUBLIC_EXCHANGE_VIRTUAL,
                    PUBLIC_POST_MODERATOR, PUBLIC_POST_MODERATOR_TIMEOUT, PUBLIC_TOPIC_MODERATOR, PUBLIC_TOPIC_MODERATOR_TIMEOUT,
                    PUBLIC_USER_LEVEL_UP, PUBLIC_REPORT_FEEDBACK_AWARD, PUBLIC_REPORT_FEEDBACK_PUNISH,
                    PUBLIC_AUDIT_USER_DESC, PUBLIC_AUDIT_USER_DESC_FAIL, PUBLIC_AUDIT_USER_DESC_SUCCESS,
                    PUBLIC_BADGE_GRANT, PUBLIC_MARK_GOOD_QUESTION, PUBLIC_NOTICE_FOR_SUBSCRIBE,
                    PUBLIC_PERMISSION_ALLOWPOSTVIDEO_OFF, PUBLIC_PERMISSION_ALLOWPOSTVIDEO_ON,
                    PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF, PUBLIC_TOPIC_NOTICE_HERO,
                    PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT,
                    PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT_WITH_REASON,
                    PUBLIC_OPEN_VIDEO_MANAGER_COMMENT_REPLY_WITH_URL};
        }

        /**
         * Linear search in declaration order. An unknown or null id returns null, which callers
         * must handle. "forum_openforum_section_top_off" is used by two constants, so this method
         * always returns TOPIC_CANCEL_SET_AS_SECTION_PIN and never
         * PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF.
         */
        public static ForumEventType of(String id) {
            for (ForumEventType type : ForumEventType.values()) {
                // equals is called on the stored id, which is never null, so a null argument
                // simply fails to match.
                if (type.getId().equals(id)) {
                    return type;
                }
            }
            return null;
        }

        public String getId() {
            return id;
        }
    }
}
