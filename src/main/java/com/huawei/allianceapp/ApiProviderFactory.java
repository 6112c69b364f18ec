/*
 * Provides a SearchModel by calling createSessionManager on the held ServiceFactory and passing
 * the result through ProvisionChecks.requireNonNull; get and the static provideApi share that
 * path, while create only wraps a module.
 */
package com.huawei.allianceapp;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiProviderFactory implements e33 {
  public final ServiceFactory module;

  public ApiProviderFactory(ServiceFactory module) {
    this.module = module;
  }

  @Override
  public SearchModel get() {
    return provideApi(module);
  }

  public static ApiProviderFactory create(ServiceFactory module) {
    return new ApiProviderFactory(module);
  }

  public static SearchModel provideApi(ServiceFactory module) {
    return ProvisionChecks.requireNonNull(module.createSessionManager());
  }
}
