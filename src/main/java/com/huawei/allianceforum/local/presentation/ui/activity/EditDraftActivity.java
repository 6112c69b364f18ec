/*
 * Loads an existing draft topic by id into the editor, tracks whether the user changed it, and on
 * exit offers to save it back as a draft or discard it. Posting first re-fetches the draft to
 * confirm it still exists, then syncs permissions and hands the topic to SendTopicRewardActivity.
 * On a fresh start, onCreate runs loadTopicFromIntent, then editDraftViewModel.loadTopic, then
 * onDraftLoaded and populateDraft, which fills the views, records a hash of the editor text and
 * only then attaches the change watchers. The shared contentChanged flag is set by those watchers
 * and by the attachment and section callbacks, and onBackPressed reads it. Results are 100 after
 * publishing, 101 after saving or hitting the PC limit, and 102 when the draft is gone or the load
 * failed.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.BaseTextWatcher;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.UrlConfig;
import com.huawei.allianceforum.common.presentation.dialog.BottomSheetAlertDialog;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;
import com.huawei.allianceforum.local.presentation.viewmodel.EditDraftViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicEditorViewModel;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.List;
import java.util.Objects;

/**
 * 草稿箱编辑主题界面
 */
public class EditDraftActivity extends BaseTopicEditorActivity {
    /**
     * Draft id from the "topicId" extra. While it is null nothing is loaded and saveTopic returns
     * at once; otherwise it is copied into every saved or posted Topic so the server targets this
     * draft.
     */
    public String topicId = null;

    /**
     * Latest title text. The asynchronous search callback reads it again, so a reply that arrives
     * after the title was cleared collapses the popup instead of showing stale results.
     */
    public String inputText;

    /**
     * Height given to the topic suggestion popup: 60% of the screen width. For example, a 1080 px
     * wide screen gives 648.
     */
    public int maxWidth;

    /**
     * 草稿箱修改内容是否发生变化
     */
    public boolean contentChanged = false;

    /**
     * Created in initViewModel during onCreate. It serves the draft load, the title topic search
     * and the draft save.
     */
    public EditDraftViewModel editDraftViewModel;

    /**
     * 初始草稿内容哈希（在草稿数据加载完成后设置）
     */
    public Integer initialHash = null;

    /**
     * Mirrors the title's focus through setupFocusListener. Search results that arrive while the
     * title is unfocused are dropped.
     */
    public boolean titleFocused = true;

    /**
     * Opens the editor for the draft topicId with the given request code. A launch failure is only
     * logged, so the fragment then receives no result.
     */
    public static void startForResult(Fragment fragment
            , String topicId
            , int requestCode) {
        Intent intent = new SafeIntent(new Intent(fragment.requireContext(), EditDraftActivity.class));
        intent.putExtra("topicId", topicId);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ForumLogger2.debug("safeStartActivityForResult: ActivityNotFoundException");
        } catch (Exception e) {
            ForumLogger2.debug("safeStartActivityForResult: Exception");
        }
    }

    private void initViewModel() {
        editDraftViewModel = getViewModel(EditDraftViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before the title watcher is attached, because its callback
        // calls editDraftViewModel; the base class has set up the views.
        initViewModel();
        setupMaxWidth();
        setupTitleWatcher();
        // Only a fresh start loads the draft. After recreation, onRestoreInstanceState restores
        // topicId and attaches the watchers without reloading.
        if (savedInstanceState == null) {
            loadTopicFromIntent();
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // On this path initialHash is still null, so the content watcher never flags a change.
        // After a restore, only title edits, attachment updates and section changes set
        // contentChanged.
        topicId = getIntent().getStringExtra("topicId");
        setupContentWatchers();
    }

    @Override
    public void setupEditor() {
        // Sets the texts the editor shows in place of an image while it is downloading, uploading
        // or has failed to download.
        contentEditor.setImageDownloadingStringResId(StringResources.forum_local_img_loading);
        contentEditor.setImageUploadingStringResId(StringResources.forum_local_img_uploading);
        contentEditor.setImageErrorStringResId(StringResources.forum_local_img_download_error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 with a non-empty "key_topic_result" URL means the topic was published:
        // open it, toast, report 100 and close. Code 1 with no URL does nothing and is not passed
        // to super.
        if (1 == requestCode && data != null) {
            String topicResultUrl = data.getStringExtra("key_topic_result");
            if (!TextUtils.isEmpty(topicResultUrl)) {
                TopicDetailActivity.startByUrl(this, topicResultUrl);
                ToastUtils.showToastById(this, StringResources.forum_local_send_topic_success);
                setResult(100);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // An unchanged draft closes straight away with RESULT_CANCELED. Otherwise the user chooses
        // between save, discard and cancel.
        if (this.contentChanged) {
            showExitDialog();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * 从Intent解析草稿ID并加载数据。
     */
    private void loadTopicFromIntent() {
        topicId = getIntent().getStringExtra("topicId");
        // With no id there is nothing to fetch, and the editor stays empty without a loading
        // indicator.
        if (topicId == null) {
            return;
        }

        showLoading(StringResources.forum_local_loading_section);

        // The result arrives asynchronously. onDraftLoaded checks whether the activity still
        // exists before touching any views.
        editDraftViewModel.loadTopic(topicId, searchResult -> onDraftLoaded(searchResult));
    }

    public final void onDraftLoaded(EditDraftViewModel.SearchResult2 searchResult) {
        // If the screen was destroyed while the load was running, the result is ignored, so no
        // toast, result or finish happens.
        if (!isDestroyed()) {
            populateDraft(searchResult);
        }
    }

    /**
     * Title edits always flag a change. Editor edits flag one only when the text's hash differs
     * from initialHash. Because populateDraft calls this after filling the views, the restore
     * itself is not counted; each call adds new listeners.
     */
    public final void setupContentWatchers() {
        titleText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                contentChanged = true;
            }
        });
        contentEditor.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Once the flag is set it stays true, so later edits skip hashing.
                if (contentChanged) {
                    return;
                }
                // Only the hash is compared. For example, typing "a" and deleting it again leaves
                // the hash equal to initialHash, so no change is flagged.
                int currentHash = s.toString().hashCode();
                if (initialHash != null && initialHash != currentHash) {
                    contentChanged = true;
                }
            }
        });
    }

    public final void setupFocusListener() {
        titleText.setOnFocusChangeListener((v, hasFocus) -> onTitleFocusChanged(v, hasFocus));
    }

    /**
     * 添加标题变更监听时隐藏相关话题内容。
     */
    public final void setupTitleWatcher() {
        // This watcher is separate from the change watchers and exists from onCreate. It drives
        // the topic suggestions shown under the title.
        titleText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                super.afterTextChanged(s);
                inputText = s.toString();
                // An empty title closes the suggestion popup and lets the window resize for the
                // keyboard again.
                if (TextUtils.isEmpty(inputText)) {
                    setPopupHeight(0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams
                            .SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    // Each non-empty title edit starts a search. Replies come back later and can
                    // be outdated, so the callback checks focus, classification and the current
                    // inputText again.
                    editDraftViewModel.loadTopicInfo(s.toString(), new TopicEditorViewModel.TopicSearchCallback() {
                        @Override
                        public void onResult(@NonNull List<TopicInfoSearch> topicInfos) {
                            if (!titleFocused) {
                                return;
                            }
                            // Without a chosen classification, no suggestions are shown.
                            if (TextUtils.isEmpty(selectionState.getClassification().getId())) {
                                return;
                            }
                            // Suggestions are shown only when the classification id equals
                            // UrlConfig.getClientCode(); results for any other classification are
                            // ignored.
                            boolean isPcClient = selectionState
                                    .getClassification().getId()
                                    .equals(UrlConfig.getClientCode());
                            if (isPcClient) {
                                // inputText may have been cleared since the request was sent. In
                                // that case the popup is closed rather than filled.
                                if (TextUtils.isEmpty(inputText)) {
                                    setPopupHeight(0);
                                    getWindow().setSoftInputMode(WindowManager.LayoutParams
                                            .SOFT_INPUT_ADJUST_RESIZE);
                                } else {
                                    setPopupHeight(maxWidth);
                                    showSearchResults(topicInfos);
                                }
                            }
                        }

                        // Search errors are ignored, and the popup keeps whatever state it had.
                        @Override
                        public void onError() {
                        }
                    });
                }
            }
        });
        // Attached here so that titleFocused follows the title from onCreate onward.
        setupFocusListener();
    }

    public final void setupMaxWidth() {
        // The truncating cast drops fractions. For example, a 1081 px screen gives 648.6, which
        // becomes 648.
        maxWidth = (int) (DisplayUtils.getScreenWidth(this) * 0.6);
    }

    public final void onTitleFocusChanged(View view, boolean hasFocus) {
        titleFocused = hasFocus;
    }

    public final void populateDraft(@NonNull EditDraftViewModel.SearchResult2 searchResult) {
        dismissLoading();

        // 帖子不存在，网络错误等判断
        if (!searchResult.isValid()) {
            if (searchResult.getResponse() != null && searchResult.getResponse().isNoPermission()) {
                ToastUtils.showToastById(this, StringResources.forum_local_edit_draft_not_exist);
            } else {
                ViewUtils.showNetworkToastSafely(this);
            }
            // A failed fetch reports 102; other invalid results, such as no permission, report
            // RESULT_CANCELED.
            setResult(searchResult.isFailed() ? 102 : RESULT_CANCELED);
            finish();
            return;
        }
        // A topic from the secondary channel (2, the PC site) cannot be edited on the client.
        if (searchResult.getResponse().isSecondaryChannel()) {
            ToastUtils.showToastById(this, StringResources.forum_local_edit_topic_pc_limit);
            setResult(101);
            finish();
            return;
        }

        // Finds the section summary whose id equals the topic's section id. sectionInfo stays null
        // when none matches.
        Topic topic = searchResult.getResponse();
        List<Section> topicList = searchResult.getTopics();
        Section sectionInfo = null;
        for (Section summary : topicList) {
            if (Objects.equals(topic.getSectionId(), summary.getId())) {
                sectionInfo = summary;
                break;
            }
        }

        // A second search, this time in the topic's own section list, using the topic class id.
        List<Section> sections = topic.getSections();
        Section matchedSection = null;
        String typeId = topic.getTopicClassId();
        // matchedSection stays null when the type id is empty, the section list is null, or nothing
        // matches.
        if (!TextUtils.isEmpty(typeId) && sections != null) {
            for (Section section : sections) {
                if (typeId.equals(section.getId())) {
                    matchedSection = section;
                    break;
                }
            }
        }

        String topicTitle = searchResult.getResponse().getTitle();
        List<Tag> topicEntries = searchResult.getResponse().getTags();
        String content = searchResult.getResponse().getContent();
        // The anonymous and private flags go into the shared visible and hidden fields, and
        // collectAndSaveDraft writes them back.
        visible = searchResult.getResponse().isAnonymous();
        hidden = searchResult.getResponse().isPrivate();

        restoreDraft(topicList, sectionInfo, topicTitle, content, topicEntries);
        restoreSections(matchedSection, sections);
        SoftKeyboardHandler.hideKeyboard(contentEditor);
        Editable editable = null;
        if (contentEditor != null) {
            contentEditor.setSelection(0);
            editable = contentEditor.getText();
        }
        // The hash is taken after restoreDraft, so the baseline is the restored text; if the
        // editor is null, initialHash stays null and editor edits never flag a change.
        if (editable != null) {
            int initialTextHash = editable.toString().hashCode();
            initialHash = initialTextHash;
        }
        // Watchers are attached only after the views are filled, so filling them does not mark the
        // draft as changed.
        setupContentWatchers();
    }

    /**
     * 验证发帖权限并触发发帖。
     */
    public final void requestPost(Topic topic) {
        // hasImages is read now, before the asynchronous permission sync, and passed on to the
        // image permission check.
        topic.setTopicId(topicId);
        boolean hasImage = hasImages();
        permissionHelper.syncPermissions((ForumPermission permission) -> checkAndSend(hasImage, topic, permission)
                , this::onPermissionError);
    }

    public final void checkAndSend(boolean hasImage, Topic topic, ForumPermission permission) {
        // sendTopic runs only if every permission check passes; each failing check toasts and
        // dismisses the loading indicator.
        checkPostPermission(hasImage, permission, () -> sendTopic(topic));
    }

    public final void sendTopic(Topic topic) {
        // Passes the topic and its section on to the reward screen. The publish outcome comes back
        // through onActivityResult with request code 1.
        SendTopicRewardActivity.start(this, topic, selectionState.getSection(), 1, "");
        dismissLoading();
    }

    public final void onPermissionError(Throwable t) {
        ViewUtils.showNetworkToastSafely(this);
        dismissLoading();
    }

    @Override
    public void saveTopic(@NonNull Topic topic) {
        // Without a draft id nothing is posted and no loading indicator is shown.
        if (topicId == null) {
            return;
        }

        showLoading(StringResources.forum_local_posting);

        // The draft is fetched again so posting stops if it was deleted or the network failed in
        // the meantime.
        editDraftViewModel.loadTopic(topicId, searchResult -> handlePostLoaded(topic, searchResult));
    }

    public final void handlePostLoaded(Topic topic, EditDraftViewModel.SearchResult2 searchResult) {
        // A missing or inaccessible draft reports 102 and closes. A network failure closes without
        // setting a result; a valid draft continues to the permission checks.
        if (!searchResult.isValid()) {
            if (searchResult.getResponse() != null && searchResult.getResponse().isNoPermission()) {
                ToastUtils.showToastById(this, StringResources.forum_local_edit_topic_not_exist_when_post);
                setResult(102);
                dismissLoading();
                finish();
            } else {
                ViewUtils.showNetworkToastSafely(this);
                dismissLoading();
                finish();
            }
        } else {
            requestPost(topic);
        }
    }

    /**
     * 保存草稿流程启动：检查权限并弹出处理中提示。
     */
    public final void startSaveDraft(Topic topic) {
        // The loading indicator stays up until the save callback, onSaveDraftError, or code in
        // checkSavePermission dismisses it.
        showLoading(StringResources.forum_local_draft_saving);

        permissionHelper.syncPermissions((ForumPermission permission) ->
                        saveDraftIfAllowed(topic, permission)
                , this::onSaveDraftError);
    }

    public final void saveDraftIfAllowed(Topic topic, ForumPermission permission) {
        if (!checkSavePermission(topic, permission)) {
            return;
        }

        this.editDraftViewModel.saveDraft(this, topic, new TopicEditorViewModel.DraftSaveCallback() {
            @Override
            public void onSuccess(int draftCount) {
                dismissLoading();
                // Success reports 101 and closes, whatever draftCount is.
                setResult(101);
                finish();
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissLoading();
                ToastUtils.showToastOnUiThread(getApplicationContext(), errorMessage);
                // Only the PC-limit message closes the screen with 101. Any other failure keeps it
                // open after the toast, so the user can retry.
                if (!TextUtils.isEmpty(errorMessage) && errorMessage.equals(getString(StringResources.forum_local_edit_topic_pc_limit))) {
                    setResult(101);
                    finish();
                }
            }
        });
    }

    public final void onSaveDraftError(Throwable t) {
        dismissLoading();
        ViewUtils.showNetworkToastSafely(this);
    }

    public void onOption1Clicked(View view) {
        /* 隐藏自动推荐话题框 */
        titleText.clearFocus();
        setPopupHeight(0);
        onSaveClicked(view);
    }

    public void onOption2Clicked(View view) {
        /* 隐藏自动推荐话题框 */
        titleText.clearFocus();
        setPopupHeight(0);
        onDiscardClicked(view);
    }

    @Override
    public void onAttachmentsUpdated() {
        super.onAttachmentsUpdated();
        contentChanged = true;
    }

    @Override
    public void onSectionChanged() {
        super.onSectionChanged();
        contentChanged = true;
    }

    public final void collectAndSaveDraft() {
        // When validation fails, nothing is sent and no loading indicator appears.
        if (!validateDraft()) {
            return;
        }

        final Topic topic = new Topic();
        topic.setSectionId(selectionState.getSection().getId());
        topic.setTitle(titleText.getEditableText().toString());
        // An empty editor is saved as "" instead of its HTML.
        topic.setContent(TextUtils.isEmpty(contentEditor.getText()) ? "" : contentEditor.getHtml());
        topic.setTags(attachments);
        topic.setTopicId(topicId);
        topic.setAnonymous(visible);
        topic.setPrivate(hidden);
        topic.setTopicClassId(selectionState.getClassification().getId());

        startSaveDraft(topic);
    }

    /**
     * 弹出草稿箱退出提示弹框
     */
    public final void showExitDialog() {
        BottomSheetAlertDialog alertDialog = new BottomSheetAlertDialog(this);
        alertDialog.setOption1Text(StringResources.forum_local_post_save_to_draft);
        alertDialog.setOption2Text(StringResources.forum_local_post_do_not_save);
        alertDialog.setCancelText(StringResources.forum_local_cancel);
        alertDialog.show();
        alertDialog.setOption2Listener(this::onOption2Clicked);
        alertDialog.setOption1Listener(this::onOption1Clicked);
    }

    public final void onDiscardClicked(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public final void onSaveClicked(View view) {
        collectAndSaveDraft();
    }

    public final void checkPostPermission(boolean hasImageTag,
                                          ForumPermission permission,
                                          Runnable sendAction) {
        // The checks run in order: ban, then section and global post rights, then image rights,
        // which apply only when the topic has images.
        if (permission.isBanned()) {
            ToastUtils.showToastById(this, StringResources.forum_local_user_ban_tips);
            dismissLoading();
        } else if (!permission.canPostInSection(selectionState.getSection().getId()) || !permission.canPost()) {
            ToastUtils.showToastById(this, StringResources.forum_local_no_permission_post_topic_tips);
            dismissLoading();
        } else if (hasImageTag && (!(permission.canUploadImageInSection(selectionState.getSection().getId())
                && permission.canUploadImage()))) {
            ToastUtils.showToastById(this, StringResources.forum_local_no_permission_upload_images_tips);
            dismissLoading();
        } else {
            sendAction.run();
        }
    }
}
