/*
 * Keeps up to ten recent search keywords in memory and persists them as a JSON string array
 * through the secure string methods of SharedPreferencesHelper. The keyword map is static, so
 * every instance reads and writes the same entries, and each constructor call loads the stored
 * list into it. Entries are held oldest first and returned newest first.
 */
package com.huawei.allianceforum.local.data.source.local;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KeyWordCacheSource {
    /**
     * This map uses access order (third argument true), so putting an existing key moves it to the
     * end. removeEldestEntry drops the least recently used entry once the size passes 10; for
     * example, with ten keywords held, adding an eleventh evicts the first.
     */
    public static LinkedHashMap<String, String> recentKeywords = new LinkedHashMap<String, String>(16, 1.0F, true) {
        @Override
        public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > 10;
        }
    };
    public SharedPreferencesHelper preferencesHelper;
    public Gson gson = new Gson();

    public KeyWordCacheSource(Context context) {
        this.preferencesHelper = SharedPreferencesHelper.getInstance(context);
        loadKeywords();
    }

    public boolean clearKeywords() {
        recentKeywords.clear();
        preferencesHelper.remove("sections_setting_new_key");
        return true;
    }

    public List<String> getKeywords() {
        // Reading through keySet does not change the access order. Reversing the copy puts the
        // newest keyword first.
        List<String> kwList = new ArrayList<>(recentKeywords.keySet());
        Collections.reverse(kwList);
        return kwList;
    }

    public final void loadKeywords() {
        String jsonList = preferencesHelper.getSecureString("sections_setting_new_key", "");
        List<String> keywords = null;
        try {
            // A missing key yields the default, which is also passed through decrypt. A parse
            // failure is logged and leaves keywords null, so the map stays as it was.
            keywords = gson.fromJson(jsonList, new TypeToken<List<String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            AllianceAppForumLog.logDebug("JsonSyntaxException");
        }

        if (keywords != null) {
            for (int i = 0; i < keywords.size(); i++) {
                // The list was saved oldest first, so putting entries in stored order rebuilds the
                // recency order.
                recentKeywords.put(keywords.get(i), keywords.get(i));
            }
        }
    }

    public final void saveKeywords(List<String> keywords) {
        String jsonList = gson.toJson(keywords);
        preferencesHelper.putSecureString("sections_setting_new_key", jsonList);
    }

    public List<String> addKeyword(String kw) {
        recentKeywords.put(kw, kw);
        List<String> kwList = new ArrayList<>(recentKeywords.keySet());
        // The list is saved before it is reversed, so storage keeps the oldest-first order that
        // loadKeywords expects, while the caller gets the newest first.
        saveKeywords(kwList);
        Collections.reverse(kwList);
        return kwList;
    }
}
