/*
 * Static helpers that set a ForumEntry's fields directly: injectMeta stores the AllianceService as
 * loginRepository, and injectStats stores the ForumManager.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.local.presentation.ForumEntry;

public final class ForumEntryMembersInjector implements MembersInjector<ForumEntry> {
    public static void injectMeta(ForumEntry forumEntry, AllianceService allianceService) {
        forumEntry.loginRepository = allianceService;
    }

    public static void injectStats(ForumEntry forumEntry, ForumManager forumManager) {
        forumEntry.forumManager = forumManager;
    }
}
