package com.huawei.alliance.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.alliance.oauth.beans.Ret;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {
    @Test
    public void containersTakeTheElementClassAndBadJsonGivesNull() {
        List<Ret> list = JsonUtil.fromJson("[{\"code\":0,\"msg\":\"ok\"},{\"code\":7}]", List.class, Ret.class);
        assertEquals(2, list.size());
        assertEquals(Integer.valueOf(7), list.get(1).getCode());
        Map<String, String> map = JsonUtil.fromJson("{\"a\":\"b=c&d\"}", HashMap.class, String.class);
        assertEquals("b=c&d", map.get("a"));
        assertEquals("{\"a\":\"b=c&d\"}", JsonUtil.toJson(map));
        assertNull(JsonUtil.fromJson("{\"code\":\"seven\"}", Ret.class));
    }
}
