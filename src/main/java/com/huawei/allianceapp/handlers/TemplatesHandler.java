/*
 * Keeps one shared cache that maps each template id, by its hashCode, to that template's content;
 * getInstance creates it lazily and cacheTemplates adds to it.
 */
package com.huawei.allianceapp.handlers;

import android.util.SparseArray;

import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.allianceapp.datastore.db.entity.TemplateRecord;

import java.util.List;

/**
 * 模板相关业务类
 */
public class TemplatesHandler {
    public static TemplatesHandler instance;

    public static final byte[] instanceLock = new byte[0];

    public volatile SparseArray<String> contentById;

    public final byte[] cacheLock = new byte[0];

    /**
     * 模板相关
     */
    private TemplatesHandler() {
        contentById = new SparseArray<>();
    }

    /**
     * TemplateHandler 单例
     * @return TemplateHandler
     */
    public static TemplatesHandler getInstance() {
        // Creation happens under instanceLock, so concurrent first calls get the same instance.
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new TemplatesHandler();
            }
            return instance;
        }
    }

    /**
     * 获取 TemplateId 与 Content 的映射
     * @return 当前模板缓存
     */
    public SparseArray<String> getContentById() {
        // Callers get the live array itself, not a copy.
        synchronized (cacheLock) {
            return contentById;
        }
    }

    /**
     * 将模板加入缓存
     * @param templates 模板记录
     */
    public void cacheTemplates(List<TemplateRecord> templates) {
        synchronized (cacheLock) {
            if (CollectionUtils.isEmpty(templates)) {
                return;
            }
            for (TemplateRecord template : templates) {
                String key = template.id;
                if (key != null && !"".equals(key)) {
                    // Null or empty ids are skipped; two ids with the same hashCode share one
                    // slot, and the later template overwrites the earlier one.
                    contentById.put(key.hashCode(), template.content);
                }
            }
        }
    }
}
