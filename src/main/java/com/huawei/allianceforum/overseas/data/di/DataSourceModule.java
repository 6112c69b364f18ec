/*
 * Asks the given RestClient to create a RemoteDataSource from its class, giving the forum its
 * remote data source.
 */
package com.huawei.allianceforum.overseas.data.di;

import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.hms.network.restclient.RestClient;

/**
 * 远程数据源依赖的Module类
 */
public class DataSourceModule {
    public RemoteDataSource createRemoteDataSource(RestClient restClient) {
        return restClient.create(RemoteDataSource.class);
    }
}
