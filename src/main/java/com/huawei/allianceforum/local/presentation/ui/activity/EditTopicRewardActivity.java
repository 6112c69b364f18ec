/*
 * Second step of editing a topic, where the reward is shown and the updated topic is sent. start
 * receives the topic and its selected section as Gson JSON strings under the "topic" and
 * "selectedSection" extras and launches this screen for a result. requestPost sends the inherited
 * topic through the view model and routes failure, error and success to the base handlers. After a
 * successful post, onTopicPosted broadcasts a refresh event for the section over EventBus, and the
 * reward controls are disabled while editing.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicEditorViewModel;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.data.model.ForumListRefreshEvent;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.viewmodel.EditTopicViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import org.greenrobot.eventbus.EventBus;

public class EditTopicRewardActivity extends BaseRewardActivity {
    public EditTopicViewModel viewModel;


    /**
     * Shows a loading dialog and reloads the sections through the view model; resetRewardSetting
     * calls it.
     */
    private void loadTopic() {
        showLoadingDialog(StringResources.forum_local_loading_section);
        viewModel.loadSections(this::onBalanceLoaded);
    }

    public static void start(Activity activity, Topic item, Section section,
            int requestCode) {
        SafeIntent intent = new SafeIntent(new Intent(activity, EditTopicRewardActivity.class));
        // Both objects travel as JSON strings, so the reading side has to parse them back into the
        // same model classes.
        intent.putExtra("topic", new Gson().toJson(item));
        intent.putExtra("selectedSection", new Gson().toJson(section));
        IntentUtils.safeStartActivityForResultStatic(activity, intent, requestCode);
    }

    @Override
    public void resetRewardSetting() {
        loadTopic();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(EditTopicViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void requestPost() {
        // Each of the three callback outcomes is forwarded unchanged to the matching handler in
        // the base class.
        viewModel.fetchTopic(topic, new TopicEditorViewModel.PostTopicCallback() {
            @Override
            public void onFailure() {
                onPostFailed();
            }

            @Override
            public void onError(@NonNull Topic value) {
                handlePostError(value);
            }

            @Override
            public void onSuccess(@NonNull Topic value) {
                handlePostResponse(value);
            }
        });
    }

    @Override
    public void onTopicPosted() {
        // Carries the id of the selected section, so the refresh event names the section that the
        // topic was posted in.
        ForumListRefreshEvent event = new ForumListRefreshEvent();
        event.setSectionId(getSelectedSection().getId());
        // 刷新话题列表
        EventBus.getDefault().post(event);
    }

    @Override
    public void onRewardSwitchEnabled() {
        // The switch and the points input are both disabled and the points text is greyed, so the
        // reward shown cannot be changed here.
        rewardSwitch.setEnabled(false);
        pointsInput.setTextColor(getColor(R.color.forum_common_brownish_grey));
        pointsInput.setEnabled(false);
    }

}
