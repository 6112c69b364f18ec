/*
 * Builds the remote data source by having the given REST client create an implementation of the
 * RemoteDataSource interface; the factory class calls this on each get.
 */
package com.huawei.allianceforum.local.data.di;

import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.hms.network.restclient.RestClient;

/**
 * 提供remote数据源接口
 */
public class DataSourceModule {

    /**
     * 提供远程数据接口来自restClient
     *
     * @param restClient restclient
     * @return remoteDataSource
     */
    public RemoteDataSource createRemoteDataSource(RestClient restClient) {
        return restClient.create(RemoteDataSource.class);
    }
}
