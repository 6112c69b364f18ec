/*
 * Supplies AccurateUserMapper instances as a javax.inject.Provider: get and newInstance each build
 * a new mapper, while create returns one shared factory.
 */
package com.huawei.allianceforum.local.presentation.mapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccurateUserMapper_Factory implements Provider<AccurateUserMapper> {
  @Override
  public AccurateUserMapper get() {
    return newInstance();
  }

  public static AccurateUserMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static AccurateUserMapper newInstance() {
    return new AccurateUserMapper();
  }

  // Holds the single factory, built when this class is first initialised, so create returns the
  // same object on every call.
  public static final class InstanceHolder {
    public static final AccurateUserMapper_Factory INSTANCE = new AccurateUserMapper_Factory();

    public static AccurateUserMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
