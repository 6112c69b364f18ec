/*
 * Declares a single no-argument dispose() method for implementers to supply.
 */
package com.huawei.allianceapp;

public interface Disposable2 {
	void dispose();
}
