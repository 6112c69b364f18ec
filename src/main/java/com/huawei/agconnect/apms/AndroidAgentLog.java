package com.huawei.agconnect.apms;

import android.util.Log;

import com.huawei.agconnect.apms.log.AgentLog;

/**
 * Levels use android.util.Log priorities, from 3 (DEBUG) to 6 (ERROR). The default is 4, so debug
 * output is off.
 */
public final class AndroidAgentLog implements AgentLog {
	public int level;

	public AndroidAgentLog() {
		this.level = 4;
	}

	public final void debug(String string) {
		// This checks equality, not <=, but 3 is the lowest level setLevel accepts.
		if (this.level == 3) {
			Log.d("com.huawei.agc.apms", string);
		}
	}

	public final void error(String string) {
		if (this.level <= 6) {
			Log.e("com.huawei.agc.apms", string);
		}
	}

	public final int getLevel() {
		return this.level;
	}

	public final void info(String string) {
		if (this.level <= 4) {
			Log.i("com.huawei.agc.apms", string);
		}
	}

	public final void setLevel(int level) {
		// VERBOSE (2) and ASSERT (7) are rejected, so error() always logs.
		if (level < 3 || level > 6) {
			throw new IllegalArgumentException("Log level is not between DEBUG and ERROR");
		}
		this.level = level;
	}

	public final void warn(String string) {
		if (this.level <= 5) {
			Log.w("com.huawei.agc.apms", string);
		}
	}

	public final void error(String string, Throwable throwable) {
		if (this.level <= 6) {
			Log.e("com.huawei.agc.apms", string, throwable);
		}
	}
}
