/*
 * Builds a new DataServiceWrapper on every get(), pulling a fresh RecordRepository from the
 * wrapped e33 each time. newInstance builds a wrapper directly from a repository that already
 * exists.
 */
package com.huawei.allianceapp;

final public class DataServiceWrapperFactory implements e33<DataServiceWrapper> {

    public final e33<RecordRepository> provider;

    public DataServiceWrapperFactory(e33<RecordRepository> provider) {

        this.provider = provider;

    }

    public static DataServiceWrapperFactory create(e33<RecordRepository> provider) {

        return new DataServiceWrapperFactory(provider);

    }

    public static DataServiceWrapper newInstance(RecordRepository repository) {

        return new DataServiceWrapper(repository);

    }

    @Override
    public DataServiceWrapper get() {

        return newInstance(provider.get());

    }

}
