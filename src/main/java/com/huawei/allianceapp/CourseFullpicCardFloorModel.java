package com.huawei.allianceapp;

import java.util.List;
import java.util.Map;

/**
 * A course marketing floor: a title and up to four full-picture cards, each shown or hidden by the
 * visibility map (keys from FullPicCardNames).
 */
public class CourseFullpicCardFloorModel extends EmptyBase {
    public String title;

    public String moreLink;

    public Map<String, Integer> visibilityMap;

    public List<MapLinkCard> cards;

    public String getTitle() {
        return title;
    }

    public Map<String, Integer> getCardVisibility() {
        return visibilityMap;
    }

    public List<MapLinkCard> getCardList() {
        return cards;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public void setVisibilityMap(Map<String, Integer> visibilityMap) {
        this.visibilityMap = visibilityMap;
    }

    public void setCards(List<MapLinkCard> cards) {
        this.cards = cards;
    }
}
