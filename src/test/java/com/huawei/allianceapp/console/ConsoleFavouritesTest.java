package com.huawei.allianceapp.console;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.huawei.allianceapp.beans.metadata.SectionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The console's editable favourites: the picked items are stored on the device and leave the grid
 * below them, together with a section title that has nothing left under it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleFavouritesTest {
    private static SectionItem content(String id, String name) {
        return new SectionItem(id, name, false, "", "", "", "", "false");
    }

    @Test
    public void storedFavouritesLeaveTheGridAndTheirEmptiedSection() {
        Context context = RuntimeEnvironment.getApplication();
        new ConsoleLocalDataSource(context).saveSelection(Arrays.asList(content("app", "My apps")));

        List<SectionItem> favourites = new ConsoleLocalDataSource(context).getSelectedItems();
        assertEquals(1, favourites.size());
        assertEquals("app", favourites.get(0).itemId);

        List<SectionItem> grid = Arrays.asList(new SectionItem("Apps", true), content("app", "My apps"),
                new SectionItem("Data", true), content("report", "Reports"), new SectionItem("Empty", true));
        List<String> shown = SectionFilterUtils.filterSections(context, grid, favourites).stream()
                .map(item -> item.name).collect(Collectors.toList());
        assertEquals(Arrays.asList("Data", "Reports"), shown);
    }

    @Test
    public void clearedFavouritesShowOnlyTheAddPlaceholder() {
        Context context = RuntimeEnvironment.getApplication();
        ConsoleLocalDataSource store = new ConsoleLocalDataSource(context);
        store.saveSelection(Arrays.asList(content("app", "My apps")));
        store.clearSelection();

        List<SectionItem> favourites = store.getSelectedItems();
        assertEquals(1, favourites.size());
        assertEquals("edit", favourites.get(0).itemId);
    }
}
