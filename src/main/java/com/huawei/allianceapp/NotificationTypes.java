/*
 * Holds static lookup tables for forum notification codes. notificationTypes maps each code string
 * to a NotificationType that holds a kind of 1 or 2, a string resource id for the title and an
 * ordered list of parameter names. The three field lists sort parameter names into topic, operator
 * and date groups, and the three sets mark codes as mail, first or level types. The getters return
 * the stored objects themselves, so anything a caller changes is seen by every other reader.
 */
package com.huawei.allianceapp;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NotificationTypes {
    /**
     * Keys are strings matched exactly, so "1002" and "1,002" are separate entries with different
     * title resources. Codes missing from the table, such as "9", "28" or "42", make get return
     * null. The double-brace initializer builds an anonymous HashMap subclass that is filled once,
     * when the class is initialized.
     */
    public static final Map<String, NotificationType> notificationTypes = new HashMap<String, NotificationType>() {{
        // Each params list keeps the order written here: type 1 lists operName before topicTitle,
        // while type 3 lists topicTitle before operName.
        put("1", new NotificationType(1, R.string.forum_notification_type_1, Arrays.asList("operName", "topicTitle")));
        put("2", new NotificationType(1, R.string.forum_notification_type_2, Arrays.asList("operName", "topicTitle")));
        put("3", new NotificationType(2, R.string.forum_notification_type_3, Arrays.asList("topicTitle", "operName")));
        put("4", new NotificationType(2, R.string.forum_notification_type_4, Arrays.asList("topicTitle", "limitDate", "operName")));
        put("5", new NotificationType(2, R.string.forum_notification_type_5, Arrays.asList("topicTitle", "operName")));
        put("6", new NotificationType(2, R.string.forum_notification_type_6, Arrays.asList("topicTitle", "limitDate", "operName")));
        put("7", new NotificationType(2, R.string.forum_notification_type_7, Arrays.asList("topicTitle", "operName")));
        put("8", new NotificationType(2, R.string.forum_notification_type_8, Arrays.asList("topicTitle", "name", "operName")));
        put("10", new NotificationType(2, R.string.forum_notification_type_10, Collections.singletonList("topicTitle")));
        put("11", new NotificationType(2, R.string.forum_notification_type_11, Collections.singletonList("topicTitle")));
        put("12", new NotificationType(2, R.string.forum_notification_type_12, Collections.singletonList("topicTitle")));
        put("13", new NotificationType(2, R.string.forum_notification_type_13, Collections.singletonList("topicTitle")));
        put("14", new NotificationType(2, R.string.forum_notification_type_14, Collections.singletonList("topicTitle")));
        put("15", new NotificationType(2, R.string.forum_notification_type_15, Collections.singletonList("topicTitle")));
        // Types 16, 17, 30 and 39 are the codes collected in mailTypes; the params of each include
        // nickName and mailOperDate.
        put("16", new NotificationType(2, R.string.forum_notification_type_16, Arrays.asList("nickName", "mailOperDate", "mailLimitDate")));
        put("17", new NotificationType(1, R.string.forum_notification_type_17, Arrays.asList("nickName", "mailOperDate")));
        put("18", new NotificationType(1, R.string.forum_notification_type_18, Arrays.asList("nickName", "name", "updateTime")));
        put("19", new NotificationType(1, R.string.forum_notification_type_19, Arrays.asList("nickName", "name", "updateTime")));
        put("20", new NotificationType(1, R.string.forum_notification_type_20, Arrays.asList("nickName", "name", "updateTime")));
        put("21", new NotificationType(1, R.string.forum_notification_type_21, Arrays.asList("nickName", "name", "updateTime")));
        put("22", new NotificationType(1, R.string.forum_notification_type_22, Arrays.asList("nickName", "name", "updateTime")));
        put("23", new NotificationType(1, R.string.forum_notification_type_23, Arrays.asList("nickName", "name", "updateTime")));
        put("24", new NotificationType(1, R.string.forum_notification_type_24, Arrays.asList("nickName", "name", "updateTime")));
        put("25", new NotificationType(1, R.string.forum_notification_type_25, Arrays.asList("nickName", "name", "updateTime")));
        put("26", new NotificationType(1, R.string.forum_notification_type_26, Arrays.asList("nickName", "name", "updateTime")));
        put("27", new NotificationType(1, R.string.forum_notification_type_27, Arrays.asList("nickName", "name", "updateTime")));
        // Type 30 is in both mailTypes and levelTypes, and it is the only entry whose params
        // include levelName.
        put("30", new NotificationType(1, R.string.forum_notification_type_30, Arrays.asList("nickName", "levelName", "mailOperDate")));
        put("31", new NotificationType(1, R.string.forum_notification_type_31, Collections.singletonList("user")));
        put("32", new NotificationType(1, R.string.forum_notification_type_32, Arrays.asList("operName", "topicTitle", "sourceForum", "targetForum")));
        put("33", new NotificationType(1, R.string.forum_notification_type_33, Arrays.asList("operName", "topicTitle", "sourceForum", "targetForum")));
        put("34", new NotificationType(2, R.string.forum_notification_type_34, Arrays.asList("topicTitle", "operName")));
        put("35", new NotificationType(2, R.string.forum_notification_type_35, Arrays.asList("topicTitle", "operName")));
        put("36", new NotificationType(2, R.string.forum_notification_type_36, Arrays.asList("topicTitle", "name", "operName")));
        put("37", new NotificationType(2, R.string.forum_notification_type_37, Arrays.asList("topicTitle", "limitDate", "operName")));
        put("38", new NotificationType(2, R.string.forum_notification_type_38, Arrays.asList("topicTitle", "operName")));
        put("39", new NotificationType(2, R.string.forum_notification_type_39, Arrays.asList("nickName", "mailOperDate")));
        put("40", new NotificationType(2, R.string.forum_notification_type_40, Arrays.asList("topicTitle", "operName")));
        put("41", new NotificationType(2, R.string.forum_notification_type_41, Collections.singletonList("topicTitle")));
        put("44", new NotificationType(1, R.string.forum_notification_type_44, Collections.singletonList("topicUrl")));
        // badgeName, used only by type 45, is not listed in topicFields, operFields or dateFields.
        put("45", new NotificationType(1, R.string.forum_notification_type_45, Collections.singletonList("badgeName")));
        put("46", new NotificationType(1, R.string.forum_notification_type_46, Arrays.asList("name", "updateTime")));
        put("47", new NotificationType(1, R.string.forum_notification_type_47, Arrays.asList("name", "updateTime")));
        // Entries with no parameters use Collections.emptyList. Like the Arrays.asList and
        // singletonList values above, it cannot grow, so adding to any params list throws
        // UnsupportedOperationException.
        put("1002", new NotificationType(1, R.string.forum_notification_type_1002, Collections.emptyList()));
        put("1003", new NotificationType(2, R.string.forum_notification_type_1003, Collections.emptyList()));
        put("1,002", new NotificationType(1, R.string.forum_notification_type_1_002, Collections.emptyList()));
        put("1,003", new NotificationType(2, R.string.forum_notification_type_1_003, Collections.emptyList()));
    }};

    /**
     * Describes one notification code. Its fields are public and can be assigned directly as well
     * as read through the getters; kind is 1 or 2 for every entry in the table.
     */
    public static class NotificationType {
        public int kind;
        public int titleRes;
        public List<String> params;

        public NotificationType(int kind, int titleRes, List<String> params) {
            this.kind = kind;
            this.titleRes = titleRes;
            this.params = params;
        }

        public List<String> getParams() {
            return params;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getKind() {
            return kind;
        }
    }

    /**
     * Each name in these three lists is a parameter of at least one table entry, and no name
     * appears in two lists.
     */
    public static final List<String> topicFields = Arrays.asList("topicTitle", "topicUrl");
    public static final List<String> operFields = Arrays.asList("operName", "sourceForum", "targetForum", "name", "nickName", "levelName", "user");
    public static final List<String> dateFields = Arrays.asList("limitDate", "updateTime", "mailOperDate", "mailLimitDate");
    /**
     * Every code in these three sets is also a key in notificationTypes.
     */
    public static final Set<String> mailTypes = new HashSet<>(Arrays.asList("16", "17", "30", "39"));
    /**
     * Types 1 and 2 are both kind 1, and both take operName followed by topicTitle.
     */
    public static final Set<String> firstTypes = new HashSet<>(Arrays.asList("1", "2"));
    public static final Set<String> levelTypes = new HashSet<>(Collections.singletonList("30"));

    public static List<String> getTopicFields() {
        return topicFields;
    }

    public static List<String> getDateFields() {
        return dateFields;
    }

    public static List<String> getOperFields() {
        return operFields;
    }

    /**
     * Returns the live map rather than a copy.
     */
    public static Map<String, NotificationType> getNotificationTypes() {
        return notificationTypes;
    }

    public static Set<String> getLevelTypes() {
        return levelTypes;
    }

    public static Set<String> getFirstTypes() {
        return firstTypes;
    }

    public static Set<String> getMailTypes() {
        return mailTypes;
    }
}
