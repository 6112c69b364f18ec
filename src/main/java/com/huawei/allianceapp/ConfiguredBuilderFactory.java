/*
 * Builds a new report chain that already has the default handler appended.
 */
package com.huawei.allianceapp;

public class ConfiguredBuilderFactory {
    public static ReportChain createConfiguredBuilder() {
        ReportChain builder = ReportChains.create();
        builder.chain(ReportHandlers.defaultHandler());
        return builder;
    }
}
