/*
 * Supplies CommentRepositoryImpl instances. Each get() asks the remote-data-source provider for a
 * value at once. It hands the repository DoubleCheck.lazy around the comment-mapper provider, so
 * the CommentMapper is requested the first time a reply is mapped and is reused afterwards by that
 * repository.
 */
package com.huawei.allianceforum.local.data.repository;

import com.huawei.allianceforum.local.data.mapper.CommentMapper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CommentRepositoryImpl_Factory implements Provider<CommentRepositoryImpl> {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<CommentMapper> commentMapperProvider;

    public CommentRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<CommentMapper> commentMapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.commentMapperProvider = commentMapperProvider;
    }

    @Override
    public CommentRepositoryImpl get() {
        // A fresh Lazy is made per get(), so each cached mapper belongs to one repository
        // instance.
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(commentMapperProvider));
    }

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public static CommentRepositoryImpl_Factory create(
        Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<CommentMapper> commentMapperProvider) {
        return new CommentRepositoryImpl_Factory(remoteDataSourceProvider, commentMapperProvider);
    }

    public static CommentRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
        Lazy<CommentMapper> commentMapper) {
        return new CommentRepositoryImpl(remoteDataSource, commentMapper);
    }
}
