package com.huawei.allianceapp;

import java.util.Arrays;
import java.util.List;

/**
 * Service-state codes of the product filter's four groups, as the list request sends them. The
 * groups follow the app's own use of the codes: AppResourceUtils paints released codes green and
 * finished-without-release codes red, VersionInfoAdapter lets a review be cancelled or urged only
 * in -999, -995 and 999, and 0 is the first state a product has, before it is submitted.
 */
public final class ProductStateCodes {
    private ProductStateCodes() {
    }

    public static List<Integer> shelvedStates() {
        return Arrays.asList(101, 102, 103, 104, 105, 201, 302, 1011, 101301);
    }

    public static List<Integer> reviewingStates() {
        return Arrays.asList(-999, -995, 999);
    }

    public static List<Integer> draftStates() {
        return Arrays.asList(0);
    }

    public static List<Integer> otherStates() {
        return Arrays.asList(-4, 99999, 2, -1, 1, -2, 300, 301);
    }
}
