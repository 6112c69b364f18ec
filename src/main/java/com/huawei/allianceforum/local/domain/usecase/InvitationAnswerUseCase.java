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
     * @param invitationId Invitation ID
     * @return Invitee information entities
     */
    public Single<List<RecommendInvitees>> getRecommendInvitees(String invitationId) {
        // No null or blank check is made on invitationId before the call.
        return mRepository.loadInvitees(invitationId);
    }

    /**
     * Answer invitation
     *
     * @param answerId Answer ID
     * @param status Invitation status
     * @return Result string
     */
    public Single<String> answerInvitation(String answerId, String status) {
        // status is a raw string; its allowed values are not checked here.
        return mRepository.submitAnswer(answerId, status);
    }

    /**
     * Search recommended invitees
     *
     * @param userName The nickname of the invited user
     * @param excludeUserIds User IDs to exclude
     * @return Invitee information entities
     */
    public Single<List<RecommendInvitees>> searchRecommendInvitees(String userName, String excludeUserIds) {
        // excludeUserIds is one string, not a list, so any separator format is whatever the
        // repository expects.
        return mRepository.recommendInvitees(userName, excludeUserIds);
    }
}
