package com.huawei.allianceapp.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Product state codes grouped by category. -995 is in both the restricted and unavailable lists,
 * so one state can match several lists. The lists are mutable and returned as-is, so a change by
 * any caller is seen by all.
 */
public class ProductState {
    public static final List<Integer> suspendedStates = new ArrayList<Integer>() {
        {
            add(9998);
        }
    };
    public static final List<Integer> normalStates = new ArrayList<Integer>() {
        {
            add(62);
            add(0);
            add(1);
            add(99999);
        }
    };
    public static final List<Integer> restrictedStates = new ArrayList<Integer>() {
        {
            add(101);
            add(300);
            add(301);
            add(-995);
        }
    };
    public static final List<Integer> unavailableStates = new ArrayList<Integer>() {
        {
            add(-999);
            add(-995);
        }
    };

    /**
     * Get Suspended State List.
     *
     * @return Suspended State List
     */
    public static List<Integer> getSuspendedStates() {
        return suspendedStates;
    }

    /**
     * Get Normal State List.
     *
     * @return Normal State List
     */
    public static List<Integer> getNormalStates() {
        return normalStates;
    }

    /**
     * Get Restricted State List.
     *
     * @return Restricted State List
     */
    public static List<Integer> getRestrictedStates() {
        return restrictedStates;
    }

    /**
     * Get Unavailable State List.
     *
     * @return Unavailable State List
     */
    public static List<Integer> getUnavailableStates() {
        return unavailableStates;
    }
}
