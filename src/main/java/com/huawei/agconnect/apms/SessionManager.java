/*
 * Singleton agent that holds the current Session and tells registered SessionObserver listeners
 * each time it is swapped. refreshSession swaps it on onResume, and from pollExpiry or checkExpiry
 * once the session reports expiry. It does nothing while Agent.isDisabled() is true.
 */
package com.huawei.agconnect.apms;

import com.huawei.agconnect.apms.util.Session;

import java.util.HashSet;
import java.util.Iterator;

public final class SessionManager extends BaseAgent implements ExpiryChecker {
    public static SessionManager instance = new SessionManager();
    public Session session = Session.getInstance();
    /**
     * Raw HashSet, so adding the same observer twice has no effect. Every access locks the set
     * itself, which keeps addListener from racing a notification pass.
     */
    public final HashSet listeners = new HashSet();

    public static SessionManager getInstance() {
        return instance;
    }

    public final void addListener(SessionObserver observer) {
        synchronized (this.listeners) {
            this.listeners.add(observer);
        }
    }

    @Override
    public final void onResume() {
        this.refreshSession();
    }

    public final Session getSession() {
        return this.session;
    }

    @Override
    public final void pollExpiry() {
        if (this.session.isExpired()) {
            this.refreshSession();
        }

    }

    /**
     * Takes whatever Session.getInstance() returns, then passes it to each non-null listener while
     * holding the set's lock.
     */
    public final void refreshSession() {
        if (!Agent.isDisabled()) {
            this.session = Session.getInstance();
            synchronized (this.listeners) {
                Iterator iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    SessionObserver listener = (SessionObserver) iterator.next();
                    if (listener != null) {
                        listener.onSessionChanged(this.session);
                    }
                }

            }
        }
    }

    @Override
    public final void checkExpiry() {
        if (this.session.isExpired()) {
            this.refreshSession();
        }

    }
}
