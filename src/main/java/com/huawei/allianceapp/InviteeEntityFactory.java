/*
 * Wraps content items, user lists or banner items in an ExtraInfoHolder and tags each holder with
 * a display mode: 1 for a single content item, 2 for a user list and 3 for banner items. createAll
 * maps a whole list of content items through the single-item path.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.domain.model.User;

import java.util.List;
import java.util.stream.Collectors;

public class InviteeEntityFactory {
    public ExtraInfoHolder createFromBean(ContentItem contentItem) {
        ExtraInfoHolder extraInfoHolder = new ExtraInfoHolder();
        extraInfoHolder.setTicketInfo(contentItem);
        extraInfoHolder.setDisplayMode(1);
        return extraInfoHolder;
    }

    public ExtraInfoHolder createFromItems(List<User> list) {
        ExtraInfoHolder extraInfoHolder = new ExtraInfoHolder();
        extraInfoHolder.setItems(list);
        extraInfoHolder.setDisplayMode(2);
        return extraInfoHolder;
    }

    public List<ExtraInfoHolder> createAll(List<ContentItem> list) {
        // Each item is mapped through createFromBean in order, so every holder gets mode 1; a null
        // list throws NullPointerException.
        return list.stream().map(this::createFromBean).collect(Collectors.toList());
    }

    public ExtraInfoHolder createFromGroups(List<BannerItem> list) {
        ExtraInfoHolder extraInfoHolder = new ExtraInfoHolder();
        extraInfoHolder.setAttachments(list);
        extraInfoHolder.setDisplayMode(3);
        return extraInfoHolder;
    }
}
