/*
 * Factory that builds a new StationMessagePresenter on each get, passing it the SettingsSource
 * that the delegate factory returns at that moment; of and resolve are static construction
 * helpers.
 */
package com.huawei.allianceapp;

public final class WrappedProvider implements InstanceFactory {
	 public final InstanceFactory<SettingsSource> delegate;

	   public WrappedProvider(InstanceFactory<SettingsSource> delegate) {
	      this.delegate = delegate;
	   }

	   @Override
	   public StationMessagePresenter get() {
	      // Calls the delegate first, so every get also triggers a fresh delegate.get().
	      return resolve(delegate.get());
	   }

	   public static WrappedProvider of(InstanceFactory<SettingsSource> delegate) {
	      return new WrappedProvider(delegate);
	   }

	   public static StationMessagePresenter resolve(SettingsSource instance) {
	      return new StationMessagePresenter(instance);
	   }
}
