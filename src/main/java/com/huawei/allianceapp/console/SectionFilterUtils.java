/*
 * Builds the list of sections still available to add. Content items already selected are removed
 * by itemId, then titles left with no content under them are dropped. Titles survive the first
 * pass, so the second pass finds a title followed directly by another title. The last step trims a
 * title left at the end.
 */
package com.huawei.allianceapp.console;

import android.content.Context;

import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.allianceapp.beans.metadata.SectionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * This class is filter the sections.
 */
public class SectionFilterUtils {
    /**
     * Here is filter the sections.
     *
     * @param context the context
     * @param originSectionItemList origin data
     * @param selectItemList selected data
     * @return list of SectionItem
     */
    public static List<SectionItem> filterSections(Context context, List<SectionItem> originSectionItemList,
                                                   List<SectionItem> selectItemList) {
        if (CollectionUtils.isEmpty(originSectionItemList)) {
            return new ArrayList<>();
        }
        List<SectionItem> contentAfterRemoveSelected;
        List<SectionItem> contentAfterRemoveReundant;
        List<String> titleList;
        // A null or empty selection, or one holding only titles, removes no content, since
        // keepItem keeps everything when the id list is empty.
        if (!CollectionUtils.isEmpty(selectItemList)) {
            List<String> contentTile = selectItemList.stream()
                    .filter((sectionItem) -> isContentItem(sectionItem))
                    .map((sectionItem) -> getItemId(sectionItem))
                    .collect(Collectors.toList());
            contentAfterRemoveSelected = originSectionItemList.stream()
                    .filter((item) -> keepItem(contentTile, item)).collect(Collectors.toList());
        } else {
            contentAfterRemoveSelected = new ArrayList<>(originSectionItemList);
        }
        // delete the title which doesn't have any content
        titleList = new ArrayList<>();
        // Example: [T1, a, T2, b, T3, c] with a selected becomes [T1, T2, b, T3, c]; T1 is
        // followed by T2, so T1's name is listed here.
        for (int i = 0; i < contentAfterRemoveSelected.size() - 1; i++) {
            if (contentAfterRemoveSelected.get(i).isTitle && contentAfterRemoveSelected.get(i + 1).isTitle) {
                titleList.add(contentAfterRemoveSelected.get(i).name);
            }
        }

        // Removal matches by name, so any item whose name equals a listed title's name is dropped,
        // title or not.
        contentAfterRemoveReundant = contentAfterRemoveSelected.stream()
                .filter((item) -> isNameAllowed(titleList, item))
                .collect(Collectors.toList());
        // Only one trailing title is removed. With [T1, a, T2, b] and b selected, the first pass
        // gives [T1, a, T2] and this step yields [T1, a].
        if (!contentAfterRemoveReundant.isEmpty() &&
                contentAfterRemoveReundant.get(contentAfterRemoveReundant.size() - 1).isTitle) {
            contentAfterRemoveReundant.remove(contentAfterRemoveReundant.size() - 1);
        }
        return contentAfterRemoveReundant;
    }

    public static boolean isContentItem(SectionItem sectionItem) {
        return !sectionItem.isTitle;
    }

    public static String getItemId(SectionItem sectionItem) {
        return sectionItem.itemId;
    }

    public static boolean keepItem(List<String> contentTile, SectionItem item) {
        return item.isTitle ||
                CollectionUtils.isEmpty(contentTile) ||
                !contentTile.contains(item.itemId);
    }

    public static boolean isNameAllowed(List<String> titleList, SectionItem item) {
        return !titleList.contains(item.name);
    }
}
