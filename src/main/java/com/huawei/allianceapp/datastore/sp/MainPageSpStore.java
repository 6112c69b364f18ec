package com.huawei.allianceapp.datastore.sp;

import android.content.Context;

import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.allianceapp.beans.http.GetPageRsp;

/**
* Main page information save
*/
public class MainPageSpStore {
    private static final String MAIN_PAGE = "alliance_main_pages";
    private static final String PAGE_INFO = "pageInfo";
    /**
     * This zero-length array is used only as the monitor for getInstance.
     */
    public static final byte[] LOCK = new byte[0];

    public SpStore spStore;
    public static MainPageSpStore instance;

    /**
     * Construction method
     *
     * @param context application context
     */
    public MainPageSpStore(Context context) {
        spStore = new SpStore(context, MAIN_PAGE);
    }

    /**
     * Delete
     *
     * @param context application context
     */
    public static void clearAll(Context context) {
        // This clears the preference file directly rather than through the instance. apply() means
        // the disk write finishes later.
        context.getSharedPreferences(MAIN_PAGE,
            Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Single instance
     *
     * @param context application context
     * @return single instance
     */
    public static MainPageSpStore getInstance(Context context) {
        // The first caller's context is kept. The context passed on later calls is ignored.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new MainPageSpStore(context);
            }

            return instance;
        }
    }

    /**
     * Main page information cache
     *
     * @return main page information
     */
    public GetPageRsp getPageInfo() {
        // A missing entry is read as an empty string before parsing.
        String page = spStore.getPreferences().getString(PAGE_INFO, "");
        return JsonUtil.fromJson(page, GetPageRsp.class);
    }

    /**
     * Save page information
     *
     * @param pageInfo main page information
     */
    public void savePageInfo(GetPageRsp pageInfo) {
        // A null page is ignored, so the previously saved page stays.
        if (pageInfo != null) {
            String page = JsonUtil.toJson(pageInfo);
            spStore.putString(PAGE_INFO, page);
        }
    }
}
