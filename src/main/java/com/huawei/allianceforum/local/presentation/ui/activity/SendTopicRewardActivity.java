/*
 * Opens a screen for setting a reward before a topic is posted, then sends the topic and announces
 * that it was published. The static start method serializes the topic and section to JSON extras,
 * adds a key string, and launches the screen for a result. onCreate reads that key back after the
 * base setup has run. requestPost hands the inherited topic to the view model and routes each
 * outcome to a base-class handler. Once the topic is posted, the key decides which EventBus event
 * is broadcast.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicEditorViewModel;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.local.presentation.model.event.DraftPublishEvent;
import com.huawei.allianceforum.common.data.model.ForumListRefreshEvent;
import com.huawei.allianceforum.local.presentation.viewmodel.SendTopicViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import org.greenrobot.eventbus.EventBus;

public class SendTopicRewardActivity extends BaseRewardActivity {
    public SendTopicViewModel viewModel;

    public String sendTopicType;

    public static void start(Activity activity, Topic topic, Section selectedSection, int requestCode,
        String key) {
        // The screen runs for a result, so the caller's onActivityResult later receives this
        // requestCode.
        Intent rewardActivity = new SafeIntent(new Intent(activity, SendTopicRewardActivity.class));
        // Topic and section go in as Gson JSON strings rather than as objects, so the reading side
        // must parse the JSON back into objects.
        rewardActivity.putExtra("topic", new Gson().toJson(topic));
        rewardActivity.putExtra("selectedSection", new Gson().toJson(selectedSection));
        // The key is stored under the extra name "send_topic", and onTopicPosted compares it with
        // that same string.
        rewardActivity.putExtra("send_topic", key);
        IntentUtils.safeStartActivityForResultStatic(activity, rewardActivity, requestCode);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(SendTopicViewModel.class);
    }

    @Override
    public void resetRewardSetting() {
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launches that skip start leave this null, and onTopicPosted calls equals on it without a
        // null check, so start must be the entry point.
        sendTopicType = getIntent().getStringExtra("send_topic");
    }

    @Override
    public void requestPost() {
        // The callback reports three outcomes: success and error each carry the returned topic,
        // while failure carries nothing.
        viewModel.sendTopic(new TopicEditorViewModel.PostTopicCallback() {
            @Override
            public void onSuccess(@NonNull Topic item) {
                handlePostResponse(item);
            }

            @Override
            public void onError(@NonNull Topic item) {
                handlePostError(item);
            }

            @Override
            public void onFailure() {
                onPostFailed();
            }
        }, topic);
    }

    @Override
    public void onTopicPosted() {
        // Only the "send_topic" key refreshes a single section's list, using the selected
        // section's subtitle as the id. Any other key posts a DraftPublishEvent event instead.
        if (sendTopicType.equals("send_topic")) {
            ForumListRefreshEvent forumListRefreshEvent;
            forumListRefreshEvent = new ForumListRefreshEvent();
            // The refresh event names the section to reload, so only that section's list is
            // refreshed.
            forumListRefreshEvent.setSectionId(getSelectedSection().getId());
            EventBus.getDefault().post(forumListRefreshEvent);
        } else {
            EventBus.getDefault().post(new DraftPublishEvent());
        }
    }

    /**
     * Reloads the section info and shows a loading dialog first. The fetched result is passed to
     * onBalanceLoaded, and resetRewardSetting calls this method.
     */
    private void loadData() {
        showLoadingDialog(StringResources.forum_local_loading_section);
        viewModel.fetchSectionInfo(this::onBalanceLoaded);
    }
}
