/*
 * Drives the invite-to-answer list for one topic: the pager loads recommended invitees, or search
 * matches when a keyword is set, and invite marks a row as invited at once before the server reply
 * confirms or reverts it. setQuery stores the topic, source and keyword and refreshes the pager,
 * so it must run before the first load. Server replies arrive on a computation thread, which is
 * why results and errors go out through postValue on the LiveEvent fields.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.local.domain.usecase.InvitationAnswerUseCase;
import com.huawei.allianceforum.local.domain.model.RecommendInvitees;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.util.LiveEvent;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationAnswerModel extends EventReportFragmentViewModel implements PageLoader.DataSource<RecommendInvitees> {
    public final InvitationAnswerUseCase repository;

    public String topicId; // user for requesting the data
    public String keyword;

    public final LiveEvent<InviteResult> inviteResults = new LiveEvent<>();
    public final LiveEvent<Throwable> inviteErrors = new LiveEvent<>();

    public PageLoader<RecommendInvitees> pager;
    public String source;


    public CompositeDisposable disposables = new CompositeDisposable();

    public InvitationAnswerModel(InvitationAnswerUseCase repository, EventReporter eventReporter) {
        super(eventReporter);
        this.repository = repository;
        this.pager = new PageLoader<>(this);
    }

    @Override
    public Single<List<RecommendInvitees>> loadPage(List<List<RecommendInvitees>> existedPages) {
        // A null or empty keyword falls back to the recommended list instead of a search.
        if (!TextUtils.isEmpty(keyword)) {
            return repository.searchRecommendInvitees(topicId, keyword);
        } else {
            return repository.getRecommendInvitees(topicId);
        }
    }

    // True once the last loaded page is missing or not a full page of 20: the adapter then shows all loaded.
    @Override
    public boolean hasMore(List<List<RecommendInvitees>> allPages) {
        return allPages.size() > 0 &&
                ((allPages.get(allPages.size() - 1) == null) ||
                (allPages.get(allPages.size() - 1).size() < 20));
    }

    /**
     * Empty id, so the inherited resume and pause reports send nothing for this screen.
     */
    @Override
    public Optional<String> getPageId() {
        return Optional.empty();
    }

    public PageLoader<RecommendInvitees> getPager() {
        return pager;
    }

    public LiveData<PageLoader.PageResult<RecommendInvitees>> getPagingData() {
        return pager.getResultLiveData();
    }

    public void setQuery(String topicId, String source, String q) {
        this.topicId = topicId;
        this.source = source;
        this.keyword = q;
        pager.refresh();
    }

    /**
     * The topicId argument is sent, not the field set by setQuery; status 1 shows at once, and
     * pager rows are matched by uid.
     */
    public void invite(RecommendInvitees invitee, String topicId) {
        invitee.setStatus(1);

        pager.replaceItem(invitee, existing -> existing.getUid().equals(invitee.getUid()));

        disposables.add(repository
                .inviteAnswer(invitee.getUid(), topicId)
                .subscribeOn(Schedulers.computation())
                .subscribe((response, error) -> onInviteCompleted(invitee, response, error)));
    }

    public final void onInviteCompleted(RecommendInvitees invitee, String response, Throwable error) throws Throwable {
        // A request error or an unusable reply resets status 0 and redraws the row; a parsed reply
        // with a non-zero code does not, and leaves the status as invited for observers of
        // inviteResults to handle.
        if (error != null) {
            invitee.setStatus(0); // reset to normal
            pager.replaceItem(invitee, existing -> existing.getUid().equals(invitee.getUid()));
            inviteErrors.postValue(new LiveEvent.Event<>(error));
            return;
        }

        InviteResult result = parseInviteResult(invitee, response);

        if (result == null) {
            invitee.setStatus(0); // reset to normal
            pager.replaceItem(invitee, existing -> existing.getUid().equals(invitee.getUid()));
            // A null payload tells observers the reply could not be used, as opposed to a thrown
            // error.
            inviteErrors.postValue(new LiveEvent.Event<>(null));
            return;
        }

        inviteResults.postValue(new LiveEvent.Event<>(result));
    }

    /**
     * @param item     {@link RecommendInvitees}
     * @param response {@link String}
     * @return {@link InviteResult}
     */
    public final InviteResult parseInviteResult(RecommendInvitees item, String response) {
        // Returns null for an empty reply, invalid JSON, a missing code (optString gives an empty
        // string) or any code other than the three listed.
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(response);
            String code = json.optString("code");

            // E.g. {"code":"0"} gives success with code 0, while "92211261" gives a failed result
            // carrying that code as an int.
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
     * Parsed reply for one invite: success is true only for code 0, and code holds the numeric
     * server code in every case.
     */
    public static final class InviteResult {
        public RecommendInvitees invitee;
        public boolean success;
        public int code;

        /**
         * @param invitee {@link RecommendInvitees}
         * @param success {@link Boolean}
         * @param code    {@link Integer}
         */
        public InviteResult(RecommendInvitees invitee, boolean success, int code) {
            this.invitee = invitee;
            this.success = success;
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public RecommendInvitees getInvitee() {
            return invitee;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // dispose rather than clear, so invites started after the model is cleared are dropped at
        // once.
        disposables.dispose();
    }
}
