/*
 * Builds the message-center tab factory list for the current region and returns a new ArrayList on
 * each call, with tabs in insertion order.
 */
package com.huawei.allianceapp.messagecenter.factory;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.utils.CountryUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据国家不同，配置 Tab 真实显示的tab
 *
 */
public class MessageCenterFragmentFactory {

    /**
     * 获取消息中心TAB配置
     *
     *
     * @return TAB配置
     */
    public static List<MessageCenterFactory> getTabFactories() {
        // MyMessageImp always comes first. SystemMessageImp follows unless isRussia is true, and
        // InteractiveMessageImp comes last when isChineseTeam is true. For example, isRussia true
        // with isChineseTeam false yields only MyMessageImp.
        final List<MessageCenterFactory> factories = new ArrayList<>();
        factories.add(new MyMessageImp());
        if (!CountryUtil.getInstance().isRussia()) {
            factories.add(new SystemMessageImp());
        }
        if(CountryUtil.getInstance().isChineseTeam(AllianceApplication.getInstance())){
            factories.add(new InteractiveMessageImp());
        }
        return factories;
    }
}
