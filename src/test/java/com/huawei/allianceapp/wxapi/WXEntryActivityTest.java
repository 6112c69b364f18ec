package com.huawei.allianceapp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.allianceapp.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * WeChat entry: WeChat's answer to a share closes the entry screen; only a completed share is kept
 * for the web page that started it (WebViewActivity reads "shared_result").
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static Object answer(int errCode) {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        activity.onResp(resp);
        assertTrue(activity.isFinishing());
        return SpUtils.getAppData(activity, "shared_result", false);
    }

    @Test
    public void onlyACompletedShareIsKept() {
        assertEquals(false, answer(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals(true, answer(BaseResp.ErrCode.ERR_OK));
    }
}
