/*
 * Groups a section name with a list of SectionItem entries; the no-argument constructor leaves the
 * name empty and the list null, and the other constructor stores both arguments as given.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.ArrayList;
import java.util.List;

public class ConsoleTabItem {

    private String sectionName = "";
    private List<SectionItem> sectionItems;

    public List<SectionItem> getSectionItems() {
        return sectionItems;
    }

    public String getSectionName() {
        return sectionName;
    }

    /**
     * Takes an ArrayList, unlike the List-typed constructor and getter.
     */
    public void setSectionItems(ArrayList<SectionItem> sectionItems) {
        this.sectionItems = sectionItems;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public ConsoleTabItem(String sectionName, List<SectionItem> sectionItems){
        this.sectionName = sectionName;
        this.sectionItems = sectionItems;
    }

    public ConsoleTabItem(){}
}
