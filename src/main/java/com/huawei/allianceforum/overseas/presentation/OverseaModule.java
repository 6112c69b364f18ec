/*
 * Gives the overseas code one static hook that runs CommonModule.init().
 */
package com.huawei.allianceforum.overseas.presentation;

import com.huawei.allianceforum.common.CommonModule;

public class OverseaModule {

    public static void initCommon() {
        CommonModule.init();
    }
}
