package com.huawei.allianceapp;

/**
 * Task
 *
 */
public interface Task {
    /**
     * execute the task
     */
    void execute();
}
