package com.huawei.allianceforum.local.presentation.viewmodel;

import com.huawei.allianceforum.common.domain.usecase.DraftUseCase;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.Draft;
import io.reactivex.rxjava3.functions.Consumer;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.common.domain.model.DeleteDraft;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import java.util.Optional;

/**
 * the view model of drafts ui
 *
 */
public class DraftsViewModel extends EventReportFragmentViewModel {
    public final DraftUseCase draftRepository;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public DraftsViewModel(DraftUseCase draftRepository, EventReporter eventReporter) {
        super(eventReporter);
        this.draftRepository = draftRepository;
    }

    /**
     * create a pager loader to load local draft and haven't be deleted
     *
     * @param <T> draft type
     * @return pager loader
     */
    public <T extends Draft> PageLoader<T> createPager() {
        return new PageLoader<>(new PageLoader.DataSource<T>() {
            @Override
            public Single<List<T>> loadPage(List<List<T>> currList) {
                // Pages of 20, numbered from 1: with two pages loaded this asks for page 3.
                return getDraftRepository(DraftsViewModel.this).getDrafts(20, currList.size() + 1);
            }

            @Override
            public boolean hasMore(List<List<T>> currList) {
                return isLastPage(currList);
            }

            public boolean isLastPage(List<List<T>> currList) {
                // A null or short last page ends paging. An exactly full one costs one more
                // request.
                return currList.size() > 0
                        && (currList.get(currList.size() - 1) == null
                        || currList.get(currList.size() - 1).size() < 20);
            }
        });
    }

    /**
     * delete the draft from draft box by draft name
     *
     * @param draft    draft item
     * @param callback application level callback
     * @param <T>      draft entity type
     */
    public <T extends Draft> void deleteDraft(T draft, Consumer<DeleteDraft> callback) {
        // The draft is looked up by name. On failure a DeleteDraft without success is delivered instead, so
        // the callback always fires.
        disposables.add(
                draftRepository
                        .deleteDraft(draft.getTopicId())
                        .compose(RxUtils.ioMainTransformer())
                        .subscribe(callback, throwable -> onDeleteDraftError(callback, throwable)));
    }

    @Override
    public Optional<String> getPageId() {
        return Optional.of("page.forum.local.my_home_draft");
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Pending deletions end with the view model.
        disposables.dispose();
    }

    public static DraftUseCase getDraftRepository(final DraftsViewModel model) {
        return model.draftRepository;
    }

    public static void onDeleteDraftError(Consumer<DeleteDraft> callback, Throwable throwable) throws Throwable {
        ForumLogger2.warnFormatted("Delete draft error: %s", throwable.getClass().getSimpleName());
        DeleteDraft state = new DeleteDraft();
        state.setSuccess(false);
        callback.accept(state);
    }
}
