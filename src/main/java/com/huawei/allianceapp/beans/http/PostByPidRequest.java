/*
 * Request body carrying a list of pids, with a setter but no getter.
 */
package com.huawei.allianceapp.beans.http;

import java.util.ArrayList;
import java.util.List;

public class PostByPidRequest {
    private ArrayList<String> pids;

    public void setPids(ArrayList<String> pids) {
        this.pids = pids;
    }
}
