/*
 * Drives a template-based content page identified by the pageId query parameter of its URI. Work
 * is handed to AsyncExec: stored records come from ContentProcessor.queryContents, while a refresh
 * or a further page comes from ContentProcessor.requestContents. Each result is posted back with
 * UiExec.post to replace or extend the view's data. A backend refresh runs on pull-to-refresh or
 * when the stored refresh time for the page is over 60 minutes old. Templates are synced only
 * while the shared TemplatesHandler cache is empty. setPageUri must run before loading, since
 * every request reads pageId.
 */
package com.huawei.allianceapp.mvp.presenter;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.base.utils.thread.UiExec;
import com.huawei.allianceapp.datastore.db.entity.ContentRecord;
import com.huawei.allianceapp.handlers.TemplatesHandler;
import com.huawei.allianceapp.mvp.presenter.interfaces.IFrameTemplateViewPresenter;
import com.huawei.allianceapp.mvp.view.interfaces.IFrameTemplateView;
import com.huawei.allianceapp.processor.ContentProcessor;
import com.huawei.allianceapp.processor.TemplateProcessor;
import com.huawei.openplatform.abl.mvp.presenter.DataLoadPresenter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FrameTemplateViewPresenter extends DataLoadPresenter<List<ContentRecord>, IFrameTemplateView<List<ContentRecord>>>
        implements IFrameTemplateViewPresenter {
    private static final String TAG = "FrameTemplateViewPresenter";

    public TemplateProcessor templateProcessor;

    public ContentProcessor contentProcessor;

    public Context context;

    /**
     * Null until setPageUri finds a pageId parameter; it also keys the stored refresh time.
     */
    public String pageId;

    public TemplatesHandler templatesHandler;

    public FrameTemplateViewPresenter(Context context, IFrameTemplateView<List<ContentRecord>> view) {
        setView(view);
        this.context = context;
        this.templateProcessor = new TemplateProcessor(context);
        this.templatesHandler = TemplatesHandler.getInstance();
        this.contentProcessor = new ContentProcessor(context);
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        // 如果是下拉刷新，直接请求后台更新，否则看本地是否满足上次刷新时间大于 1 个小时，只有满足时才真从后台更新记录
        if (pullToRefresh || isRefreshExpired(pageId, context)) {
            AlianceAppLog.e(TAG, "refresh data");
            AsyncExec.executeNetwork(this::refreshRecords);
            return;
        }

        AlianceAppLog.v(TAG, "refresh interval is 5 min.");
    }

    @Override
    public void loadLocalContents() {
        // 优先加载本地内容
        AlianceAppLog.e(TAG, "load local data");
        AsyncExec.executeLocal(this::loadLocalRecords);
    }

    @Override
    public void loadData() {
        // 加载更多
        AlianceAppLog.e(TAG, "load more data");
        AsyncExec.executeNetwork(this::fetchMoreRecords);
    }

    @Override
    public void fetchTemplatesIfMissing() {
        // 使用内存缓存的模板，就不做处理，不需要做动作
        if (templatesHandler.getContentById().size() == 0) {
            AsyncExec.executeNetwork(this::fetchTemplates);
        }
    }

    @Override
    public void setPageUri(Uri uri) {
        String pageId;
        try {
            // Opaque URIs make getQueryParameter throw UnsupportedOperationException; on any
            // exception the earlier pageId is kept, while a URI without the parameter sets pageId
            // to null.
            pageId = uri.getQueryParameter("pageId");
        } catch (UnsupportedOperationException exp) {
            AlianceAppLog.e(TAG, "getQueryParameter UnsupportedOperationException");
            return;
        } catch (Exception e) {
            AlianceAppLog.e(TAG, "setPageUri exception:" + e.getClass().getSimpleName());
            return;
        }

        this.pageId = pageId;
    }

    private void refreshRecords() {
        // Called with false here and with true in fetchMoreRecords, whose result is appended
        // instead of set.
        Pair<List<ContentRecord>, Boolean> result = contentProcessor.requestContents(context, pageId, false);

        // 后台返回记录之后，更新本地刷新时间
        if (result.first.size() != 0) {
            SPUtil.putRefreshTimeValue(context, pageId, TimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        }

        // The view is updated only through UiExec.post, never from the background task itself.
        UiExec.post(() -> showRefreshedRecords(result));
    }

    private void showRefreshedRecords(Pair<List<ContentRecord>, Boolean> result) {
        ((IFrameTemplateView) getView()).setData(result.first, result.second);
    }

    private void fetchTemplates() {
        templateProcessor.syncTemplates(context);
    }

    private void fetchMoreRecords() {
        Pair<List<ContentRecord>, Boolean> result = contentProcessor.requestContents(context, pageId, true);
        UiExec.post(() -> showPagedRecords(result));
    }

    private void showPagedRecords(Pair<List<ContentRecord>, Boolean> result) {
        ((IFrameTemplateView) getView()).appendData(result.first, result.second);
    }

    private void loadLocalRecords() {
        List<ContentRecord> records = contentProcessor.queryContents(pageId);
        UiExec.post(() -> showRecords(records));
    }

    private void showRecords(List<ContentRecord> records) {
        ((IFrameTemplateView) getView()).setData(records, false);
    }

    /**
     * 判断上次刷新是否超过1小时
     * @param identity 标识符
     * @return true 上次刷新已经超过1小时，需要再次刷新
     */
    public boolean isRefreshExpired(String identity, Context context) {
        // Reads the text written by refreshRecords; when nothing is stored, the empty default is
        // what gets parsed.
        String lastRefreshTime = (String) SPUtil.getRefreshTimeValue(context, identity, "");
        Date lastTime = TimeUtil.parseDate(lastRefreshTime, "yyyy-MM-dd HH:mm:ss");
        // When parsing yields null the page counts as expired, so a refresh runs.
        if (lastTime == null) {
            return true;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(lastTime);
        calendar.add(Calendar.MINUTE, 60);

        Date nextLoadTime = calendar.getTime();
        Date currentTime = new Date();
        // Example: a last refresh at 10:00:00 gives a next load time of 11:00:00; at exactly
        // 11:00:00 this returns false, and at 11:00:01 it returns true.
        boolean isExpired = nextLoadTime.before(currentTime);

        return isExpired;
    }
}
