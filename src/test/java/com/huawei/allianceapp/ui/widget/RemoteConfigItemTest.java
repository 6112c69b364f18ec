/*
 * Checks which entry of a config's per-locale text map RemoteConfigItem.bind writes into its text
 * view, with Robolectric's application as the context.
 */
package com.huawei.allianceapp.ui.widget;

import static org.junit.Assert.assertEquals;

import com.huawei.allianceapp.beans.metadata.WidgetConfigData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * A remote config row shows its label in the language of the user's site.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigItemTest {
    @Test
    public void aUserInChinaWithNoTeamChosenSeesTheChineseLabel() {
        Map<String, String> text = new HashMap<>();
        text.put("zh_CN", "用户评论");
        text.put("en_US", "User comments");
        WidgetConfigData config = new WidgetConfigData();
        config.setText(text);
        RemoteConfigItem item = new RemoteConfigItem(RuntimeEnvironment.getApplication());

        // Both trailing arguments are null, the case the test name ties to a user with no team
        // chosen; the zh_CN entry must win over en_US.
        item.bind(RuntimeEnvironment.getApplication(), config, null, null);

        assertEquals("用户评论", item.textView.getText().toString());
    }
}
