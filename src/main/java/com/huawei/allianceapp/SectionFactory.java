package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for generating section items.
 */
public class SectionFactory {
    /**
     * Create a section footer with space only.
     *
     * @return Forum section item instance.
     */
    public static ForumSectionItem emptySpaceFooter() {
        return createFooter(SectionType.EMPTY_SPACE_FOOTER);
    }

    /**
     * Create a footer shown when there is no hidden section.
     *
     * @return Forum section item instance.
     */
    public static ForumSectionItem noHiddenSectionFooter() {
        return createFooter(SectionType.NO_HIDDEN_SECTION_FOOTER);
    }

    /**
     * Create a section hidden header.
     *
     * @return Forum section item instance.
     */
    public static ForumSectionItem hiddenSectionHeader() {
        // Headers reuse createFooter. Only the type tells them apart; id and name are null, and
        // pinned and selectable are true.
        return createFooter(SectionType.HIDDEN_SECTION_HEADER);
    }

    /**
     * Create section with 'my section' header.
     *
     * @return Forum section item instance.
     */
    public static ForumSectionItem mySectionHeader() {
        return createFooter(SectionType.MY_SECTION_HEADER);
    }

    /**
     * Normal item.
     *
     * @param id Section id.
     * @param name Section name.
     * @param pinned Pin state.
     * @param selectable Selectable state.
     * @return Forum section item instance.
     */
    public static ForumSectionItem normalSection(String id,
                                                 String name, boolean pinned, boolean selectable) {
        // This is the only factory method here that sets an id and a name.
        return new ForumSectionItem(id, name, pinned, selectable, SectionType.NORMAL_SECTION);
    }

    /**
     * Insert headers into raw content.
     *
     * @param rawContent Raw content instance.
     * @param <T> Type of content.
     * @return Sections wrapped as a list.
     */
    public static <T extends SectionItem2>
            List<SectionItem2> insertHeaders(List<SectionItem2> rawContent) {
        List<SectionItem2> sectionItems;
        // Null input gives an empty list with no headers. An empty list still gets both headers
        // and both footers.
        if (rawContent == null) {
            sectionItems = new ArrayList<>();
            return sectionItems;
        }
        sectionItems = new ArrayList<>();
        sectionItems.add(mySectionHeader());
        // Stays true until the first unpinned item. Every item after that sits under the hidden
        // header, so the input must list pinned items first. For example, [P, P, U] gives my
        // header, P, P, hidden header, U, space footer.
        boolean neverHidden = true;
        for (SectionItem2 item : rawContent) {
            // The hidden header goes before the first unpinned item.
            if (!item.b() && neverHidden) {
                sectionItems.add(hiddenSectionHeader());
                neverHidden = false;
            }
            // b() supplies the pinned flag and a() the selectable flag.
            ForumSectionItem childItem = normalSection(item.getId(),
                                              item.getName(), item.b(), item.a());
            sectionItems.add(childItem);
        }

        // When every item is pinned, the hidden header is followed by the no-hidden footer.
        if (neverHidden) {
            sectionItems.add(hiddenSectionHeader());
            sectionItems.add(noHiddenSectionFooter());
        }
        // The space footer is always last.
        sectionItems.add(emptySpaceFooter());

        return sectionItems;
    }

    /**
     * Filter and select options.
     *
     * @param sectionItems Items to filter.
     * @return Filtered instance.
     */
    public static List<SectionItem2> filterVisible(List<SectionItem2> sectionItems) {
        // Null gives an empty list. Only items whose c() is true are kept, in input order.
        if (sectionItems == null) {
            return new ArrayList<>();
        }

        List<SectionItem2> result = new ArrayList<>();
        for (SectionItem2 item : sectionItems) {
            if (item.c()) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Filter and select options.
     *
     * @param covertSectionList Items to filter.
     * @return Filtered and sorted instance.
     */
    public static List<SectionItem2> filterAndSort(List<SectionItem2> covertSectionList) {
        List<SectionItem2> pinned = new ArrayList<>();
        List<SectionItem2> unpinned = new ArrayList<>();
        // Items whose c() is false are dropped. Order within the pinned and unpinned groups is
        // kept.
        for (SectionItem2 item : covertSectionList) {
            if (item.c()) {
                if (item.b()) {
                    pinned.add(item);
                } else {
                    unpinned.add(item);
                }
            }
        }
        // Pinned items come first, which insertHeaders needs to place the hidden header correctly.
        pinned.addAll(unpinned);
        return SectionFactory.insertHeaders(pinned);
    }

    /**
     * Create section item for header or footer.
     *
     * @param type Section item type.
     * @return Forum section item instance.
     */
    public static ForumSectionItem createFooter(SectionType type) {
        ForumSectionItem forumSectionItem = new ForumSectionItem(null, null, true, true, type);
        return forumSectionItem;
    }
}
