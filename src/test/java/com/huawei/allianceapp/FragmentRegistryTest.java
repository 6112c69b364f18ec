/*
 * Checks that FragmentRegistry keeps the first binding per tab title. A second registration under
 * the same title returns the first binding and changes neither its fragment class nor its tab
 * model.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;

import org.junit.Test;

/**
 * Modules register their tab with FragmentRegistry; MainTabActivity reads the map to add them.
 */
public class FragmentRegistryTest {
    public static class FirstFragment extends Fragment {
    }

    public static class SecondFragment extends Fragment {
    }

    @Test
    public void firstRegistrationOfATitleKeepsItsFragment() {
        ListItemModel tab = new ListItemModel();
        // The title is the registry key. A title used nowhere else keeps this entry from meeting
        // other registrations in the shared map.
        tab.setTitle("registry-test");
        tab.setWidth(2);
        FragmentBinding first = FragmentRegistry.obtainFragmentHolder(tab, FirstFragment.class);
        ListItemModel again = new ListItemModel();
        // The second model carries only the same title, with no width set.
        again.setTitle("registry-test");

        FragmentBinding second = FragmentRegistry.obtainFragmentHolder(again, SecondFragment.class);

        assertSame(first, second);
        FragmentTabItem item = FragmentRegistry.getFragmentMap().get("registry-test");
        assertSame(FirstFragment.class, item.getFragmentClass());
        assertSame(tab, item.getTab());
    }
}
