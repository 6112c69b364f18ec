/*
 * Holds one shared instance, built during class initialization only when
 * AndroidCompat.hasMainLooper() is true and null otherwise. isAvailable reports which case
 * occurred, and each instance keeps two final collaborators.
 */
package com.huawei.allianceapp;

public abstract class ServiceHolder {
	public static final ServiceHolder instance = (
			AndroidCompat.hasMainLooper() ? AndroidCompat.createAndroidComponents() : null);

	public final Logger2 primary;
	public final ChannelHandler secondary;

	public ServiceHolder(Logger2 primary, ChannelHandler secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	public static boolean isAvailable() {
		return instance != null;
	}

	public static ServiceHolder getInstance() {
		return instance;
	}
}
