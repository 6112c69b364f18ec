/*
 * Answers whether the current user may post, reply, delete, follow, view or upload images, either
 * globally or in a named section. Global questions read the UserPermission object. Section
 * questions go through resolveSectionFlag, which finds the SectionPermission whose name equals the
 * given one and reads one flag from it. Every flag on both nested types defaults to true, and a
 * section with no entry also answers true, so only explicit false values deny anything.
 */
package com.huawei.allianceforum.common.domain.model;

import java.util.List;
import java.util.function.Function;

public class ForumPermission {
    /**
     * Must be non-null because resolveSectionFlag streams it directly; an empty list makes every
     * section check return true.
     */
    public List<SectionPermission> sections;
    /**
     * Must be non-null: canPost, canDelete, canFollow, canReply and canUploadImage all dereference
     * it.
     */
    public UserPermission userPermission;
    public boolean enabled;

    public ForumPermission(List<SectionPermission> sections, UserPermission userPermission, boolean enabled) {
        this.sections = sections;
        this.userPermission = userPermission;
        this.enabled = enabled;
    }

    public boolean canPost() {
        return UserPermission.isPostAllowed(userPermission);
    }

    public boolean canDelete() {
        return UserPermission.isDeleteAllowed(userPermission);
    }

    public boolean canFollow() {
        return UserPermission.isFollowAllowed(userPermission);
    }

    public boolean canDeleteInSection(String sectionName) {
        return resolveSectionFlag(sectionName, SectionPermission::canDelete);
    }

    public boolean canPostInSection(String sectionName) {
        return resolveSectionFlag(sectionName, SectionPermission::canPost);
    }

    public boolean canViewInSection(String sectionName) {
        return resolveSectionFlag(sectionName, SectionPermission::canView);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The mapper stores the forbidden status in enabled: true means the user is banned.
     */
    public boolean isBanned() {
        return enabled;
    }

    /**
     * Unlike canReplyInSection, this reads only the user-wide flag and ignores sections.
     */
    public boolean canReply() {
        return userPermission.canReply;
    }

    public boolean canUploadImage() {
        return userPermission.allowPostImage;
    }

    public boolean canReplyInSection(String sectionName) {
        return resolveSectionFlag(sectionName, section -> section.canReply);
    }

    public boolean canUploadImageInSection(String sectionName) {
        return resolveSectionFlag(sectionName, section -> section.allowPostImage);
    }

    // Sections without an explicit entry are allowed by default.
    public final boolean resolveSectionFlag(String sectionName, Function<SectionPermission, Boolean> flagExtractor) {
        return this.sections.stream().filter(section -> matchesSection(sectionName, section))
                .findAny().map(flagExtractor).orElse(true);
    }

    public static boolean matchesSection(String sectionName, SectionPermission sectionPermission) {
        // Calls equals on the entry's name, so every entry needs a non-null sectionName or this
        // throws NullPointerException. A null sectionName argument never matches, so the lookup
        // falls back to true.
        return SectionPermission.sectionNameOf(sectionPermission).equals(sectionName);
    }

    /**
     * User-wide flags; all start true, so a new instance grants everything until setters clear
     * them.
     */
    public static class UserPermission {

        public boolean canDelete = true;

        public boolean canPost = true;

        public boolean canReply = true;

        public boolean canEdit = true;

        public boolean canFollow = true;

        public void setCanReply(boolean canReply) {
            this.canReply = canReply;
        }

        public void setCanPost(boolean canPost) {
            this.canPost = canPost;
        }

        public void setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
        }

        public void setCanEdit(boolean canEdit) {
            this.canEdit = canEdit;
        }

        public void setCanFollow(boolean canFollow) {
            this.canFollow = canFollow;
        }

        /**
         * These static helpers take the instance as an argument and throw NullPointerException if
         * it is null.
         */
        public static boolean isPostAllowed(UserPermission permission) {
            return permission.canPost;
        }

        public static boolean isDeleteAllowed(UserPermission permission) {
            return permission.canDelete;
        }

        public static boolean isFollowAllowed(UserPermission permission) {
            return permission.canFollow;
        }

        public boolean allowGetAttach = true;
        public boolean allowPostAttach = true;
        public boolean allowPostImage = true;

        public void setAllowGetAttach(boolean allowGetAttach) {
            this.allowGetAttach = allowGetAttach;
        }

        public void setAllowPostAttach(boolean allowPostAttach) {
            this.allowPostAttach = allowPostAttach;
        }

        public void setAllowPostImage(boolean allowPostImage) {
            this.allowPostImage = allowPostImage;
        }
    }

    /**
     * Per-section overrides matched by sectionName; all flags start true.
     */
    public static class SectionPermission {
        public String sectionName;

        public boolean canView = true;

        public boolean canPost = true;

        public boolean canReply = true;

        public boolean canEdit = true;

        public boolean canDelete = true;

        public void setCanReply(boolean canReply) {
            this.canReply = canReply;
        }

        public void setCanPost(boolean canPost) {
            this.canPost = canPost;
        }

        public void setCanView(boolean canView) {
            this.canView = canView;
        }

        public void setCanEdit(boolean canEdit) {
            this.canEdit = canEdit;
        }

        public void setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public static String sectionNameOf(SectionPermission permission) {
            return permission.sectionName;
        }

        public boolean canPost() {
            return canPost;
        }

        public boolean canView() {
            return canView;
        }

        public boolean canDelete() {
            return canDelete;
        }

        public boolean allowGetAttach = true;
        public boolean allowPostAttach = true;
        public boolean allowPostImage = true;

        public void setAllowGetAttach(boolean allowGetAttach) {
            this.allowGetAttach = allowGetAttach;
        }

        public void setAllowPostAttach(boolean allowPostAttach) {
            this.allowPostAttach = allowPostAttach;
        }

        public void setAllowPostImage(boolean allowPostImage) {
            this.allowPostImage = allowPostImage;
        }
    }
}
