/*
 * Request body carrying a list of tids, with a setter but no getter.
 */
package com.huawei.allianceapp.beans;

import java.util.ArrayList;
import java.util.List;

public class PostByTidRequest {
    private ArrayList<String> tids;

    public void setTids(ArrayList<String> tids) {
        this.tids = tids;
    }
}
