/*
 * Base for notification lists that pages notifications through its own pager and also reads and
 * saves the accept-invite setting. Subclasses supply loadPage and map each fetched pair through
 * pageMapper, which hands back the notification list and, as a side effect, publishes any read
 * status on indexHolder. The setting subscriptions go into one CompositeDisposable that is cleared
 * when the view model is cleared.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import io.reactivex.rxjava3.functions.Function;
import com.huawei.allianceforum.local.domain.model.Notification;
import com.huawei.allianceforum.local.domain.usecase.NotificationUseCase;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import java.util.function.Consumer;

public abstract class NotificationViewModel extends EventReportFragmentViewModel implements
        PageLoader.DataSource<Notification> {
    private static final int PAGE_SIZE = 20;

    public final NotificationUseCase service;

    /**
     * The pager is built with this view model as its data source, so its loads call the subclass
     * loadPage.
     */
    public final PageLoader<Notification> pager = new PageLoader<>(this);

    public final MutableLiveData<Notification.ReadStatus> indexHolder = new MutableLiveData<>();

    public final CompositeDisposable disposables;

    public NotificationViewModel(NotificationUseCase service, EventReporter eventReporter) {
        super(eventReporter);
        this.service = service;
        disposables = new CompositeDisposable();
    }

    public NotificationUseCase getService() {
        return service;
    }

    @Override
    public boolean hasMore(List<List<Notification>> pages) {
        return isLastPage(pages);
    }

    @Override
    protected void onCleared() {
        // clear disposes the pending setting requests but, unlike dispose, leaves the container
        // usable.
        disposables.clear();
        super.onCleared();
    }

    public boolean isLastPage(List<List<Notification>> pages) {
        // Empty history gives false; a null last page or one with fewer than 20 items gives true.
        return pages.size() > 0 && (pages.get(pages.size() - 1) == null
            || pages.get(pages.size() - 1).size() < PAGE_SIZE);
    }

    public void loadUserSetting(@NonNull Consumer<String> callback) {
        ForumLogger2.error("getUserSetting");
        disposables.add(service.getAcceptInviteSetting()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(callback::accept, e -> {
                    ForumLogger2.debugError("getUserSetting fail", e);
                    // On failure the callback is still called, and an empty string marks that the
                    // setting could not be read.
                    callback.accept("");
                }));
    }

    public final List<Notification> toPageItems(Pair<List<Notification>, Notification.ReadStatus> result) throws Throwable {
        // A null read status leaves indexHolder unchanged; otherwise postValue delivers it to
        // observers on the main thread.
        if (result.second != null) {
            indexHolder.postValue(result.second);
        }
        return result.first;
    }

    public final Function<Pair<List<Notification>, Notification.ReadStatus>, List<Notification>> pageMapper() {
        return this::toPageItems;
    }

    public void saveUserSetting(String value, @NonNull Consumer<String> callback) {
        ForumLogger2.error("saveUserSetting");
        disposables.add(service.saveAcceptInviteSetting(value).compose(RxUtils.ioMainTransformer())
                .subscribe(res -> {
                    ForumLogger2.errorFormatted("getUserSetting, res: %s", res);
                    callback.accept(res);
                }, e -> {
                    ForumLogger2.debugError("getUserSetting fail", e);
                    // Failures reach the callback as an empty string, the same as in
                    // loadUserSetting.
                    callback.accept("");
                }));
    }
}
