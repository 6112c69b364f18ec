/*
 * Gives each app page a fixed string code, read through getTypeValue. The first fifteen constants
 * take consecutive codes ALLIANCEAPP0000 to ALLIANCEAPP0014 in declaration order. OTHER takes
 * ALLIANCEAPP9999, outside that run, so code that walks the sequence must not expect OTHER to
 * follow GROWTHLOG numerically.
 */
package com.huawei.allianceapp;

/**
 * 页面信息，对应不同的页面编码
 *
 */
public enum AppPageType {
    // 首页
    HOME("ALLIANCEAPP0000"),

    // 推荐页
    RECOMMEND("ALLIANCEAPP0001"),

    // 论坛页
    FORUM("ALLIANCEAPP0002"),

    // 控制台
    CONSOLE("ALLIANCEAPP0003"),

    // 我的
    PERSONAL("ALLIANCEAPP0004"),

    // 登录页面
    LOGIN("ALLIANCEAPP0005"),

    // 注册页面
    REGISTRY("ALLIANCEAPP0006"),

    // 团队
    TEAM("ALLIANCEAPP0007"),

    // 协议
    AGREEMENT("ALLIANCEAPP0008"),

    // AGC服务
    AGC("ALLIANCEAPP0009"),

    // Push服务页面
    PUSH("ALLIANCEAPP0010"),

    // 帐号服务页面
    ACCOUNT("ALLIANCEAPP0011"),

    // AR服务页面
    AR("ALLIANCEAPP0012"),

    // 课程
    COURSE("ALLIANCEAPP0013"),

    // 成长记录
    GROWTHLOG("ALLIANCEAPP0014"),

    // 其他页面
    OTHER("ALLIANCEAPP9999");

    /**
     * Assigned once by the constructor; no setter exists, so each constant's code never changes.
     */
    private String typeValue;

    AppPageType(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getTypeValue() {
        return typeValue;
    }
}
