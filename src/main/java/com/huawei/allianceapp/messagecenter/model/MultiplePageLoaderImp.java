package com.huawei.allianceapp.messagecenter.model;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.MessageCenterReadStatusModel;
import com.huawei.allianceapp.handlers.ForurmNetHandler;
import com.huawei.allianceapp.RxUtils;
import com.huawei.allianceapp.beans.http.MessageData;
import com.huawei.allianceapp.beans.http.MessageListResponse;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.json.JSONException;

/**
 * 分页数据加载
 */
public class MultiplePageLoaderImp extends MultiplePageLoader<MessageData> {
    public static final String TAG = MultiplePageLoaderImp.class.getSimpleName();

    /**
     * LiveData.setValue must run on the main thread, so postPageResult must be called there too.
     */
    public final MutableLiveData<PageResult<MessageData>> pageLiveData = new MutableLiveData<>();

    /**
     * Keeps every subscription so reset() can cancel requests still in flight.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 消息中心请求消息类别
     */
    public int messageType;

    /**
     * 当前请求的页码
     */
    public int pageIndex;

    /**
     * 消息总数
     */
    public int totalCount;

    /**
     * 是否有下一页
     */
    public boolean hasNextPage;

    /**
     * 设置消息中心的请求类型
     *
     * @param type type
     */
    public void setMessageType(int type) {
        messageType = type;
    }

    public final void postPageResult(boolean refresh, Throwable error) {
        // A copy of items is posted, so observers hold a snapshot that later pages do not change.
        PageResult pageResult = new PageResult<>(new ArrayList<>(items), error, refresh);
        pageLiveData.setValue(pageResult);
    }

    /**
     * 获取未读消息
     */
    @SuppressLint("CheckResult")
    public void syncMessageNum() {
        // Only the unread counts in the response's extra data are used, so a single one-item page
        // is enough.
        Map<String, Object> params = new HashMap<>(3);
        params.put("pageSize", String.valueOf(1));
        params.put("pageIndex", String.valueOf(1));

        // Keep this forum type list the same as the one in createPageRequest.
        List<Integer> forumTypeList = Arrays.asList(0, 1, 2, 4);
        params.put("forumTypeList", forumTypeList);

        try {
            Disposable disposable = ForurmNetHandler.getFirstPageMessageList(
                AllianceApplication.getInstance().getApplicationContext(), params).compose(
                RxUtils.asyncTransformer()).subscribe(MultiplePageLoaderImp::onSyncMessageNum);
            disposables.add(disposable);
        } catch (JSONException e) {
            AppLog.logDebug(TAG, "syncMessageNum JSONException ");
        }
    }

    public static void onSyncMessageNum(MessageListResponse response, Throwable error) throws Throwable {
        // Errors and responses without extra data are dropped with no log and no result posted.
        if (error == null && response != null && response.getExtra() != null) {
            MessageCenterReadStatusModel.getInstance().processUnreadNumbers(response.getExtra(), null);
        }
    }

    /**
     * @param context context
     * @param refresh refresh
     * @param localItems items
     */
    @SuppressLint("CheckResult")
    @Override
    public void createPageRequest(Context context, boolean refresh, List<MessageData> localItems) {
        Map<String, Object> params = new HashMap<>(3);
        // Page index example: a refresh sets it to 1, then two loadNextPage calls request pages 2
        // and 3.
        if (refresh) {
            pageIndex = 1;
        } else {
            ++pageIndex;
        }

        // Ten messages per page; checkLastPage relies on the server's hasNextPage flag, not on
        // this size.
        params.put("pageSize", String.valueOf(10));
        params.put("pageIndex", String.valueOf(pageIndex));
        List<Integer> forumTypeList = Arrays.asList(0, 1, 2, 4);
        params.put("forumTypeList", forumTypeList);

        try {
            Disposable disposable = ForurmNetHandler.getMessageList(context, params, messageType).compose(
                RxUtils.asyncTransformer()).subscribe((response, error) -> onPageLoaded(refresh, response, error));
            disposables.add(disposable);
        } catch (JSONException e) {
            // No request was sent, but observers still get a result for this call with the JSON
            // error attached.
            AppLog.logDebug(TAG, "createPageRequest JSONException ");
            postPageResult(refresh, e);
        }
    }

    /**
     * 处理请求消息的返回结果以及未读消息数量的更新
     *
     * @param response response
     * @param error error
     * @throws Throwable Throwable
     */
    public final void onPageLoaded(boolean refresh, MessageListResponse response, Throwable error) throws Throwable {
        if (error == null) {
            // On success a refresh replaces items with the new page and a load-more appends to it;
            // totalCount is only read on a refresh.
            if (refresh) {
                totalCount = response.getTotalCount();
                items.clear();
            }
            List<MessageData> msgData = response.getData();
            this.hasNextPage = response.getHasNextPage();
            items.addAll(msgData);
            // Unread counts are refreshed from every page that loads, not only from
            // syncMessageNum.
            MessageCenterReadStatusModel.getInstance().processUnreadNumbers(response.getExtra(), null);
        }
        // Runs on error too, so observers always get a result, with items left unchanged.
        postPageResult(refresh, error);
    }

    @Override
    public boolean checkLastPage(List<MessageData> localItems) {
        AppLog.logWarningFormat(TAG, "MessageDataList totalCount : %s form server list size: %s", totalCount,
            localItems.size());
        // Only the hasNextPage flag from the last successful response decides this; the list and
        // totalCount are just logged. Before any load hasNextPage is false, so this reports the
        // last page.
        return !hasNextPage;
    }

    /**
     * 删除消息
     */
    public void deleteMessage(String messageId, Consumer<Boolean> callback) {
        // The callback gets the server's result on success and false on any error.
        Disposable disposable = ForurmNetHandler.deleteMessage(messageId).compose(RxUtils.asyncTransformer()).subscribe(
            result -> onDeleteSuccess(callback, result), error -> onDeleteError(callback, error));
        disposables.add(disposable);
    }

    public static void onDeleteSuccess(Consumer<Boolean> callback, Boolean result) throws Throwable {
        AppLog.logInfo(TAG, "deleteMessages  success");
        callback.accept(result);
    }

    public static void onDeleteError(Consumer<Boolean> callback, Throwable ignored) throws Throwable {
        AppLog.logDebug(TAG, "deleteMessages  error");
        callback.accept(false);
    }

    /**
     * 将选中的消息标记为已读
     *
     * @param ids selected ids
     * @return true/false
     */
    @SuppressLint("CheckResult")
    public boolean markMessagesAsRead(Set<String> ids) {
        // The returned boolean is the subscription's isDisposed state right after subscribing, not
        // the server's answer; the outcome is only logged.
        return ForurmNetHandler.updateMessagesToRead(ids).subscribeOn(Schedulers.computation()).subscribe(
            MultiplePageLoaderImp::onMarkReadResult).isDisposed();
    }

    /**
     * markMessagesAsRead
     *
     * @param result result
     * @param error error
     * @throws Throwable Throwable
     */
    public static void onMarkReadResult(Boolean result, Throwable error) throws Throwable {
        if (error == null && result) {
            AppLog.logInfo(TAG, "markMessageAsRead from server success");
        } else {
            AppLog.logDebug(TAG, "markMessageAsRead from server error");
        }
    }

    /**
     * 重置数据
     */
    public void reset() {
        // Pending requests are cancelled first, so their callbacks cannot refill items after it is
        // cleared. pageIndex, totalCount and hasNextPage keep their values until the next refresh.
        disposables.clear();
        items.clear();
        selectedIds.clear();
    }

    /**
     * 获取分页结果
     *
     * @return MutableLiveData<PageResult < MessageData>>
     */
    public MutableLiveData<PageResult<MessageData>> getPageLiveData() {
        return pageLiveData;
    }
}
