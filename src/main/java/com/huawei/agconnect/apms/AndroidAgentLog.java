package com.huawei.agconnect.apms;

import android.util.Log;

import com.huawei.agconnect.apms.log.AgentLog;

/**
 * Levels use android.util.Log priorities, from DEBUG to ERROR. The default is INFO, so debug
 * output is off.
 */
public final class AndroidAgentLog implements AgentLog {
	public int level;

	public AndroidAgentLog() {
		this.level = Log.INFO;
	}

	public final void debug(String string) {
		// This checks equality, not <=, but DEBUG is the lowest level setLevel accepts.
		if (this.level == Log.DEBUG) {
			Log.d("com.huawei.agc.apms", string);
		}
	}

	public final void error(String string) {
		if (this.level <= Log.ERROR) {
			Log.e("com.huawei.agc.apms", string);
		}
	}

	public final int getLevel() {
		return this.level;
	}

	public final void info(String string) {
		if (this.level <= Log.INFO) {
			Log.i("com.huawei.agc.apms", string);
		}
	}

	public final void setLevel(int level) {
		// VERBOSE and ASSERT are rejected, so error() always logs.
		if (level < Log.DEBUG || level > Log.ERROR) {
			throw new IllegalArgumentException("Log level is not between DEBUG and ERROR");
		}
		this.level = level;
	}

	public final void warn(String string) {
		if (this.level <= Log.WARN) {
			Log.w("com.huawei.agc.apms", string);
		}
	}

	public final void error(String string, Throwable throwable) {
		if (this.level <= Log.ERROR) {
			Log.e("com.huawei.agc.apms", string, throwable);
		}
	}
}
