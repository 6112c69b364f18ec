/*
 * Builds two lookup maps for the product list: service item names keyed by id, from two paired
 * resource arrays, and a display style for each state code in ProductStateCodes' four groups. Each
 * call builds fresh maps.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.res.Resources;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookup tables of the product list: service item names by id (array_service_id paired with
 * array_service_name, as the filter's categories) and the style of every state the filter knows.
 */
public final class ProductStateProvider {
    private ProductStateProvider() {
    }

    public static ArrayMap<Integer, String> getServiceItemNames(Context context) {
        Resources res = context.getResources();
        int[] ids = res.getIntArray(R.array.array_service_id);
        String[] names = res.getStringArray(R.array.array_service_name);
        ArrayMap<Integer, String> map = new ArrayMap<>(ids.length);
        // Stops at the shorter array, so unpaired extras are dropped: five ids with four names
        // give four entries.
        for (int i = 0; i < ids.length && i < names.length; i++) {
            map.put(ids[i], names[i]);
        }
        return map;
    }

    public static ArrayMap<Integer, ServiceStateHelper.ServiceStateStyle> getServiceStateStyles(Context context) {
        // Copied into an ArrayList because Arrays.asList is fixed-size and addAll on it would
        // throw.
        List<Integer> states = new ArrayList<>(ProductStateCodes.shelvedStates());
        states.addAll(ProductStateCodes.reviewingStates());
        states.addAll(ProductStateCodes.draftStates());
        states.addAll(ProductStateCodes.otherStates());
        ArrayMap<Integer, ServiceStateHelper.ServiceStateStyle> map = new ArrayMap<>(states.size());
        for (Integer state : states) {
            // The four groups share no code, so the map holds all 21 states (9 + 3 + 1 + 8).
            map.put(state, ServiceStateHelper.getStateStyle(context, state));
        }
        return map;
    }
}
