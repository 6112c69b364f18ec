/*
 * Keeps the local template table in step with the server and mirrors it into TemplatesHandler's
 * cache. syncTemplates sends the id and updateTime of every stored template, deletes the ids the
 * server marks for removal, and inserts the templates it returns. It then calls cacheTemplates,
 * which reloads every row into the handler. The static converters are shared: ContentProcessor
 * also uses toCacheTemplateInfos when requesting page contents. loadConsoleSections separately
 * fetches console sections through the open gateway and passes them to an IConsoleView.
 */
package com.huawei.allianceapp.processor;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.network.entity.Response;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.allianceapp.beans.http.GetTemplateRsp;
import com.huawei.allianceapp.beans.metadata.CacheTemplateInfo;
import com.huawei.allianceapp.beans.metadata.SectionItem;
import com.huawei.allianceapp.beans.metadata.Template;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.dao.TemplateRecordDao;
import com.huawei.allianceapp.datastore.db.entity.TemplateRecord;
import com.huawei.allianceapp.handlers.FacadeNetHandler;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.handlers.TemplatesHandler;
import com.huawei.allianceapp.mvp.view.interfaces.IConsoleView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Template Processor for templates
 *
 */
public class TemplateProcessor {

    private FacadeNetHandler facadeNetHandler;

    private TemplateRecordDao templateRecordDao;

    public TemplateProcessor(Context context) {
        this.facadeNetHandler = FacadeNetHandler.getInstance();

        AllianceDb db = AllianceDb.getInstance(context);
        templateRecordDao = db.templateRecordDao();
    }

    /**
     * Get cached templates information from database
     *
     * @param records TemplateRecords
     * @return List of CacheTemplateInfo
     */
    public static List<CacheTemplateInfo> toCacheTemplateInfos(List<TemplateRecord> records) {
        // Never returns null: a null or empty input gives an empty list.
        List<CacheTemplateInfo> cacheTemplateInfoList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(records)) {
            for (TemplateRecord record : records) {
                // Only the id and updateTime of each record are carried over.
                cacheTemplateInfoList.add(new CacheTemplateInfo(record.id, record.updateTime));
            }
        }

        return cacheTemplateInfoList;
    }

    /**
     * Convert templates to template records
     *
     * @param templates List of Template
     * @return List of TemplateRecord, null if there are no templates
     */
    public static List<TemplateRecord> toTemplateRecords(List<Template> templates) {
        // Returns null, not an empty list, when there are no templates; syncTemplates checks for
        // that null before inserting.
        List<TemplateRecord> templateRecords = null;

        if (!CollectionUtils.isEmpty(templates)) {
            templateRecords = new ArrayList<>();

            for (Template template : templates) {
                TemplateRecord templateRecord = TemplateRecord.convert(template);
                // Templates that TemplateRecord.convert cannot turn into a record are dropped.
                if (templateRecord != null) {
                    templateRecords.add(templateRecord);
                }
            }
        }

        return templateRecords;
    }

    /**
     * Load console tab relative sections
     *
     * @param context Context
     * @param view IConsoleView
     */
    public void loadConsoleSections(Context context, IConsoleView view) {
        Response<List<SectionItem>> rsp = OpenGwHandler.fetchConsoleItems(context);
        // A null response ends the call with nothing shown and no notice to the view.
        if (rsp == null) {
            return;
        }
        // Sections are shown only when the HTTP code is 200 and no exception text is set; any
        // other outcome leaves the view unchanged.
        if (rsp.getHttpCode() == HttpURLConnection.HTTP_OK && TextUtils.isEmpty(rsp.getException())) {
            view.showSections(rsp.getData());
        }
    }

    /**
     * Cache templates
     */
    public void cacheTemplates() {
        List<TemplateRecord> templateRecords = templateRecordDao.getAll();
        TemplatesHandler.getInstance().cacheTemplates(templateRecords);
    }

    /**
     * Cache local templates based-on server
     *
     * @param context Context
     */
    public void syncTemplates(Context context) {
        List<TemplateRecord> records = templateRecordDao.getAll();
        List<CacheTemplateInfo> cacheTemplateInfoList = toCacheTemplateInfos(records);

        // A null reply skips every table change, but the cache below is still refreshed from the
        // existing rows.
        GetTemplateRsp getTemplateRsp = facadeNetHandler.getTemplate(context, cacheTemplateInfoList);
        if (getTemplateRsp != null) {
            List<String> delTemplateIds = getTemplateRsp.getDelTemplateIds();
            // Deletions run before inserts, so a template that appears in both lists ends up
            // stored.
            templateRecordDao.deleteByIds(delTemplateIds);

            List<TemplateRecord> templateRecords = toTemplateRecords(getTemplateRsp.getTemplates());
            if (templateRecords != null) {
                templateRecordDao.insert(templateRecords);
            }
        }

        // Runs whether or not the server answered, so after each completed sync TemplatesHandler
        // reflects the table as it currently stands.
        cacheTemplates();
    }

}
