/*
 * Keeps one process-wide ForumComponent behind a lazily created singleton. getInstance uses
 * double-checked locking on a volatile field. getComponent builds the component on first use from
 * the caller's application context. releaseComponent drops it, so the next getComponent builds a
 * fresh one.
 */
package com.huawei.allianceapp;

import android.content.Context;

public class ForumComponentHolder2 {
    public static volatile ForumComponentHolder2 instance;
    public ForumComponent component;

    public static ForumComponentHolder2 getInstance() {
        if (instance == null) {
            synchronized (ForumComponentHolder2.class) {
                if (instance == null) {
                    instance = new ForumComponentHolder2();
                }
            }
        }
        return instance;
    }

    public ForumComponent getComponent(Context context) {
        if (this.component == null) {
            // Reaching this branch is logged as fatal, but the component is still built and
            // returned.
            ForumLogger2.fatal("getForumComponent is null");
            this.component = DaggerForumComponent.builder().contextHolder(new ContextHolder2(context.getApplicationContext())).build();
        }
        return this.component;
    }

    public void releaseComponent() {
        if (this.component != null) {
            this.component = null;
        }
    }
}
