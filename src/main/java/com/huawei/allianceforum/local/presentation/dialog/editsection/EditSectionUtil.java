/*
 * Builds and reads the flat list the edit-section dialog shows. buildDisplayList frames the
 * sections with header and footer markers. getNormalSections strips the markers out again.
 * arrangeSections moves selected entries before unselected ones and rebuilds the display list.
 * Markers come from createSection with null id and name.
 */
package com.huawei.allianceforum.local.presentation.dialog.editsection;

import java.util.ArrayList;
import java.util.List;

/**
 * a util for edit section dialog
 *
 */
public class EditSectionUtil {

    public static EditSectionModel createEmptySpaceFooter() {
        return createSection(EditSectionType.EMPTY_SPACE_FOOTER);
    }

    public static EditSectionModel createSection(EditSectionType sectionType) {
        return new EditSectionModel(null, null, true, true, sectionType);
    }

    public static EditSectionModel createNoHiddenSectionFooter() {
        return createSection(EditSectionType.NO_HIDDEN_SECTION_FOOTER);
    }

    public static EditSectionModel createHiddenSectionHeader() {
        return createSection(EditSectionType.HIDDEN_SECTION_HEADER);
    }

    public static EditSectionModel createMySectionHeader() {
        return createSection(EditSectionType.MY_SECTION_HEADER);
    }

    public static EditSectionModel createNormalSection(String sectionId, String sectionName,
                                                        boolean isSelect, boolean isFixed) {
        return new EditSectionModel(sectionId, sectionName, isSelect, isFixed, EditSectionType.NORMAL_SECTION);
    }

    /**
     * The hidden header goes in only before the first unselected entry. For example, [A selected,
     * B unselected] gives [my header, A, hidden header, B, empty footer], and [A selected] gives
     * [my header, A, hidden header, no-hidden footer, empty footer].
     */
    public static <T extends EditSectionBehavior> List<EditSectionBehavior> buildDisplayList(List<EditSectionBehavior> sections) {
        if (sections == null) {
            return new ArrayList<>();
        }

        List<EditSectionBehavior> result = new ArrayList<>();
        result.add(createMySectionHeader());
        boolean isAddHiddenSection = false;
        for (EditSectionBehavior edit : sections) {
            if (!edit.isSelected() && !isAddHiddenSection) {
                result.add(createHiddenSectionHeader());
                isAddHiddenSection = true;
            }
            // Entries are copied into new models, so changing selection on the display list leaves
            // the caller's objects untouched. isEditable becomes the copy's fixed flag.
            result.add(createNormalSection(edit.getId(), edit.getName(), edit.isSelected(), edit.isEditable()));
        }
        if (!isAddHiddenSection) {
            result.add(createHiddenSectionHeader());
            result.add(createNoHiddenSectionFooter());
        }
        result.add(createEmptySpaceFooter());
        return result;
    }

    public static List<EditSectionBehavior> getNormalSections(List<EditSectionBehavior> sections) {
        if (sections == null) {
            return new ArrayList<>();
        }

        List<EditSectionBehavior> result = new ArrayList<>();
        for (EditSectionBehavior edit : sections) {
            if (edit.isNormalSection()) {
                result.add(edit);
            }
        }
        return result;
    }

    /**
     * Drops markers, puts selected entries before unselected ones while keeping each group's
     * order, then rebuilds the display list. Unlike the other two methods, a null list throws
     * here.
     */
    public static List<EditSectionBehavior> arrangeSections(List<EditSectionBehavior> sections) {
        List<EditSectionBehavior> selected = new ArrayList<>();
        List<EditSectionBehavior> unselected = new ArrayList<>();
        for (EditSectionBehavior edit : sections) {
            if (edit.isNormalSection()) {
                if (edit.isSelected()) {
                    selected.add(edit);
                } else {
                    unselected.add(edit);
                }
            }
        }
        selected.addAll(unselected);
        return buildDisplayList(selected);
    }
}
