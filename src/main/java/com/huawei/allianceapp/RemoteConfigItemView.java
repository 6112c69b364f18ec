/*
 * Row view that shows a configured label and, when clicked, opens a page built from a link
 * template. bind stores the WidgetConfigData, the app info and the team, and picks the en_US or
 * zh_CN text according to AccountUtils.isSiteIdStale. onClick checks the config id and then calls
 * handleLinkClick. That method fills the link's ${...} placeholders first from the team as JSON
 * and then from the app's remote config JSON, and adds the developer URL in front when the link
 * lacks it. For the two known widget ids it reports an event and opens AppAnalyseListActivity. A
 * click does nothing until bind has stored a config and app info.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.beans.metadata.AppAbsInfo;
import com.huawei.allianceapp.beans.metadata.WidgetConfigData;
import com.huawei.allianceapp.features.activities.AppAnalyseListActivity;
import com.huawei.allianceapp.ui.fragment.DomesticConsoleFragment;

public class RemoteConfigItemView extends RelativeLayout implements View.OnClickListener {

    public final TextView textView;

    public WidgetConfigData widgetConfig;

    public AppAbsInfo mAppInfo;

    public TeamBean mTeamBean;

    public RemoteConfigItemView(Context context) {
        this(context, null);
    }

    public RemoteConfigItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemoteConfigItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate adds the layout's children to this view and returns this
        // view, so the lookup searches this row's own layout.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_remote_config_item, this, true);
        textView = view.findViewById(R.id.text_tv);
        setOnClickListener(this);
    }

    public void bind(Context context, WidgetConfigData widgetConfig, AppAbsInfo appAbsInfo, TeamBean teamBean) {
        // A null context or config returns early and leaves the state and text from the earlier
        // bind in place.
        if (context == null || widgetConfig == null) {
            return;
        }
        this.widgetConfig = widgetConfig;
        mAppInfo = appAbsInfo;
        mTeamBean = teamBean;
        String text;
        if (AccountUtils.isSiteIdStale(context)) {
            text = this.widgetConfig.getText().get("en_US");
        } else {
            text = this.widgetConfig.getText().get("zh_CN");
        }
        // When the map has no text for the chosen locale, or that text is empty, the TextView
        // keeps its previous text.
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
        // A config without an id stops here, because the link handling only acts on the two ids it
        // matches.
        if (TextUtils.isEmpty(widgetConfig.getId())) {
            AppLog.logDebug("RemoteConfigItem", "widgetConfigData id is null");
            return;
        }
        handleLinkClick(view.getContext());
    }

    public final void handleLinkClick(Context context) {
        if (context == null) {
            AppLog.logDebug("RemoteConfigItem", "jump to comment failed , appAbsInfo is null");
        }
        if (mAppInfo == null) {
            AppLog.logDebug("RemoteConfigItem", "jump to comment failed , appAbsInfo is null");
            return;
        }
        // Only configs of type "link" act, and any other type makes the click do nothing.
        if ("link".equals(widgetConfig.getType())) {
            String link = widgetConfig.getLink();
            if (link.isEmpty()) {
                AppLog.logDebug("RemoteConfigItem", "link is null");
                return;
            }
            // Team values are substituted first and app values second, so a placeholder whose name
            // matches a team key is filled from the team. For example, ${app.appId} with app JSON
            // {"appId":"12"} becomes 12.
            String value = TemplateUtils.replaceTemplateVariables(link, GsonUtils.objectToJson(mTeamBean));
            value = TemplateUtils.replaceTemplateVariables(value, mAppInfo.getRemoteConfigJson());
            // The check looks at the raw link, not the substituted value, so a developer URL that
            // appears only after substitution still gets the prefix added in front.
            if (!link.contains(AppConfig.getDeveloperUrl())) {
                value = AppConfig.getDeveloperUrl() + value;
            }
            try {
                // The comment id opens the page with a fixed title string and isAnalysis false.
                // Ids other than the two matched here pass the checks but open nothing.
                if ("consoleDetailCommentClick".equals(widgetConfig.getId())) {
                    reportAndOpenAnalysis(context, "agc.appComment.click",
                            getResources().getString(R.string.version_user_comment_text), value, false);
                    return;
                }
                if ("consoleDetailAnalysisClick".equals(widgetConfig.getId())) {
                    reportAndOpenAnalysis(context, "agc.appAnalysis.click", mAppInfo.getAppName(), value, true);
                }
            } catch (RuntimeException e) {
                // If reporting or starting the activity fails, the click is dropped, and the log
                // uses the DomesticConsoleFragment name as its tag.
                AppLog.logDebug(DomesticConsoleFragment.class.getSimpleName(), "RuntimeException error occurs in init");
            } catch (Exception e) {
                AppLog.logDebug(DomesticConsoleFragment.class.getSimpleName(), "error occurs in init");
            }
        }
    }

    // Reports the click event and opens the analysis list page.
    public final void reportAndOpenAnalysis(Context context, String eventId, String title, String url,
            boolean isAnalysis) {
        // The event is reported before the activity starts, so an exception from onEvent keeps the
        // page from opening.
        ReportHelper.getInstance().onEvent(eventId, AppPageType.AGC);
        AppAnalyseListActivity.start(context, title, url, isAnalysis);
    }
}
