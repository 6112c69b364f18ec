/*
 * Plain data holder for a full-picture floor: a title, a link, a list of CourseFullPicFloorCardVM
 * cards and a map from string tags to integer counts, all filled from outside through setters. It
 * has no click handling of its own, and link is write-only here, with a setter but no getter.
 */
package com.huawei.allianceapp.course.viewmodel.floor;

import com.huawei.allianceapp.course.viewmodel.card.CourseFullPicFloorCardVM;
import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.floor.FloorVM;

import java.util.List;
import java.util.Map;

public class CourseFullPicFloorVM extends FloorVM {
    public Map<String, Integer> tagCounts;

    public String title;

    public String link;

    public List<CourseFullPicFloorCardVM> cards;

    public Map<String, Integer> getTagCounts() {
        return this.tagCounts;
    }

    public String getTitle() {
        return this.title;
    }

    public List<CourseFullPicFloorCardVM> getCards() {
        return this.cards;
    }

    public void setTagCounts(Map<String, Integer> tagCounts) {
        this.tagCounts = tagCounts;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCards(List<CourseFullPicFloorCardVM> cards) {
        this.cards = cards;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
