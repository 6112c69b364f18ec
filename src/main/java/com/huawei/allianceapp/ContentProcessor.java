/*
 * Loads paged content for a page id from the course repository and mirrors it in the local content
 * table. requestContents reads cached template info, asks for one page of 15 items, converts the
 * items to records, writes them through the DAO and reports whether more pages remain. The page
 * counter is shared state behind the synchronized accessors: a refresh resets it to 1, and each
 * non-null result advances it.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.huawei.allianceapp.beans.http.GetContentRsp;
import com.huawei.allianceapp.beans.metadata.CacheTemplateInfo;
import com.huawei.allianceapp.beans.metadata.Content;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.entity.ContentRecord;

import java.util.ArrayList;
import java.util.List;

public class ContentProcessor {
    public CourseRepository requester;
    public ContentDao contentDao;
    public SettingsDao templateDao;
    /**
     * Holds the next page number to request; it is 0 until setPage or a refresh sets it.
     */
    public int page;

    public ContentProcessor(Context context) {
        this.requester = CourseRepository.getInstance();
        AllianceDb allianceDb = AllianceDb.getInstance(context);
        this.contentDao = allianceDb.getContentDao();
        this.templateDao = allianceDb.getSettingsDao();
    }

    public List<ContentRecord> queryRecords(String type) {
        return this.contentDao.findByPageId(type);
    }

    public void saveRecords(String type, List<ContentRecord> entityList) {
        // An empty type returns early. Otherwise the old rows are deleted first, so an empty or
        // null list clears that page's cache.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        this.contentDao.deleteByPageId(type);
        if (!CollectionUtils.isEmpty(entityList)) {
            this.contentDao.insertAll(entityList);
        }
    }

    public Pair<List<ContentRecord>, Boolean> requestContents(Context context, String byId, boolean isLoadMore) {
        // A refresh restarts at page 1; a load-more request keeps the page left by the previous
        // call.
        if (!isLoadMore) {
            setPage(1);
        }
        try {
            List<CacheTemplateInfo> cachedTemplates =
                    TemplateInfoConverter.toCacheTemplateInfos(this.templateDao.queryTemplates());
            GetContentRsp requestContents = this.requester.getContents(context, byId, getPage(), 15, cachedTemplates);
            List<ContentRecord> contentEntityList = new ArrayList();
            boolean nextPage = false;
            if (requestContents != null) {
                List<Content> contentList = requestContents.getContents();
                if (contentList != null) {
                    advancePage();
                    for (Content content : contentList) {
                        contentEntityList.add(ContentRecord.convert(context, content, byId));
                    }
                    // Only a refresh drops the stored rows before inserting, so a load-more
                    // request appends.
                    if (!isLoadMore) {
                        this.contentDao.deleteByPageId(byId);
                    }
                    this.contentDao.insertAll(contentEntityList);
                    // Compares the already advanced page with ceil(total / 15). For example, a
                    // total of 40 gives 3 pages; after fetching page 3 the counter is 4, and 4 >
                    // 3, so this is the last page.
                    boolean isLastPage = getPage() > (requestContents.getPageTotalRecords() % 15 == 0
                            ? requestContents.getPageTotalRecords() / 15
                            : (requestContents.getPageTotalRecords() / 15) + 1);
                    // When the total equals this batch's size, everything arrived at once, so
                    // nextPage stays false.
                    if (requestContents.getPageTotalRecords() != contentList.size()) {
                        nextPage = !isLastPage;
                    }
                }
            }
            return new Pair<>(contentEntityList, nextPage);
        } catch (Throwable e) {
            AppLog.logThrowable(Log.WARN, "ContentProcessor", "requestContents error ", e);
            return new Pair<>(new ArrayList(), Boolean.FALSE);
        }
    }

    public final synchronized void advancePage() {
        this.page++;
    }

    public final synchronized int getPage() {
        return this.page;
    }

    public final synchronized void setPage(int i) {
        this.page = i;
    }
}
