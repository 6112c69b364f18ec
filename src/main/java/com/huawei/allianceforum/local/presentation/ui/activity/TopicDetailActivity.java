/*
 * Shows a forum topic page in a WebView and decides where its links, attachment downloads, back
 * presses and report actions go. The static start methods put the url, topic id and flags into a
 * SafeIntent. Before the base setup runs, onCreate reads those extras and the intent URI's "url"
 * parameter. After it, onCreate fills any missing ids from the URL, configures the view model and
 * logs a page view. Each page start clears loadedUrl, and onPathReady sets it again and posts
 * message 1 so reportHandler can show the report button. onEvent fills jsParams, whose values go
 * with intercepted attachment downloads.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.business.common.download.AttachmentDownloadProcessor;
import com.huawei.allianceapp.PathCallback;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceapp.VisibilityListener;
import com.huawei.allianceapp.ha.pojo.ActionEventData;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.EventListener;
import com.huawei.allianceapp.ApiResponse;
import com.huawei.allianceapp.EventReporter;
import com.huawei.allianceapp.UrlWhitelist;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.FileNameParser;
import com.huawei.allianceforum.local.data.source.local.SharedPreferencesHelper;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.ForumSignAction;
import com.huawei.allianceapp.ServerConfig;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.allianceapp.GagDeeplinkUtils;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.H5CallbackUtils;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseWebViewActivity;
import com.huawei.allianceforum.local.presentation.ui.dialog.ReportDialog;
import com.huawei.allianceforum.local.presentation.ui.dialog.SocialSharingDialog;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicDetailViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Topic Detail
 *
 */
public class TopicDetailActivity extends BaseWebViewActivity
    implements SocialSharingDialog.SharingListener,
        VisibilityListener,
        EventListener,
        PathCallback,
        ReportDialog.ReportListener {
    /**
     * Group 1 captures the digits after the first "topic/". For example, ".../topic/42?fid=9"
     * gives "42".
     */
    public static final Pattern TOPIC_ID_PATTERN = Pattern.compile("topic/(\\d+)");
    /**
     * Keyed by URL. onEvent writes entries, and an intercepted file-server URL reads its entry as
     * the download parameter, which is null when none was received.
     */
    public final HashMap<String, String> jsParams = new HashMap<>();
    /**
     * Set by onVisibilityChanged. While it is true, a back press goes to the web page instead of
     * closing the screen.
     */
    public boolean interceptBackPress;
    /**
     * Null from each page start until onPathReady runs, and reportHandler acts only while this
     * value is non-empty.
     */
    public String loadedUrl;
    public AttachmentDownloadProcessor shareHelper;
    public String topicId;
    public String sectionId;
    public boolean isBanner;
    public boolean startByPush;
    public TopicDetailViewModel viewModel;
    public EventReporter bridge;

    /**
     * Bound to the main looper, so changes to the action bar run on the UI thread whichever thread
     * calls onPathReady.
     */
    public Handler reportHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            // Message 1 comes only from onPathReady. The report button appears only when the user
            // is logged in, a path is loaded and the action bar helper exists, and otherwise the
            // message is dropped.
            if (message.what == 1 && loginRepository.isLoggedIn()
                && !TextUtils.isEmpty(loadedUrl)
                && actionBarHelper != null) {
                actionBarHelper.setRightButtonImage(DrawableResIds.forum_local_report);
                actionBarHelper.setRightButtonClickListener(showReportDialog());
            }
        }

        private View.OnClickListener showReportDialog() {
            return view -> ReportDialog.newInstance().show(getSupportFragmentManager(), "reportDialog");
        }
    };

    /**
     * Logs the banner event with empty extras before launching. The "banner" flag is read back in
     * onCreate through parseBannerFlag.
     */
    public static void startBanner(Context context, String url) {
        HashMap<String, String> map = new HashMap<>();
        trackEvent(url, "event.forum.local.banner", map);

        Intent intent = new SafeIntent(new Intent(context, TopicDetailActivity.class));
        intent.putExtra("url", url);
        intent.putExtra("banner", true);

        IntentUtils.safeStartActivity(context, intent);
    }

    public static void startFromPush(Context context, String url) {
        Topic topic = new Topic();
        topic.setDetailUrl(url);
        startWithTopic(context, topic, true);
    }

    public static void startWithTopic(@NonNull Context context, Topic topic, boolean startByPush) {
        Intent intent = new SafeIntent(new Intent(context, TopicDetailActivity.class));
        intent.putExtra("url", topic.getDetailUrl());
        intent.putExtra("topicId", topic.getTopicId());
        // If an instance is already running, it is brought forward and receives onNewIntent, which
        // finishes it and relaunches it with the new url and topic id.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // The extra is added only when true, and a missing extra reads as false in
        // parseStartByPush.
        if (startByPush) {
            intent.putExtra("startByPush", true);
        }
        IntentUtils.safeStartActivity(context, intent);
    }

    public static void startByUrl(@NonNull Context context, String url) {
        Topic item = new Topic();
        item.setDetailUrl(url);
        startWithTopic(context, item, false);
    }

    public static void startWithUrlAndTopic(Context context, String url, String topicId) {
        Topic item = new Topic();
        item.setDetailUrl(url);
        item.setTopicId(topicId);
        startWithTopic(context, item, false);
    }

    /**
     * Every event is tagged as an H5 page with its URL and sent asynchronously under the forum
     * tag.
     */
    public static void trackEvent(String url, String eventName, Map<String, String> extras) {
        ActionEventData analyticsParams = new ActionEventData();
        analyticsParams.setH5Page(true);
        analyticsParams.setH5Url(url);
        analyticsParams.setExtras(extras);
        ReportHelper.getInstance().reportEventAsync(eventName, TagType.FORUM, analyticsParams);
    }

    @Override
    public void onEvent(String url, String value) {
        jsParams.put(url, value);
    }

    @Override
    public void onPathReady(String path) {
        loadedUrl = path;
        reportHandler.sendEmptyMessage(1);
    }

    @Override
    public void shareToWechat(String title, String description) {
        // The reporter is created on first use and then shared by shareToWechat, shareToTimeline
        // and copyLink.
        if (bridge == null) {
            bridge = new EventReporter(this);
        }

        bridge.reportStartEvent(title, description, url);
    }

    public String currentUrl() {
        return loadedUrl;
    }

    public final Optional<Boolean> parseBannerFlag(@Nullable Intent intent) {
        // An empty result skips the setter in onCreate, so the field keeps its default.
        if (intent == null) {
            return Optional.empty();
        }
        boolean isBanner = IntentUtils.safeGetBooleanExtra(intent, "banner", false);
        return Optional.of(isBanner);
    }

    public final Optional<Boolean> parseStartByPush(@Nullable Intent intent) {
        if (intent == null) {
            return Optional.empty();
        }
        boolean startByPush = IntentUtils.safeGetBooleanExtra(intent, "startByPush", false);
        return Optional.of(startByPush);
    }

    public final Optional<String> parseSectionId(Intent intent) {
        if (intent == null) {
            return Optional.empty();
        }
        // ofNullable turns a missing extra into empty, which leaves sectionId null so that
        // parseIdsFromUrl can fill it.
        return Optional.ofNullable(IntentUtils.safeGetStringExtra(intent, "sectionId"));
    }

    public final Optional<String> parseTopicId(Intent intent) {
        if (intent == null) {
            return Optional.empty();
        }
        return Optional.ofNullable(IntentUtils.safeGetStringExtra(intent, "topicId"));
    }

    public final void setBanner(Boolean isBanner) {
        this.isBanner = isBanner;
    }

    public final void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public final void setStartByPush(Boolean isStartByPush) {
        startByPush = isStartByPush;
    }

    public final void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public final void onReportConfirmed(String topicId, Boolean isConfirmed) {
        // Only an explicit TRUE goes on, so null or false stops here.
        if (!Boolean.TRUE.equals(isConfirmed)) {
            return;
        }
        reload();
        GagDeeplinkUtils.jumpDeeplinkGag(this, topicId);
    }

    public final void resolveUrl(Uri uri) {
        // A URI without authority or host is ignored and url keeps its value. If the query has no
        // "url" parameter, url becomes null.
        if (uri.getAuthority() == null) {
            return;
        }
        if (uri.getHost() == null) {
            return;
        }
        try {
            url = uri.getQueryParameter("url");
        } catch (UnsupportedOperationException e) {
            // If the query cannot be read, the exception is only logged and url stays unchanged.
            ForumLogger2.debug("UnsupportedOperationException on resolveUrl");
        }
    }

    /**
     * Fills only the ids that the intent extras left null, so extras take precedence. For example,
     * url ".../topic/42?fid=9" gives topicId "42" and sectionId "9", and no match leaves topicId
     * null.
     */
    public final void parseIdsFromUrl() {
        if (url == null) {
            return;
        }
        if (topicId == null) {
            try {
                Matcher matcher = TopicDetailActivity.TOPIC_ID_PATTERN.matcher(url);
                topicId = matcher.find() ? matcher.group(1) : null;
            } catch (Exception e) {
                AppLog.logDebug("TopicDetailActivity", "uri get topic failed");
            }
        }
        if (sectionId == null) {
            try {
                sectionId = Uri.parse(url).getQueryParameter("fid");
            } catch (Exception e) {
                AppLog.logDebug("TopicDetailActivity", "uri get sectionId failed");
            }
        }
    }

    public final void resolveIntentUri() {
        getIntentUri().ifPresent(this::resolveUrl);
    }

    @Override
    public void setupWebView() {
        webView.setWebViewClient(new ForumCommonBaseWebViewActivity.ForumWebViewClient(this) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Clearing the path at every page start stops reportHandler from acting on the
                // previous page's path until onPathReady runs again.
                loadedUrl = null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                TopicDetailActivity.this.setUrlIfCanGoBack(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                String urlTopic = AppConfig.getForumTopicsUrl();
                String urlBlock = AppConfig.getForumBlockUrl();

                // Topic and section URLs open through WebViewConfigurator on a separate web screen
                // instead of in this WebView.
                if (!TextUtils.isEmpty(url)
                    && (FileNameParser.matchesUrl(urlTopic, url) || FileNameParser.matchesUrl(urlBlock, url))) {
                    WebViewConfigurator.openInWebView(TopicDetailActivity.this, url);
                    return true;
                }

                // File-server URLs are downloaded with the value stored for that URL in jsParams
                // and are never loaded into the page.
                if (shareHelper.handleFileServerUrl(url, false)) {
                    shareHelper.downloadFromUrl(url, jsParams.get(url));

                    return true;
                } else if (!PluralFormatter.isInvalid(url)) {
                    // URLs under the auth base plus "/consumer/cn/forum" open a new topic screen
                    // through startByUrl, which includes the FLAG_ACTIVITY_REORDER_TO_FRONT
                    // handling.
                    String fullTopicUrl = ServerConfig.getAuthBaseUrl() + "/consumer/cn/forum";

                    if (url.startsWith(fullTopicUrl)) {
                        TopicDetailActivity.startByUrl(TopicDetailActivity.this, url);

                        return true;
                    } else {

                        List<String> whiteList = AppConfig.getWhiteList();

                        // Whitelisted URLs are sent to the app's own web deeplink. The intent is
                        // limited to this package and carries the startByPush flag.
                        if (UrlWhitelist.isInWhitelist(TopicDetailActivity.this, url, whiteList,
                            AppConfig.getEnvironment())) {
                            // The target URL is encoded and appended after "url=".
                            String deeplinkUrl = "hwallianceapp://web?url=" + Uri.encode(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl));
                            intent.setPackage("com.huawei.allianceapp");
                            if (startByPush) {
                                intent.putExtra("startByPush", true);
                            }
                            IntentUtils.safeStartActivity(TopicDetailActivity.this, intent);
                            return true;
                        }
                    }
                }

                // Every URL not matched above is left to the base client.
                return super.shouldOverrideUrlLoading(view, request);
            }

            // The String overload is the older WebView callback, and here it intercepts only
            // file-server downloads.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (shareHelper.handleFileServerUrl(url, false)) {
                    shareHelper.downloadFromUrl(url, jsParams.get(url));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        }, false);
        applyChromeClient();
    }

    private void initViewModel() {
        // Must run after the intent and the URL have been parsed, because the view model receives
        // the ids, flags and referrer as they stand now.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TopicDetailViewModel.class);
        // Observing the lifecycle lets the view model react to this activity's lifecycle events.
        getLifecycle().addObserver(viewModel);
        viewModel.setBanner(isBanner);
        viewModel.setTopicId(topicId);
        viewModel.setViewMode(startByPush);
        viewModel.setReferrer(url);
        viewModel.setSectionId(sectionId);
    }

    @Override
    public void copyLink() {
        if (bridge == null) {
            bridge = new EventReporter(this);
        }
        bridge.dismissEvent(url);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        interceptBackPress = isVisible;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of -1 (RESULT_OK) for request code 10086 also closes this page.
        if (10086 == requestCode && -1 == resultCode) {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (!interceptBackPress) {
            super.onBackPressed();
        } else {
            // While back is intercepted, the page receives a "BackPress" event with data "true"
            // and does the navigation itself.
            ApiResponse event = new ApiResponse("BackPress");
            String data = Boolean.toString(Boolean.TRUE);
            event.setData(data);
            H5CallbackUtils.sendToWeb(getWebView(), event);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These steps come before super.onCreate so that url and the flags are already set when
        // the base setup runs.
        resolveIntentUri();
        parseBannerFlag(getIntent()).ifPresent(this::setBanner);
        parseTopicId(getIntent()).ifPresent(this::setTopicId);
        parseSectionId(getIntent()).ifPresent(this::setSectionId);
        parseStartByPush(getIntent()).ifPresent(this::setStartByPush);
        super.onCreate(savedInstanceState);
        // Called after the base setup and before initViewModel, so the view model gets ids taken
        // from the URL when the extras lacked them.
        parseIdsFromUrl();
        initViewModel();
        // Stores the current url under "url", and onBackUnavailable restores it from there.
        initHeaders();
        shareHelper = new AttachmentDownloadProcessor(this);
        // Either value can be null when neither the extras nor the URL supplied it.
        Map<String, String> extras = new HashMap<String, String>() {
            {
                put("topicId", topicId);
                put("sectionId", sectionId);
            }
        };
        trackEvent(url, "page.forum.local.section_topic_detail", extras);
    }

    @Override
    public void onDestroy() {
        // Pending messages are dropped first, so a queued message 1 cannot touch the action bar
        // after the screen is destroyed.
        reportHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Clears every saved comment draft whose key starts with this prefix, not only the drafts
        // for this topic.
        SharedPreferencesHelper.getInstance(this).removeKeysWithPrefix("local_comment_draft_new_key_");
        if (shareHelper != null) {
            shareHelper.dismissTrafficDialog();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Finishes the current instance and starts a fresh one with the new url and topic id. The
        // startByPush flag is not carried over.
        this.finish();
        startWithUrlAndTopic(this, intent.getStringExtra("url"), intent.getStringExtra("topicId"));
    }

    @Override
    public void onReport(String topicId) {
        // An empty id is ignored. Users who have already agreed go straight to the gag deeplink.
        // Others go through the real-name gate, whose callback reloads the page and then jumps once
        // confirmed.
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        if (loginRepository.isLoggedIn()) {
            // Logged-in users skip the sign flow entirely.
            GagDeeplinkUtils.jumpDeeplinkGag(this, topicId);
            return;
        }
        ForumSignAction.Builder.create(this).setCheckPrivacy(true)
            .setResultCallback(isConfirmed -> onReportConfirmed(topicId, isConfirmed)).start();
    }

    @Override
    public void onRequestPermissionsResult(
        int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void shareToTimeline(String title, String description) {
        if (bridge == null) {
            bridge = new EventReporter(this);
        }
        bridge.reportEndEvent(title, description, url);
    }

    @Override
    public void onBackUnavailable() {
        // Restores the url saved by initHeaders, undoing any change setUrlIfCanGoBack made.
        url = headers.get("url");
    }

    @Override
    public void onReported() {
        GagDeeplinkUtils.jumpDeeplinkGag(this, loadedUrl);
    }

    @Override
    public void initHeaders() {
        super.initHeaders();
        // Records url as it stands when the headers are set up in onCreate.
        headers.put("url", url);
    }
}
