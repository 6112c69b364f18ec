/*
 * Carries whether an item was added to or removed from favourites; type stays null until setType
 * is called.
 */
package com.huawei.allianceforum.local.presentation.model.event;

/**
 * Event of favourite change
 */
public class FavouriteEvent {
    public enum FavouriteType {
        FAVOURITE,
        FAVOURITE_CANCEL
    }

    public FavouriteType type;

    public void setType(FavouriteType type) {
        this.type = type;
    }

}
