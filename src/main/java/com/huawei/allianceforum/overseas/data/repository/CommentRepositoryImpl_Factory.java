/*
 * Supplies CommentRepositoryImpl instances through the javax.inject Provider interface. Each get()
 * takes a RemoteDataSource from its provider at once but wraps the CommentMapper provider in
 * DoubleCheck.lazy, which asks for the mapper only on first use and then keeps it.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.huawei.allianceforum.overseas.data.mapper.CommentMapper;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CommentRepositoryImpl_Factory implements Provider {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<CommentMapper> commentMapperProvider;

    public CommentRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider, Provider<CommentMapper> commentMapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.commentMapperProvider = commentMapperProvider;
    }

    public static CommentRepositoryImpl_Factory create(Provider<RemoteDataSource> remoteDataSourceProvider, Provider<CommentMapper> commentMapperProvider) {
        return new CommentRepositoryImpl_Factory(remoteDataSourceProvider, commentMapperProvider);
    }

    public static CommentRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
        Lazy<CommentMapper> commentMapperLazy) {
        return new CommentRepositoryImpl(remoteDataSource, commentMapperLazy);
    }

    @Override
    public CommentRepositoryImpl get() {
        // A new repository and a new Lazy are made on every call, so repositories never share a
        // cached mapper.
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(commentMapperProvider));
    }
}
