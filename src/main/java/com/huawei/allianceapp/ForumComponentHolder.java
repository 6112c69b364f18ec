/*
 * Keeps one process-wide forum component, built on first request and dropped on release.
 * getInstance uses double-checked locking on the volatile instance field. getComponent builds the
 * router from the application context, so the cached component does not hold an activity.
 */
package com.huawei.allianceapp;

import android.content.Context;

/**
 * 获取ForumComponent
 */
public class ForumComponentHolder {
    public static volatile ForumComponentHolder instance = null;

    public ForumRouter component;

    /**
     * getInstance
     *
     * @return ForumComponentHolder
     */
    public static ForumComponentHolder getInstance() {
        if (instance == null) {
            synchronized (ForumComponentHolder.class) {
                if (instance == null) {
                    instance = new ForumComponentHolder();
                }
            }
        }

        return instance;
    }

    /**
     * 释放component
     */
    public void release() {
        // 释放component
        if (component != null) {
            component = null;
        }
    }

    /**
     * get ForumRouter
     *
     * @param context 上下文
     *
     * @return ForumRouter
     */
    public ForumRouter getComponent(Context context) {
        // After release has cleared the field, the next call builds a fresh component.
        if (component == null) {
            ForumLogger.logInfo("getForumComponent forumComponent is null");
            component = ComponentBuilder
                    .builder()
                    .contextHolder(new ContextHolder(context.getApplicationContext()))
                    .build();
        }

        return component;
    }
}
