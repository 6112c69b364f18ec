/*
 * Maps the string template ids carried by system messages to typed MessageType constants and back.
 * Each constant stores one id, passed to its constructor. getId gives the id for a constant, and
 * of does the reverse lookup by scanning the constants in declaration order. Most ids share the
 * forum_openforum_ prefix, but a few do not, such as open_video_manager_comment_reply_with_url.
 * TemplateViewBindingFactory.bind takes a MessageType, so this enum is the typed key that binders
 * receive.
 */
package com.huawei.allianceapp.messagecenter.factory;

/**
 * Holds only the nested enum and declares no fields or methods of its own, so the enum is reached
 * as SystemMessageTemplate.MessageType.
 */
public class SystemMessageTemplate {

    /**
     * Constant order matters because of returns the first constant whose id matches, so when two
     * constants share an id the earlier one wins. TOPIC_CANCEL_SET_AS_SECTION_PIN and
     * PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF both hold forum_openforum_section_top_off, and of
     * resolves that id to TOPIC_CANCEL_SET_AS_SECTION_PIN. Moving constants, or inserting one with
     * an existing id, can change what of returns.
     */
    public enum MessageType {
        /**
         * 主题设为推荐
         */
        TOPIC_SET_AS_RECOMMEND("forum_openforum_recommend_on"),

        /**
         * 限期主题设为推荐
         */
        TOPIC_SET_AS_RECOMMEND_LIMITED("forum_openforum_recommend_deadline"),

        /**
         * 主题取消推荐
         */
        TOPIC_CANCEL_RECOMMEND("forum_openforum_recommend_off"),

        /**
         * 主题设为精华
         */
        TOPIC_SET_AS_GOOD("forum_openforum_digest_on"),

        /**
         * 限期主题设为精华
         */
        TOPIC_SET_AS_GOOD_LIMITED("forum_openforum_digest_deadline"),

        /**
         * 主题取消精华
         */
        TOPIC_CANCEL_SET_AS_GOOD("forum_openforum_digest_off"),

        /**
         * 主题设为高亮
         */
        TOPIC_SET_AS_HIGHLIGHT("forum_openforum_highlight_on"),

        /**
         * 限期主题设为高亮
         */
        TOPIC_SET_AS_HIGHLIGHT_LIMITED("forum_openforum_highlight_deadline"),

        /**
         * 主题取消高亮
         */
        TOPIC_CANCEL_SET_AS_HIGHLIGHT("forum_openforum_highlight_off"),

        /**
         * 主题设置为全局置顶
         */
        TOPIC_SET_AS_GLOBAL_PIN("forum_openforum_top_on"),

        /**
         * 限期主题设置为全局置顶
         */
        TOPIC_SET_AS_GLOBAL_PIN_LIMITED("forum_openforum_top_deadline"),

        /**
         * 主题撤销全局置顶
         */
        TOPIC_CANCEL_SET_AS_GLOBAL_PIN("forum_openforum_top_off"),

        /**
         * 主题设为版块置顶
         */
        TOPIC_SET_AS_SECTION_PIN("forum_openforum_section_top_on"),

        /**
         * 限期主题设为版块置顶
         */
        TOPIC_SET_AS_SECTION_PIN_LIMITED("forum_openforum_section_top_deadline"),

        /**
         * 主题撤销版块置顶
         */
        TOPIC_CANCEL_SET_AS_SECTION_PIN("forum_openforum_section_top_off"),

        /**
         * 主题设置分类
         */
        TOPIC_SET_CATEGORY("forum_openforum_category_on"),

        /**
         * 取消主题设置分类
         */
        TOPIC_CANCEL_SET_CATEGORY("forum_openforum_category_off"),

        /**
         * 屏蔽主题
         */
        TOPIC_BLOCK("forum_openforum_hidden_on"),

        /**
         * 取消屏蔽主题
         */
        TOPIC_CANCEL_BLOCK("forum_openforum_hidden_off"),

        /**
         * 盖章主题
         */
        TOPIC_ADD_STAMP("forum_openforum_stamp_on"),

        /**
         * 主题取消盖章
         */
        TOPIC_CANCEL_STAMP("forum_openforum_stamp_off"),

        /**
         * 主题添加图标
         */
        TOPIC_ADD_ICON("forum_openforum_icon_on"),

        /**
         * 主题取消图标,主题删除图标
         */
        TOPIC_CANCEL_ICON("forum_openforum_icon_off"),

        /**
         * 主题关闭
         */
        TOPIC_CLOSED("forum_openforum_close"),

        /**
         * 主题限期关闭
         */
        TOPIC_CLOSED_LIMITED("forum_openforum_close_deadline"),

        /**
         * 主题重新打开
         */
        TOPIC_RE_OPENED("forum_openforum_open"),

        /**
         * 主题有人回复
         */
        TOPIC_REPLIED("forum_openforum_reply"),

        /**
         * 主题删除
         */
        TOPIC_DELETED("forum_openforum_topic_del"),

        /**
         * 主题审核通过
         */
        TOPIC_REVIEW_PASSED("forum_openforum_topic_review_pass"),

        /**
         * 主题审核被忽略
         */
        TOPIC_REVIEW_IGNORED("forum_openforum_topic_review_reject"),

        /**
         * 主题审核被删除
         */
        TOPIC_REVIEW_DELETED("forum_openforum_topic_review_del"),

        /**
         * 您发的帖子被移动版块
         */
        TOPIC_OF_YOU_MOVED("forum_openforum_change_topic_section_user"),

        /**
         * 版主移动版块
         */
        TOPIC_MOVED("forum_openforum_change_topic_section_moderator"),

        /**
         * 回复的帖子有人回复
         */
        POST_REPLY_REPLIED("forum_openforum_reply_reply"),

        /**
         * 我的帖子审核通过
         */
        POST_REPLY_REVIEW_PASSED("forum_openforum_reply_review_pass"),

        /**
         * 我的回复审核被忽略
         */
        POST_REPLY_REVIEW_FAILED_IGNORED("forum_openforum_reply_review_reject"),

        /**
         * 我的回复审核被删除
         */
        POST_REPLY_REVIEW_FAILED_DELETED("forum_openforum_reply_review_del"),

        /**
         * 我的回复被删除
         */
        POST_DELETED("forum_openforum_reply_del"),

        /**
         * 我的主题被点评
         */
        POST_DIANPING_TOPIC("forum_openforum_comment"),

        /**
         * 我的回复被点评
         */
        POST_DIANPING_REPLY("forum_openforum_comment_post"),

        /**
         * 点评被删除
         */
        POST_DIANPING_DELETED("forum_openforum_comment_del"),

        /**
         * 我的点评审核通过
         */
        POST_DIANPING_REVIEW_PASSED("forum_openforum_comment_review_pass"),

        /**
         * 我的点评审核被忽略
         */
        POST_DIANPING_REVIEW_FAILED_IGNORED("forum_openforum_comment_review_reject"),

        /**
         * 我的点评审核被删除
         */
        POST_DIANPING_REVIEW_FAILED_DELETED("forum_openforum_comment_review_del"),

        /**
         * 我回答推荐的主題
         */
        POST_RECOMMEND_ANSWER_FOR_USER("forum_openforum_recommend_answer_for_user"),

        /**
         * 只有主题所有人才能收到的通知
         */
        POST_RECOMMEND_ANSWER_FOR_TOPIC_OWNER("forum_openforum_recommend_answer_for_topic_owner"),

        /**
         * 只有很久以前回答主题才能收到的通知
         */
        POST_RECOMMEND_ANSWER_FOR_LAST_RECOMMEND_TOPIC("forum_openforum_recommend_answer_for_last_recommend_topic"),

        /**
         * 采纳回复时用户积分不够
         */
        POST_ADOPT_ANSWER_REWARD_CREDIT("forum_openforum_adopt_answer_reward_credit"),

        /**
         * 采纳回复
         */
        POST_ADOPT_ANSWER("forum_openforum_adopt_answer"),

        /**
         * 邀请回答
         */
        POST_INVITE_ANSWER("forum_openforum_invite_answer"),

        /**
         * 主题悬赏
         */
        POST_TOPIC_CREDIT_NOT_ENOUGH("forum_openforum_topic_credit_not_enough"),

        /**
         * 限制用户
         */
        PUBLIC_FORBIDDEN_USER("forum_openforum_forbiddenUser"),

        /**
         * 永久限制用户
         */
        PUBLIC_FORBIDDEN_USER_FOREVER("forum_openforum_forbiddenUser_forever"),

        /**
         * 解除限制用户
         */
        PUBLIC_RELEASE_USER("forum_openforum_releaseUser"),

        /**
         * 注册用户
         */
        PUBLIC_REGISTER_USER("forum_openforum_register_user"),
        
        /**
         * 允许发帖回复
         */
        PUBLIC_POST_ON("forum_openforum_permission_allowpost_on"),

        /**
         * 禁止发帖回复
         */
        PUBLIC_POST_OFF("forum_openforum_permission_allowpost_off"),

        /**
         * 允许回复
         */
        PUBLIC_REPLY_ON("forum_openforum_permission_allowreply_on"),

        /**
         * 禁止回复
         */
        PUBLIC_REPLY_OFF("forum_openforum_permission_allowreply_off"),

        /**
         * 允许下载附件
         */
        PUBLIC_GET_ATTACH_ON("forum_openforum_permission_allowgetattach_on"),

        /**
         * 禁止下载附件
         */
        PUBLIC_GET_ATTACH_OFF("forum_openforum_permission_allowgetattach_off"),

        /**
         * 允许发表附件帖
         */
        PUBLIC_POST_ATTACH_ON("forum_openforum_permission_allowpostattach_on"),

        /**
         * 禁止发表附件帖
         */
        PUBLIC_POST_ATTACH_OFF("forum_openforum_permission_allowpostattach_off"),

        /**
         * 允许发表图片帖
         */
        PUBLIC_POST_IMAGE_ON("forum_openforum_permission_allowpostimage_on"),

        /**
         * 禁止发表图片帖
         */
        PUBLIC_POST_IMAGE_OFF("forum_openforum_permission_allowpostimage_off"),

        /**
         * 兑换实物奖品
         */
        PUBLIC_EXCHANGE_PHYSICAL("forum_openforum_exchange_physical"),

        /**
         * 兑换虚拟奖品
         */
        PUBLIC_EXCHANGE_VIRTUAL("forum_openforum_exchange_virtual"),

        /**
         * 版主删除帖子，发贴用户接收提醒
         */
        PUBLIC_POST_MODERATOR("forum_openforum_remind_post_moderator"),

        /**
         * 版主删除帖子，原因添加申诉链接，发贴用户接收提醒
         */
        PUBLIC_POST_MODERATOR_TIMEOUT("forum_openforum_remind_post_moderator_timeout"),

        /**
         * 版主删除主题，发贴用户接收提醒
         */
        PUBLIC_TOPIC_MODERATOR("forum_openforum_remind_topic_moderator"),

        /**
         * 版主删除主题，原因添加申诉链接，发贴用户接收提醒
         */
        PUBLIC_TOPIC_MODERATOR_TIMEOUT("forum_openforum_remind_topic_moderator_timeout"),

        /**
         * 用户等级提升
         */
        PUBLIC_USER_LEVEL_UP("forum_openforum_userLevel_up_notice"),

        /**
         * 奖励举报积分
         */
        PUBLIC_REPORT_FEEDBACK_AWARD("forum_openforum_report_feedback_award"),

        /**
         * 惩罚举报积分
         */
        PUBLIC_REPORT_FEEDBACK_PUNISH("forum_openforum_report_feedback_punish"),

        /**
         * 审核用户个人描述
         */
        PUBLIC_AUDIT_USER_DESC("forum_openforum_audit_user_desc"),

        /**
         * 审核用户个人描述失败
         */
        PUBLIC_AUDIT_USER_DESC_FAIL("forum_openforum_audit_user_desc_fail"),

        /**
         * 审核用户个人描述成功
         */
        PUBLIC_AUDIT_USER_DESC_SUCCESS("forum_openforum_audit_user_desc_success"),

        /**
         * 授予勋章
         */
        PUBLIC_BADGE_GRANT("forum_openforum_badge_grant"),

        /**
         * 优质问题
         */
        PUBLIC_MARK_GOOD_QUESTION("forum_openforum_mark_good_question"),

        /**
         * 订阅社区
         */
        PUBLIC_NOTICE_FOR_SUBSCRIBE("forum_openforum_notice_for_subscribe"),

        /**
         * 禁止发表视频帖
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_OFF("forum_openforum_permission_allowpostvideo_off"),
        /**
         * 允许发表视频帖
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_ON("forum_openforum_permission_allowpostvideo_on"),
        /**
         * 撤销版块置顶
         */
        PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF("forum_openforum_section_top_off"),
        /**
         * 我发布的主题被
         */
        PUBLIC_TOPIC_NOTICE_HERO("forum_openforum_topic_notice_hero"),
        /**
         * 徽章等级升级
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT("Partnercommunityservice_growth_badge_grant"),
        /**
         * 增长型徽章授予通知
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT_WITH_REASON("Partnercommunityservice_growth_badge_grant_with_reason"),

        /**
         * 视频管理评论回复（带链接）
         */
        PUBLIC_OPEN_VIDEO_MANAGER_COMMENT_REPLY_WITH_URL("open_video_manager_comment_reply_with_url")
        ;

        /**
         * Set once by the constructor and never reassigned in the code here, though it is not
         * final. Matching against it is exact and case-sensitive, so
         * Partnercommunityservice_growth_badge_grant, with its capital P, matches only that exact
         * spelling.
         */
        private String id;

        /**
         * Stores the id without checks. Every constant above passes a non-null literal, and of
         * depends on that because it calls equals on this field.
         */
        MessageType(String id) {
            this.id = id;
        }

        /**
         * Returns null for any id that no constant holds, including a null argument, so callers
         * must handle null before using the result. Matching is on the whole string:
         * forum_openforum_close gives TOPIC_CLOSED, forum_openforum_close_deadline gives
         * TOPIC_CLOSED_LIMITED, and neither matches on a shared prefix. Each call walks the
         * constants one by one, and values() returns a new array on every call.
         */
        public static MessageType of(String id) {
            for(MessageType type : MessageType.values()) {
                // equals is called on the constant's id, not on the argument, so a null argument
                // compares false for every constant and reaches the null return instead of
                // throwing.
                if (type.id.equals(id)) {
                    return type;
                }
            }
            // Reached for unknown ids and for null input alike, and no fallback constant is
            // returned.
            return null;
        }


        /**
         * Returns exactly the string given to the constructor. For each constant, of(getId())
         * returns that constant, except PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF, whose shared id
         * resolves to the earlier TOPIC_CANCEL_SET_AS_SECTION_PIN.
         */
        public String getId() {
            return id;
        }
    }

}
