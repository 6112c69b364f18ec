package com.huawei.allianceapp;

import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.floor.FloorViewHolder;

/**
 * Maps the floor models of a course list to view types, and each view type to the factory of its
 * floor holder (VListAdapter asks both).
 */
public interface FloorTypeRegistry {
    ViewHolderFactory<? extends FloorViewHolder> getFloorFactory(int viewType);

    int getViewType(Class<? extends EmptyBase> clazz);
}
