/*
 * A lazily created singleton that maps language codes to display strings, read from two parallel
 * string-array resources. loadLanguages must run before lookup finds anything, and an unknown code
 * gives an empty string.
 */
package com.huawei.allianceapp.features.product;

import android.content.Context;
import android.content.res.Resources;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LanguageCache {
    public static LanguageCache instance;
    public static final Object lock = new Object();

    public Map<String, String> languageMap = new HashMap<>();

    private LanguageCache(){}

    public static LanguageCache getInstance(){
        // Creating the instance under the lock means concurrent first calls share one instance.
        synchronized (lock){
            if(null == instance){
                instance = new LanguageCache();
            }
            return instance;
        }
    }

    public String lookup(String code){
        // The code is used as given, but keys are stored upper-case, so a lower-case code is not
        // found.
        String ret = languageMap.get(code);
        return (ret == null) ? "" : ret;
    }

    public boolean loadLanguages(Context context){
        if(context == null){
            AlianceAppLog.logDebug("LanguageCache", "init context is null");
            return false;
        }

        Resources res = context.getResources();
        if(res == null){
            AlianceAppLog.logDebug("LanguageCache", "init res is null");
            return false;
        }

        String[] keys = res.getStringArray(R.array.language_key);
        String[] values = res.getStringArray(R.array.language_value);
        // Only the shorter array is paired. For example, 10 keys and 9 values give 9 entries.
        int max = keys.length > values.length ? values.length : keys.length;

        for(int i = 0;i < max;i++){
            // Upper-casing with Locale.ENGLISH keeps keys independent of the device locale.
            // Loading again overwrites earlier entries with the same key.
            languageMap.put(keys[i].toUpperCase(Locale.ENGLISH), values[i]);
        }

        AlianceAppLog.logError("LanguageCache", "load language size: "+ max);
        return true;
    }
}
