/*
 * Supplies LocalSectionMapper instances as a javax.inject.Provider: get and newInstance each build
 * a new mapper, while create returns one shared factory.
 */
package com.huawei.allianceforum.local.presentation.mapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalSectionMapper_Factory implements Provider<LocalSectionMapper> {
  @Override
  public LocalSectionMapper get() {
    return newInstance();
  }

  public static LocalSectionMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static LocalSectionMapper newInstance() {
    return new LocalSectionMapper();
  }

  // Holds the single factory, built when this class is first initialised, so create returns the
  // same object on every call.
  public static final class InstanceHolder {
    public static final LocalSectionMapper_Factory INSTANCE = new LocalSectionMapper_Factory();

    public static LocalSectionMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
