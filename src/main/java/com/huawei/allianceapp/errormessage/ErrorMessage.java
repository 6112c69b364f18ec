/*
 * Maps server error codes to localized message text, resolved from string resources once when the
 * single instance is built. The private constructor fills five code-to-text tables and registers
 * them under group names in the shared static map. `getInstance` creates that instance lazily with
 * double-checked locking, so callers must go through it before the tables exist. `getErrorMessage`
 * then searches every group for the code and falls back to a generic unknown-error text when no
 * group holds a non-empty message.
 */
package com.huawei.allianceapp.errormessage;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * ErrorMessage utils
 */

public class ErrorMessage {
    /**
     * Outer key is a group name, inner map is code to display text. It is static, so it is empty
     * until the first `getInstance` call runs the constructor, and each constructor run replaces
     * the five group entries.
     */
    public static final Map<String, Map<String, String>> errorCodeMaps = new HashMap<String, Map<String, String>>();
    /**
     * Declared volatile so that the unsynchronized first check in `getInstance` sees either null
     * or a fully constructed object, never one whose constructor has not finished.
     */
    public static volatile ErrorMessage instance = null;

    /**
     * Needs the application object to exist already, since it takes the context from it. Every
     * text is read once here with the configuration current at that moment. Later language changes
     * are not reflected in these tables, while the fallback text in `getErrorMessage` is read on
     * each call.
     */
    private ErrorMessage() {
        Context context = AllianceApplication.getInstance().getApplicationContext();
        // The group a code is placed in does not change the lookup result, because
        // `getErrorMessage` searches all groups. The grouping only organizes the tables.
        Map<String, String> openOtherErrors = new HashMap<String, String>();
        Map<String, String> openUpErrors = new HashMap<String, String>();
        Map<String, String> cardAuthErrors = new HashMap<String, String>();
        Map<String, String> otherErrors = new HashMap<String, String>();
        Map<String, String> faceAuthErrors = new HashMap<String, String>();

        // The "other" group holds a single code.
        otherErrors.put("99999", context.
                getString(R.string.error_99999));

        openOtherErrors.put("90170026", context.
                getString(R.string.error_90170026));
        openOtherErrors.put("90118007", context.
                getString(R.string.error_90118007));
        openOtherErrors.put("90119640", context.
                getString(R.string.error_90119640));
        openOtherErrors.put("90119646", context.
                getString(R.string.error_90119646));
        openOtherErrors.put("90119650", context.
                getString(R.string.error_90119650));

        // Largest group; the codes from here to the card group all go into `openUpErrors`.
        openUpErrors.put("70002067", context.
                getString(R.string.error_70002067));
        openUpErrors.put("70001226", context.
                getString(R.string.error_70001226));
        openUpErrors.put("70001227", context.
                getString(R.string.error_70001227));
        openUpErrors.put("70001235", context.
                getString(R.string.error_70001235));
        openUpErrors.put("70001230", context.
                getString(R.string.error_70001230));
        openUpErrors.put("70002068", context.
                getString(R.string.error_70002068));
        openUpErrors.put("70001232", context.
                getString(R.string.error_70001232));
        openUpErrors.put("70001225", context.
                getString(R.string.error_70001225));
        openUpErrors.put("70005004", context.
                getString(R.string.error_70005004));
        openUpErrors.put("70005013", context.
                getString(R.string.error_70005013));
        openUpErrors.put("70006012", context.
                getString(R.string.error_70006012));
        openUpErrors.put("70015003", context.
                getString(R.string.error_70015003));
        openUpErrors.put("70001228", context.
                getString(R.string.error_70001228));
        openUpErrors.put("70001229", context.
                getString(R.string.error_70001229));
        openUpErrors.put("70001231", context.
                getString(R.string.error_70001231));
        openUpErrors.put("70002035", context.
                getString(R.string.error_70002035));
        openUpErrors.put("70007301", context.
                getString(R.string.error_70007301));
        openUpErrors.put("70005009", context.
                getString(R.string.error_70005009));
        openUpErrors.put("70005010", context.
                getString(R.string.error_70005010));
        openUpErrors.put("70001233", context.
                getString(R.string.error_70001233));
        openUpErrors.put("70001234", context.
                getString(R.string.error_70001234));
        openUpErrors.put("70007303", context.
                getString(R.string.error_70007303));
        openUpErrors.put("70007304", context.
                getString(R.string.error_70007304));
        openUpErrors.put("70005037", context.
                getString(R.string.error_70005037));
        openUpErrors.put("70005025", context.
                getString(R.string.error_70005025));
        openUpErrors.put("70005022", context.
                getString(R.string.error_70005022));
        openUpErrors.put("70005023", context.
                getString(R.string.error_70005023));
        openUpErrors.put("70005024", context.
                getString(R.string.error_70005024));
        openUpErrors.put("70005026", context.
                getString(R.string.error_70005026));
        openUpErrors.put("70005027", context.
                getString(R.string.error_70005027));
        openUpErrors.put("70005028", context.
                getString(R.string.error_70005028));
        openUpErrors.put("70005029", context.
                getString(R.string.error_70005029));
        openUpErrors.put("70005030", context.
                getString(R.string.error_70005030));
        openUpErrors.put("70005031", context.
                getString(R.string.error_70005031));
        openUpErrors.put("70005032", context.
                getString(R.string.error_70005032));
        openUpErrors.put("70005033", context.
                getString(R.string.error_70005033));
        openUpErrors.put("70005034", context.
                getString(R.string.error_70005034));
        openUpErrors.put("70005041", context.
                getString(R.string.error_70005041));
        openUpErrors.put("70005042", context.
                getString(R.string.error_70005042));
        openUpErrors.put("70005043", context.
                getString(R.string.error_70005043));
        openUpErrors.put("70005044", context.
                getString(R.string.error_70005044));
        openUpErrors.put("70005054", context.
                getString(R.string.error_70005054));
        openUpErrors.put("70005062", context.
                getString(R.string.error_70005062));
        openUpErrors.put("70007421", context.
                getString(R.string.error_70007421));
        // The same code and the same resource are also put in the cardAuth group, so the lookup
        // returns the same text whichever group it reaches first.
        openUpErrors.put("70007560", context.
                getString(R.string.error_70007560));
        openUpErrors.put("70005057", context.
                getString(R.string.error_70005057));
        openUpErrors.put("70005060", context.
                getString(R.string.error_70005060));
        openUpErrors.put("70005063", context.
                getString(R.string.error_70005063));
        openUpErrors.put("70001252", context.
                getString(R.string.error_70001252));
        // Also present in the cardAuth group with the same resource, so the result does not depend
        // on search order.
        openUpErrors.put("70005074", context.
                getString(R.string.error_70005074));
        openUpErrors.put("70009004", context.
                getString(R.string.error_70009004));
        openUpErrors.put("70009005", context.
                getString(R.string.error_70009005));
        openUpErrors.put("70009006", context.
                getString(R.string.error_70009006));
        openUpErrors.put("70009007", context.
                getString(R.string.error_70009007));
        openUpErrors.put("70007432", context.
                getString(R.string.error_70007432));
        openUpErrors.put("70005090", context.
                getString(R.string.error_70005090));

        // Codes for the cardAuth group; two of them repeat openUP entries with identical text.
        cardAuthErrors.put("70001253", context.
                getString(R.string.error_70001253));
        cardAuthErrors.put("70007502", context.
                getString(R.string.error_70007502));
        cardAuthErrors.put("70007503", context.
                getString(R.string.error_70007503));
        cardAuthErrors.put("70007504", context.
                getString(R.string.error_70007504));
        cardAuthErrors.put("70007505", context.
                getString(R.string.error_70007505));
        cardAuthErrors.put("70007561", context.
                getString(R.string.error_70007561));
        cardAuthErrors.put("70007563", context.
                getString(R.string.error_70007563));
        cardAuthErrors.put("70007566", context.
                getString(R.string.error_70007566));
        cardAuthErrors.put("70007568", context.
                getString(R.string.error_70007568));
        cardAuthErrors.put("70007560", context.
                getString(R.string.error_70007560));
        cardAuthErrors.put("70001256", context.
                getString(R.string.error_70001256));
        cardAuthErrors.put("70005074", context.
                getString(R.string.error_70005074));
        cardAuthErrors.put("70003015", context.
                getString(R.string.error_70003015));
        cardAuthErrors.put("70009060", context.
                getString(R.string.error_70009060));
        cardAuthErrors.put("70009061", context.
                getString(R.string.error_70009061));
        cardAuthErrors.put("70009022", context.
                getString(R.string.error_70009022));
        cardAuthErrors.put("70009025", context.
                getString(R.string.error_70009025));
        cardAuthErrors.put("70009028", context.
                getString(R.string.error_70009028));
        cardAuthErrors.put("70009031", context.
                getString(R.string.error_70009031));
        cardAuthErrors.put("70009034", context.
                getString(R.string.error_70009034));
        cardAuthErrors.put("70009041", context.
                getString(R.string.error_70009041));
        cardAuthErrors.put("70005064", context.
                getString(R.string.error_70005064));

        // Codes for the faceAuth group.
        faceAuthErrors.put("70002070", context.
                getString(R.string.error_70002070));
        faceAuthErrors.put("70005093", context.
                getString(R.string.error_70005093));
        faceAuthErrors.put("70005096", context.
                getString(R.string.error_70005096));
        faceAuthErrors.put("70005101", context.
                getString(R.string.error_70005101));
        faceAuthErrors.put("70005099", context.
                getString(R.string.error_70005099));
        faceAuthErrors.put("70005100", context.
                getString(R.string.error_70005100));
        faceAuthErrors.put("97040002", context.
                getString(R.string.error_97040002));
        faceAuthErrors.put("97040003", context.
                getString(R.string.error_97040003));
        faceAuthErrors.put("70005091", context.
                getString(R.string.error_70005091));
        faceAuthErrors.put("70005092", context.
                getString(R.string.error_70005092));
        faceAuthErrors.put("70005094", context.
                getString(R.string.error_70005094));


        // Group names serve only as keys of the outer map; nothing shown looks a group up by name.
        errorCodeMaps.put("OpenOther", openOtherErrors);
        errorCodeMaps.put("openUP", openUpErrors);
        errorCodeMaps.put("cardAuth", cardAuthErrors);
        errorCodeMaps.put("other", otherErrors);
        errorCodeMaps.put("faceAuth", faceAuthErrors);
    }

    /**
     * getErrorMessage
     *
     * @param errorCode errorCode
     * @return String
     */
    public String getErrorMessage(String errorCode) {
        // Logs the raw code before the lookup, including codes that end up unmatched.
        AlianceAppLog.logDebug("ErrorMessage", "error code: " + errorCode);
        // HashMap key order is unspecified, so the first group with a non-empty text for the code
        // wins. For example, "70005074" is found in either openUP or cardAuth, and both hold
        // `error_70005074`, so the text is the same. A code placed in two groups with different
        // texts would give an order-dependent result.
        Set<String> keys = errorCodeMaps.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String errorMessage = errorCodeMaps.get(key).get(errorCode);
            // `isEmpty` treats both a missing entry (null) and an empty resource string as "not
            // found" and moves on to the next group. A null `errorCode` simply matches nothing,
            // because HashMap accepts a null key.
            if (!TextUtils.isEmpty(errorMessage)) {
                return errorMessage;
            }
        }
        // Reached when no group has a non-empty text, for example for an unknown code such as
        // "123". The text is looked up fresh on each call.
        return AllianceApplication.getInstance().getApplicationContext()
                .getString(R.string.error_unknown_exception);
    }

    /**
     * getInstance
     *
     * @return ErrorMessage
     */
    public static ErrorMessage getInstance() {
        // This first check skips the lock on every call after creation. The second check inside
        // the lock stops two threads that both saw null from each building an instance and
        // refilling the static tables.
        if (instance == null) {
            synchronized (ErrorMessage.class) {
                if (instance == null) {
                    // The constructor fills `errorCodeMaps` before the assignment publishes the
                    // instance. As a result, a caller that gets the instance also sees the filled
                    // tables.
                    instance = new ErrorMessage();
                }
            }
        }
        return instance;
    }
}
