/*
 * Splits an edited section list into visible sections, kept in their edited order, and hidden
 * sections, then maps those id lists back onto section objects. applyFromEdit builds a setting
 * from edit-dialog items. hasSorted and isHidden answer membership by id. The two convert methods
 * resolve the stored ids against a source list and drop ids that have no match. The two public id
 * lists are the only state; either may be set to null, and every reader treats null as empty.
 */
package com.huawei.allianceforum.local.presentation.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.local.presentation.dialog.editsection.EditSectionBehavior;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.stream.Collectors;

public class SectionEditSetting {

    public List<String> sortedSections = new ArrayList<>();
    public List<String> hiddenSections = new ArrayList<>();

    /**
     * Selected items go to sortedSections in list order and unselected ones to hiddenSections;
     * items without an id are skipped, and a null list gives an empty setting. E.g. [a selected, b
     * unselected, c selected] gives sorted [a, c] and hidden [b].
     */
    public static SectionEditSetting applyFromEdit(List<EditSectionBehavior> editedList) {
        SectionEditSetting setting = new SectionEditSetting();
        if (editedList == null) {
            return setting;
        }

        for (int index = 0; index < editedList.size(); ++index) {
            EditSectionBehavior item = editedList.get(index);

            if (item.getId() == null) {
                continue;
            }

            if (item.isSelected()) {
                setting.sortedSections.add(item.getId());
            } else {
                setting.hiddenSections.add(item.getId());
            }
        }
        return setting;
    }

    public boolean hasSorted(String subtitle) {
        return Optional.ofNullable(sortedSections).map(sections -> sortedSections.contains(subtitle)).orElse(false);
    }

    public boolean isHidden(String subtitle) {
        return Optional.ofNullable(hiddenSections).map(sections -> hiddenSections.contains(subtitle)).orElse(false);
    }

    @Nullable
    public Queue<LocalSection> convertSortedSections(@NonNull final List<LocalSection> source) {
        Queue<LocalSection> sortedSections = new LinkedList<>();
        if (this.sortedSections == null) {
            return sortedSections;
        }
        // Indexes the source by id; two sections with the same id make toMap throw
        // IllegalStateException.
        Map<String, LocalSection> collect = source.stream().collect(Collectors.toMap(LocalSection::getId, section -> section));
        // Output order follows the stored ids, not the source list, and stored ids missing from
        // the source are skipped.
        for (int index = 0; index < this.sortedSections.size(); ++index) {
            final String tag = this.sortedSections.get(index);
            if (collect.containsKey(tag)) {
                if (!sortedSections.offer(collect.get(tag))) {
                    ForumLogger2.debug("Failed queue.offer");
                }
            }
        }
        return sortedSections;
    }

    @Nullable
    public List<LocalSection> convertHiddenSections(@NonNull final List<LocalSection> source) {
        List<LocalSection> hiddenSections = new ArrayList<>();
        if (this.hiddenSections == null) {
            return hiddenSections;
        }
        // Same id lookup as for sorted sections; hidden sections keep the order of hiddenSections.
        Map<String, LocalSection> collect = source.stream().collect(Collectors.toMap(LocalSection::getId, section -> section));
        for (int index = 0; index < this.hiddenSections.size(); ++index) {
            final String tag = this.hiddenSections.get(index);
            if (collect.containsKey(tag)) {
                hiddenSections.add(collect.get(tag));
            }
        }
        return hiddenSections;
    }
}
