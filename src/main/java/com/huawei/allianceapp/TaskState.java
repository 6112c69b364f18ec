package com.huawei.allianceapp;

/**
 * Mutable task flags and status. The tag may be null when the no-arg constructor is used. finished
 * is written here but has no getter.
 */
public class TaskState {
    private final String tag;
    private TaskStateSource source;
    private boolean paused;
    private boolean loaded;
    private boolean finished;
    private boolean cancelled;
    /**
     * Defaults to 0, so a new task counts as active; only -1 marks it inactive.
     */
    private int status;

    public TaskState() {
        this(null);
    }

    /**
     * Constructor
     *
     * @param tag Tag name.
     */
    public TaskState(String tag) {
        this.tag = tag;
    }

    /**
     * Get task status.
     *
     * @return Task status.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Return whether is loaded.
     *
     * @return Return whether is loaded.
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Return whether is cancelled.
     *
     * @return Return whether is cancelled.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Return whether is paused.
     *
     * @return Return whether is paused.
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * Return whether the status is not -1.
     *
     * @return Return whether task is active now.
     */
    public boolean isActive() {
        return status != -1;
    }

    /**
     * Set task status.
     *
     * @param status Task status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Set whether is loaded.
     *
     * @param loaded Whether is loaded.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Set whether is cancelled.
     *
     * @param cancelled Whether is cancelled.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Set whether task is finished.
     *
     * @param finished Whether task is finished.
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Set whether task is paused.
     *
     * @param paused Whether task is paused.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Set task source.
     *
     * @param source Task source.
     */
    public void setSource(TaskStateSource source) {
        this.source = source;
    }

    /**
     * wrap task with tag.
     * @return Task with tag.
     */
    public rv3<TaskState> resolveWithTag() {
        return source != null ?
                source.findByTag(tag) : rv3.m(this);
    }

    /**
     * wrap task with source.
     * @return Task with source.
     */
    public rv3<TaskState> resolveWithSource() {
        return source != null ?
                source.loadByTag(tag) : rv3.m(this);
    }

}
