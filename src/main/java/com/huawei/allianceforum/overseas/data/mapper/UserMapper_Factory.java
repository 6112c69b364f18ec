/*
 * Provider holding one shared factory in InstanceHolder, which create() returns. Each get() or
 * newInstance() call constructs a separate UserMapper with no dependencies.
 */
package com.huawei.allianceforum.overseas.data.mapper;

import javax.inject.Provider;

public final class UserMapper_Factory implements Provider<UserMapper> {
  @Override
  public UserMapper get() {
    return newInstance();
  }

  public static UserMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static UserMapper newInstance() {
    return new UserMapper();
  }

  public static final class InstanceHolder {
    public static final UserMapper_Factory INSTANCE = new UserMapper_Factory();

    public static UserMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
