/*
 * Makes an AndroidAgentLog usable from several threads by running each call on it inside a block
 * synchronized on one private lock, so level changes and log writes made through this wrapper run
 * one at a time.
 */
package com.huawei.agconnect.apms;

import com.huawei.agconnect.apms.log.AgentLog;

public final class SynchronizedAgentLog implements AgentLog {
	/**
	 * Starts at INFO, the level AndroidAgentLog's constructor sets.
	 */
	public AndroidAgentLog delegate = new AndroidAgentLog();
	public final Object lock;

	public SynchronizedAgentLog() {
		this.lock = new Object();
	}

	public final void debug(String string) {
		synchronized (this.lock) {
			this.delegate.debug(string);
		}
	}

	public final void error(String string) {
		synchronized (this.lock) {
			this.delegate.error(string);
		}
	}

	public final int getLevel() {
		synchronized (this.lock) {
			return this.delegate.getLevel();
		}
	}

	public final void info(String string) {
		synchronized (this.lock) {
			this.delegate.info(string);
		}
	}

	/**
	 * An out-of-range level makes the delegate throw IllegalArgumentException, and the lock is
	 * released as the exception leaves the block.
	 */
	public final void setLevel(int level) {
		synchronized (this.lock) {
			this.delegate.setLevel(level);
		}
	}

	public final void warn(String string) {
		synchronized (this.lock) {
			this.delegate.warn(string);
		}
	}

	public final void error(String string, Throwable throwable) {
		synchronized (this.lock) {
			this.delegate.error(string, throwable);
		}
	}
}
