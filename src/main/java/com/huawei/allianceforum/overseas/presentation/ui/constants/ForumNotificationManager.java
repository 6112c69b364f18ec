/*
 * Static lookup tables for forum notifications, all built once when the class loads. The central
 * map turns a notification type id string into a Message holding an int type, a string resource id
 * and the ordered field names for that text. Three name lists sort field names into topic, user
 * and date groups. Three id sets mark which notification ids count as mail, notify or level types.
 * Nothing here formats text; callers combine these tables and pass in their own ids and field
 * names.
 */
package com.huawei.allianceforum.overseas.presentation.ui.constants;

import com.huawei.allianceforum.overseas.presentation.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ForumNotificationManager {
    /**
     * Field names grouped as topic data; "topicUrl" appears only in the list for type 44.
     */
    public static final List<String> topicFieldNames = Arrays.asList("topicTitle", "topicUrl");

    /**
     * Field names grouped as user data. "badgeName", used by type 45, is in none of the three
     * groups, so a lookup against these lists will not find it.
     */
    public static final List<String> userFieldNames = Arrays.asList("operName", "sourceForum", "targetForum", "name", "nickName", "levelName", "user");
    /**
     * Field names grouped as dates; "mailOperDate" and "mailLimitDate" occur in mail-type entries
     * such as 16, which uses both.
     */
    public static final List<String> dateFieldNames = Arrays.asList("limitDate", "updateTime", "mailOperDate", "mailLimitDate");

    /**
     * Built by double-brace initialization: an anonymous HashMap subclass whose instance block
     * runs the puts once when the class loads. Keys are matched as exact strings, so "01" or " 1"
     * miss, and ids with no entry, such as "9", "28" or "42", make get return null. Every key is
     * put only once, so no entry overwrites another.
     */
    public static final Map<String, Message> messages = new HashMap<String, Message>() {{
        // Each entry pairs a message type with a string resource and its field names, and
        // Arrays.asList keeps the written order. Key "1" lists operName before topicTitle while
        // key "3" reverses them, so the order is part of each entry.
        put("1", new Message(1, R.string.forum_notification_type_1,
                Arrays.asList("operName", "topicTitle")));
        put("2", new Message(1, R.string.forum_notification_type_2,
                Arrays.asList("operName", "topicTitle")));
        put("3", new Message(2, R.string.forum_notification_type_3,
                Arrays.asList("topicTitle", "operName")));
        put("4", new Message(2, R.string.forum_notification_type_4,
                Arrays.asList("topicTitle", "limitDate", "operName")));
        put("5", new Message(2, R.string.forum_notification_type_5,
                Arrays.asList("topicTitle", "operName")));
        put("6", new Message(2, R.string.forum_notification_type_6,
                Arrays.asList("topicTitle", "limitDate", "operName")));
        put("7", new Message(2, R.string.forum_notification_type_7,
                Arrays.asList("topicTitle", "operName")));
        put("8", new Message(2, R.string.forum_notification_type_8,
                Arrays.asList("topicTitle", "name", "operName")));
        put("10", new Message(2, R.string.forum_notification_type_10,
                Collections.singletonList("topicTitle")));
        put("11", new Message(2, R.string.forum_notification_type_11,
                Collections.singletonList("topicTitle")));
        put("12", new Message(2, R.string.forum_notification_type_12,
                Collections.singletonList("topicTitle")));
        put("13", new Message(2, R.string.forum_notification_type_13,
                Collections.singletonList("topicTitle")));
        put("14", new Message(2, R.string.forum_notification_type_14,
                Collections.singletonList("topicTitle")));
        put("15", new Message(2, R.string.forum_notification_type_15,
                Collections.singletonList("topicTitle")));
        put("16", new Message(2, R.string.forum_notification_type_16,
                Arrays.asList("nickName", "mailOperDate", "mailLimitDate")));
        put("17", new Message(1, R.string.forum_notification_type_17,
                Arrays.asList("nickName", "mailOperDate")));
        put("18", new Message(1, R.string.forum_notification_type_18,
                Arrays.asList("nickName", "name", "updateTime")));
        put("19", new Message(1, R.string.forum_notification_type_19,
                Arrays.asList("nickName", "name", "updateTime")));
        put("20", new Message(1, R.string.forum_notification_type_20,
                Arrays.asList("nickName", "name", "updateTime")));
        put("21", new Message(1, R.string.forum_notification_type_21,
                Arrays.asList("nickName", "name", "updateTime")));
        put("22", new Message(1, R.string.forum_notification_type_22,
                Arrays.asList("nickName", "name", "updateTime")));
        put("23", new Message(1, R.string.forum_notification_type_23,
                Arrays.asList("nickName", "name", "updateTime")));
        put("24", new Message(1, R.string.forum_notification_type_24,
                Arrays.asList("nickName", "name", "updateTime")));
        put("25", new Message(1, R.string.forum_notification_type_25,
                Arrays.asList("nickName", "name", "updateTime")));
        put("26", new Message(1, R.string.forum_notification_type_26,
                Arrays.asList("nickName", "name", "updateTime")));
        put("27", new Message(1, R.string.forum_notification_type_27,
                Arrays.asList("nickName", "name", "updateTime")));
        put("30", new Message(1, R.string.forum_notification_type_30,
                Arrays.asList("nickName", "levelName", "mailOperDate")));
        put("31", new Message(1, R.string.forum_notification_type_31,
                Collections.singletonList("user")));
        put("32", new Message(1, R.string.forum_notification_type_32,
                Arrays.asList("operName", "topicTitle", "sourceForum", "targetForum")));
        put("33", new Message(1, R.string.forum_notification_type_33,
                Arrays.asList("operName", "topicTitle", "sourceForum", "targetForum")));
        put("34", new Message(2, R.string.forum_notification_type_34,
                Arrays.asList("topicTitle", "operName")));
        put("35", new Message(2, R.string.forum_notification_type_35,
                Arrays.asList("topicTitle", "operName")));
        put("36", new Message(2, R.string.forum_notification_type_36,
                Arrays.asList("topicTitle", "name", "operName")));
        put("37", new Message(2, R.string.forum_notification_type_37,
                Arrays.asList("topicTitle", "limitDate", "operName")));
        put("38", new Message(2, R.string.forum_notification_type_38,
                Arrays.asList("topicTitle", "operName")));
        put("39", new Message(2, R.string.forum_notification_type_39,
                Arrays.asList("nickName", "mailOperDate")));
        put("40", new Message(2, R.string.forum_notification_type_40,
                Arrays.asList("topicTitle", "operName")));
        put("41", new Message(2, R.string.forum_notification_type_41,
                Collections.singletonList("topicTitle")));
        put("44", new Message(1, R.string.forum_notification_type_44,
                Collections.singletonList("topicUrl")));
        put("45", new Message(1, R.string.forum_notification_type_45,
                Collections.singletonList("badgeName")));
        put("46", new Message(1, R.string.forum_notification_type_46,
                Arrays.asList("name", "updateTime")));
        put("47", new Message(1, R.string.forum_notification_type_47,
                Arrays.asList("name", "updateTime")));
        // Ids with no fields use Collections.emptyList, which, like singletonList, cannot be
        // changed, whereas the fixed-size lists from Arrays.asList still allow set.
        put("1002", new Message(1, R.string.forum_notification_type_1002,
                Collections.emptyList()));
        put("1003", new Message(2, R.string.forum_notification_type_1003,
                Collections.emptyList()));
        // "1,002" and "1002" are separate keys with their own resources. Because matching is by
        // exact string, both spellings resolve, and a change to one entry does not reach the
        // other.
        put("1,002", new Message(1, R.string.forum_notification_type_1_002,
                Collections.emptyList()));
        put("1,003", new Message(2, R.string.forum_notification_type_1_003,
                Collections.emptyList()));
    }};

    /**
     * Every id here is also a key in messages. Id "30" belongs to both this set and levelTypeIds,
     * which matches its fields levelName and mailOperDate.
     */
    public static final Set<String> mailTypeIds = new HashSet<>(Arrays.asList("16", "17", "30", "39"));
    /**
     * Ids "1" and "2" share the same field list, operName then topicTitle.
     */
    public static final Set<String> notifyTypeIds = new HashSet<>(Arrays.asList("1", "2"));

    public static final Set<String> levelTypeIds = new HashSet<>(Collections.singletonList("30"));

    /**
     * Each getter returns the shared static instance, not a copy. The map and sets are mutable, so
     * a caller's change affects every later reader.
     */
    public static List<String> getTopicFieldNames() {
        return topicFieldNames;
    }

    public static List<String> getDateFieldNames() {
        return dateFieldNames;
    }

    public static List<String> getUserFieldNames() {
        return userFieldNames;
    }

    public static Map<String, Message> getMessages() {
        return messages;
    }

    public static Set<String> getLevelTypeIds() {
        return levelTypeIds;
    }

    public static Set<String> getNotifyTypeIds() {
        return notifyTypeIds;
    }

    public static Set<String> getMailTypeIds() {
        return mailTypeIds;
    }

    /**
     * Plain holder with public mutable fields; the table above fills them once, and nothing in
     * this class changes them afterwards.
     */
    public static class Message {
        /**
         * Only the values 1 and 2 occur in the table above.
         */
        public int type;
        public int textResId;
        public List<String> fieldNames;

        public Message(int type, int textResId, List<String> fieldNames) {
            this.type = type;
            this.textResId = textResId;
            this.fieldNames = fieldNames;
        }

        public List<String> getFieldNames() {
            return fieldNames;
        }

        public int getTextResId() {
            return textResId;
        }

        public int getType() {
            return type;
        }
    }
}
