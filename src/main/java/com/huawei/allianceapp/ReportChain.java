package com.huawei.allianceapp;

/**
 * 链
 */
public interface ReportChain {
    /**
     * 报告信息
     * @param reportLevel {@link LogLevel}记录准备上报的等级
     * @param category 分类
     * @param message 上报的消息
     */
    void report(LogLevel reportLevel,int category,String message);

    /**
     * 链
     * @param nextChain 下一个链接
     */
    ReportChain chain(ReportChain nextChain);

    /**
     * 为日志添加标记
     */
    ReportChain withTag(String key,String value);
}
