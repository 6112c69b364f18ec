/*
 * Supplies InvitationAnswerImpl instances. get() takes a remote data source from its provider
 * right away and wraps the invitation-answer mapper provider in DoubleCheck.lazy. The mapper is
 * therefore requested only when a recommendation or search reply is first mapped, and the invite
 * call never requests it.
 */
package com.huawei.allianceforum.local.data.repository;

import com.huawei.allianceforum.local.data.mapper.InvitationAnswerMapper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InvitationAnswerImpl_Factory implements Provider<InvitationAnswerImpl> {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<InvitationAnswerMapper> invitationAnswerMapperProvider;

    public InvitationAnswerImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<InvitationAnswerMapper> invitationAnswerMapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.invitationAnswerMapperProvider = invitationAnswerMapperProvider;
    }

    @Override
    public InvitationAnswerImpl get() {
        // The repository and its Lazy are both new on each call, so separate instances cache
        // separate mappers.
        return newInstance(remoteDataSourceProvider.get(),
            DoubleCheck.lazy(invitationAnswerMapperProvider));
    }

    public static InvitationAnswerImpl_Factory create(
        Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<InvitationAnswerMapper> invitationAnswerMapperProvider) {
        // Stores the providers for later get() calls; none of them is called here.
        return new InvitationAnswerImpl_Factory(remoteDataSourceProvider,
            invitationAnswerMapperProvider);
    }

    public static InvitationAnswerImpl newInstance(RemoteDataSource remoteDataSource,
        Lazy<InvitationAnswerMapper> invitationAnswerMapper) {
        return new InvitationAnswerImpl(remoteDataSource, invitationAnswerMapper);
    }
}
