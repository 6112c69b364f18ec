package com.huawei.allianceapp.processor;

import android.content.Context;

import com.huawei.allianceapp.beans.http.GetPageRsp;
import com.huawei.allianceapp.beans.metadata.BarItem;
import com.huawei.allianceapp.datastore.sp.MainPageSpStore;
import com.huawei.allianceapp.handlers.FacadeNetHandler;

/**
 * The page processor for information tab.
 *
 */
public class PageProcessor {

    private static PageProcessor pageProcessor;

    private FacadeNetHandler facadeNetHandler;

    private MainPageSpStore mainPageSpStore;

    /**
     * Zero-length array used only as the monitor for creating the singleton.
     */
    private static final byte[] lock = new byte[0];

    private PageProcessor(Context context) {
        this.facadeNetHandler = FacadeNetHandler.getInstance();
        this.mainPageSpStore = MainPageSpStore.getInstance(context);
    }

    /**
     * create instance of page processor
     *
     * @param context Context for processor
     * @return PageProcessor instance
     */
    public static PageProcessor getInstance(Context context) {
        // Creation and the read both happen under the lock, so concurrent callers share one
        // instance. Only the first caller's context reaches the constructor.
        synchronized (lock) {
            if (pageProcessor == null) {
                pageProcessor = new PageProcessor(context);
            }
            return pageProcessor;
        }
    }

    /**
     * get recommend bar item
     *
     * @return bar item
     */
    public BarItem getRecommendBarItem() {
        // Reads only the stored page info, never the network. Returns null when nothing is stored.
        GetPageRsp mainPages = mainPageSpStore.getPageInfo();
        if (mainPages != null) {
            return mainPages.getRecommend();
        }
        return null;
    }

    /**
     * fetch main page information
     *
     * @param context Context for processor
     */
    public void fetchPage(Context context) {
        GetPageRsp mainPages = facadeNetHandler.getMainPages(context);
        // Whatever the handler returns is handed to the store as is.
        mainPageSpStore.savePageInfo(mainPages);
    }
}
