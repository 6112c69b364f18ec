/*
 * Lists page identifiers for behaviour analysis, one per constant, each holding a fixed string
 * that getTypeValue returns. OTHER covers every page that has no constant of its own, and no two
 * constants share a value.
 */
package com.huawei.allianceapp.ha.constant;

/**
 * 行为分析标识
 *
 */
public enum TagType {
    /**
     * 引流首页（ALLIANCEAPP0000：共建中心首页）
     */
    HOME("ALLIANCEAPP0000"),
    /**
     * 推荐页面（ALLIANCEAPP0001：共建中心-精品推荐）
     */
    RECOMMEND("ALLIANCEAPP0001"),
    /**
     * 论坛页面（ALLIANCEAPP0002：共建中心-开发者论坛首页）
     */
    FORUM("ALLIANCEAPP0002"),
    /**
     * 控制台页面（ALLIANCEAPP0003：共建中心-控制台）
     */
    CONSOLE("ALLIANCEAPP0003"),
    /**
     * 个人中心（ALLIANCEAPP0004：共建中心-个人中心）
     */
    PERSONAL("ALLIANCEAPP0004"),
    /**
     * 登录页面（ALLIANCEAPP0005：共建中心-登录页面）
     */
    LOGIN("ALLIANCEAPP0005"),
    /**
     * 注册页面（ALLIANCEAPP0006：共建中心-注册页面）
     */
    REGISTRY("ALLIANCEAPP0006"),
    /**
     * 开发者团队页面（ALLIANCEAPP0007：共建中心-团队页面）
     */
    TEAM("ALLIANCEAPP0007"),
    /**
     * 协议签署页面（ALLIANCEAPP0008：共建中心-协议签署页面）
     */
    AGREEMENT("ALLIANCEAPP0008"),
    /**
     * AGC页面（ALLIANCEAPP0009：共建中心-应用增长中心页面）
     */
    AGC("ALLIANCEAPP0009"),
    /**
     * PUSH页面（ALLIANCEAPP0010：共建中心-推送页面）
     */
    PUSH("ALLIANCEAPP0010"),
    /**
     * 帐号页面（ALLIANCEAPP0011：共建中心-帐号页面）
     */
    ACCOUNT("ALLIANCEAPP0011"),
    /**
     * AR页面（ALLIANCEAPP0012：共建中心-AR页面）
     */
    AR("ALLIANCEAPP0012"),
    /**
     * 课程页面（ALLIANCEAPP0013：共建中心-课程页面）
     */
    COURSE("ALLIANCEAPP0013"),
    /**
     * 其余页面（ALLIANCEAPP9999：共建中心-其余页面）
     */
    OTHER("ALLIANCEAPP9999");

    /**
     * Assigned only by the constructor, so each constant keeps the same identifier for the life of
     * the process.
     */
    private String typeValue;

    TagType(String typeValue) {
        this.typeValue = typeValue;
    }

    /**
     * 获取typeValue
     *
     * @return String
     */
    public String getTypeValue() {
        // Returns the stored identifier unchanged; callers that need a plain String, such as the
        // tagType field of ActionEventData, use this value rather than the enum constant.
        return typeValue;
    }
}
