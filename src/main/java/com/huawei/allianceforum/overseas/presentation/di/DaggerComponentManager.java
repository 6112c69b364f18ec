/*
 * Keeps one lazily built ForumComponent behind a double-checked singleton. getForumComponent
 * builds it from the application context on first use. releaseComponent drops it, so the next
 * request builds a new graph with new shared instances.
 */
package com.huawei.allianceforum.overseas.presentation.di;

import android.content.Context;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.di.module.ForumModule;
import com.huawei.allianceforum.overseas.presentation.di.component.DaggerForumComponent;
import com.huawei.allianceforum.overseas.presentation.di.component.ForumComponent;

/**
 * DaggerComponentManager
 */
public class DaggerComponentManager {

    public static volatile DaggerComponentManager instance;

    public ForumComponent forumComponent;

    private DaggerComponentManager() {
    }

    /**
     * getInstance
     *
     * @return DaggerComponentManager
     */
    public static DaggerComponentManager getInstance() {
        // The volatile field plus a second null check inside the lock stop two racing threads from
        // each creating a manager.
        if (instance == null) {
            synchronized (DaggerComponentManager.class) {
                if (instance == null) {
                    instance = new DaggerComponentManager();
                }
            }
        }
        return instance;
    }

    /**
     * releaseComponent
     */
    public void releaseComponent() {
        if (forumComponent != null) {
            this.forumComponent = null;
        }
    }

    /**
     * getForumComponent
     *
     * @param context context
     * @return ForumComponent
     */
    public ForumComponent getForumComponent(Context context) {
        // The context matters only when a component is built; while one is cached, later contexts
        // are ignored, and the warning is logged on every build, including the first.
        if (forumComponent == null) {
            AllianceAppForumLog.logWtf("getForumComponent forumComponent is null");
            forumComponent = DaggerForumComponent.builder().setForumModule(new ForumModule(context.getApplicationContext())).build();
        }
        return forumComponent;
    }
}
