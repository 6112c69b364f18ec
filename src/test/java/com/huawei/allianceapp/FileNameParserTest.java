package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The web screens' URL checks: the growth log page, forum pages by address, download file names.
 */
@RunWith(RobolectricTestRunner.class)
public class FileNameParserTest {
    @Test
    public void growthLogPatternMatchesTheWholeUrl() {
        assertTrue(FileNameParser.matches(UrlConstants.GROWTH_LOG_URL, "https://dev.example.com/cn/growth-log?x=1"));
        assertFalse(FileNameParser.matches(UrlConstants.GROWTH_LOG_URL, "http://dev.example.com/cn/growth-log"));
        assertFalse(FileNameParser.matches("([", "https://dev.example.com"));
        assertFalse(FileNameParser.matches(UrlConstants.GROWTH_LOG_URL, null));
    }

    @Test
    public void pageAddressIsAPrefixOfTheUrl() {
        String topics = "https://dev.example.com/consumer/cn/forum/topics/";
        assertTrue(FileNameParser.matchesUrl(topics, "https://DEV.example.com/consumer/cn/forum/topics/123"));
        assertFalse(FileNameParser.matchesUrl(topics, "https://dev.example.com/consumer/cn/forum/block/1"));
        assertFalse(FileNameParser.matchesUrl(null, "https://dev.example.com/"));
    }

    @Test
    public void fileNameIsTheLastPathSegment() {
        assertEquals("guide v2.pdf", FileNameParser.getFileName("https://cdn.example.com/files/guide%20v2.pdf?sign=1"));
        assertEquals("", FileNameParser.getFileName("https://cdn.example.com"));
    }
}
