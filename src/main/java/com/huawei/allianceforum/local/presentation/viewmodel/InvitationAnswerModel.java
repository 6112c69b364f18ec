package com.huawei.allianceforum.local.presentation.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.local.domain.usecase.InvitationAnswerUseCase;
import com.huawei.allianceapp.ItemInfo2;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.util.LiveEvent;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationAnswerModel extends EventReportFragmentViewModel implements PageLoader.DataSource<ItemInfo2> {
    public final InvitationAnswerUseCase repository;

    public String topicId; // user for requesting the data
    public String keyword;

    public final LiveEvent<InviteResult> inviteResults = new LiveEvent<>();
    public final LiveEvent<Throwable> inviteErrors = new LiveEvent<>();

    public PageLoader<ItemInfo2> pager;
    public String source;


    public CompositeDisposable disposables = new CompositeDisposable();

    public InvitationAnswerModel(InvitationAnswerUseCase repository, EventReporter dependency) {
        super(dependency);
        this.repository = repository;
        // Created in the constructor because the pager uses this instance as its data source.
        this.pager = new PageLoader<>(this);
    }

    @Override
    public Single<List<ItemInfo2>> loadPage(List<List<ItemInfo2>> existedPages) {
        // The loaded pages are not passed on, so every page request depends only on topicId and
        // keyword. A null or empty keyword selects the plain invitee list.
        if (!TextUtils.isEmpty(keyword)) {
            return repository.searchInvitees(topicId, keyword);
        } else {
            return repository.getInvitees(topicId);
        }
    }

    // More pages exist until the last loaded page is missing or not a full page of 20.
    @Override
    public boolean hasMore(List<List<ItemInfo2>> allPages) {
        return allPages.isEmpty()
                || (allPages.get(allPages.size() - 1) != null
                && allPages.get(allPages.size() - 1).size() >= 20);
    }

    @Override
    public Optional<String> getPageId() {
        return Optional.empty();
    }

    public PageLoader<ItemInfo2> getPager() {
        return pager;
    }

    public LiveData<PageLoader.PageResult<ItemInfo2>> getPagingData() {
        return pager.getResultLiveData();
    }

    /**
     * Replaces all three query values and restarts paging from the beginning.
     */
    public void setQuery(String topicId, String source, String q) {
        this.topicId = topicId;
        this.source = source;
        this.keyword = q;
        pager.refresh();
    }

    public void invite(ItemInfo2 invitee, String attachMessage) {
        // A count of 1 shows the invitee as invited before the request completes. It is reset to 0
        // on failure.
        invitee.setCount(1);

        pager.replaceItem(invitee, invitee1 -> invitee1.getCode().equals(invitee.getCode()));

        disposables.add(repository
                .invite(invitee.getCode(), attachMessage)
                .subscribeOn(Schedulers.computation())
                .subscribe((response, error) -> onInviteCompleted(invitee, response, error)));
    }

    /**
     * Runs off the main thread, so results are posted. A request error and an unparseable response
     * both revert the count and post to inviteErrors. In the second case the posted throwable is
     * null.
     */
    public final void onInviteCompleted(ItemInfo2 invitee, String response, Throwable error) throws Throwable {
        if (error != null) {
            invitee.setCount(0); // reset to normal
            pager.replaceItem(invitee, invitee1 -> invitee1.getCode().equals(invitee.getCode()));
            inviteErrors.postValue(new LiveEvent.Event<>(error));
            return;
        }

        InviteResult result = parseInviteResult(invitee, response);

        if (result == null) {
            invitee.setCount(0); // reset to normal
            pager.replaceItem(invitee, invitee1 -> invitee1.getCode().equals(invitee.getCode()));
            inviteErrors.postValue(new LiveEvent.Event<>(null));
            return;
        }

        inviteResults.postValue(new LiveEvent.Event<>(result));
    }

    /**
     * @param item     {@link ItemInfo2}
     * @param response {@link String}
     * @return {@link InviteResult}
     */
    public final InviteResult parseInviteResult(ItemInfo2 item, String response) {
        // Returns null for an empty response, malformed JSON, a missing code or any unlisted code,
        // and the caller treats null as failure. Code "0" is success. The two other listed codes
        // produce unsuccessful results that carry that code.
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(response);
            String code = json.optString("code");

            if (code.equals("0")) {
                return new InviteResult(item, true, 0);
            } else if (code.equals("92211261")) {
                return new InviteResult(item, false, 92211261);
            } else if (code.equals("92211269")) {
                return new InviteResult(item, false, 92211269);
            }

            return null;
        } catch (JSONException exception) {
            ForumLogger2.debug("toRecommendInviteesList exception: JSONException");
            return null;

        } catch (Exception exception) {
            ForumLogger2.debug("toRecommendInviteesList exception: Exception");
            return null;
        }
    }

    /**
     * Posted to inviteResults. code is 0 on success, otherwise the server code that was matched.
     */
    public static final class InviteResult {
        public ItemInfo2 invitee;
        public boolean success;
        public int code;

        /**
         * @param invitee {@link ItemInfo2}
         * @param success {@link Boolean}
         * @param code    {@link Integer}
         */
        public InviteResult(ItemInfo2 invitee, boolean success, int code) {
            this.invitee = invitee;
            this.success = success;
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public ItemInfo2 getInvitee() {
            return invitee;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposed after super.onCleared, so pending invites do not post after clearing.
        disposables.dispose();
    }
}
