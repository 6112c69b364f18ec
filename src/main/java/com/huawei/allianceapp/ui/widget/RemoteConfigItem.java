/*
 * A clickable row that shows one remotely configured label and, when tapped, opens a page built
 * from that configuration. bind stores the configuration together with app and team data, and
 * picks the label text by site. On a tap, onClick checks that an id is set; handleClick then fills
 * the link's placeholders, records an analytics event and starts the analysis list screen. Nothing
 * happens on click until bind has been given a non-null configuration.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.gson.GsonUtils;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.AppAbsInfo;
import com.huawei.allianceapp.beans.metadata.WidgetConfigData;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.features.activities.AppAnalyseListActivity;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceapp.handlers.TeamInfoHandler;
import com.huawei.allianceapp.ui.fragment.DomesticConsoleFragment;
import com.huawei.allianceapp.utils.RegexMatches;

public class RemoteConfigItem extends RelativeLayout implements View.OnClickListener {
    public final TextView textView;

    public WidgetConfigData widgetConfig;

    public AppAbsInfo appAbsInfo;

    public TeamBean teamBean;

    public RemoteConfigItem(Context context) {
        this(context, null);
    }

    public RemoteConfigItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemoteConfigItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the item layout into this view and keeps its text view. The whole row is its
        // own click listener.
        textView = LayoutInflater.from(context).inflate(R.layout.view_remote_config_item, this, true).findViewById(R.id.text_tv);
        setOnClickListener(this);
    }

    public final void handleClick(Context context) {
        if (context == null) {
            AlianceAppLog.logDebug("RemoteConfigItem", "jump to comment failed , appAbsInfo is null");
        }
        if (appAbsInfo == null) {
            AlianceAppLog.logDebug("RemoteConfigItem", "jump to comment failed , appAbsInfo is null");
            return;
        }
        // Only configurations of type link do anything; other types end here without a log.
        if ("link".equals(widgetConfig.getType())) {
            String linkJson = widgetConfig.getLink();
            if (linkJson.isEmpty()) {
                AlianceAppLog.logDebug("RemoteConfigItem", "link is null");
                return;
            }
            // Placeholders are filled in two passes: first from the team data as JSON, then from
            // the app's remote config JSON.
            String link = RegexMatches.replacePlaceholders(linkJson, GsonUtils.objectToJson(teamBean));
            link = RegexMatches.replacePlaceholders(link, appAbsInfo.getRemoteConfigJson());
            // The check uses the original template, not the filled link. A template without the
            // log domain gets the domain prefixed, so a relative path becomes an address on that
            // domain.
            if (!linkJson.contains(AppConstant.getLogDomain())) {
                link = AppConstant.getLogDomain() + link;
            }
            try {
                // Only these two ids open a page. The comment entry uses a localized title and
                // passes false; the analysis entry uses the app name and passes true. Any other id
                // does nothing.
                if ("consoleDetailCommentClick".equals(widgetConfig.getId())) {
                    reportAndOpen(context, "agc.appComment.click", getResources().getString(R.string.version_user_comment_text), link, false);
                } else if ("consoleDetailAnalysisClick".equals(widgetConfig.getId())) {
                    reportAndOpen(context, "agc.appAnalysis.click", appAbsInfo.getAppName(), link, true);
                }
            } catch (RuntimeException e) {
                // Failures while reporting or starting the screen are logged here, not thrown.
                AlianceAppLog.logDebug(DomesticConsoleFragment.class.getSimpleName(), "RuntimeException error occurs in init");
            } catch (Exception e) {
                AlianceAppLog.logDebug(DomesticConsoleFragment.class.getSimpleName(), "error occurs in init");
            }
        }
    }

    public final void reportAndOpen(Context context, String event, String title, String link, boolean isAgc) {
        ReportHelper.getInstance().onEventData(event, TagType.AGC);
        AppAnalyseListActivity.start(context, title, link, isAgc);
    }

    public void bind(Context context, WidgetConfigData config, AppAbsInfo appAbsInfo, TeamBean teamBean) {
        if (context == null || config == null) {
            return;
        }
        widgetConfig = config;
        this.appAbsInfo = appAbsInfo;
        this.teamBean = teamBean;
        String text;
        // The CN site picks the en_US text and any other site the zh_CN text. A missing or empty
        // entry leaves the current label as it is.
        if (TeamInfoHandler.isCnSite(context)) {
            text = widgetConfig.getText().get("en_US");
        } else {
            text = widgetConfig.getText().get("zh_CN");
        }
        if (!TextUtils.isEmpty(text)) {
            text = text.trim();
            textView.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        if (widgetConfig == null) {
            return;
        }
        if (TextUtils.isEmpty(widgetConfig.getId())) {
            AlianceAppLog.logDebug("RemoteConfigItem", "widgetConfigData id is null");
            return;
        }
        handleClick(view.getContext());
    }
}
