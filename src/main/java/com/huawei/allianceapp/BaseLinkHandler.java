package com.huawei.allianceapp;

import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.card.CardVM;

/**
 * Base of the course floors' card models (links, videos, banners): a list card view model, as the
 * card view holders bind them.
 */
public class BaseLinkHandler extends CardVM {
}
