package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.local.domain.model.RecommendInvitees;
import com.huawei.allianceforum.local.domain.repository.InvitationAnswerRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Encapsulate the operations related to answer invitations into the answer UseCase
 *
 */
public class InvitationAnswerUseCase {

    /**
     * Sole dependency; each method below forwards its arguments unchanged to one repository call.
     */
    public final InvitationAnswerRepository mRepository;

    public InvitationAnswerUseCase(InvitationAnswerRepository repository) {
        mRepository = repository;
    }

    /**
     * Get the list of recommended invitees
     *
     * @param topicId Topic ID
     * @return Invitee information entities
     */
    public Single<List<RecommendInvitees>> getRecommendInvitees(String topicId) {
        // No null or blank check is made on topicId before the call.
        return mRepository.loadInvitees(topicId);
    }

    /**
     * Invite a user to answer a topic
     *
     * @param inviteeUserId Invited user ID
     * @param topicId Topic ID
     * @return Result string
     */
    public Single<String> inviteAnswer(String inviteeUserId, String topicId) {
        // Both ids are raw strings; they are not checked here.
        return mRepository.inviteAnswer(inviteeUserId, topicId);
    }

    /**
     * Search recommended invitees
     *
     * @param topicId Topic ID
     * @param keyword The nickname to search for
     * @return Invitee information entities
     */
    public Single<List<RecommendInvitees>> searchRecommendInvitees(String topicId, String keyword) {
        return mRepository.searchInvitees(topicId, keyword);
    }
}
