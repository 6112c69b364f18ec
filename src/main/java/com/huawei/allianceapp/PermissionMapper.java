/*
 * Converts raw forum permission data, given as key-value entries, into a ForumPermission made of
 * per-section permission objects, one user-wide permission object and a forbidden flag. Each
 * permission flag becomes true only when its entry's value is exactly 1.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.data.model.ForumPermissionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionMapper {
    /**
     * Section entries are grouped by section id: the map finds a section's object and the list
     * keeps sections in order of first appearance. For example (s1, allowpost, 1), (s2,
     * allowreply, 0), (s1, allowreply, 1) give [s1, s2], with s1 allowing post and reply and s2
     * denying reply.
     */
    public ForumPermission toPermissions(ForumPermissionData data) {
        List<ForumPermission.SectionPermissions> sectionPermissions = new ArrayList<>();
        Map<String, ForumPermission.SectionPermissions> permissionHashMap = new HashMap<>();

        for (ForumPermissionData.SectionPermissionData sectionData : data.getSectionPermissionData()) {
            ForumPermission.SectionPermissions permissions = permissionHashMap.get(sectionData.getSectionId());
            if (permissions == null) {
                permissions = new ForumPermission.SectionPermissions();
                permissions.setSectionId(sectionData.getSectionId());
                permissionHashMap.put(sectionData.getSectionId(), permissions);
                sectionPermissions.add(permissions);
            }

            // Keys outside the five known names are ignored, so those flags keep the value a new
            // SectionPermissions starts with; a repeated key for the same section overwrites the
            // earlier value.
            switch (sectionData.getKey()) {
                case "allowpost":
                    permissions.setAllowPost(sectionData.getValue() == 1);
                    break;
                case "allowreply":
                    permissions.setAllowReply(sectionData.getValue() == 1);
                    break;
                case "allowpostimage":
                    permissions.setAllowPostImage(sectionData.getValue() == 1);
                    break;
                case "allowpostattach":
                    permissions.setAllowPostAttach(sectionData.getValue() == 1);
                    break;
                case "allowgetattach":
                    permissions.setAllowGetAttach(sectionData.getValue() == 1);

            }
        }


        // Every user entry feeds this one object, so a later entry with the same key wins.
        ForumPermission.UserPermissions permissions = new ForumPermission.UserPermissions();
        for (ForumPermissionData.UserPermissionData userPermission : data.getUserPermissionData()) {
            switch (userPermission.getKey()) {
                case "allowpost":
                    permissions.setAllowPost(userPermission.getValue() == 1);
                    break;
                case "allowreply":
                    permissions.setAllowReply(userPermission.getValue() == 1);
                    break;
                case "allowpostimage":
                    permissions.setAllowPostImage(userPermission.getValue() == 1);
                    break;
                case "allowpostattach":
                    permissions.setAllowPostAttach(userPermission.getValue() == 1);
                    break;
                case "allowgetattach":
                    permissions.setAllowGetAttach(userPermission.getValue() == 1);
                    break;
            }
        }

        // A forbidden status of 1 marks the user as forbidden; any other value does not.
        return new ForumPermission(sectionPermissions, permissions, data.getForbiddenStatus() == 1);
    }
}
