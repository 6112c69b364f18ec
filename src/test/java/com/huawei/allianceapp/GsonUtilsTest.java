/*
 * Checks GsonUtils list, object and JsonObject reading on valid, partly bad and empty input.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.allianceapp.beans.metadata.VideoCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The app's JSON reading of cached floors and lists: bad input never throws.
 */
@RunWith(RobolectricTestRunner.class)
public class GsonUtilsTest {
    @Test
    public void listKeepsTheElementsBeforeABadOne() {
        // The third element, 3, is not an object. Reading stops there, so "d" is dropped and only
        // "a" and "b" remain.
        List<VideoCategory> list = GsonUtils.getObjectList("[{\"name\":\"a\"},{\"name\":\"b\"},3,{\"name\":\"d\"}]",
            VideoCategory.class);

        assertEquals(2, list.size());
        assertEquals("b", list.get(1).getName());
        assertTrue(GsonUtils.getObjectList("", VideoCategory.class).isEmpty());
    }

    @Test
    public void badObjectTextGivesNull() {
        assertNull(GsonUtils.getObject("{\"name\":[1,2]}", VideoCategory.class));
        // The text "null" parses to a JSON null, which is not an object, so the result is null.
        assertNull(GsonUtils.stringToJsonObject("null"));
        assertEquals("x", GsonUtils.stringToJsonObject("{\"n\":\"x\"}").get("n").getAsString());
    }
}
