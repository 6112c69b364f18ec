package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.common.domain.usecase.DraftUseCase;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.Draft;
import io.reactivex.rxjava3.functions.Consumer;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.common.domain.model.DeleteDraft;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public class DraftsViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final DraftUseCase draftUseCase;

    public DraftsViewModel(DraftUseCase draftUseCase) {
        this.draftUseCase = draftUseCase;
    }

    /**
     * Static accessor the anonymous page source uses to reach the use case.
     */
    public static DraftUseCase getDraftUseCase(DraftsViewModel model) {
        return model.draftUseCase;
    }

    public <T extends Draft> PageLoader<T> createPagingSource() {
        return new PageLoader<>(new PageLoader.DataSource<T>() {
            @Override
            public Single<List<T>> loadPage(List<List<T>> loadList) {
                // Page numbers start at 1 with 20 items per page, so after one loaded page this
                // asks for page 2.
                return getDraftUseCase(DraftsViewModel.this).getDrafts(20, loadList.size() + 1);
            }

            // true once the last loaded page is missing or shorter than a full page
            @Override
            public boolean hasMore(List<List<T>> loadList) {
                return loadList.size() > 0
                        && (loadList.get(loadList.size() - 1) == null
                        || loadList.get(loadList.size() - 1).size() < 20);
            }
        });
    }

    public <T extends Draft> void deleteDraft(T data, Consumer<DeleteDraft> callback) {
        // The item's name is the key passed to fetchDetail. On any error the callback still gets a
        // DeleteDraft with success set to false, so the caller is answered on both paths.
        disposables.add(
                draftUseCase.deleteDraft(data.getTopicId())
                        .compose(RxUtils.ioMainTransformer())
                        .subscribe(callback, throwable -> {
                            ForumLogger2.warnFormatted("Delete draft error: %s", throwable.getClass().getSimpleName());
                            DeleteDraft viewState = new DeleteDraft();
                            viewState.setSuccess(false);
                            callback.accept(viewState);
                        }));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Ends every pending request; the holder is not used again once the ViewModel is cleared.
        disposables.dispose();
    }
}
