/*
 * Lets the user edit an existing forum topic whose id comes from the "topId" extra that
 * startForResult sets. After the topic is fetched, bindTopicData either rejects it and finishes,
 * or fills the inherited editor and then starts tracking changes in the edited flag, which decides
 * whether back asks before discarding. Saving runs as a chain of asynchronous steps: fetch the
 * topic again, sync permissions, check them, then open EditTopicRewardActivity with request code
 * 1. onActivityResult closes the chain when that screen returns a topic URL, by opening the topic
 * detail page and finishing with RESULT_OK. The loading indicator shown at the start of each chain
 * is dismissed on every path that ends it.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceapp.CommonDialog2;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceapp.BaseTextWatcher;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.UrlConfig;
import com.huawei.allianceforum.local.presentation.viewmodel.EditTopicViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.List;

/**
 * Editing Topic
 *
 */
public class EditTopicActivity extends BaseTopicEditorActivity {
    /**
     * Stays null when the intent has no "topId" extra, and then both loading and saving do
     * nothing.
     */
    public String topicId = null;

    /**
     * Set by either text watcher and by section or attachment changes, and kept across recreation
     * through the "edit_topic_edited" key; onBackPressed reads it.
     */
    public boolean edited = false;

    /**
     * Hash of the editor text taken right after the loaded topic is filled in, used as the
     * baseline for the content watcher. It is not put in the saved state, so after recreation it
     * stays null and content edits alone no longer set edited.
     */
    public Integer textHash = null;

    public EditTopicViewModel viewModel;

    /**
     * The loading indicator shown here is dismissed in bindTopicData on every outcome.
     */
    private void loadTopic() {
        topicId = getIntent().getStringExtra("topId");
        if (topicId == null) {
            return;
        }
        showLoading(StringResources.forum_local_loading_section);
        viewModel.searchTopic(topicId, this::onTopicResult);
    }

    /**
     * The fetch finishes asynchronously and may arrive after the activity is destroyed, so binding
     * is skipped in that case.
     */
    public final void onTopicResult(EditTopicViewModel.LoadResult res) {
        if (!isDestroyed()) {
            bindTopicData(res);
        }
    }

    public final void bindTopicData(EditTopicViewModel.LoadResult res) {
        // Dismissed first so that each early return below also removes the indicator.
        dismissLoading();
        // An invalid result covers both a deleted topic and a failed request; handleNotExist tells
        // them apart and finishes.
        if (!res.isValid()) {
            handleNotExist(res);
            return;
        }
        Topic post = res.getResponse();
        if (post.isSecondaryChannel()) {
            showPcLimit();
            return;
        }
        if (post.isLocked() || post.isHidden()) {
            showNotAllowed();
            return;
        }
        Section oldSection = res.getSection();
        String subTitle = post.getTitle();
        List<Tag> images = post.getTags();
        String content = post.getContent();
        timestamp = post.getRewardCredits();
        timestampRank = post.getReward();
        visible = post.isAnonymous();
        hidden = post.isPrivate();
        List<Section> attachments = post.getSections();
        // Takes the first classification whose id equals the topic's class id. It stays null when
        // the class id is empty or nothing matches.
        Section selectedSection = null;
        String authorId = post.getTopicClassId();
        if (!TextUtils.isEmpty(authorId)) {
            for (Section attach : attachments) {
                if (authorId.equals(attach.getId())) {
                    selectedSection = attach;
                    break;
                }
            }
        }
        // The loaded text is filled in before the baseline hash is taken and before the watchers
        // are attached, so populating the editor never counts as an edit.
        applyDraft(oldSection, subTitle, content, images);
        restoreSections(selectedSection, attachments);
        // When the class id equals the configured client code, the topic starts without a reward.
        if (UrlConfig.getClientCode().equals(post.getTopicClassId())) {
            timestampRank = 0;
        }
        SoftKeyboardHandler.showKeyboard(contentEditor);
        contentEditor.setSelection(0);
        if (contentEditor != null) {
            contentEditor.setSelection(0);
        }
        // The hash of the filled-in text becomes the baseline; for example, loading "abc" stores
        // "abc".hashCode(), and typing one more character gives a different hash and marks the
        // topic edited.
        Editable originContent = contentEditor != null ? contentEditor.getText() : null;
        if (originContent != null) {
            textHash = originContent.toString().hashCode();
        }
        addEditWatchers();
    }

    /**
     * Also called from onRestoreInstanceState, because watchers are not kept when the activity is
     * recreated.
     */
    private void addEditWatchers() {
        titleText.addTextChangedListener(new BaseTextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                edited = true;
            }
        });
        contentEditor.addTextChangedListener(new BaseTextWatcher() {
            @Override public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Once edited is set, no further hashing is done, so later changes back to the
                // original text do not clear the flag.
                if (edited) {
                    return;
                }
                int currentHash = editable.toString().hashCode();
                // With a null baseline this check never passes, so only title edits or section and
                // attachment changes can set the flag.
                if (textHash != null && textHash != currentHash) {
                    edited = true;
                }
            }
        });
    }

    /**
     * Finishes in both branches; the specific message appears only when the server reports the
     * topic as deleted, and any other failure shows the generic network toast.
     */
    public final void handleNotExist(EditTopicViewModel.LoadResult result) {
        if (result.getResponse() != null && result.getResponse().isDeleted()) {
            ToastUtils.showToastById(this, StringResources.forum_local_edit_topic_not_exist);
        } else {
            ViewUtils.showNetworkToastSafely(this);
        }
        finish();
    }

    public final void showPcLimit() {
        ToastUtils.showToastById(this, StringResources.forum_local_edit_topic_pc_limit);
        finish();
    }

    public final void showNotAllowed() {
        ToastUtils.showToastById(this, StringResources.forum_local_edit_topic_not_allow);
        finish();
    }

    @Override
    public void setupEditor() {
        contentEditor.setImageDownloadingStringResId(StringResources.forum_local_img_loading);
        contentEditor.setImageUploadingStringResId(StringResources.forum_local_img_uploading);
        contentEditor.setImageErrorStringResId(StringResources.forum_local_img_download_error);
    }

    @Override
    public void saveTopic(@NonNull Topic post) {
        if (topicId == null) {
            return;
        }
        showLoading(StringResources.forum_local_posting);
        viewModel.searchTopic(topicId, result -> handleLoadResult(post, result));
    }

    /**
     * Only the failure branch dismisses the loading indicator; on success it stays up until the
     * permission check ends with openRewardPage, onLoadError or a denial toast.
     */
    public final void handleLoadResult(Topic post, EditTopicViewModel.LoadResult result) {
        if (!result.isValid()) {
            if (result.getResponse() != null && result.getResponse().isDeleted()) {
                ToastUtils.showToastById(this, StringResources.forum_local_edit_topic_not_exist_when_post);
            } else {
                ViewUtils.showNetworkToastSafely(this);
            }
            dismissLoading();
            finish();
        } else {
            checkPostPermission(post);
        }
    }

    /**
     * The post gets this activity's topic id so the reward screen updates the existing topic
     * instead of creating a new one. hasImages is read before the asynchronous sync starts.
     */
    private void checkPostPermission(@NonNull Topic post) {
        post.setTopicId(topicId);
        boolean isImageUpload = hasImages();
        permissionHelper.syncPermissions(res -> onPermissionChecked(isImageUpload, post, res), this::onLoadError);
    }

    public final void onPermissionChecked(boolean isImageUpload, Topic post, ForumPermission permission) {
        checkPermission(isImageUpload, permission, () -> openRewardPage(post));
    }

    /**
     * Request code 1 is the value that onActivityResult checks for.
     */
    public final void openRewardPage(Topic updatedPost) {
        EditTopicRewardActivity.start(this, updatedPost, selectionState.getSection(), 1);
        dismissLoading();
    }

    public final void onLoadError(Throwable error) {
        ViewUtils.showNetworkToastSafely(this);
        dismissLoading();
    }

    /**
     * The extra key "topId" must match the key that loadTopic and onCreate read.
     */
    public static void startForResult(Activity activity, String topicId, int requestCode) {
        SafeIntent intent = new SafeIntent(new Intent(activity, EditTopicActivity.class));
        intent.putExtra("topId", topicId);
        IntentUtils.safeStartActivityForResultStatic(activity, intent, requestCode);
    }

    @Override
    public void onSectionChanged() {
        super.onSectionChanged();
        edited = true;
    }

    @Override
    public void onAttachmentsUpdated() {
        super.onAttachmentsUpdated();
        edited = true;
    }

    /**
     * Checks run in this order: ban, posting in the selected section, posting in general, and,
     * only when the post has images, image upload both in the section and in general. The callback
     * runs only if every check passes, and each denial shows one toast and dismisses the loading
     * indicator. For example, a user who is not banned, may post, and has images but lacks
     * canUploadImage gets the image toast.
     */
    private void checkPermission(boolean isLoadImages, ForumPermission feature, Runnable callback) {
        if (feature.isBanned()) {
            ToastUtils.showToastById(EditTopicActivity.this, StringResources.forum_local_user_ban_tips);
            dismissLoading();
        } else if (feature.canPostInSection(selectionState.getSection().getId())) {
            if (feature.canPost()) {
                if (isLoadImages && (!feature.canUploadImageInSection(selectionState.getSection().getId())
                        || !feature.canUploadImage())) {
                    ToastUtils.showToastById(EditTopicActivity.this,
                            StringResources.forum_local_no_permission_upload_images_tips);
                    dismissLoading();
                } else {
                    callback.run();
                }
            } else {
                ToastUtils.showToastById(EditTopicActivity.this, StringResources.forum_local_no_permission_post_topic_tips);
                dismissLoading();
            }
        } else {
            ToastUtils.showToastById(EditTopicActivity.this, StringResources.forum_local_no_permission_post_topic_tips);
            dismissLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result for request 1 that carries no data is passed to super; one with data but an
        // empty URL is ignored, and the editor stays open.
        if (1 == requestCode && data != null) {
            String url = data.getStringExtra("key_topic_result");
            if (!TextUtils.isEmpty(url)) {
                // The editor hands over to the detail page and reports RESULT_OK to the screen
                // that called startForResult.
                TopicDetailActivity.startByUrl(this, url);
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initViewModel() {
        viewModel = getViewModel(EditTopicViewModel.class);
    }

    /**
     * After recreation the topic is not fetched again. Only its id is read back from the intent,
     * and the watchers are reattached in onRestoreInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        if (savedInstanceState == null) {
            loadTopic();
        } else {
            topicId = getIntent().getStringExtra("topId");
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
        edited = savedInstanceState.getBoolean("edit_topic_edited", edited);
        addEditWatchers();
    }

    @Override
    public void onBackPressed() {
        // Unsaved changes lead to a confirmation dialog instead of leaving immediately.
        if (edited) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only the discard button has a listener, and it finishes the activity. The continue button
     * carries none here, and tapping outside does not close the dialog.
     */
    public final void showDiscardDialog() {
        new CommonDialog2.Builder(EditTopicActivity.this)
                .setTitle(StringResources.forum_local_edit_topic_discard_edit)
                .setMessage(StringResources.forum_local_edit_topic_discard_confirm_hint)
                .setNegativeButton(StringResources.forum_local_cancel, this::onDiscardClicked)
                .setPositiveButton(StringResources.forum_local_edit_topic_continue_edit)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    public final void onDiscardClicked(View view) {
        EditTopicActivity.this.finish();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
