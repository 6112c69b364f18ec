package com.huawei.allianceapp.processor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.allianceapp.beans.http.GetContentRsp;
import com.huawei.allianceapp.beans.metadata.CacheTemplateInfo;
import com.huawei.allianceapp.beans.metadata.Content;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.dao.ContentRecordDao;
import com.huawei.allianceapp.datastore.db.dao.TemplateRecordDao;
import com.huawei.allianceapp.datastore.db.entity.ContentRecord;
import com.huawei.allianceapp.datastore.db.entity.TemplateRecord;
import com.huawei.allianceapp.handlers.FacadeNetHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Content Processor for one page
 *
 */
public class ContentProcessor {

    private FacadeNetHandler facadeNetHandler;

    private ContentRecordDao contentRecordDao;

    private TemplateRecordDao templateRecordDao;

    /**
     * Next server page to request, counted from 1. It is read and changed only through the
     * synchronized accessors below.
     */
    private int pageNumber;

    /**
     * Uses the shared network handler and the content and template DAOs of the app database for
     * this context.
     */
    public ContentProcessor(Context context) {
        facadeNetHandler = FacadeNetHandler.getInstance();

        AllianceDb db = AllianceDb.getInstance(context);
        contentRecordDao = db.contentRecordDao();
        templateRecordDao = db.templateRecordDao();
    }

    private synchronized void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    private synchronized int getPageNumber() {
        return pageNumber;
    }

    private synchronized void incrementPageNumber() {
        pageNumber++;
    }

    /**
     * Query contents from local database
     *
     * @param pageId page id
     * @return List of ContentRecord
     */
    public List<ContentRecord> queryContents(String pageId) {
        return contentRecordDao.findByPageId(pageId);
    }

    /**
     * Save contents to local database
     *
     * @param pageId   page id
     * @param contents list of ContentRecord
     */
    public void saveContents(String pageId, List<ContentRecord> contents) {
        // Without a page id, nothing is deleted or written.
        if (TextUtils.isEmpty(pageId)) {
            return;
        }
        // Replaces the whole page. Old rows are removed even when contents is null or empty, which
        // leaves the page with no cached rows.
        contentRecordDao.deleteByPageId(pageId);
        if (!CollectionUtils.isEmpty(contents)) {
            contentRecordDao.insertAll(contents);
        }
    }

    /**
     * Get contents from server
     *
     * @param context  application context
     * @param pageId   page id
     * @param isAppend append to last contents
     * @return fetched contents and next page existence
     */
    public Pair<List<ContentRecord>, Boolean> requestContents(Context context, String pageId, boolean isAppend) {
        // initial load (no append) starts again from the first page
        if (!isAppend) {
            setPageNumber(1);
        }

        try {
            List<TemplateRecord> templateRecords = templateRecordDao.getAll();
            List<CacheTemplateInfo> cacheTemplateInfoList = TemplateProcessor.toCacheTemplateInfos(templateRecords);

            // The ids and update times of the cached templates go with the request. The page size
            // is fixed at 15, the same divisor used for the page count below.
            GetContentRsp getContentRsp =
                facadeNetHandler.getContent(context, pageId, getPageNumber(), 15, cacheTemplateInfoList);

            List<ContentRecord> contentRecords = new ArrayList<>();
            if (getContentRsp != null) {
                List<Content> contents = getContentRsp.getContents();
                if (contents != null) {
                    // The counter advances only when the response carries a content list, so a
                    // null response asks for the same page next time.
                    incrementPageNumber();

                    for (Content content : contents) {
                        contentRecords.add(ContentRecord.convert(context, content, pageId));
                    }

                    // on initial load, the cached contents of the page are replaced
                    if (!isAppend) {
                        contentRecordDao.deleteByPageId(pageId);
                    }
                    contentRecordDao.insertAll(contentRecords);

                    int pages = getContentRsp.getPageTotalRecords();
                    // pageTimes is the total record count divided by 15, rounded up. For example,
                    // 31 records give 3 pages and 30 give 2. After page 3 is fetched the counter
                    // is 4, so hasNextPage becomes false.
                    int pageTimes =
                        getContentRsp.getPageTotalRecords() % 15 == 0 ? pages
                            / 15 : pages / 15 + 1;
                    boolean hasNextPage = getPageNumber() <= pageTimes;
                    // no next page when all records came in this response
                    return new Pair<>(contentRecords, pages != contents.size() && hasNextPage);
                }
            }
            // A null response or a null content list yields an empty list with no next page, and
            // the cache is left untouched.
            return new Pair<>(contentRecords, false);
        } catch (Throwable throwable) {
            // Any failure, including a database error, is logged and returned as an empty result
            // instead of being thrown.
            AlianceAppLog.logThrowable(Log.WARN, "ContentProcessor", "requestContents error ", throwable);
        }

        return new Pair<>(new ArrayList<>(), false);
    }
}
