/*
 * Caches one FragmentTabItem per list item title in a static map shared across the process, so
 * repeated lookups with the same title reuse the holder built on the first call.
 */
package com.huawei.allianceapp;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentRegistry {
    public static Map<String, FragmentTabItem> fragmentMap;

    static {
        fragmentMap = new HashMap<>();
    }

    public static Map<String, FragmentTabItem> getFragmentMap() {
        return fragmentMap;
    }

    public static FragmentBinding obtainFragmentHolder(ListItemModel listItem, Class<? extends Fragment> fragmentClazz) {
        FragmentTabItem fHolder;
        // Only the title is the key: a later call with the same title but a different fragment
        // class still gets the holder created first.
        if (!fragmentMap.containsKey(listItem.getTitle())) {
            fHolder = new FragmentTabItem(listItem, fragmentClazz);
            fragmentMap.put(listItem.getTitle(), fHolder);
        } else {
            fHolder = fragmentMap.get(listItem.getTitle());
        }
        return fHolder;
    }
}
