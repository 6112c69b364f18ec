/*
 * Runs app searches for the current team and keeps a search history per preference key, reporting
 * both through java.util.Observable. searchApps needs a current team with an ID. It queries one
 * page of apps on the network executor, stores the response in appListBean, and hands observers a
 * WrapResponseBean that carries the response with its keyword, offset and auto-search flag, sent
 * through notifyResult. The history is a JSON array string, oldest entry first and capped at 30
 * entries; updateHistory appends a keyword, and loadHistory reads the history back newest first
 * into a SearchHistory view.
 */
package com.huawei.allianceapp.features.model;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.SafetySPUtil;
import com.huawei.alliance.base.utils.NetworkUtil;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.AppAbsInfo;
import com.huawei.allianceapp.beans.metadata.AppListResponseBean;
import com.huawei.allianceapp.beans.metadata.WrapResponseBean;
import com.huawei.allianceapp.features.search.activity.SearchActivity;
import com.huawei.allianceapp.features.search.view.SearchHistory;
import com.huawei.allianceapp.handlers.AgcHandler;
import com.huawei.allianceapp.handlers.TeamInfoHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings("PMD.ShortMethodName")
public class SearchModel extends BaseModel<SearchActivity> {
    /**
     * Log tag, also used from the anonymous search task.
     */
    public String tag = SearchModel.class.getSimpleName();
    public String keyword;
    /**
     * Last search response; each completed search overwrites it, with null when the search fails.
     */
    public AppListResponseBean appListBean;

    public static AppListResponseBean getAppListBean(SearchModel model) {
        return model.appListBean;
    }

    /**
     * Stores the bean on the model and returns the same bean to the caller.
     */
    public static AppListResponseBean setAppListBean(SearchModel model, AppListResponseBean bean) {
        model.appListBean = bean;
        return bean;
    }

    public static void dispatchResult(SearchModel model, WrapResponseBean responseWrap) {
        model.notifyResult(responseWrap);
    }

    /**
     * Parses the stored history, newest entry first
     *
     * @param data stored history as a json array string
     * @return history
     */
    public final List<String> parseHistory(String data) {
        // Blank or null input returns an immutable empty list, so callers must not add to the
        // result.
        if (StringUtils.isBlank(data)) {
            return Collections.emptyList();
        }

        try {
            JSONArray arr = new JSONArray(data);
            List<String> list = new ArrayList<>(arr.length());
            // Newest entries are stored last, so read them in reverse order
            for (int i = 0, len = arr.length(); i < len; i++) {
                // Index len - i - 1 walks backwards: for ["a","b","c"], i = 0 reads index 2, which
                // gives ["c","b","a"].
                list.add(arr.getString(len - i - 1));
            }
            return list;
        } catch (JSONException e) {
            // Malformed JSON is logged and treated as no history.
            AlianceAppLog.error("SearchModel", "getHistoryData with JSONException");
        }
        return Collections.emptyList();
    }

    /**
     * Loads the search history from storage and shows it
     *
     * @param context
     * @param spHistoryKey
     * @param history
     */
    public void loadHistory(final Context context, final String spHistoryKey, final SearchHistory history) {
        String rawData = SafetySPUtil.getString(context.getApplicationContext(),
                spHistoryKey);
        // When nothing is stored and the view is visible, the view is hidden. If it is already
        // hidden, the empty data falls through to parseHistory, which returns an empty list, and
        // the method ends at the next check.
        if (TextUtils.isEmpty(rawData) && history.getVisibility() == View.VISIBLE) {
            // No history stored, hide the history view
            history.setVisibility(View.GONE);
            return;
        }

        List<String> historyItem = parseHistory(rawData);
        // An empty or malformed stored array also ends here and leaves the view as it is.
        if (historyItem.size() <= 0) {
            AlianceAppLog.debug("SearchModel", "No search history");
            return;
        }
        // The view receives the preference key along with the items.
        history.setSpModel(spHistoryKey);
        history.setHistoryItems(context, historyItem);
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * check obj is equals to another
     *
     * @param obj obj
     * @param another another
     * @return true if obj equals to another, false otherwise
     */
    public static boolean equalsNullSafe(String obj, String another) {
        // Two nulls are equal; otherwise obj must be non-null and equal another, so (null, "x")
        // and ("x", null) both give false.
        if (obj == null && another == null) {
            // Both are null
            return true;
        }
        return !(obj == null || !obj.equals(another));
    }

    /**
     * 查询列表
     *
     * @param keyword 关键词
     */
    public void searchApps(final Context context, final String keyword, final boolean fromAutoSearch, final int offset) {
        // Stored before any check, so getKeyword reports this search's keyword even when the
        // search stops early; null becomes an empty string.
        setKeyword(keyword);

        String teamId;
        TeamBean userPermission = TeamInfoHandler.getCurrentTeam(context);
        // No current team, or a team without an ID, is reported to observers as a WrapResponseBean
        // with state 3 and no bean, the same state used for an empty result list.
        if (null != userPermission && !TextUtils.isEmpty(userPermission.getId())) {
            teamId = TeamInfoHandler.getCurrentTeam(context).getId();
        } else {
            WrapResponseBean responseWrap = new WrapResponseBean();
            responseWrap.state = 3;
            notifyResult(responseWrap);
            AlianceAppLog.info("SearchModel", "cannot get teamid in userPermission");
            return;
        }
        if (TextUtils.isEmpty(teamId)) {
            return;
        }

        // Offline: shows a toast and returns without notifying observers.
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.getInstance().showLongStringRes(context, R.string.no_network);
            return;
        }

        final String coreKeyword = keyword;
        final Map<String, String> param = new HashMap<>(1);
        // The caller's offset is sent as fromRecCount and a fixed count of 10 as maxReqCount, both
        // as strings.
        param.put("fromRecCount", String.valueOf(offset));
        param.put("maxReqCount", String.valueOf(10));
        param.put("orderBy", "1");
        param.put("packageType", "1,2,3,4");
        // Without a keyword, no appName filter is sent.
        if (!TextUtils.isEmpty(keyword)) {
            param.put("appName", keyword);
        }

        new AsyncTask<Map<String, String>, Void, AppListResponseBean>() {
            @Override
            public AppListResponseBean doInBackground(Map<String, String>... params) {
                // An IOException or AllianceAppException is logged and yields null, which
                // onPostExecute handles as a failure.
                AppListResponseBean appListBean = null;
                try {
                    appListBean = AgcHandler
                            .getAppList(context.getApplicationContext(), param, teamId);
                } catch (IOException | AllianceAppException e) {
                    AlianceAppLog.warn(tag,
                            "getSearchModel data error" + e.getClass().getSimpleName());
                }
                return appListBean;
            }

            @Override
            public void onPostExecute(AppListResponseBean response) {
                WrapResponseBean responseWrap = new WrapResponseBean();
                // Assigns the model field, not the local from doInBackground, so appListBean holds
                // this response even when it is null or a failure.
                appListBean = response;
                // Success means a non-null response whose ret code is 0. A null or empty app list
                // then gets state 3, and any other outcome gets state 1; a successful non-empty
                // result keeps the state a new WrapResponseBean starts with.
                if (null != response && null != response.getRet()
                        && response.getRet().getCode() == 0) {
                    appListBean = response;
                    List<AppAbsInfo> appAbstracts = response.getAppList();
                    if (null == appAbstracts || 0 == appAbstracts.size()) {
                        AlianceAppLog.info(tag, "response is null.");
                        responseWrap.state = 3;
                    }
                } else {
                    responseWrap.state = 1;
                }
                // These fields are filled in every case, so observers can match each result to its
                // keyword, offset and trigger.
                responseWrap.isAutoSearch = fromAutoSearch;
                responseWrap.bean = appListBean;
                responseWrap.index = offset;
                responseWrap.keyWords = coreKeyword;
                notifyResult(responseWrap);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), param);
    }

    /**
     * Stops the activity from listening to data responses
     *
     * @param activity
     */
    public void removeActivityObserver(SearchActivity activity) {
        // After this call, searches still in flight no longer reach the activity.
        deleteObserver(activity);
    }

    public void setKeyword(String keyword) {
        // Null and empty both become "", so keyword is never null after this call.
        this.keyword = TextUtils.isEmpty(keyword) ? "" : keyword;
    }

    public final void notifyResult(WrapResponseBean responseWrap) {
        // setChanged comes first, because Observable skips notification while the changed flag is
        // clear.
        setChanged();
        notifyObservers(responseWrap);
    }

    /**
     * 记录搜索关键词
     *
     * @param keyword
     * @param context
     * @param spHistoryKey
     */
    public void updateHistory(final String keyword, final Context context, final String spHistoryKey) {
        String rawHistoryData = SafetySPUtil.getString(
                context.getApplicationContext(), spHistoryKey);
        JSONArray historyData;
        try {
            // With no stored history, a new array is started.
            if (TextUtils.isEmpty(rawHistoryData)) {
                historyData = new JSONArray();
            } else {
                historyData = new JSONArray(rawHistoryData);

                // Removes only the first matching entry, then the keyword is appended at the end,
                // so a repeated search moves to newest: ["a","b","c"] plus "a" becomes
                // ["b","c","a"].
                for (int i = 0; i < historyData.length(); i++) {
                    // Duplicate keyword in history is unnecessary, just move to last
                    if (equalsNullSafe(keyword, historyData.getString(i))) {
                        historyData.remove(i);
                        break;
                    }
                }
            }
            historyData.put(keyword);

            // Only a new keyword can grow the array past 30, so removing the single oldest entry
            // at index 0 restores the cap: 30 entries plus a new keyword gives 31, trimmed back to
            // 30.
            if (historyData.length() > 30) {
                historyData.remove(0);
            }
            SafetySPUtil.putString(
                    context.getApplicationContext(), spHistoryKey,
                    historyData.toString());
        } catch (JSONException e) {
            // Stored data that is not a JSON array is logged, and the stored history is left
            // unchanged.
            AlianceAppLog.error(tag, "updateHistory with JSONException");
        }
    }
}
