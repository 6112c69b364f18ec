/*
 * Keeps one process-wide manager that lazily builds and caches the ForumComponent. getInstance
 * creates the manager with double-checked locking on a volatile field. getForumComponent builds
 * the component on first use, or again after clearForumComponent has dropped the cached one.
 */
package com.huawei.allianceforum.local.presentation.di;

import android.content.Context;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.di.module.ForumModule;
import com.huawei.allianceforum.local.presentation.di.component.DaggerForumComponent;
import com.huawei.allianceforum.local.presentation.di.component.ForumComponent;

/**
 * Dagger2 component manager
 */
public class DaggerComponentManager {
    public static volatile DaggerComponentManager instance;
    /**
     * Null means not yet built or cleared; the next getForumComponent call rebuilds it.
     */
    public ForumComponent forumComponent;

    private DaggerComponentManager(){
    }

    public static DaggerComponentManager getInstance(){
        // The second null check inside the lock keeps two racing threads from each creating a
        // manager; volatile makes a non-null instance visible only once fully constructed.
        if (instance == null){
            synchronized (DaggerComponentManager.class) {
                if (instance == null){
                    instance = new DaggerComponentManager();
                }
            }
        }
        return instance;
    }

    /**
     * clear forum component
     */
    public void clearForumComponent(){
        if (forumComponent != null){
            forumComponent = null;
        }
    }

    /**
     * get forum component
     * @return forum component
     */
    public ForumComponent getForumComponent(Context context){
        if (forumComponent == null){
            AllianceAppForumLog.logWtf("getForumComponent is null");
            // Only the application context reaches ForumModule, whatever Context the caller passes
            // in.
            forumComponent = DaggerForumComponent.builder()
                .setForumModule(new ForumModule(context.getApplicationContext())).build();
        }
        return forumComponent;
    }
}
