/*
 * Provider whose single shared instance, held in InstanceHolder, is returned by create(). Every
 * get() builds a new TagMapper, since the mapper takes no dependencies.
 */
package com.huawei.allianceforum.overseas.data.mapper;

import javax.inject.Provider;

public final class TagMapper_Factory implements Provider<TagMapper> {
  @Override
  public TagMapper get() {
    return newInstance();
  }

  public static TagMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static TagMapper newInstance() {
    return new TagMapper();
  }

  public static final class InstanceHolder {
    public static final TagMapper_Factory INSTANCE = new TagMapper_Factory();

    public static TagMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
