/*
 * Supplies EventReporter instances for injection. get() builds a new reporter on each call from
 * whatever context the provider returns; the static methods let callers create the factory or a
 * reporter directly.
 */
package com.huawei.allianceforum.common.presentation.util;

import android.content.Context;

import javax.inject.Provider;

public final class EventReporter_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public EventReporter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventReporter get() {
    // No caching happens here, so every get() gives a separate EventReporter.
    return newInstance(contextProvider.get());
  }

  public static EventReporter_Factory create(Provider<Context> contextProvider) {
    return new EventReporter_Factory(contextProvider);
  }

  public static EventReporter newInstance(Context context) {
    return new EventReporter(context);
  }
}
