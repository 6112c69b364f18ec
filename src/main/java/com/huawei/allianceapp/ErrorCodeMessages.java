/*
 * Builds a table of user-facing error strings keyed by error code and grouped into five
 * categories, then looks a code up across all of them. The constructor reads every string from the
 * application's resources and stores the five maps in the static messagesByCategory map;
 * getInstance creates that instance lazily with double-checked locking on a volatile field.
 * getErrorMessage searches the categories and falls back to a generic unknown-error string when no
 * category has the code. Because the table is static, each construction writes into the same
 * shared map.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodeMessages {
    /**
     * Category name to (error code to message). Empty until an instance has been constructed; a
     * HashMap, so the order in which categories are searched is not defined.
     */
    public static final Map<String, Map<String, String>> messagesByCategory = new HashMap<>();
    /**
     * volatile makes the fully constructed instance visible to threads that read it outside the
     * lock in getInstance.
     */
    public static volatile ErrorCodeMessages instance = null;

    /**
     * Needs AllianceApplication to be initialised, since every string comes from its application
     * context. Strings are resolved in the locale current at construction and are not re-read
     * while the same instance is reused.
     */
    public ErrorCodeMessages() {
        Context context = AllianceApplication.getInstance().getApplicationContext();
        Map<String, String> messagesOpenOther = new HashMap<>();
        Map<String, String> messagesOpenUP = new HashMap<>();
        Map<String, String> messagesCardAuth = new HashMap<>();
        Map<String, String> messagesOther = new HashMap<>();
        Map<String, String> messagesFaceAuth = new HashMap<>();
        // The "other" category holds this single code.
        messagesOther.put("99999", context.getString(R.string.error_99999));
        // OpenOther
        messagesOpenOther.put("90170026", context.getString(R.string.error_90170026));
        messagesOpenOther.put("90118007", context.getString(R.string.error_90118007));
        messagesOpenOther.put("90119640", context.getString(R.string.error_90119640));
        messagesOpenOther.put("90119646", context.getString(R.string.error_90119646));
        messagesOpenOther.put("90119650", context.getString(R.string.error_90119650));

        // OpenUP
        messagesOpenUP.put("70002067", context.getString(R.string.error_70002067));
        messagesOpenUP.put("70001226", context.getString(R.string.error_70001226));
        messagesOpenUP.put("70001227", context.getString(R.string.error_70001227));
        messagesOpenUP.put("70001235", context.getString(R.string.error_70001235));
        messagesOpenUP.put("70001230", context.getString(R.string.error_70001230));
        messagesOpenUP.put("70002068", context.getString(R.string.error_70002068));
        messagesOpenUP.put("70001232", context.getString(R.string.error_70001232));
        messagesOpenUP.put("70001225", context.getString(R.string.error_70001225));
        messagesOpenUP.put("70005004", context.getString(R.string.error_70005004));
        messagesOpenUP.put("70005013", context.getString(R.string.error_70005013));
        messagesOpenUP.put("70006012", context.getString(R.string.error_70006012));
        messagesOpenUP.put("70015003", context.getString(R.string.error_70015003));
        messagesOpenUP.put("70001228", context.getString(R.string.error_70001228));
        messagesOpenUP.put("70001229", context.getString(R.string.error_70001229));
        messagesOpenUP.put("70001231", context.getString(R.string.error_70001231));
        messagesOpenUP.put("70002035", context.getString(R.string.error_70002035));
        messagesOpenUP.put("70007301", context.getString(R.string.error_70007301));
        messagesOpenUP.put("70005009", context.getString(R.string.error_70005009));
        messagesOpenUP.put("70005010", context.getString(R.string.error_70005010));
        messagesOpenUP.put("70001233", context.getString(R.string.error_70001233));
        messagesOpenUP.put("70001234", context.getString(R.string.error_70001234));
        messagesOpenUP.put("70007303", context.getString(R.string.error_70007303));
        messagesOpenUP.put("70007304", context.getString(R.string.error_70007304));
        messagesOpenUP.put("70005037", context.getString(R.string.error_70005037));
        messagesOpenUP.put("70005025", context.getString(R.string.error_70005025));
        messagesOpenUP.put("70005022", context.getString(R.string.error_70005022));
        messagesOpenUP.put("70005023", context.getString(R.string.error_70005023));
        messagesOpenUP.put("70005024", context.getString(R.string.error_70005024));
        messagesOpenUP.put("70005026", context.getString(R.string.error_70005026));
        messagesOpenUP.put("70005027", context.getString(R.string.error_70005027));
        messagesOpenUP.put("70005028", context.getString(R.string.error_70005028));
        messagesOpenUP.put("70005029", context.getString(R.string.error_70005029));
        messagesOpenUP.put("70005030", context.getString(R.string.error_70005030));
        messagesOpenUP.put("70005031", context.getString(R.string.error_70005031));
        messagesOpenUP.put("70005032", context.getString(R.string.error_70005032));
        messagesOpenUP.put("70005033", context.getString(R.string.error_70005033));
        messagesOpenUP.put("70005034", context.getString(R.string.error_70005034));
        messagesOpenUP.put("70005041", context.getString(R.string.error_70005041));
        messagesOpenUP.put("70005042", context.getString(R.string.error_70005042));
        messagesOpenUP.put("70005043", context.getString(R.string.error_70005043));
        messagesOpenUP.put("70005044", context.getString(R.string.error_70005044));
        messagesOpenUP.put("70005054", context.getString(R.string.error_70005054));
        messagesOpenUP.put("70005062", context.getString(R.string.error_70005062));
        messagesOpenUP.put("70007421", context.getString(R.string.error_70007421));
        messagesOpenUP.put("70007560", context.getString(R.string.error_70007560));
        messagesOpenUP.put("70005057", context.getString(R.string.error_70005057));
        messagesOpenUP.put("70005060", context.getString(R.string.error_70005060));

        messagesOpenUP.put("70005063", context.getString(R.string.error_70005063));
        messagesOpenUP.put("70001252", context.getString(R.string.error_70001252));
        messagesOpenUP.put("70005074", context.getString(R.string.error_70005074));
        messagesOpenUP.put("70009004", context.getString(R.string.error_70009004));
        messagesOpenUP.put("70009005", context.getString(R.string.error_70009005));
        messagesOpenUP.put("70009006", context.getString(R.string.error_70009006));
        messagesOpenUP.put("70009007", context.getString(R.string.error_70009007));
        messagesOpenUP.put("70007432", context.getString(R.string.error_70007432));
        messagesOpenUP.put("70005090", context.getString(R.string.error_70005090));

        // 卡片鉴权
        messagesCardAuth.put("70001253", context.getString(R.string.error_70001253));
        messagesCardAuth.put("70007502", context.getString(R.string.error_70007502));
        messagesCardAuth.put("70007503", context.getString(R.string.error_70007503));
        messagesCardAuth.put("70007504", context.getString(R.string.error_70007504));
        messagesCardAuth.put("70007505", context.getString(R.string.error_70007505));
        messagesCardAuth.put("70007561", context.getString(R.string.error_70007561));
        messagesCardAuth.put("70007563", context.getString(R.string.error_70007563));
        messagesCardAuth.put("70007566", context.getString(R.string.error_70007566));
        messagesCardAuth.put("70007568", context.getString(R.string.error_70007568));
        // 70007560 is also in openUP with the same resource, so lookup returns the same text
        // whichever of the two categories is searched first.
        messagesCardAuth.put("70007560", context.getString(R.string.error_70007560));

        messagesCardAuth.put("70001256", context.getString(R.string.error_70001256));
        // Like 70007560, 70005074 appears in both openUP and cardAuth with the same resource, so
        // the undefined category order cannot change the result.
        messagesCardAuth.put("70005074", context.getString(R.string.error_70005074));

        messagesCardAuth.put("70003015", context.getString(R.string.error_70003015));
        messagesCardAuth.put("70009060", context.getString(R.string.error_70009060));
        messagesCardAuth.put("70009061", context.getString(R.string.error_70009061));
        messagesCardAuth.put("70009022", context.getString(R.string.error_70009022));
        messagesCardAuth.put("70009025", context.getString(R.string.error_70009025));
        messagesCardAuth.put("70009028", context.getString(R.string.error_70009028));
        messagesCardAuth.put("70009031", context.getString(R.string.error_70009031));
        messagesCardAuth.put("70009034", context.getString(R.string.error_70009034));
        messagesCardAuth.put("70009041", context.getString(R.string.error_70009041));
        messagesCardAuth.put("70005064", context.getString(R.string.error_70005064));

        // 人脸识别错误码
        messagesFaceAuth.put("70002070", context.getString(R.string.error_70002070));
        messagesFaceAuth.put("70005093", context.getString(R.string.error_70005093));
        messagesFaceAuth.put("70005096", context.getString(R.string.error_70005096));
        messagesFaceAuth.put("70005101", context.getString(R.string.error_70005101));
        messagesFaceAuth.put("70005099", context.getString(R.string.error_70005099));
        messagesFaceAuth.put("70005100", context.getString(R.string.error_70005100));
        messagesFaceAuth.put("97040002", context.getString(R.string.error_97040002));
        messagesFaceAuth.put("97040003", context.getString(R.string.error_97040003));
        messagesFaceAuth.put("70005091", context.getString(R.string.error_70005091));
        messagesFaceAuth.put("70005092", context.getString(R.string.error_70005092));
        messagesFaceAuth.put("70005094", context.getString(R.string.error_70005094));

        // Category keys differ in case ("OpenOther" against "openUP"). put replaces any maps left
        // by an earlier construction.
        messagesByCategory.put("OpenOther", messagesOpenOther);
        messagesByCategory.put("openUP", messagesOpenUP);
        messagesByCategory.put("cardAuth", messagesCardAuth);
        messagesByCategory.put("other", messagesOther);
        messagesByCategory.put("faceAuth", messagesFaceAuth);
    }

    /**
     * The unsynchronised check avoids locking once the instance exists; the second check inside
     * the lock stops two threads that both saw null from each building one.
     */
    public static ErrorCodeMessages getInstance() {
        if (instance == null) {
            synchronized (ErrorCodeMessages.class) {
                if (instance == null) {
                    instance = new ErrorCodeMessages();
                }
            }
        }
        return instance;
    }

    /**
     * Searches every category in turn and returns the first non-empty message. A null or unknown
     * code, or one mapped to an empty string, yields error_unknown_exception. Example: "90118007"
     * is found in OpenOther, while a code in no map gets the generic text.
     */
    public String getErrorMessage(String errorCode) {
        AppLog.logDebug("ErrorMessage", "error code: " + errorCode);
        for (String category : messagesByCategory.keySet()) {
            String errorMessage = messagesByCategory.get(category).get(errorCode);
            if (!TextUtils.isEmpty(errorMessage)) {
                return errorMessage;
            }
        }

        return AllianceApplication.getInstance().getApplicationContext().getString(R.string.error_unknown_exception);
    }
}
