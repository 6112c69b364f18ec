/*
 * Lets a user edit an existing forum topic: the view model loads the topic named by the "topId"
 * intent extra, and bindTopic fills the inherited editor and then starts watching for changes.
 * Section and tag callbacks and two text watchers set the shared edited flag. That flag decides
 * whether back shows a discard dialog and is kept across recreation in the saved state. Submitting
 * first syncs permissions, then checks ban, post and image rights against the selected section,
 * and only then hands the topic to the view model, whose outcome comes back through SubmitCallback
 * as a success, a failure with details, or a plain error.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceapp.DoubleCheckDialog;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.PostCallback;
import com.huawei.allianceforum.overseas.domain.model.SendTopic;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceapp.BaseTextWatcher;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.data.model.ForumListRefreshEvent;
import com.huawei.allianceforum.overseas.data.model.TopicClassification;
import com.huawei.allianceforum.overseas.presentation.viewmodel.EditTopicViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class EditTopicActivity extends BaseTopicEditorActivity {

    /**
     * Set by any tracked change and never cleared. It is saved under "edit_topic_edited", so a
     * recreated activity still asks before discarding.
     */
    public boolean edited = false;

    /**
     * Hash of the content text taken in bindTopic. It is not put in the bundle, so after
     * recreation it stays null and content edits alone no longer set edited.
     */
    public Integer textHash = null;

    public EditTopicViewModel viewModel;

    /**
     * Assigned by loadTopic, or from the intent on a recreation. While null, submitPost returns
     * without sending.
     */
    public String topicId = null;

    @Override
    public void onSectionChanged() {
        super.onSectionChanged();
        // Changing the section counts as an edit, just as text changes do.
        edited = true;
    }

    @Override
    public void onTagsChanged() {
        super.onTagsChanged();
        edited = true;
    }

    @Override
    public void onBackPressed() {
        if (edited) {
            showDiscardDialog();
        } else {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The section and category of an existing topic are shown here but cannot be changed.
        setSectionEnabled(false);
        setCategoryEnabled(false);
        initViewModel();
        ForumLogger2.warnFormatted("onCreate, saved instance state is null?: %s", (savedInstanceState == null));
        // Only a fresh start loads the topic; on recreation the restored editor state is kept, and
        // onRestoreInstanceState picks up the id and the flag instead.
        if (savedInstanceState == null) {
            loadTopic();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("edit_topic_edited", edited);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The id is read again from the intent because loadTopic does not run on recreation.
        topicId = getIntent().getStringExtra("topId");
        edited = savedInstanceState.getBoolean("edit_topic_edited", edited);
        // Attached after super has restored the views, so putting back the saved text does not
        // itself mark the topic as edited.
        attachTextWatchers();
    }

    private void attachTextWatchers() {
        // Any title change, even one that brings back the old text, marks the topic edited.
        titleInput.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                edited = true;
            }
        });
        contentEditor.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Once edited is true it never goes back, so the hash is not computed again.
                if (edited) {
                    return;
                }
                int hash = editable.toString().hashCode();
                // Compares against the loaded text's hash, so an edit that ends on the original
                // text does not count. For example, loaded "abc" (hash 96354) turning into "abcd"
                // gives another hash and sets edited. While textHash is null nothing is set.
                if (textHash != null && textHash != hash) {
                    edited = true;
                }
            }
        });
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EditTopicViewModel.class);
    }

    private void loadTopic() {
        Intent intent = getIntent();
        topicId = intent.getStringExtra("topId");
        // Without an id nothing is loaded, and submitPost will ignore every send.
        if (topicId == null) {
            return;
        }
        showLoading(StringResourceIds3.forum_loading_in_progress);
        viewModel.loadTopicData(topicId, this::onTopicLoaded);
    }

    public final void onTopicLoaded(EditTopicViewModel.TopicLoadResult result) {
        // The load answers asynchronously; a result that arrives after the activity is destroyed
        // is dropped.
        if (isDestroyed()) {
            return;
        }
        bindTopic(result);
    }

    @Override
    public void submitPost(@NonNull Topic item) {
        // Returns before the spinner is shown, so there is nothing to dismiss.
        if (topicId == null) {
            return;
        }
        showLoading(StringResourceIds3.forum_posting);
        // The topic id travels to the view model in the item's topicId field.
        item.setTopicId(topicId);
        // Computed before the asynchronous permission sync, so the image check uses the content as
        // submitted.
        final boolean includeImage = containsImage(item.getContent());
        // On success the check continues in sendIfPermitted with the fresh permissions; on failure
        // an error is shown and the spinner is removed.
        forumPermissionHelper.syncPermissions(permission -> sendIfPermitted(includeImage, item, permission), this::onPermissionSyncFailure);
    }

    public final void onPermissionSyncFailure(Throwable throwable) {
        showNetworkError();
        dismissLoading();
    }

    private void onSendError() {
        dismissLoading();
        showNetworkError();
    }

    public final void sendIfPermitted(boolean includePicture, Topic item, ForumPermission permission) {
        checkPermissionThen(permission, includePicture, () -> sendTopic(item));
    }

    private void checkPermissionThen(ForumPermission permission, boolean includePicture, Runnable continuation) {
        // Checks run in order: ban first, then posting rights in the selected section and overall,
        // then image rights, but only when the content has an image. Each refusal shows its own
        // toast and dismisses the spinner, and the send never runs.
        if (permission.isBanned()) {
            ToastUtils.showToastById(EditTopicActivity.this, StringResourceIds3.forum_user_ban_tips);
            dismissLoading();
            return;
        }
        if (!permission.canPostInSection(selectedSection.getId()) || !permission.canPost()) {
            ToastUtils.showToastById(EditTopicActivity.this, StringResourceIds3.forum_no_permission_edit_topic_tips);
            dismissLoading();
            return;
        }
        if (includePicture && (!permission.canUploadImageInSection(selectedSection.getId())
            || !permission.canUploadImage())) {
            ToastUtils.showToastById(EditTopicActivity.this, StringResourceIds3.forum_no_permission_upload_images_tips);
            dismissLoading();
            return;
        }
        continuation.run();
    }

    public final void sendTopic(Topic topic) {
        viewModel.editTopic(topic, new SubmitCallback(this));
    }

    public final void onDiscardClicked(View v) {
        finish();
    }

    private void showDiscardDialog() {
        new DoubleCheckDialog.Builder(this).setTitle(StringResourceIds3.forum_draft_discard_changes)
            .setMessage(StringResourceIds3.forum_draft_discarded)
            .setPositiveButton(StringResourceIds3.forum_draft_discard, this::onDiscardClicked)
            .setNegativeButton(StringResourceIds3.forum_draft_keep_editing).show();
    }

    public final void bindTopic(EditTopicViewModel.TopicLoadResult result) {
        dismissLoading();
        // A result without a draft closes the screen, with a toast chosen by getHasError.
        if (!result.getHasDraft()) {
            ToastUtils.showToastById(context,
                result.getHasError() ? StringResourceIds3.forum_topic_not_exist : StringResourceIds3.forum_server_busy_try_later);
            finish();
            return;
        }
        // A draft that is not pinned is not opened for editing, and the screen closes.
        if (!result.getDraft().isPinned()) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_edit_topic_only_on_pc);
            finish();
            return;
        }
        List<Section> sections = result.getTopics();
        Section selected = null;
        // The loop does not stop at a match, so with duplicate ids the last matching section is
        // selected; with no match, selected stays null.
        for (Section s : sections) {
            if (Objects.equals(result.getDraft().getSectionId(), s.getId())) {
                selected = s;
            }
        }
        String title = result.getDraft().getSummary();
        List<Tag> content = result.getDraft().getTags();
        restoreEditorState(sections, selected, title, result.getDraft().getContent(), content);
        List<TopicClassification> cats = result.getClassifications();
        // Without classifications the classification selector is left untouched; matching
        // otherwise follows the same last-match rule as sections.
        if (cats != null) {
            TopicClassification origCat = null;
            for (TopicClassification c : cats) {
                if (result.getDraft().getClassification() == c.getClassification()) {
                    origCat = c;
                }
            }
            setClassificationData(cats, origCat);
        }
        // The hash is taken after the editor is filled, and the watchers are attached only after
        // that, so loading the topic never counts as an edit.
        Editable text = contentEditor != null ? contentEditor.getText() : null;
        if (text != null) {
            textHash = text.toString().hashCode();
        }
        attachTextWatchers();
    }

    private void handleSendSuccess(SendTopic info) {
        dismissLoading();
        ToastUtils.showToastById(this, StringResourceIds3.forum_edit_topic_success_without_image_tips);
        // The detail url from the response is passed on as the topic argument.
        openTopicDetail(info.getDetailUrl());
    }

    private void openTopicDetail(String topicId) {
        notifyForumListRefresh();
        // The result is set before finish so the caller of startForResult gets RESULT_OK; the
        // detail page is then started from this finishing activity.
        setResult(RESULT_OK);
        finish();
        TopicDetailActivity.startTopic(EditTopicActivity.this, topicId);
    }

    public final void notifyForumListRefresh() {
        ForumListRefreshEvent event = new ForumListRefreshEvent();
        event.setSectionId("");
        // Posted to the default EventBus so subscribers of ForumListRefreshEvent can react to the
        // edit.
        EventBus.getDefault().post(event);
    }

    private void handleSendError(SendTopic info) {
        dismissLoading();
        // Among these four flags only the first that matches gets a message; in the final branch
        // the image-count and size messages can both appear.
        if (info.isAuthExpired()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_edit_post_too_frequently));
        } else if (info.isBlacklisted()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_send_topic_error_not_support_language_tips));
        } else if (info.isFrequencyLimited()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_send_topic_times_limit, info.getTimesLimit()));
        } else if (info.isIntervalLimited()) {
            int intervalLimit = info.getIntervalSeconds();
            // An interval of zero or less falls back to the general limit message.
            if (intervalLimit > 0) {
                ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_send_topic_interval_limit, intervalLimit));
            } else {
                ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_save_draft_limited_general));
            }
        } else {
            if (info.isTooManyImages()) {
                ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_picture_count_error));
            }
            if (info.isSizeLimited()) {
                // A size limit of -1 selects the message without a number.
                if (info.getSizeLimit() != -1) {
                    ToastUtils.showToastOnUiThread(getApplicationContext(),
                        getString(StringResourceIds3.forum_upload_image_one_day_size_limited, info.getSizeLimit()));
                } else {
                    ToastUtils.showToastOnUiThread(getApplicationContext(),
                        getString(StringResourceIds3.forum_upload_image_one_day_size_limited_general));
                }
            }
        }
    }

    public final void showNetworkError() {
        // With a connection the failure is reported as an edit error, otherwise as no network.
        if (NetworkUtils2.isNetworkConnected(this)) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_edit_topic_error);
        } else {
            ToastUtils.showToastById(context, StringResourceIds3.forum_no_network);
        }
    }

    public static void startForResult(Activity activity, String topicId, int requestCode) {
        Intent intent = new SafeIntent(new Intent(activity, EditTopicActivity.class));
        // Same key that loadTopic and onRestoreInstanceState read.
        intent.putExtra("topId", topicId);
        IntentUtils.safeStartActivityForResultStatic(activity, intent, requestCode);
    }

    /**
     * Forwards each send outcome to the activity. onError carries no result and is shown as a
     * network error.
     */
    public static class SubmitCallback implements PostCallback {
        private final EditTopicActivity activity;

        public SubmitCallback(EditTopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError() {
            activity.onSendError();
        }

        @Override
        public void onFailure(@NonNull SendTopic info) {
            activity.handleSendError(info);
        }

        @Override
        public void onSuccess(@NonNull SendTopic info) {
            activity.handleSendSuccess(info);
        }
    }
}
