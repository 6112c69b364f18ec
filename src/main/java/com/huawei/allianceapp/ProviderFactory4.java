/*
 * Adapts a supplier of ListSource into one of DisputeRepository, building a new repository from a
 * fresh provider.get() on every get call.
 */
package com.huawei.allianceapp;

public final class ProviderFactory4 implements e33<DisputeRepository> {
  public final e33<ListSource> provider;

  public ProviderFactory4(e33<ListSource> provider) {
    this.provider = provider;
  }

  @Override
  public DisputeRepository get() {
    return newInstance(provider.get());
  }

  public static ProviderFactory4 create(e33<ListSource> provider) {
    return new ProviderFactory4(provider);
  }

  public static DisputeRepository newInstance(ListSource listSource) {
    return new DisputeRepository(listSource);
  }
}
