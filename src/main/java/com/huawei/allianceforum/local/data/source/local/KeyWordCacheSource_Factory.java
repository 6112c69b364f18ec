/*
 * Dagger provider that creates a new KeyWordCacheSource from the supplied Context on each get()
 * call. Because the constructor reloads the stored keywords, each call also refreshes the shared
 * static keyword map.
 */
package com.huawei.allianceforum.local.data.source.local;

import android.content.Context;

import javax.inject.Provider;

public final class KeyWordCacheSource_Factory implements Provider<KeyWordCacheSource> {
  public final Provider<Context> contextProvider;

  public KeyWordCacheSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyWordCacheSource get() {
    return newInstance(contextProvider.get());
  }

  public static KeyWordCacheSource_Factory create(Provider<Context> contextProvider) {
    return new KeyWordCacheSource_Factory(contextProvider);
  }

  public static KeyWordCacheSource newInstance(Context context) {
    return new KeyWordCacheSource(context);
  }
}
