/*
 * Holds the text, link and flag fields of one notification template together with its Type. Type
 * is an enum of template kinds, each bound to a fixed id string. Code that has only an id string
 * turns it into a constant with Type.of, which scans the constants in declaration order and yields
 * null when none matches. All fields are public and every accessor only reads or writes its own
 * field. A new object therefore holds Java's defaults, null for strings and false for booleans,
 * and no value is validated.
 */
package com.huawei.allianceforum.local.domain.model;

public class NotificationTemplate {
    public String label;

    /**
     * May be null. No constructor sets it, and Type.of returns null for any id it does not know,
     * so code reading this field must handle that case.
     */
    public Type type;

    public String channel;

    public String summary;

    public String remark;

    public String category;

    public String hint;

    public String linkText;

    /**
     * pushable and enabled are the two booleans here, and both read false until their setters run.
     */
    public boolean pushable;

    public String actionUrl;

    /**
     * The only field with a setter and no getter, so readers use the field directly.
     */
    public String iconUrl;

    public String message;

    public String extra;

    public String reason;

    public String source;

    public String suffix;

    public String code;

    public String subject;

    public String secondaryUrl;

    public String title;

    public String body;

    public String headline;

    public String footer;

    public String level;

    public String signature;

    public String note;

    public String tag;

    public String subtitle;

    public String detailUrl;

    public String tailText;

    public String imageUrl;

    public boolean enabled;

    public String prefix;

    public String buttonText;

    /**
     * userId and operateName are plain strings like the rest, and nothing here links them to any
     * other field.
     */
    public String userId;

    public String operateName;

    /**
     * The accessors below follow no particular order. Each returns or stores its own field without
     * copying or defaulting, so an unset string reads back as null.
     */
    public String getSummary() {
        return summary;
    }

    public Type getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getSource() {
        return source;
    }

    public boolean isPushable() {
        return pushable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPushable(boolean pushable) {
        this.pushable = pushable;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTailText(String tailText) {
        this.tailText = tailText;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getLabel() {
        return label;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChannel() {
        return channel;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getReason() {
        return reason;
    }

    public String getHeadline() {
        return headline;
    }

    public String getExtra() {
        return extra;
    }

    public String getTailText() {
        return tailText;
    }

    public String getLevel() {
        return level;
    }

    public String getBody() {
        return body;
    }

    public String getFooter() {
        return footer;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getNote() {
        return note;
    }

    public String getSubject() {
        return subject;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignature() {
        return signature;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getHint() {
        return hint;
    }

    public String getCode() {
        return code;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    /**
     * Each constant carries a fixed id string, and ids are matched exactly, so case matters. For
     * example, the two growth badge ids must arrive with their leading capital letter. Declaration
     * order is also the search order of of(), which decides the result when two constants share an
     * id.
     */
    public enum Type {
        /**
         * 话题被设为推荐话题
         */
        TOPIC_SET_AS_RECOMMEND("forum_openforum_recommend_on"),

        /**
         * 话题被设为推荐话题，限期生效
         */
        TOPIC_SET_AS_RECOMMEND_LIMITED("forum_openforum_recommend_deadline"),

        /**
         * 话题被取消推荐话题
         */
        TOPIC_CANCEL_RECOMMEND("forum_openforum_recommend_off"),

        /**
         * 话题被设为精华
         */
        TOPIC_SET_AS_GOOD("forum_openforum_digest_on"),

        /**
         * 话题被设为精华，限期生效
         */
        TOPIC_SET_AS_GOOD_LIMITED("forum_openforum_digest_deadline"),

        /**
         * 话题被取消精华
         */
        TOPIC_CANCEL_SET_AS_GOOD("forum_openforum_digest_off"),

        /**
         * 话题被设为热点
         */
        TOPIC_SET_AS_HIGHLIGHT("forum_openforum_highlight_on"),

        /**
         * 话题被设为热点，限期生效
         */
        TOPIC_SET_AS_HIGHLIGHT_LIMITED("forum_openforum_highlight_deadline"),

        /**
         * 话题被取消热点
         */
        TOPIC_CANCEL_SET_AS_HIGHLIGHT("forum_openforum_highlight_off"),

        /**
         * 话题被设为全局置顶
         */
        TOPIC_SET_AS_GLOBAL_PIN("forum_openforum_top_on"),

        /**
         * 话题被设为全局置顶，限期生效
         */
        TOPIC_SET_AS_GLOBAL_PIN_LIMITED("forum_openforum_top_deadline"),

        /**
         * 话题被取消全局置顶
         */
        TOPIC_CANCEL_SET_AS_GLOBAL_PIN("forum_openforum_top_off"),

        /**
         * 话题被设为版块置顶
         */
        TOPIC_SET_AS_SECTION_PIN("forum_openforum_section_top_on"),

        /**
         * 话题被设为版块置顶，限期生效
         */
        TOPIC_SET_AS_SECTION_PIN_LIMITED("forum_openforum_section_top_deadline"),

        /**
         * 话题被取消版块置顶
         */
        TOPIC_CANCEL_SET_AS_SECTION_PIN("forum_openforum_section_top_off"),

        /**
         * 话题设为分区
         */
        TOPIC_SET_CATEGORY("forum_openforum_category_on"),

        /**
         * 话题被取消分区
         */
        TOPIC_CANCEL_SET_CATEGORY("forum_openforum_category_off"),

        /**
         * 话题被屏蔽
         */
        TOPIC_BLOCK("forum_openforum_hidden_on"),

        /**
         * 话题被取消屏蔽
         */
        TOPIC_CANCEL_BLOCK("forum_openforum_hidden_off"),

        /**
         * 话题被加了标签
         */
        TOPIC_ADD_STAMP("forum_openforum_stamp_on"),

        /**
         * 话题的标签被去除
         */
        TOPIC_CANCEL_STAMP("forum_openforum_stamp_off"),

        /**
         * 话题被加了icon
         */
        TOPIC_ADD_ICON("forum_openforum_icon_on"),

        /**
         * 话题的icon标签被去除
         */
        TOPIC_CANCEL_ICON("forum_openforum_icon_off"),

        /**
         * 话题被关闭
         */
        TOPIC_CLOSED("forum_openforum_close"),

        /**
         * 话题被关闭，限期生效
         */
        TOPIC_CLOSED_LIMITED("forum_openforum_close_deadline"),

        /**
         * 话题被重新打开
         */
        TOPIC_RE_OPENED("forum_openforum_open"),

        /**
         * 话题被回复
         */
        TOPIC_REPLIED("forum_openforum_reply"),

        /**
         * 话题被删除
         */
        TOPIC_DELETED("forum_openforum_topic_del"),

        /**
         * 话题被审核通过
         */
        TOPIC_REVIEW_PASSED("forum_openforum_topic_review_pass"),

        /**
         * 话题被审核忽略
         */
        TOPIC_REVIEW_IGNORED("forum_openforum_topic_review_reject"),

        /**
         * 话题被审核删除
         */
        TOPIC_REVIEW_DELETED("forum_openforum_topic_review_del"),

        /**
         * 用户后台话题被移动
         */
        TOPIC_OF_YOU_MOVED("forum_openforum_change_topic_section_user"),

        /**
         * 后台话题被版主移动
         */
        TOPIC_MOVED("forum_openforum_change_topic_section_moderator"),

        /**
         * 回复帖被回复
         */
        POST_REPLY_REPLIED("forum_openforum_reply_reply"),

        /**
         * 回复帖被审核通过
         */
        POST_REPLY_REVIEW_PASSED("forum_openforum_reply_review_pass"),

        /**
         * 回复帖被审核忽略
         */
        POST_REPLY_REVIEW_FAILED_IGNORED("forum_openforum_reply_review_reject"),

        /**
         * 回复帖被审核删除
         */
        POST_REPLY_REVIEW_FAILED_DELETED("forum_openforum_reply_review_del"),

        /**
         * 回复帖被删除
         */
        POST_DELETED("forum_openforum_reply_del"),

        /**
         * 话题被点评
         */
        POST_DIANPING_TOPIC("forum_openforum_comment"),

        /**
         * 回复被点评
         */
        POST_DIANPING_REPLY("forum_openforum_comment_post"),

        /**
         * 点评被删除
         */
        POST_DIANPING_DELETED("forum_openforum_comment_del"),

        /**
         * 点评被审核通过
         */
        POST_DIANPING_REVIEW_PASSED("forum_openforum_comment_review_pass"),

        /**
         * 点评被审核忽略
         */
        POST_DIANPING_REVIEW_FAILED_IGNORED("forum_openforum_comment_review_reject"),

        /**
         * 点评被审核删除
         */
        POST_DIANPING_REVIEW_FAILED_DELETED("forum_openforum_comment_review_del"),

        /**
         * 发表/被邀请人回答推荐回复,通知给邀请人
         */
        POST_RECOMMEND_ANSWER_FOR_USER("forum_openforum_recommend_answer_for_user"),

        /**
         * 发表/被邀请人回答推荐回复,通知给帖子作者
         */
        POST_RECOMMEND_ANSWER_FOR_TOPIC_OWNER("forum_openforum_recommend_answer_for_topic_owner"),

        /**
         * 发表/被邀请人回答推荐回复,通知给最后推荐回复者
         */
        POST_RECOMMEND_ANSWER_FOR_LAST_RECOMMEND_TOPIC("forum_openforum_recommend_answer_for_last_recommend_topic"),

        /**
         * 回答被采纳奖励积分
         */
        POST_ADOPT_ANSWER_REWARD_CREDIT("forum_openforum_adopt_answer_reward_credit"),

        /**
         * 回答被采纳
         */
        POST_ADOPT_ANSWER("forum_openforum_adopt_answer"),

        /**
         * 个人
         * 回复者邀请回复
         */
        POST_INVITE_ANSWER("forum_openforum_invite_answer"),

        /**
         * 发帖时积分不足
         */
        POST_TOPIC_CREDIT_NOT_ENOUGH("forum_openforum_topic_credit_not_enough"),

        /**
         * 版主禁言用户时，提醒用户
         */
        PUBLIC_FORBIDDEN_USER("forum_openforum_forbiddenUser"),

        /**
         * 版主永久禁言用户时，提醒用户
         */
        PUBLIC_FORBIDDEN_USER_FOREVER("forum_openforum_forbiddenUser_forever"),

        /**
         * 版主解除禁言用户时，提醒用户
         */
        PUBLIC_RELEASE_USER("forum_openforum_releaseUser"),

        /**
         * 用户注册
         */
        PUBLIC_REGISTER_USER("forum_openforum_register_user"),

        /**
         * 用户获取作者抄送的发言权限
         */
        PUBLIC_POST_ON("forum_openforum_permission_allowpost_on"),

        /**
         * 用户获取作者抄送的取消发言权限
         */
        PUBLIC_POST_OFF("forum_openforum_permission_allowpost_off"),

        /**
         * 用户获取作者抄送的回复权限
         */
        PUBLIC_REPLY_ON("forum_openforum_permission_allowreply_on"),

        /**
         * 用户获取作者抄送的取消回复权限
         */
        PUBLIC_REPLY_OFF("forum_openforum_permission_allowreply_off"),

        /**
         * 用户获取作者抄送的下载附件权限
         */
        PUBLIC_GET_ATTACH_ON("forum_openforum_permission_allowgetattach_on"),

        /**
         * 用户获取作者抄送的取消下载附件权限
         */
        PUBLIC_GET_ATTACH_OFF("forum_openforum_permission_allowgetattach_off"),

        /**
         * 用户获取作者抄送的上传附件权限
         */
        PUBLIC_POST_ATTACH_ON("forum_openforum_permission_allowpostattach_on"),

        /**
         * 用户获取作者抄送的取消上传附件权限
         */
        PUBLIC_POST_ATTACH_OFF("forum_openforum_permission_allowpostattach_off"),

        /**
         * 用户获取作者抄送的发图片权限
         */
        PUBLIC_POST_IMAGE_ON("forum_openforum_permission_allowpostimage_on"),

        /**
         * 用户获取作者抄送的取消发图片权限
         */
        PUBLIC_POST_IMAGE_OFF("forum_openforum_permission_allowpostimage_off"),

        /**
         * Like the described constants, these are found from an id string only through of().
         * Reordering constants changes which one of() reaches first when an id appears twice.
         */
        PUBLIC_EXCHANGE_PHYSICAL("forum_openforum_exchange_physical"),

        PUBLIC_EXCHANGE_VIRTUAL("forum_openforum_exchange_virtual"),

        PUBLIC_POST_MODERATOR("forum_openforum_remind_post_moderator"),

        PUBLIC_POST_MODERATOR_TIMEOUT("forum_openforum_remind_post_moderator_timeout"),

        PUBLIC_TOPIC_MODERATOR("forum_openforum_remind_topic_moderator"),

        PUBLIC_TOPIC_MODERATOR_TIMEOUT("forum_openforum_remind_topic_moderator_timeout"),

        PUBLIC_USER_LEVEL_UP("forum_openforum_userLevel_up_notice"),

        /**
         * 举报反馈奖励.
         */
        PUBLIC_REPORT_FEEDBACK_AWARD("forum_openforum_report_feedback_award"),

        /**
         * 举报反馈处罚.
         */
        PUBLIC_REPORT_FEEDBACK_PUNISH("forum_openforum_report_feedback_punish"),

        /**
         * 分账号资料审核
         */
        PUBLIC_AUDIT_USER_DESC("forum_openforum_audit_user_desc"),

        /**
         * 分账号资料审核失败
         */
        PUBLIC_AUDIT_USER_DESC_FAIL("forum_openforum_audit_user_desc_fail"),

        /**
         * 分账号资料审核成功
         */
        PUBLIC_AUDIT_USER_DESC_SUCCESS("forum_openforum_audit_user_desc_success"),

        /**
         * 徽章发放
         */
        PUBLIC_BADGE_GRANT("forum_openforum_badge_grant"),

        /**
         * 问题被标记为好问题
         */
        PUBLIC_MARK_GOOD_QUESTION("forum_openforum_mark_good_question"),

        /**
         * 用户订阅
         */
        PUBLIC_NOTICE_FOR_SUBSCRIBE("forum_openforum_notice_for_subscribe"),

        /**
         * 取消允许发视频权限
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_OFF("forum_openforum_permission_allowpostvideo_off"),

        /**
         * 允许发视频权限
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_ON("forum_openforum_permission_allowpostvideo_on"),

        /**
         * 取消话题版块置顶
         */
        PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF("forum_openforum_section_top_off"),

        /**
         * 给内容盟主发消息
         */
        PUBLIC_TOPIC_NOTICE_HERO("forum_openforum_topic_notice_hero"),

        /**
         * 内容达人徽章中心消息
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT(
            "Partnercommunityservice_growth_badge_grant"),

        /**
         * 内容达人徽章中心消息-带原因
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT_WITH_REASON(
            "Partnercommunityservice_growth_badge_grant_with_reason");

        /**
         * Read only by of(). No getter exposes it, so code outside NotificationTemplate cannot
         * turn a Type back into its id string.
         */
        private String id;

        /**
         * Enum constructors are implicitly private, so the set of ids is fixed to the constants
         * declared above.
         */
        Type(String id) {
            this.id = id;
        }

        /**
         * A linear scan over values(), which returns a fresh array on each call. Example:
         * "forum_openforum_section_top_off" is the id of both TOPIC_CANCEL_SET_AS_SECTION_PIN and
         * PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF. The former is declared first, so of() returns it
         * for that id and never returns the latter.
         */
        public static Type of(String id) {
            for (Type type : values()) {
                // Calls equals on each constant's id, which the declarations above keep non-null.
                // A null argument matches nothing because equals(null) is false, so no exception
                // is thrown. The first match ends the loop.
                if (type.id.equals(id)) {
                    return type;
                }
            }
            // An unknown or null id yields null rather than an exception. Callers must check for
            // null before use, for example before a switch on the result, since a switch on null
            // throws.
            return null;
        }
    }
}
