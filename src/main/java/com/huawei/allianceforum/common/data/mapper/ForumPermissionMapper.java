/*
 * Folds flat permission rows into one ForumPermission: section rows are grouped by section id into
 * one SectionPermission each, kept in the order ids first appear, while all user rows set flags on
 * a single UserPermission. Each row carries a key and an integer value, and only the value 1
 * grants the permission. The forbidden status is turned into a boolean by the same rule.
 */
package com.huawei.allianceforum.common.data.mapper;

import com.huawei.allianceforum.common.data.model.ForumPermissionData;
import com.huawei.allianceforum.common.domain.model.ForumPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * forum permission mapper
 *
 */
public class ForumPermissionMapper {
    /**
     * to forum permission
     *
     * @param forumPermissionData com.huawei.allianceforum.common.data.model.ForumPermissionData
     * @return ForumPermission
     */
    public ForumPermission toForumPermission(ForumPermissionData forumPermissionData) {
        // The list keeps first-seen order for the result, and the map lets later rows with the
        // same id find the object already created, so each id yields exactly one entry.
        List<ForumPermission.SectionPermission> sectionPermissionList = new ArrayList<>();
        Map<String, ForumPermission.SectionPermission> sectionPermissionMap = new HashMap<>();
        for (ForumPermissionData.SectionPermissionData data : forumPermissionData.getSectionPermissionData()) {
            ForumPermission.SectionPermission sectionPermission =
                sectionPermissionMap.get(data.getSectionId());
            if (sectionPermission == null) {
                sectionPermission = new ForumPermission.SectionPermission();
                // The section id is stored as the section name; no separate name is read from the
                // rows.
                sectionPermission.setSectionName(data.getSectionId());
                sectionPermissionMap.put(data.getSectionId(), sectionPermission);
                sectionPermissionList.add(sectionPermission);
            }
            // For example rows (s1, allowpost, 1), (s2, allowreply, 0), (s1, allowreply, 1) give
            // two entries: s1 may post and reply, s2 may not reply. A repeated key for one section
            // is overwritten by the later row, unknown keys are ignored, and a null key throws
            // NullPointerException in the string switch.
            switch (data.getKey()) {
                case "allowpost":
                    sectionPermission.setCanPost(data.getValue() == 1);
                    break;
                case "allowgetattach":
                    sectionPermission.setAllowGetAttach(data.getValue() == 1);
                    break;
                case "allowpostattach":
                    sectionPermission.setAllowPostAttach(data.getValue() == 1);
                    break;
                case "allowreply":
                    sectionPermission.setCanReply(data.getValue() == 1);
                    break;
                case "allowpostimage":
                    sectionPermission.setAllowPostImage(data.getValue() == 1);
                    break;
                default:
                    break;
            }
        }
        // One user permission object is created even when there are no user rows, so its flags
        // then keep their defaults.
        ForumPermission.UserPermission userPermission = new ForumPermission.UserPermission();
        for (ForumPermissionData.UserPermissionData data : forumPermissionData.getUserPermissionData()) {
            // Same keys and the same value rule as for sections; a later row with a repeated key
            // overwrites the earlier one.
            switch (data.getKey()) {
                case "allowpost":
                    userPermission.setCanPost(data.getValue() == 1);
                    break;
                case "allowgetattach":
                    userPermission.setAllowGetAttach(data.getValue() == 1);
                    break;
                case "allowpostattach":
                    userPermission.setAllowPostAttach(data.getValue() == 1);
                    break;
                case "allowreply":
                    userPermission.setCanReply(data.getValue() == 1);
                    break;
                case "allowpostimage":
                    userPermission.setAllowPostImage(data.getValue() == 1);
                    break;
                default:
                    break;
            }
        }
        // A forbidden status of 1 gives true; any other value gives false.
        return new ForumPermission(
            sectionPermissionList,
            userPermission,
            forumPermissionData.getForbiddenStatus() == 1);
    }
}
