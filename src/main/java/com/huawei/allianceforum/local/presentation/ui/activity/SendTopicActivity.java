/*
 * Builds the editor for posting a new forum topic on top of BaseTopicEditorActivity, using its
 * title and content editors, selection state, permission helper and loading dialog. At creation it
 * fetches sections from SendTopicViewModel and preselects the one whose id matches the
 * "selected_section" extra. Each non-empty title edit searches for similar topics and shows them
 * in a popup capped at 60% of screen height. The popup appears only while the title has focus and
 * the chosen classification id equals UrlConfig.getClientCode(). Publishing syncs permissions,
 * then opens SendTopicRewardActivity, while saving a draft syncs permissions, checks them, and
 * hands a SendTopicCallback to the view model.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.BaseTextWatcher;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.UrlConfig;
import com.huawei.allianceforum.common.presentation.dialog.BottomSheetAlertDialog;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;
import com.huawei.allianceforum.local.presentation.viewmodel.SendTopicViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 发表主题界面。
 */
public class SendTopicActivity extends BaseTopicEditorActivity {
    /**
     * The latest title text, read again when async search results arrive so that results are
     * dropped if the title was cleared in the meantime.
     */
    public String searchText;

    /**
     * Starts true and follows the title field's focus; search results that arrive while it is
     * false are ignored.
     */
    public boolean titleFocused = true;

    /**
     * Set in onCreate to 60% of the screen height, for example 1440 px on a 2400 px screen.
     */
    public int maxSuggestHeight;

    public SendTopicViewModel viewModel;

    public static void start(Context context, @Nullable String selectedSection) {
        Intent intent = new SafeIntent(new Intent(context, SendTopicActivity.class));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // May be null. It is matched against Section.getId() when sections load.
        intent.putExtra("selected_section", selectedSection);
        IntentUtils.safeStartActivity(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        // Registers the view model as an observer of this activity's lifecycle.
        getLifecycle().addObserver(viewModel);
        computeMaxHeight();
        setupTextWatcher();
    }

    @Override
    public void onNextClick(View view) {
        super.onNextClick(view);
    }

    @Override
    public void setupEditor() {
        contentEditor.setImageDownloadingStringResId(StringResources.forum_local_img_downloading);
        contentEditor.setImageUploadingStringResId(StringResources.forum_local_img_uploading);
        contentEditor.setImageErrorStringResId(StringResources.forum_local_img_upload_error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 with a non-empty "key_topic_result" URL opens that topic and finishes
        // without calling super. Any other result goes to the base handling.
        if (1 == requestCode && data != null) {
            String url = data.getStringExtra("key_topic_result");
            if (!TextUtils.isEmpty(url)) {
                TopicDetailActivity.startByUrl(this, url);
                finish();
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回键。
     */
    @Override
    public void onBackPressed() {
        // When isContentEmpty() returns true, the save-draft dialog is shown instead of the base
        // Back handling.
        if (isContentEmpty()) {
            showSaveDraftDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void setupTextWatcher() {
        titleText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                searchText = s.toString();
                // An empty title skips the search, collapses the popup and restores ADJUST_RESIZE.
                if (TextUtils.isEmpty(searchText)) {
                    setPopupHeight(0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    return;
                }
                // A search starts on every non-empty edit, so a result can arrive after the title
                // has changed again.
                viewModel.searchTopic(s.toString(), new SendTopicViewModel.TopicSearchCallback() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onResult(@NonNull List<TopicInfoSearch> searchResult) {
                        if (!titleFocused) {
                            return;
                        }
                        // Results are shown only when the title still has focus, a classification
                        // id is set, and that id equals the client code.
                        if (TextUtils.isEmpty(selectionState.getClassification().getId())) {
                            return;
                        }
                        if (selectionState.getClassification().getId().equals(UrlConfig.getClientCode())) {
                            // searchText is checked again because the title may have been cleared
                            // while the request was in flight.
                            if (!TextUtils.isEmpty(searchText)) {
                                setPopupHeight(maxSuggestHeight);
                                showSearchResults(searchResult);
                            } else {
                                setPopupHeight(0);
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            }
                        }
                    }
                });

            }
        });
        setupFocusListener();
    }

    private void computeMaxHeight() {
        // The cast truncates, so a 2340 px screen gives (int) 1404.0 = 1404.
        maxSuggestHeight = (int) (DisplayUtils.getScreenHeight(this) * 0.6);
    }

    private void setupFocusListener() {
        titleText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                titleFocused = hasFocus;
            }
        });
    }

    private void initViewModel() {
        viewModel = getViewModel(SendTopicViewModel.class);
        loadSections();
    }

    public final void loadSections() {
        Optional.ofNullable(viewModel).ifPresent(this::observeSections);
    }

    public final void observeSections(SendTopicViewModel vm) {
        viewModel.fetchSections(this::onSectionsLoaded);
    }

    public final void onSectionsLoaded(@NonNull List<Section> sections) {
        // Sections arrive asynchronously and may return after the activity is destroyed, so the
        // result is then discarded.
        if (isDestroyed()) {
            return;
        }
        setSectionHint(getString(StringResources.forum_local_select_section));
        // An empty list shows a toast but is still applied, which makes onSectionClick fetch again
        // later.
        if (sections.isEmpty()) {
            ToastUtils.showToastById(this, StringResources.forum_local_section_load_failed);
        }
        // An AtomicReference lets the lambda below store the match.
        AtomicReference<Section> initialSelected = new AtomicReference<>(null);
        Optional.ofNullable(getIntent().getStringExtra("selected_section"))
            .ifPresent(name -> findSelectedSection(sections, initialSelected, name));
        setClassifications(sections, initialSelected.get());
    }

    public static void findSelectedSection(List sections, AtomicReference initialSelected, String name) {
        for (Section summary : (List<Section>) sections) {
            // There is no break, so the last section with a matching id wins. With no match the
            // selection stays null.
            if (name.equals(summary.getId())) {
                initialSelected.set(summary);
            }
        }
    }

    @Override
    public void onSectionClick(View view) {
        // Clearing focus sets titleFocused to false, which suppresses any late search results. The
        // popup is collapsed as well.
        titleText.clearFocus();
        setPopupHeight(0);
        // When classifications.isEmpty(), sections are fetched again instead of opening the picker.
        if (classifications.isEmpty()) {
            setSectionHint(getString(StringResources.forum_local_loading_section));
            viewModel.fetchSections(this::onSectionsLoaded);
            return;
        }
        super.onSectionClick(view);
    }

    @Override
    public void saveTopic(@NonNull Topic topic) {
        showLoading(StringResources.forum_local_posting);
        // Captured before the asynchronous permission sync, so the image check uses the content as
        // it was when the user tapped to publish.
        boolean useContentEnsure = hasImages();
        permissionHelper.syncPermissions(permission ->
            handlePermissionResult(useContentEnsure, topic, permission), this::onPublishError);
    }

    public final void handlePermissionResult(boolean useContentEnsure, Topic topic, ForumPermission permission) {
        checkPostPermission(useContentEnsure, permission, () -> openReward(topic));
    }

    public final void openReward(Topic topic) {
        SendTopicRewardActivity.start(this, topic, selectionState.getSection(), 1, "send_topic");
        // The loading dialog is dismissed only after the reward screen has been started.
        dismissLoading();
    }

    public final void onPublishError(Throwable error) {
        ViewUtils.showNetworkToastSafely(this);
        dismissLoading();
    }

    private void checkPostPermission(boolean useContentEnsure, ForumPermission permission, Runnable onAllowed) {
        // The checks run in this order: ban, then posting in the chosen section and in general,
        // then image upload when images are present. Each failure shows its own toast, dismisses
        // the loading dialog and stops, so onAllowed runs only if every check passes.
        if (permission.isBanned()) {
            ToastUtils.showToastById(this, StringResources.forum_local_user_ban_tips);
            dismissLoading();
            return;
        }
        // Assumes selectionState.getSection() is non-null at this point.
        if (!permission.canPostInSection(selectionState.getSection().getId())
            || !permission.canPost()) {
            ToastUtils.showToastById(this, StringResources.forum_local_no_permission_post_topic_tips);
            dismissLoading();
            return;
        }
        if (useContentEnsure
            && (!permission.canUploadImageInSection(selectionState.getSection().getId()) || !permission.canUploadImage())) {
            ToastUtils.showToastById(this, StringResources.forum_local_no_permission_upload_images_tips);
            dismissLoading();
            return;
        }
        onAllowed.run();

    }

    private void saveDraft(Topic topic) {
        // The network check comes before showLoading, so no loading dialog appears while offline.
        if (!NetworkUtils2.isNetworkConnected(this)) {
            ToastUtils.showToastById(getApplicationContext(), StringResources.forum_local_toast_no_network);
            return;
        }
        showLoading(StringResources.forum_local_draft_saving);
        permissionHelper.syncPermissions(permission -> saveToDraft(topic, permission), this::onDraftError);
    }

    public final void saveToDraft(Topic topic, ForumPermission permission) {
        // The draft is sent to the view model only when checkSavePermission approves it.
        if (checkSavePermission(topic, permission)) {
            viewModel.saveDraft(this, topic, new SendTopicCallback(this));
        }
    }

    public final void onDraftError(Throwable error) {
        dismissLoading();
        ViewUtils.showNetworkToastSafely(this);
    }

    /**
     * 展示保存草稿弹窗。
     */
    private void showSaveDraftDialog() {
        BottomSheetAlertDialog dialog = new BottomSheetAlertDialog(this);
        dialog.setOption1Text(StringResources.forum_local_post_save_to_draft);
        dialog.setOption2Text(StringResources.forum_local_post_do_not_save);
        dialog.setCancelText(StringResources.forum_local_cancel);
        dialog.show();
        // Option 1 saves through submitTopic and option 2 closes without saving.
        dialog.setOption2Listener(this::onDialogDiscard);
        dialog.setOption1Listener(this::onDialogSave);
    }

    public final void onDialogDiscard(View view) {
        finish();
    }

    public final void onDialogSave(View view) {
        submitTopic();
    }

    public final void submitTopic() {
        // Nothing is saved when validateDraft fails.
        if (!validateDraft()) {
            return;
        }
        // The editor HTML is saved, or "" when the plain text is empty; a new draft has no topic
        // id.
        Topic topic = new Topic();
        topic.setSectionId(selectionState.getSection().getId());
        topic.setTitle(titleText.getEditableText().toString());
        topic.setContent(TextUtils.isEmpty(contentEditor.getText()) ? "" : contentEditor.getHtml());
        topic.setTags(attachments);
        topic.setTopicClassId(selectionState.getClassification().getId());
        topic.setTopicId(null);
        // The topic is marked anonymous from visible and private from hidden.
        topic.setAnonymous(visible);
        topic.setPrivate(hidden);
        topic.setTopicClassId(selectionState.getClassification().getId());
        saveDraft(topic);
    }
}
