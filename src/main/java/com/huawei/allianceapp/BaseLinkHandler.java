package com.huawei.allianceapp;

/**
 * Base of the course floors' card models (links, videos, banners): a list card view model, as the
 * card view holders bind them.
 */
public class BaseLinkHandler {
}
