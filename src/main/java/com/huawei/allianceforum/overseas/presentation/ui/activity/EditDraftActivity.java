/*
 * Edits an existing forum draft, identified by the "topId" extra, in the editor inherited from
 * BaseTopicEditorActivity. The draft loads through EditDraftViewModel and fills the editor; the
 * user can then save it back as a draft or post it as a topic. The section and category pickers
 * are switched off here. Change watchers are attached only after the draft is bound or the state
 * is restored, and contentChanged then decides whether Back asks to save. Typing a title runs an
 * aggregate topic search whose results show in a panel while the title has focus. The caller gets
 * 100 after a post, 101 after a save or a PC-only stop, and 102 when the draft is missing.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceforum.overseas.presentation.model.LocalTopicDraft;
import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.PostCallback;
import com.huawei.allianceforum.overseas.domain.model.SendTopic;
import com.huawei.allianceapp.BaseTextWatcher;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.presentation.dialog.BottomSheetAlertDialog;
import com.huawei.allianceforum.overseas.data.model.TopicClassification;
import com.huawei.allianceforum.overseas.data.model.TopicInfoAggregateSearch;
import com.huawei.allianceforum.overseas.presentation.viewmodel.EditDraftViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.SendTopicViewModel;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.List;
import java.util.Objects;

public class EditDraftActivity extends BaseTopicEditorActivity {

    /**
     * Created in onCreate after super.onCreate; the draft load, searches, posting and saving all
     * go through it.
     */
    public EditDraftViewModel viewModel;
    /**
     * Pixel height of the search-result panel, fixed at 60% of screen height in onCreate; for
     * example, a 2340 px screen gives 1404.
     */
    public int searchHeight;
    /**
     * Latest title text. It is read again when async search results arrive, so results for a title
     * that has since been cleared are not shown.
     */
    public String searchKeyword;
    /**
     * Set by the title and content watchers and by section or tag changes, and never reset. It
     * decides whether Back shows the unsaved-changes sheet.
     */
    public boolean contentChanged = false;
    /**
     * String hash of the editor text taken just after the draft is bound. It stays null until
     * then, so the content watcher cannot mark a change.
     */
    public Integer initialContentHash = null;
    /**
     * Read from the "topId" extra. While it is null, loadDraft, submitPost and saveDraftToServer
     * all return without doing anything.
     */
    public String topicId = null;
    /**
     * Mirrors the title field's focus; search results that arrive while the title is not focused
     * are dropped.
     */
    public boolean titleFocused = true;

    /**
     * Starts the editor for a result, passing the draft id as "topId". A launch failure is only
     * logged, so the caller gets no result and no message.
     */
    public static void start(Fragment fragment, String topicId, int requestCode) {
        Intent intent = new SafeIntent(new Intent(fragment.requireContext(), EditDraftActivity.class));
        intent.putExtra("topId", topicId);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ForumLogger2.debug("safeStartActivityForResult: ActivityNotFoundException");
        } catch (Exception e) {
            ForumLogger2.debug("safeStartActivityForResult: Exception");
        }
    }

    public final void openTopicDetail(String topicId) {
        // The result is set and finish() called before the detail screen starts, so this editor
        // leaves the back stack and the caller sees 100.
        finishWithResult(100);
        TopicDetailActivity.startTopic(this, topicId);
    }

    public final void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Without edits, Back closes at once with RESULT_CANCELED; with edits, the sheet lets the
        // user save, discard or cancel.
        if (contentChanged) {
            showUnsavedDialog();
        } else {
            finishWithResult(RESULT_CANCELED);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search list and the disabled pickers are set up before the view model exists; the
        // view model must exist before loadDraft and any search run.
        setupSearchList();
        setSectionEnabled(false);
        setCategoryEnabled(false);
        initViewModel();
        ForumLogger2.errorFormatted("onCreate, saved instance state is null?: %s",
            savedInstanceState == null);
        computeSearchHeight();
        setupTitleWatcher();
        // Only a fresh start loads the draft. On recreation, onRestoreInstanceState reads topicId
        // again and attaches the change watchers instead.
        if (savedInstanceState == null) {
            loadDraft();
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EditDraftViewModel.class);
    }

    private void computeSearchHeight() {
        // Computed once; rotation does not update it until the activity is recreated.
        searchHeight = (int) (DisplayUtils.getScreenHeight(this) * 0.6);
    }

    private void loadDraft() {
        topicId = getIntent().getStringExtra("topId");
        if (topicId == null) {
            // Without the extra, no loading indicator is shown and the editor stays empty.
            return;
        }
        showLoading(StringResourceIds3.forum_loading_in_progress);
        // The result comes back through onDraftLoaded, which drops it if the activity has been
        // destroyed.
        viewModel.loadDraftData(topicId, this::onDraftLoaded);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // topicId is a plain field and is not saved in the bundle, so it is read again from the
        // intent, which survives recreation.
        topicId = getIntent().getStringExtra("topId");
        // bindDraft, which usually attaches the watchers, does not run on this path, so they are
        // attached here.
        setupChangeWatchers();
    }

    /**
     * Any title edit marks a change. A content edit counts only when its hash differs from
     * initialContentHash, so a re-render that produces the same text is not counted. Each call
     * adds new listeners, and each path calls it once.
     */
    private void setupChangeWatchers() {
        titleInput.addTextChangedListener(new BaseTextWatcher() {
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
                // Once a change has been recorded, the content is not hashed again on later
                // keystrokes.
                if (contentChanged) {
                    return;
                }
                int contentHash = s.toString().hashCode();
                // For example, an initial text "abc" and an edited "abcd" hash differently, so
                // contentChanged becomes true; undoing the edit afterwards leaves it true.
                if (initialContentHash != null && initialContentHash != contentHash) {
                    contentChanged = true;
                }
            }
        });
    }

    private void setupTitleWatcher() {
        titleInput.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                searchKeyword = s.toString();
                // An empty title collapses the panel to 0 and restores resize-on-keyboard; any
                // other text starts a new search on every change.
                if (TextUtils.isEmpty(searchKeyword)) {
                    setSearchHeight(0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    searchTopics(searchKeyword);
                }
            }
        });
        setupTitleFocus();
    }

    public final void searchTopics(String query) {
        viewModel.searchAggregate(query, new SendTopicViewModel.AggregateCallback() {
            @Override
            public void onResult(List<TopicInfoAggregateSearch> topics) {
                // Results are checked when they arrive, not when requested, because focus or the
                // title may have changed while the search ran.
                if (!titleFocused) {
                    return;
                }
                if (!TextUtils.isEmpty(searchKeyword)) {
                    setSearchHeight(searchHeight);
                    showSearchResults(topics);
                } else {
                    setSearchHeight(0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }

        });
    }

    public final void setupTitleFocus() {
        titleInput.setOnFocusChangeListener(this::onTitleFocusChanged);
    }

    public final void onTitleFocusChanged(View view, boolean hasFocus) {
        titleFocused = hasFocus;
    }

    @Override
    public void submitPost(@NonNull Topic draft) {
        if (topicId == null) {
            return;
        }
        showLoading(StringResourceIds3.forum_posting);
        draft.setTopicId(topicId);
        boolean hasImage = containsImage(draft.getContent());
        forumPermissionHelper.syncPermissions(
            permission -> checkPostPermission(permission, hasImage, () -> postDraft(draft)),
            this::onPostError
        );
    }

    /**
     * Runs when the permission sync itself fails, before any post request is made.
     */
    public final void onPostError(Throwable throwable) {
        FragmentUtils.showNetworkToast(this);
        dismissLoading();
    }

    public final void postDraft(Topic draft) {
        // onError covers a failed request and shows one generic toast; onFailure receives a server
        // reply that showSendError turns into a specific message.
        viewModel.postDraft(draft, new PostCallback() {
            @Override
            public void onError() {
                showPostError();
            }

            @Override
            public void onSuccess(@NonNull SendTopic result) {
                onPostSuccess(result);
            }

            @Override
            public void onFailure(@NonNull SendTopic result) {
                showSendError(result);
            }
        });

    }

    @Override
    public void onSectionChanged() {
        super.onSectionChanged();
        // Section and tag changes do not go through the text watchers, so they mark the change
        // here.
        contentChanged = true;
    }

    @Override
    public void onTagsChanged() {
        super.onTagsChanged();
        contentChanged = true;
    }

    public final void bindDraft(EditDraftViewModel.DraftLoadResult result) {
        dismissLoading();
        // With no draft, hasError shows "draft does not exist" and returns 102; otherwise it shows
        // "server busy" and returns RESULT_CANCELED.
        if (!result.getHasDraft()) {
            ToastUtils.showToastById(context, result.getHasError()
                ? StringResourceIds3.forum_draft_not_exist : StringResourceIds3.forum_server_busy_try_later);
            finishWithResult(result.getHasError() ? 102 : RESULT_CANCELED);
            return;
        }
        // Drafts that are not second-channel cannot be edited here; the user sees the PC-only
        // toast and the caller gets 101.
        if (!result.getDraft().isSecondChannel()) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_edit_topic_only_on_pc);
            finishWithResult(101);
            return;
        }
        List<Section> sections = result.getTopics();
        Section selectedSection = null;
        // The loop keeps the last section whose id matches the draft's section; if none matches,
        // null is passed to restoreEditorState.
        for (Section section : sections) {
            if (Objects.equals(result.getDraft().getSectionId(), section.getId())) {
                selectedSection = section;
            }
        }
        String topicClassification = result.getDraft().getSummary();

        List<Tag> items = result.getDraft().getTags();
        restoreEditorState(sections, selectedSection, topicClassification,
            result.getDraft().getContent(), items);

        List<TopicClassification> classifications = result.getClassifications();
        // Classifications are optional in the load result; when present, the last one matching the
        // draft's value is preselected.
        if (classifications != null) {
            TopicClassification selectedClassification = null;
            for (TopicClassification classification : classifications) {
                if (result.getDraft().getClassification() == classification.getClassification()) {
                    selectedClassification = classification;
                }
            }
            setClassificationData(classifications, selectedClassification);
        }

        // The hash is taken after restoreEditorState has filled the editor, so the loaded text
        // counts as unchanged.
        Editable contentEditable = contentEditor != null ? contentEditor.getText() : null;
        if (contentEditable != null) {
            initialContentHash = contentEditable.toString().hashCode();
        }

        // The watchers are attached last, so filling the fields above does not set contentChanged.
        setupChangeWatchers();
    }

    public final void onDraftLoaded(EditDraftViewModel.DraftLoadResult result) {
        // The load can finish after the user has left; binding views on a destroyed activity is
        // skipped.
        if (!isDestroyed()) {
            bindDraft(result);
        }
    }

    public final void onSaveClicked(View view) {
        saveDraft();
    }

    public final void showPostError() {
        dismissLoading();
        ToastUtils.showToastById(context, StringResourceIds3.forum_post_topic_error);
    }

    /**
     * Flags are tested in order and the first match shows its message and returns. The
     * size-limited branch does not return, so an invalid-params flag can add a second toast. For
     * example, an interval of 30 shows the 30-second message, while 0 or less shows the general
     * one; a size limit of -1 shows the general size message.
     */
    public final void showSendError(SendTopic result) {
        dismissLoading();
        if (result.isAuthExpired()) {
            ToastUtils.showToastOnUiThread(this,
                getString(StringResourceIds3.forum_edit_post_too_frequently));
            return;
        } else if (result.isBlacklisted()) {
            ToastUtils.showToastOnUiThread(this,
                getString(StringResourceIds3.forum_send_topic_error_not_support_language_tips));
            return;
        } else if (result.isTooManyImages()) {
            ToastUtils.showToastOnUiThread(this,
                getString(StringResourceIds3.forum_picture_count_error));
            return;
        } else if (result.isFrequencyLimited()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_send_topic_times_limit, result.getTimesLimit()));
            return;
        } else if (result.isIntervalLimited()) {
            int intervalLimit = result.getIntervalSeconds();
            if (intervalLimit > 0) {
                ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_send_topic_interval_limit, intervalLimit));
            } else {
                ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_save_draft_limited_general));
            }
            return;
        } else if (result.isSizeLimited()) {
            if (result.getSizeLimit() != -1) {
                ToastUtils.showToastOnUiThread(getApplicationContext(),
                    getString(StringResourceIds3.forum_upload_image_one_day_size_limited, result.getSizeLimit()));
            } else {
                ToastUtils.showToastOnUiThread(getApplicationContext(),
                    getString(StringResourceIds3.forum_upload_image_one_day_size_limited_general));
            }
        }
        if (result.isInvalidParams()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_draft_not_exist));
        }
    }

    public final void onPostSuccess(SendTopic result) {
        dismissLoading();
        ToastUtils.showToastById(this, StringResourceIds3.forum_send_topic_success_without_image_tips);
        // The detail URL value is what openTopicDetail receives as the topic id.
        openTopicDetail(result.getDetailUrl());
    }

    private void saveDraft() {
        LocalTopicDraft draft = new LocalTopicDraft();
        draft.setSection(selectedSection);
        draft.setTitle(titleInput.getEditableText().toString());
        // Empty content is stored as "" instead of the editor's HTML output.
        draft.setContent(TextUtils.isEmpty(contentEditor.getText()) ? "" :
            contentEditor.getHtml());
        draft.setTags(selectedTags);
        // Validation runs before the permission sync, so an invalid draft makes no network call.
        if (!validateDraft()) {
            return;
        }
        forumPermissionHelper.syncPermissions(permission -> onPermissionChecked(draft, permission),
            this::onSaveDraftError);
    }

    public final void onSaveDraftError(Throwable throwable) {
        FragmentUtils.showNetworkToast(this);
    }

    public final void onPermissionChecked(LocalTopicDraft draft, ForumPermission permission) {
        // Only a draft that passes the inherited permission check is sent to the server.
        if (checkDraftPermission(draft, permission)) {
            saveDraftToServer(draft);
        }
    }

    public final void saveDraftToServer(LocalTopicDraft draft) {
        if (topicId == null) {
            return;
        }
        viewModel.saveDraft(getApplicationContext(), draft, topicId, new EditDraftViewModel.DraftSaveCallback() {
            @Override
            public void showProgress(int textId) {
                showLoading(textId);
            }

            @Override
            public void onSaveSuccess(int textId) {
                dismissLoading();
                // A successful save closes the editor with 101, the same code as the PC-only
                // cases.
                finishWithResult(101);
            }

            @Override
            public void showMessage(String text) {
                dismissLoading();
                ToastUtils.showToastOnUiThread(getApplicationContext(), text);
                // The PC-only case is detected by matching the message text against that string
                // resource; when it matches, the editor closes with 101 after the toast.
                if (!TextUtils.isEmpty(text)
                    && text.equals(context.getString(
                        StringResourceIds3.forum_edit_topic_only_on_pc))) {
                    finishWithResult(101);
                }
            }
        });
    }

    public final void showUnsavedDialog() {
        BottomSheetAlertDialog bottomSheetDialog = new BottomSheetAlertDialog(this);
        bottomSheetDialog.setOption1Text(StringResourceIds3.forum_draft_save_changes);
        bottomSheetDialog.setOption2Text(StringResourceIds3.forum_post_do_not_save);
        bottomSheetDialog.setCancelText(StringResourceIds3.forum_cancel);
        bottomSheetDialog.show();
        // Option 1 saves through saveDraft and option 2 discards with RESULT_CANCELED; the cancel
        // option has no listener here.
        bottomSheetDialog.setOption2Listener(this::onDiscardClicked);
        bottomSheetDialog.setOption1Listener(this::onSaveClicked);
    }

    public final void onDiscardClicked(View view) {
        finishWithResult(RESULT_CANCELED);
    }

    public final void checkPostPermission(ForumPermission permission, boolean hasImage, Runnable runnable) {
        // Checks run in order: ban, then post rights for the section and overall, then image
        // rights if the content has images. Each failure dismisses loading and shows its own
        // toast. The runnable runs only when every check passes, and selectedSection must be
        // non-null.
        if (permission.isBanned()) {
            dismissLoading();
            ToastUtils.showToastById(this, StringResourceIds3.forum_user_ban_tips);
            return;
        }
        if (!permission.canPostInSection(
            selectedSection.getId()) || !permission.canPost()) {
            dismissLoading();
            ToastUtils.showToastById(this, StringResourceIds3.forum_no_permission_post_topic_tips);
            return;
        }
        if (hasImage
            && (!permission.canUploadImageInSection(selectedSection.getId())
            || !permission.canUploadImage())) {
            dismissLoading();
            ToastUtils.showToastById(this, StringResourceIds3.forum_no_permission_upload_images_tips);
            return;
        }
        runnable.run();
    }
}
