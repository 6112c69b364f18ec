/*
 * Holds the Page list of one bar item; it is read-only.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class BarItem {
    private List<Page> pages;

    public List<Page> getPages() {
        return pages;
    }
}
