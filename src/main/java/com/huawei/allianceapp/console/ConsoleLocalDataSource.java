/*
 * Stores the user's selected console section items as a JSON string under the "selData" key of the
 * "features" shared preferences. saveSelection serializes the list and clearSelection writes an
 * empty string. getSelectedItems reads the string back and substitutes a single "add" placeholder
 * item when nothing is saved.
 */
package com.huawei.allianceapp.console;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.SectionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides access to the data stored locally.
 */
public class ConsoleLocalDataSource {
    public final Context context;

    public ConsoleLocalDataSource(Context context) {
        this.context = context;
    }

    /**
     * Clear selected SectionItems.
     */
    public void clearSelection() {
        putPref("selData", "");
    }

    /**
     * Returns a list of currently selected SectionItems.
     *
     * @return list of SectionItems.
     */
    public List<SectionItem> getSelectedItems() {
        String selectData = getPref("selData");
        List<SectionItem> selData = new ArrayList<>();
        // An empty string (cleared or never saved) or the literal "[]" both produce a one-item
        // list holding the "edit" placeholder with the add icon, so this branch never returns an
        // empty list.
        if (TextUtils.isEmpty(selectData) || "[]".equals(selectData)) {
            SectionItem item = new SectionItem("edit",
                    context.getResources().getString(R.string.console_add),
                    true,
                    "ic_add", "#f2f2f2", "", "", "");
            selData.add(item);
        } else {
            selData = JsonUtil.fromJson(selectData, List.class, SectionItem.class);
        }
        return selData;
    }

    public final String getPref(String name) {
        SharedPreferences prefs = context.getSharedPreferences("features", Context.MODE_MULTI_PROCESS);
        return prefs.getString(name, "");
    }

    /**
     * Save the selection of the SectionItems.
     *
     * @param sections list of SectionItem
     */
    public void saveSelection(List<SectionItem> sections) {
        String result = JsonUtil.toJson(sections);
        putPref("selData", result);
    }

    public final void putPref(String name, String pref) {
        SharedPreferences prefs = context.getSharedPreferences("features", Context.MODE_MULTI_PROCESS);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        prefs.edit().putString(name, pref).commit();
    }
}
