/*
 * Gives module start-up one static entry point that forwards to CommonModule.init.
 */
package com.huawei.allianceforum.local.presentation;

import com.huawei.allianceforum.common.CommonModule;

public class LocalModule {
    public static void initCommonModule() {
        CommonModule.init();
    }
}
