package com.huawei.allianceapp.features.search.view;

/**
 * row info
 */
public class RowInfo {
    /**
     * column index
     */
    public int columnIndex;
    /**
     * row index
     */
    public int rowIndex;
}
