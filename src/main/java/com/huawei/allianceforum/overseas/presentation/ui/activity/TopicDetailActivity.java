/*
 * Shows a forum topic in a web view and tracks which topic and section it belongs to. On creation,
 * the url comes from the intent data's "url" query parameter, but only if it passes a
 * portal-prefix or whitelist check. That url is copied into the "url" header, and the topic and
 * section ids are then read from intent extras or derived from it. The web view client downloads
 * file-server links, opens forum portal links in a new instance of this activity, and hands other
 * whitelisted links to the com.huawei.allianceapp package through a custom scheme. Page visits are
 * reported on resume and pause, and leaving through back refreshes the topic details through the
 * view model.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.ha.pojo.ActionEventData;
import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceapp.business.common.download.AttachmentDownloadProcessor;
import com.huawei.allianceapp.EventListener;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ShareUtil;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.UrlWhitelist;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseWebViewActivity;
import com.huawei.allianceforum.overseas.presentation.ui.dialog.SocialSharingDialog;
import com.huawei.allianceforum.overseas.presentation.viewmodel.TopicDetailViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TopicDetailActivity
 *
 */
public class TopicDetailActivity extends BaseWebViewActivity
         implements SocialSharingDialog.ShareListener, EventListener {
    /**
     * Captures the digits after the first "topic/" in a url; for ".../topic/415?fid=7" group 1 is
     * "415".
     */
    public static final Pattern topicIdPattern = Pattern.compile("topic/(\\d+)");

    /**
     * Filled by onEvent; shouldOverrideUrlLoading looks values up by the clicked url, so only an
     * entry keyed by that exact url reaches the attachment download.
     */
    public final HashMap<String, String> extraParams = new HashMap<>();

    /**
     * Null until an intent extra supplies it or parseIntentParams finds it in the url; it stays
     * null when the url has no "topic/" followed by digits.
     */
    @Nullable
    public String topicId;

    public String sectionId;

    public TopicDetailViewModel viewModel;

    public AttachmentDownloadProcessor urlHandler;

    /**
     * Set from the "startByPush" extra; it selects launcher type 2 rather than 1 in tracking and
     * is forwarded when a whitelisted link is handed to another activity.
     */
    public boolean startByPush;

    /**
     * Restores the url saved by initHeaders, so the starting url becomes current again when there
     * is no page left to go back to.
     */
    @Override
    public final void onBackUnavailable() {
        url = headers.get("url");
    }

    @Override
    public final void initHeaders() {
        // onCreate calls this after resolveIntentUrl, so the header holds the url resolved from
        // the intent data; onBackUnavailable reads it back.
        super.initHeaders();
        headers.put("url", url);
    }

    /**
     * Launcher type is 2 when started by push and 1 otherwise, the H5 flag is true only for a
     * non-empty url, and either id in the extras may be null.
     */
    private ActionEventData buildTrackParams() {
        ActionEventData analyticsParams = new ActionEventData();
        analyticsParams.setLauncherType(startByPush ? 2 : 1);
        analyticsParams.setH5Page(!TextUtils.isEmpty(url));
        analyticsParams.setH5Url(url);
        analyticsParams.setExtras(new HashMap<String, String>() {
            {
                put("topicId", topicId);
                put("sectionId", sectionId);
            }
        });
        return analyticsParams;
    }

    /**
     * Reports asynchronously under the forum tag and always flags the event as an H5 page,
     * whatever the url.
     */
    private static void trackEvent(final String url, final String eventId,
             final Map<String, String> extras) {
        ActionEventData params = new ActionEventData();
        params.setH5Page(true);
        params.setH5Url(url);
        params.setExtras(extras);
        ReportHelper.getInstance().reportEventAsync(eventId, TagType.FORUM, params);
    }

    @Override
    public final void onEvent(String key, String value) {
        // A repeated key overwrites the earlier value.
        extraParams.put(key, value);
    }

    private void resolveIntentUrl() {
        // apply the url parameter of the intent data
        getIntentUri().ifPresent(this::resolveUrl);
    }

    public final void setStartByPush(final Boolean startByPush) {
        this.startByPush = startByPush;
    }

    public final void setTopicId(final String topicId) {
        this.topicId = topicId;
    }

    public final void setSectionId(final String sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * The intent data is used only when it has both an authority and a host. Its "url" query
     * parameter then becomes the current url if it is absent (url becomes null) or passes
     * isAllowedIntentUrl; a rejected url leaves the current value untouched. Opaque uris make
     * getQueryParameter throw UnsupportedOperationException, which is logged and also leaves url
     * unchanged.
     */
    public final void resolveUrl(final Uri data) {
        String dataSchema = data.getAuthority();
        if (dataSchema == null) {
            return;
        }
        String dataHost = data.getHost();
        if (dataHost == null) {
            return;
        }
        try {
            String dataUrl = data.getQueryParameter("url");
            if (dataUrl != null && !isAllowedIntentUrl(dataUrl)) {
                ForumLogger2.debug("url of intent data is not allowed");
                return;
            }
            url = dataUrl;
        } catch (UnsupportedOperationException unsupported) {
            ForumLogger2.debug("UnsupportedOperationException on resolveUrl");
        }
    }

    private boolean isAllowedIntentUrl(final String candidate) {
        String portalUrl = AppConfig.getForumPortalUrl();
        // An empty portal url disables this shortcut, so every candidate then goes through the
        // whitelist check.
        if (!StringUtils.isEmpty(portalUrl) && candidate.startsWith(portalUrl)) {
            return true;
        }
        return UrlWhitelist.isInWhitelist(this, candidate,
                 AppConfig.getWhiteList(), AppConfig.getEnvironment());
    }

    public final void initStartByPush() {
        // A missing intent or extra yields false, so startByPush is always set by this method.
        Boolean startByPush = Optional.ofNullable(getIntent())
                 .map(intent
                         -> IntentUtils.safeGetBooleanExtra(intent, "startByPush", false))
                 .orElse(false);
        Optional.ofNullable(startByPush).ifPresent(this::setStartByPush);
    }

    public final void parseIntentParams() {
        String paramTopicId = null;
        String paramSectionId = null;

        Intent intent = getIntent();
        if (intent != null) {
            paramTopicId = IntentUtils.safeGetStringExtra(intent, "topicId");

            paramSectionId = IntentUtils.safeGetStringExtra(intent, "sectionId");
        }
        Optional.ofNullable(paramTopicId).ifPresent(this::setTopicId);
        Optional.ofNullable(paramSectionId).ifPresent(this::setSectionId);

        if (url == null) {
            return;
        }

        if (sectionId == null) {
            // the section id is the fid query parameter of the url
            try {
                Uri uri = Uri.parse(url);
                sectionId = uri.getQueryParameter("fid");
            } catch (Exception e) {
                AppLog.logDebug("TopicDetailActivity", "uri get sectionId failed");
            }
        }

        if (topicId == null) {
            // parse topic/2382838
            try {
                Matcher m = topicIdPattern.matcher(url);
                this.topicId = m.find() ? m.group(1) : null;
            } catch (Exception e) {
                AppLog.logDebug("TopicDetailActivity", "uri get topicId failed");
            }
        }
    }

    @Override
    public void setupWebView() {
        // The string overload intercepts only file-server urls, while the request overload also
        // routes portal and whitelisted urls before falling back to the parent client.
        webView.setWebViewClient(new ForumCommonBaseWebViewActivity.ForumWebViewClient(this) {
            @Override
            public void onPageStarted(final WebView view, final String url,
                     final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                // Lets the activity record the finished page through setUrlIfCanGoBack, so url can
                // follow in-page navigation.
                TopicDetailActivity.notifyPageFinished(TopicDetailActivity.this, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // A file-server url is downloaded, with any value keyed by that url, instead of
                // being loaded in the web view.
                if (urlHandler.handleFileServerUrl(url, false)) {
                    urlHandler.downloadFromUrl(url, extraParams.get(url));
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view,
                     final WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (urlHandler.handleFileServerUrl(url, false)) {
                    urlHandler.downloadFromUrl(url, extraParams.get(url));
                    return true;
                }

                if (!StringUtils.isEmpty(url)) {
                    // The portal check runs first, so a portal url that is also whitelisted still
                    // opens as a new topic here rather than being handed off.
                    if (!StringUtils.isEmpty(AppConfig.getForumPortalUrl())
                             && url.startsWith(AppConfig.getForumPortalUrl())) {
                        // portal urls open in a new TopicDetailActivity
                        TopicDetailActivity.startTopic(TopicDetailActivity.this, url);
                        return true;
                    }

                    if (UrlWhitelist.isInWhitelist(TopicDetailActivity.this, url,
                             AppConfig.getWhiteList(), AppConfig.getEnvironment())) {
                        String appId = "com.huawei.allianceapp";
                        String scheme = "hwallianceapp";
                        String host = "web";
                        String param = "url";
                        url = scheme + "://" + host + "?" + param + "="
                                 + Uri.encode(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // The explicit package keeps this VIEW intent inside
                        // com.huawei.allianceapp, and the push flag is added only when set.
                        intent.setPackage(appId);
                        if (startByPush) {
                            intent.putExtra("startByPush", true);
                        }
                        IntentUtils.safeStartActivity(TopicDetailActivity.this, intent);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        }, false);

        applyChromeClient();
    }

    @Override
    public final void onShare() {
        // Copies the current url, which after navigation may differ from the one the activity
        // started with.
        ShareUtil.copyToClipboard(this, url);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode,
             final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 10086 request that ends with RESULT_OK closes this activity as well.
        if (10086 == requestCode && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Asks the view model for fresh topic details before leaving; topicId may be null here.
        viewModel.queryTopicDetails(topicId);
        super.onBackPressed();
    }

    @Override
    public final void onClick(final View view) {
        // Only the action bar back button triggers the refresh; every click still reaches the
        // parent handler.
        if (view.getId() == actionBarHelper.getBackButtonId()) {
            viewModel.queryTopicDetails(topicId);
        }
        super.onClick(view);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Order matters: the url must be resolved before initHeaders copies it, both run before
        // super.onCreate, and parseIntentParams comes after so ids can be derived from the
        // resolved url.
        resolveIntentUrl();
        initHeaders();
        super.onCreate(savedInstanceState);

        parseIntentParams();
        initStartByPush();
        urlHandler = new AttachmentDownloadProcessor(this);
        viewModel = viewModelFactory.create(TopicDetailViewModel.class);
        trackEvent(url, "forum.tab.topic detail", new HashMap<String, String>() {
            {
                put("topicId", topicId);
                put("sectionId", sectionId);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate did not get as far as creating the
        // handler.
        if (urlHandler != null) {
            urlHandler.dismissTrafficDialog();
        }
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Rather than reusing this instance, it finishes and starts a fresh one with the new
        // intent's url and topic id; no section id is forwarded, so it is derived again from the
        // url's "fid".
        finish();
        startTopicInSection(this, intent.getStringExtra("url"), intent.getStringExtra("topicId"));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Uses the url and ids current at pause time, which may differ from those reported on
        // resume.
        eventReporter.reportVisitEvent("forum.tab.topic detail", buildTrackParams());
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode,
             @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Also forwards the outcome to PermissionManager, so requests made through it receive
        // their results.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        eventReporter.reportPageVisitEvent("forum.tab.topic detail", buildTrackParams());
    }

    /**
     * startTopicDetail
     *
     * @param context context
     * @param topic topic
     * @param pushMsg pushMsg
     */
    public static void startTopicDetail(final Context context, final Topic topic,
             final boolean pushMsg) {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance forward, which then receives
        // the intent in onNewIntent.
        Intent intent = new SafeIntent(new Intent(context, TopicDetailActivity.class));
        intent.putExtra("url", topic.getDetailUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // A null topicId or url leaves the extra out, so parseIntentParams derives the id from the
        // url instead.
        Optional.ofNullable(topic.getTopicId())
                 .ifPresent(topicId -> TopicDetailActivity.putTopicId(intent, topicId));
        // The topic's fid is sent as the sectionId extra.
        Optional.ofNullable(topic.getFid()).ifPresent(
                 sectionId -> TopicDetailActivity.putSectionId(intent, sectionId));
        // pushMsg is a primitive, so the boxed value is never null and the startByPush extra is
        // always written.
        Optional.ofNullable(pushMsg).ifPresent(push -> TopicDetailActivity.putStartByPush(intent, push));
        IntentUtils.safeStartActivity(context, intent);
    }

    /**
     * startTopic
     * 
     * @param context context
     * @param url url
     */
    public static void startTopic(final Context context, final String url) {
        // Only the url is sent, so parseIntentParams derives both ids from it.
        Topic topic = new Topic();
        topic.setDetailUrl(url);
        startTopicDetail(context, topic, false);
    }

    /**
     * startTopicInSection
     * 
     * @param context context
     * @param url url
     * @param topicId topicId
     */
    public static void startTopicInSection(final Context context, final String url,
             @Nullable final String topicId) {
        Topic topic = new Topic();
        topic.setDetailUrl(url);
        // The topicId travels in the topicId field. No section id is sent.
        topic.setTopicId(topicId);
        startTopicDetail(context, topic, false);
    }

    /**
     * startTopicByPush
     * 
     * @param context context
     * @param url url
     */
    public static void startTopicByPush(final Context context, final String url) {

        Topic topic = new Topic();
        topic.setDetailUrl(url);
        // The only starter here that sets the push flag, giving launcher type 2 in tracking.
        startTopicDetail(context, topic, true);
    }

    /**
     * These static accessors return the fields directly; getExtraParams hands out the live map.
     */
    public static String getTopicId(final TopicDetailActivity activity) {
        return activity.topicId;
    }

    public static String getSectionId(final TopicDetailActivity activity) {
        return activity.sectionId;
    }

    public static AttachmentDownloadProcessor getUrlHandler(final TopicDetailActivity activity) {
        return activity.urlHandler;
    }

    public static HashMap getExtraParams(final TopicDetailActivity activity) {
        return activity.extraParams;
    }

    public static boolean isStartByPush(final TopicDetailActivity activity) {
        return activity.startByPush;
    }

    public static void notifyPageFinished(final TopicDetailActivity activity, final String url) {
        // Called by the web view client whenever a page finishes loading.
        activity.setUrlIfCanGoBack(url);
    }

    public static void putTopicId(final Intent intent, final String topicId) {
        intent.putExtra("topicId", topicId);
    }

    public static void putSectionId(final Intent intent, final String sectionId) {
        intent.putExtra("sectionId", sectionId);
    }

    public static void putStartByPush(final Intent intent, final Boolean startByPush) {
        // initStartByPush reads this back as a boolean with a default of false.
        intent.putExtra("startByPush", startByPush);
    }
}
