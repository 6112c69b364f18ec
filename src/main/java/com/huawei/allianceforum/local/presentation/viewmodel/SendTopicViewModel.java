/*
 * Backs the topic publishing screen: it searches topic info by keyword, loads sections and the
 * user's growth info, sends a topic and saves a draft. Each request goes through the inherited use
 * cases, and its result goes to a callback or consumer supplied by the caller. Each disposable is
 * added to the inherited set that onCleared clears. A search takes two requests: the keyword
 * search returns entries, and a second request turns them into the info handed to the callback.
 * When loading sections or growth info fails, the consumer gets an empty value so the caller's
 * normal path still runs.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.Section;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.local.domain.usecase.SectionUseCase;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.local.domain.model.UserGrowthInfo;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class SendTopicViewModel extends TopicEditorViewModel {
    public SendTopicViewModel(TopicUseCase topicApi, SectionUseCase sectionRepository, EventReporter eventReporter) {
        super(topicApi, sectionRepository, eventReporter);
    }

    public void searchTopic(String keyword, @NonNull TopicSearchCallback searchTopicInfoResult) {
        // An empty or null keyword starts no request and calls neither callback method.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        Disposable disposable = this.topicApi.getTopicInfoSearch(keyword)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> handleSearchResult(searchTopicInfoResult, it),
                        error -> onSearchTopicError(searchTopicInfoResult, error));
        this.disposables.add(disposable);
    }

    public final void handleSearchResult(TopicSearchCallback searchTopicInfoResult, List<TopicInfoSearch> it)
            throws Throwable {
        // Starts the second request, so nothing reaches the callback until it ends.
        fetchTopicInfoSearch(it, searchTopicInfoResult);
    }

    public static void onSearchTopicError(TopicSearchCallback searchTopicInfoResult,
                                           Throwable error) throws Throwable {
        // The callback gets no detail about the failure. Only the error's class is logged.
        searchTopicInfoResult.onError();
        ForumLogger2.debug("Error searchTopic: " + String.valueOf(error.getClass()));
    }

    /**
     * On failure onSuccess receives an empty list, so the caller cannot tell a failed load from
     * having no sections.
     */
    public void fetchSections(@UiThread Consumer<List<Section>> onSuccess) {
        Disposable disposable = this.sectionRepository.getSections()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onSuccess, error -> onSectionListError(onSuccess, error));
        this.disposables.add(disposable);
    }

    /**
     * A returned topic goes to onSendTopicResult on the main thread, and a thrown error goes to
     * onFailure.
     */
    public void sendTopic(@NonNull PostTopicCallback callback, Topic contentItem) {
        Disposable disposable = this.topicApi.createTopic(contentItem)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> onSendTopicResult(callback, status),
                        error -> onSendTopicError(callback, error));
        this.disposables.add(disposable);
    }

    public static void onSendTopicResult(PostTopicCallback callback,
            Topic item) throws Throwable {
        // A refusal comes back as the sent topic with its id cleared and a flag set
        // (TopicRepositoryImpl.mapPublishResult); it goes to its own callback.
        if (TextUtils.isEmpty(item.getTopicId())) {
            callback.onError(item);
        } else {
            callback.onSuccess(item);
        }
    }

    public static void onSendTopicError(PostTopicCallback callback, Throwable error) throws Throwable {
        callback.onFailure();
        ForumLogger2.debug("Error sendTopic: " + String.valueOf(error.getClass()));
    }

    public static void onSectionListError(Consumer<List<Section>> onSuccess,
            Throwable error) throws Throwable{
        onSuccess.accept(new ArrayList<>(0));
        ForumLogger2.debugError("loadSections error", error);
    }

    @Override
    public Optional<String> getPageId() {
        return Optional.of("page.forum.local.topic_publish");
    }

    public void fetchTopicInfoSearch(List<TopicInfoSearch> infoNames,
            @NonNull TopicSearchCallback searchTopicInfoResult) {
        // A null or empty list starts no request and leaves the callback silent.
        if (infoNames != null && infoNames.size() > 0) {
            Disposable disposable = this.topicApi.getTopicInfoForSearch(infoNames)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(infos -> onTopicInfoLoaded(searchTopicInfoResult, infos),
                            error -> onTopicInfoError(searchTopicInfoResult, error));
            disposables.add(disposable);
        }
    }

    public static void onTopicInfoLoaded(TopicSearchCallback searchTopicInfoResult,
                                         List infos) throws Throwable {
        // An empty or null result calls neither onResult nor onError, so the caller gets no
        // answer.
        if (infos != null && infos.size() > 0) {
            searchTopicInfoResult.onResult(infos);
        }
    }

    public static void onTopicInfoError(TopicSearchCallback searchTopicInfoResult,
                                         Throwable error) throws Throwable {
        searchTopicInfoResult.onError();
        ForumLogger2.debug("Error getTopicInfoSearch: " + String.valueOf(error.getClass()));
    }

    /**
     * On failure onSuccess receives a blank UserGrowthInfo instead of an error.
     */
    public void fetchSectionInfo(@UiThread Consumer<UserGrowthInfo> onSuccess) {
        Disposable disposable = this.sectionRepository.getUserGrowthInfo()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onSuccess, error -> onSectionInfoError(onSuccess, error));
        this.disposables.add(disposable);
    }

    public static void onSectionInfoError(Consumer<UserGrowthInfo> onSuccess,
            Throwable error) throws Throwable{
        onSuccess.accept(new UserGrowthInfo());
        ForumLogger2.debugError("loadSections error", error);
    }

    /**
     * The context is only used to build the failure text.
     */
    public void saveDraft(Context context, Topic info, DraftSaveCallback draftResult) {
        Disposable disposable = this.topicApi.saveDraft(info)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(status -> showSaveDraftResult(draftResult, context, status),
                        error -> showSaveDraftError(draftResult, context, error));
        this.disposables.add(disposable);
    }
    public static void showSaveDraftResult(DraftSaveCallback onSaveDraft, Context context,
            Topic status) throws Throwable {
        // The checks run in a fixed order and the first match wins: success, interval limit,
        // character limit, one error code with its own message, then the general busy message.
        if (status.isSubmitSuccess()) {
            onSaveDraft.onSuccess(StringResources.forum_local_draft_save_success);
            return;
        }
        if (status.isSubmitIntervalLimited()) {
            int intervalLimit = status.getSubmitIntervalLimit();
            // A positive interval is formatted into the text, so a limit of 30 shows 30. Zero or
            // less uses the general limited text.
            onSaveDraft.onFailure(intervalLimit > 0 ? context.getString(
                    StringResources.forum_local_save_draft_limited,
                    intervalLimit) : context.getString(StringResources.forum_local_save_draft_limited_general));
            return;
        }
        if (status.isCharLimited()) {
            // -1 means no figure is known, so the general text is used. Any other value, including
            // 0, is formatted into the message.
            if (status.getCharLimit() != -1) {
                onSaveDraft.onFailure(context.getString(
                        StringResources.forum_local_upload_image_one_day_size_limited,
                        status.getCharLimit()));
            } else {
                onSaveDraft.onFailure(context.getString(
                        StringResources.forum_local_upload_image_one_day_size_limited_general));
            }
            return;
        }
        // Only this code has its own message; every other failure falls back to the server busy
        // text.
        if (status.getErrorCode() == 92211242) {
            onSaveDraft.onFailure(context.getString(StringResources.forum_local_edit_topic_pc_limit));
        } else {
            onSaveDraft.onFailure(context.getString(StringResources.forum_local_toast_server_busy_try_later));
        }
    }

    public static void showSaveDraftError(DraftSaveCallback onSaveDraft, Context context,
            Throwable error) throws Throwable {
        ForumLogger2.debugError("Save draft failed: %s", error);
        // A thrown error shows the same busy text as an unknown status.
        onSaveDraft.onFailure(context.getString(StringResources.forum_local_toast_server_busy_try_later));
    }
}
