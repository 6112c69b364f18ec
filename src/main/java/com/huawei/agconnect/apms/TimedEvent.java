/*
 * Holds a named event's start and end times plus a tag, with an end time of -1 meaning the event
 * has not ended.
 */
package com.huawei.agconnect.apms;

public final class TimedEvent {
	public long endTime;
	public boolean finished;
	public String name;
	public long startTime;
	public String tag;

	public TimedEvent(String name, long timestamp) {
		this.name = name;
		this.startTime = timestamp;
		// -1 marks an unset end, and isFinished treats any other value as finished.
		this.endTime = -1;
		this.tag = "";
		this.finished = false;
	}

	public final void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public final long getStartTime() {
		return this.startTime;
	}

	public final long getEndTime() {
		return this.endTime;
	}

	public final String getName() {
		return this.name;
	}

	/**
	 * Latches: once an end time is set, finished becomes true and stays true even if
	 * setEndTime(-1) follows, until setFinished(false) clears it.
	 */
	public final boolean isFinished() {
		if (this.finished) {
			return true;
		}
		if (this.endTime != -1) {
			this.finished = true;
		}
		return this.finished;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final void setFinished(boolean finished) {
		this.finished = finished;
	}

	public final String getTag() {
		return this.tag;
	}
}
