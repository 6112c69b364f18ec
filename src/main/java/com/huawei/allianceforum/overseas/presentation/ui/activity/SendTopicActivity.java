/*
 * Drives composing and publishing a new forum topic on top of the shared topic editor. On create
 * it asks the view models for the user's allowed section ids and for the section list. Once
 * sections arrive, it preselects the section named by the "selected_section" extra, autosaves the
 * editor to an internal file every 10 seconds, and offers to restore a saved local draft.
 * Submitting syncs permissions, checks ban, section and image rights, then publishes through
 * SendTopicViewModel and routes the outcome through SendTopicCallback to the success, failure or
 * error handler. Backing out with content offers a server draft save or a discard, and every close
 * clears subscriptions and deletes the local draft file.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import io.reactivex.rxjava3.disposables.Disposable;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.DoubleCheckDialog;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceapp.FragmentUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceapp.PostCallback;
import com.huawei.allianceforum.overseas.domain.model.SendTopic;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.overseas.presentation.model.LocalTopicDraft;
import com.huawei.allianceapp.BaseTextWatcher;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.data.model.ForumListRefreshEvent;
import com.huawei.allianceforum.common.data.source.local.file.InternalFileHelper;
import com.huawei.allianceforum.common.presentation.dialog.BottomSheetAlertDialog;
import com.huawei.allianceforum.overseas.data.model.TopicClassification;
import com.huawei.allianceforum.overseas.presentation.viewmodel.SendTopicViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.UserCenterViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;

import org.greenrobot.eventbus.EventBus;

public class SendTopicActivity extends BaseTopicEditorActivity {
    /**
     * Gates whether onSectionsLoaded starts the autosave timer and loads the local draft; it
     * starts true and this class never changes it.
     */
    public boolean restoreDraft = true;
    /**
     * Mirrors the title field's focus through onFocusChanged; search results that arrive while the
     * title is unfocused are dropped.
     */
    public boolean editorFocused = true;
    /**
     * Latest title text from the watcher; the search callback re-reads it, so a result for a title
     * cleared in the meantime collapses the panel instead of showing.
     */
    public String titleText;
    /**
     * Height given to the search result panel, set once in onCreate to 60% of the screen height.
     */
    public int editorHeight;
    /**
     * Holds the draft load, the autosave interval and publish subscriptions; onDestroy and
     * closeEditor clear it so none of them outlives the screen.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public UserCenterViewModel userCenterViewModel;
    public SendTopicViewModel sendViewModel;

    /**
     * The section string travels as the "selected_section" extra and is matched against section
     * ids in onSectionsLoaded and applySelectedSection; a null section means nothing is
     * preselected.
     */
    public static void startSendTopic(Context context, @Nullable String section) {
        Intent intent = new SafeIntent(new Intent(context, SendTopicActivity.class));
        intent.putExtra("selected_section", section);
        IntentUtils.safeStartActivity(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSearchList();
        setCategoryEnabled(true);
        setSectionEnabled(true);
        // View models must exist before bindViewModelObservers uses them, and editorHeight must be
        // set before a search result can size the panel.
        initViewModels();
        bindViewModelObservers();
        computeEditorHeight();
        setupTitleWatcher();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventReporter.reportVisit("forum.send topic");
    }

    @Override
    public void onResume() {
        super.onResume();
        eventReporter.reportPageVisit("forum.send topic");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops the 10-second autosave interval and drops pending callbacks so they
        // cannot touch a destroyed activity.
        disposables.clear();
    }

    @Override
    public void onSectionChanged() {
        // Does nothing until both the user's allowed section ids and a selected section are known;
        // the flag passed below is true only when the user's id list contains the selected
        // section's id.
        if (allowedSectionIds == null || selectedSection == null) {
            return;
        }
        if (selectedSection != null && allowedSectionIds.contains(selectedSection.getId())) {
            sendViewModel.getTopicClassifications(true,
                    classifications -> applyTopicClassifications(classifications));
            return;
        }
        sendViewModel.getTopicClassifications(false,
                classifications -> applyTopicClassifications(classifications));
    }

    @Override
    public void onBackPressed() {
        // An empty editor closes at once, and closeEditor also deletes the local draft file.
        if (!isContentEmpty()) {
            showSaveDraftDialog();
        } else {
            closeEditor();
        }
    }

    /**
     * Option 1 saves a server draft through publishTopic, option 2 discards and closes, and cancel
     * leaves the editor open.
     */
    private void showSaveDraftDialog() {
        BottomSheetAlertDialog alertDialog = new BottomSheetAlertDialog(this);
        alertDialog.setOption1Text(StringResourceIds3.forum_post_save_to_draft);
        alertDialog.setOption2Text(StringResourceIds3.forum_post_do_not_save);
        alertDialog.setCancelText(StringResourceIds3.forum_cancel);
        alertDialog.show();
        alertDialog.setOption2Listener(this::onCloseClicked);
        alertDialog.setOption1Listener(this::onSaveDraftClicked);
    }

    @Override
    public void submitPost(@NonNull Topic contentItem) {
        // Loading is shown before the asynchronous permission sync; every rejecting path in
        // checkPostPermission and the network error path dismiss it.
        showLoading(StringResourceIds3.forum_posting);
        // Whether the content holds an image is decided once here, before the permission result
        // arrives, and is then used to decide whether upload rights are needed.
        boolean hasImages = containsImage(contentItem.getContent());
        forumPermissionHelper.syncPermissions(
                permission -> onPermissionChecked(hasImages, contentItem, permission),
                error -> onGenericError(error));
    }

    public final void onPermissionChecked(boolean hasImages, Topic contentItem, ForumPermission permission) {
        checkPostPermission(permission, hasImages, () -> postTopic(contentItem));
    }

    public final void postTopic(Topic contentItem) {
        sendTopic(contentItem, new SendTopicCallback(this, contentItem));
    }

    // Runs the action only if the user may post in the selected section (and upload images when needed)
    private void checkPostPermission(ForumPermission permission, boolean hasImages, Runnable onAllowed) {
        if (permission.isBanned()) {
            ToastUtils.showToastById(this, StringResourceIds3.forum_user_ban_tips);
            dismissLoading();
            return;
        }
        if (permission.canPostInSection(selectedSection.getId()) && permission.canPost()) {
            if (hasImages && (!permission.canUploadImageInSection(selectedSection.getId())
                    || !permission.canUploadImage())) {
                ToastUtils.showToastById(this, StringResourceIds3.forum_no_permission_upload_images_tips);
                dismissLoading();
                return;
            }
            onAllowed.run();
            return;
        }
        ToastUtils.showToastById(this, StringResourceIds3.forum_no_permission_post_topic_tips);
        dismissLoading();
    }

    public final void sendTopic(Topic contentItem, @NonNull PostCallback listener) {
        // dispatchSendResult treats a result with a non-null topic id as success and any other
        // result as failure; keeping the disposable lets closeEditor and onDestroy cancel an
        // in-flight publish.
        Disposable disposable = sendViewModel.publishTopic(contentItem.getClassification(), contentItem.getSectionId(),
                contentItem.getSummary(), contentItem.getContent(), contentItem.getTags())
                .subscribe(result -> dispatchSendResult(listener, result),
                        error -> dispatchSendError(listener, error));
        disposables.add(disposable);
    }

    /**
     * Overwrites the single local draft file with JSON of the section list, selected section,
     * title, HTML content and tags; the classification is not stored, so a restored draft comes
     * back without it.
     */
    public final void autoSaveDraft() {
        LocalTopicDraft draftItem = new LocalTopicDraft();
        draftItem.setSections(sections);
        draftItem.setSection(selectedSection);
        draftItem.setTitle(titleInput.getText().toString());
        draftItem.setContent(contentEditor.getHtml());
        draftItem.setTags(selectedTags);
        InternalFileHelper.writeFile(this, getDraftKey(), new Gson().toJson(draftItem));
    }

    /**
     * Unlike autosave, this draft carries the chosen classification, stores an empty string when
     * the editor has no text, and includes no section list; nothing is sent when validateDraft
     * fails.
     */
    private void publishTopic() {
        LocalTopicDraft draftItem = new LocalTopicDraft();
        draftItem.setTopicClassification(selectedClassification);
        draftItem.setSection(selectedSection);
        draftItem.setTitle(titleInput.getEditableText().toString());
        draftItem.setContent(TextUtils.isEmpty(contentEditor.getText()) ? "" : contentEditor.getHtml());
        draftItem.setTags(selectedTags);
        if (!validateDraft()) {
            return;
        }
        // A resource message ends the flow by closing the editor, which also deletes the local
        // draft file; a plain text message only dismisses loading and keeps the editor open for
        // another try.
        checkAndSend(draftItem, new SendTopicViewModel.DraftSaveCallback() {
            @Override
            public void showResourceMessage(int resId) {
                dismissLoading();
                ToastUtils.showToastById(getApplicationContext(), resId);
                closeFromCallback(SendTopicActivity.this);
            }

            @Override
            public void showMessage(String message) {
                dismissLoading();
                ToastUtils.showToastOnUiThread(getApplicationContext(), message);
            }

            @Override
            public void showProgress(int progress) {
                showLoading(progress);
            }
        });
    }

    /**
     * These static forwarders let SendTopicCallback reach the activity's handlers.
     */
    public static void closeFromCallback(SendTopicActivity activity) {
        activity.closeEditor();
    }

    public static void forwardSendSuccess(SendTopicActivity activity, SendTopic result, Topic contentItem) {
        activity.onSendSuccess(result, contentItem);
    }

    public static void forwardSendFailure(SendTopicActivity activity, SendTopic result) {
        activity.onSendFailure(result);
    }

    public static void forwardSendError(SendTopicActivity activity) {
        activity.showPostError();
    }

    public void loadLocalDraft() {
        // Single.just takes the value it is given, so the file is read on the calling thread; only
        // the JSON parse runs on the computation scheduler, and the result is handled on the main
        // thread. Errors are swallowed, and an empty Optional shows no dialog.
        Disposable disposable = Single.just(InternalFileHelper.readFile(this, getDraftKey()))
                .map(optional -> parseDraftOptional(optional))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(draftOptional -> applyLoadedDraft(draftOptional),
                        error -> ignoreError(error));
        disposables.add(disposable);
    }

    /**
     * The first tick comes 10 seconds after the call and then every 10 seconds; ticks are moved to
     * the main thread because autoSaveDraft reads the editor views. An error only logs, and it
     * ends the interval for the rest of the session.
     */
    public void startAutoSaveTimer() {
        disposables.add(Observable.interval(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unused -> onAutoSaveTick(unused),
                        error -> logAutoSaveError(error)));
    }

    private void setupTitleWatcher() {
        titleInput.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                titleText = editable.toString();
                // Clearing the title collapses the search panel and puts the window back into
                // adjust-resize soft input mode; any other text starts a search.
                if (TextUtils.isEmpty(titleText)) {
                    setSearchHeight(0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    return;
                }
                searchTopics(titleText);
            }
        });
        setupFocusListener();
    }

    private void searchTopics(String keyword) {
        // Results are ignored when the title has lost focus; when the title was emptied while the
        // search ran, the panel is collapsed instead of being filled.
        sendViewModel.aggregateSearch(keyword,
                topics -> {
                    if (!editorFocused) {
                        return;
                    }
                    if (!TextUtils.isEmpty(titleText)) {
                        setSearchHeight(editorHeight);
                        showSearchResults(topics);
                        return;
                    }
                    setSearchHeight(0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                });
    }

    private void initViewModels() {
        userCenterViewModel = new ViewModelProvider(this, viewModelFactory).get(UserCenterViewModel.class);
        sendViewModel = new ViewModelProvider(this, viewModelFactory).get(SendTopicViewModel.class);
    }

    private void bindViewModelObservers() {
        userCenterViewModel.loadPersonalInfo(userInfo -> onDraftLoaded(userInfo));
        sendViewModel.getSectionList(sectionList -> onSectionsLoaded(sectionList));
    }

    private void setupFocusListener() {
        titleInput.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(view, hasFocus));
    }

    private void computeEditorHeight() {
        // Example: a 2000 px tall screen gives 1200 px; the cast drops any fraction.
        editorHeight = (int) (DisplayUtils.getScreenHeight(this) * 0.6);
    }

    public final Optional parseDraftOptional(Optional optional) throws Throwable {
        // Optional.map wraps a null from parseDraft as an empty Optional, so malformed JSON ends
        // as "no draft" rather than an error.
        return optional.map((Function<String, LocalTopicDraft>) json -> parseDraft(json));
    }

    public final void applyLoadedDraft(Optional optional) throws Throwable {
        optional.ifPresent((Consumer<LocalTopicDraft>) draft -> showDiscardDialog(draft));
    }

    public final void onSectionsLoaded(List<Section> sectionList) {
        // The guard is needed because the section callback can arrive after the activity is
        // finished.
        if (isDestroyed()) {
            return;
        }
        // An empty list is treated as a network failure: a toast is shown, and neither autosave
        // nor draft loading starts.
        if (sectionList.isEmpty()) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_no_network);
            return;
        }
        AtomicReference<Section> section = new AtomicReference<>(null);
        String selectedSection = getIntent().getStringExtra("selected_section");
        // The extra is compared with each section's id, and the last match wins. Example: an extra
        // of "12" and ids "7" and "12" select the second section; no match passes null to
        // restoreSections.
        Optional.ofNullable(selectedSection)
                .ifPresent(title -> findSectionByName(sectionList, section, title));

        restoreSections(sectionList, section.get());
        // Autosave starts before the saved draft is offered, so once 10 seconds have passed the
        // file can hold the current editor state rather than the old draft.
        if (restoreDraft) {
            startAutoSaveTimer();
            loadLocalDraft();
        }
    }

    public final void onAutoSaveTick(Long tick) throws Throwable {
        autoSaveDraft();
    }

    public static void logAutoSaveError(Throwable error) throws Throwable {
        ForumLogger2.debug("SendTopicActivity#startAutoSaveDraftToLocalTask: Auto save draft failed");
    }

    public final void onFocusChanged(View view, boolean hasFocus) {
        editorFocused = hasFocus;
    }

    public final void onCloseClicked(View view) {
        closeEditor();
    }

    public final void onSaveDraftClicked(View view) {
        publishTopic();
    }

    public final void onDraftLoaded(User userInfo) {
        // The assignment sets allowedSectionIds even when the user's list is null, but only a
        // non-null list goes on to load classifications.
        Optional.ofNullable(allowedSectionIds = userInfo.getFids())
                .ifPresent(this::applySelectedSection);
    }

    private void onGenericError(Throwable error) {
        FragmentUtils.showNetworkToast(this);
        dismissLoading();
    }

    public final void applySelectedSection(List secIds) {
        String selectedSection = getIntent().getStringExtra("selected_section");
        // The flag is false only when a section extra is given and is absent from the allowed ids.
        // Example: no extra at all gives true.
        if (selectedSection != null && !secIds.contains(selectedSection)) {
            sendViewModel.getTopicClassifications(false,
                    categories -> applyTopicClassifications(categories));
            return;
        }
        sendViewModel.getTopicClassifications(true,
                categories -> applyTopicClassifications(categories));
    }

    public final void restoreEditorFields(LocalTopicDraft draft, View view) {
        // The view argument is unused; the draft's sections, section, title, content and tags go
        // back into the editor, and the classification stays as it is.
        restoreEditorState(draft.getSections(),
                draft.getSection(),
                draft.getTitle(),
                draft.getContent(),
                draft.getTags());
    }

    public final void applyTopicClassifications(List<TopicClassification> categories) {
        // Passes null as the second argument of setClassificationData.
        setClassificationData(categories, null);
    }

    public final void checkAndSend(LocalTopicDraft draftItem, @NonNull SendTopicViewModel.DraftSaveCallback callback) {
        // A permission sync failure shows the network toast and does nothing more.
        forumPermissionHelper.syncPermissions(
                permission -> uploadIfAllowed(draftItem, callback, permission),
                error -> onPermissionError(error));
    }

    public final void onPermissionError(Throwable error) {
        FragmentUtils.showNetworkToast(this);
    }

    public final void uploadIfAllowed(LocalTopicDraft draftItem, SendTopicViewModel.DraftSaveCallback callback,
            ForumPermission permission) {
        // saveDraft runs only when checkDraftPermission approves; otherwise nothing more happens
        // here.
        if (checkDraftPermission(draftItem, permission)) {
            sendViewModel.saveDraft(getApplicationContext(), draftItem, callback);
        }
    }

    public final void clearDraft() {
        InternalFileHelper.deleteFile(this, getDraftKey());
    }

    /**
     * Returns null for malformed JSON after logging, and applyLoadedDraft then shows no dialog.
     */
    public final LocalTopicDraft parseDraft(String draftStr) {
        LocalTopicDraft draftItem = null;
        try {
            draftItem = new Gson().fromJson(draftStr, LocalTopicDraft.class);
        } catch (JsonSyntaxException e) {
            ForumLogger2.debug("JsonSyntaxException");
        }
        return draftItem;
    }

    @NonNull
    public final String getDraftKey() {
        return "local_topic_draft";
    }

    public final void closeEditor() {
        // Subscriptions are cleared before the file is deleted, so the autosave interval cannot
        // write the draft back after deletion.
        disposables.clear();
        clearDraft();
        SendTopicActivity.this.finish();
    }

    public final void showPostError() {
        dismissLoading();
        ToastUtils.showToastById(this, StringResourceIds3.forum_post_topic_error);
    }

    /**
     * Checks run in order, and most matches return after their toast. The too-many-images toast
     * does not return, so a later match can add a second toast. An interval limit of 0 or less
     * uses the general message, and a size limit of -1 uses the message without a number.
     */
    public final void onSendFailure(SendTopic result) {
        dismissLoading();
        if (result.isAuthExpired()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_edit_post_too_frequently));
            return;
        }
        if (result.isTooManyImages()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_picture_count_error));
        }
        if (result.isFrequencyLimited()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_send_topic_times_limit,
                    Integer.valueOf(result.getTimesLimit())));
            return;
        }
        if (result.isIntervalLimited()) {
            int interval = result.getIntervalSeconds();
            if (interval > 0) {
                ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_send_topic_interval_limit,
                        Integer.valueOf(interval)));
            } else {
                ToastUtils.showToastOnUiThread(this, getString(StringResourceIds3.forum_save_draft_limited_general));
            }
            return;
        }
        if (result.isSizeLimited()) {
            if (result.getSizeLimit() != -1) {
                ToastUtils.showToastOnUiThread(getApplicationContext(),
                        getString(StringResourceIds3.forum_upload_image_one_day_size_limited,
                                Integer.valueOf(result.getSizeLimit())));
            } else {
                ToastUtils.showToastOnUiThread(getApplicationContext(),
                        getString(StringResourceIds3.forum_upload_image_one_day_size_limited_general));
            }
        }
    }

    public final void onSendSuccess(SendTopic result, Topic contentItem) {
        dismissLoading();
        // A blacklisted result leaves the editor open with its content.
        if (result.isBlacklisted()) {
            ToastUtils.showToastOnUiThread(this,
                    getString(StringResourceIds3.forum_send_topic_error_not_support_language_tips));
            return;
        }
        TopicDetailActivity.startTopicInSection(this, result.getDetailUrl(), result.getTopicId());
        ToastUtils.showToastById(this, StringResourceIds3.forum_send_topic_success_without_image_tips);
        // A ForumListRefreshEvent carrying the topic's section id is posted on the default
        // EventBus before the editor closes and deletes the local draft.
        ForumListRefreshEvent event = new ForumListRefreshEvent();
        event.setSectionId(contentItem.getSectionId());
        EventBus.getDefault().post(event);
        closeEditor();
    }

    public final void showDiscardDialog(LocalTopicDraft draft) {
        // Only "keep editing" restores the draft; the negative button gets no listener here.
        new DoubleCheckDialog.Builder(this)
                .setTitle(StringResourceIds3.forum_draft_discard_changes)
                .setMessage(StringResourceIds3.forum_draft_discarded)
                .setNegativeButton(StringResourceIds3.forum_draft_discard)
                .setPositiveButton(StringResourceIds3.forum_draft_keep_editing,
                        view -> restoreEditorFields(draft, view))
                .show();
    }

    public static void ignoreError(Throwable error) throws Throwable {
    }

    /**
     * Compares the given string with each section's id and keeps scanning without a break, so a
     * later duplicate id replaces an earlier match.
     */
    public static void findSectionByName(List sectionList, AtomicReference<Section> section, String tmp) {
        for (Section sec : (List<Section>) sectionList) {
            if (tmp.equals(sec.getId())) {
                section.set(sec);
            }
        }
    }

    public static void dispatchSendResult(PostCallback callback, SendTopic result) throws Throwable {
        if (result.getTopicId() != null) {
            callback.onSuccess(result);
        } else {
            callback.onFailure(result);
        }
    }

    /**
     * Any stream error is logged and reported to the callback as a generic error, with no detail
     * passed on.
     */
    public static void dispatchSendError(PostCallback callback, Throwable error) throws Throwable {
        ForumLogger2.debug("SendTopicActivity#sendTopic error");
        callback.onError();
    }
}
