/*
 * Stateless provider. One shared factory lives in InstanceHolder and is returned by create(),
 * while each get() or newInstance() call builds a fresh NotificationMapper with no dependencies.
 */
package com.huawei.allianceforum.overseas.data.mapper;

import javax.inject.Provider;

public final class NotificationMapper_Factory implements Provider<NotificationMapper> {
  @Override
  public NotificationMapper get() {
    return newInstance();
  }

  public static NotificationMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NotificationMapper newInstance() {
    return new NotificationMapper();
  }

  public static final class InstanceHolder {
    public static final NotificationMapper_Factory INSTANCE = new NotificationMapper_Factory();

    public static NotificationMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
