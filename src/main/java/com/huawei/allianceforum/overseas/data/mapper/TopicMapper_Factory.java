/*
 * Provider whose one shared instance sits in InstanceHolder and is returned by create(). Each
 * get() or newInstance() call builds a new TopicMapper, which needs no dependencies.
 */
package com.huawei.allianceforum.overseas.data.mapper;

import javax.inject.Provider;

public final class TopicMapper_Factory implements Provider<TopicMapper> {
  @Override
  public TopicMapper get() {
    return newInstance();
  }

  public static TopicMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static TopicMapper newInstance() {
    return new TopicMapper();
  }

  public static final class InstanceHolder {
    public static final TopicMapper_Factory INSTANCE = new TopicMapper_Factory();

    public static TopicMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
