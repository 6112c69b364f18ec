package com.huawei.agconnect.apms;

/**
 * Entry of the performance monitoring: the app switches collection on or off (by site and by the
 * user's consent) and sets the address reports go to. The switches are handed to the agent; the
 * app bundles no collecting agent, so the agent is the null one, which gathers and sends nothing.
 */
public final class APMS {
    private static final APMS INSTANCE = new APMS();

    private final AgentController agent = new NullInfoProvider();

    private volatile boolean collectionEnabled;

    private volatile boolean userCollectionEnabled;

    private APMS() {
    }

    public static APMS getInstance() {
        return INSTANCE;
    }

    /**
     * Switches collection as the site allows it.
     *
     * @param enable true to collect
     */
    public void enableCollection(boolean enable) {
        collectionEnabled = enable;
        agent.setEnabled(isCollecting());
    }

    /**
     * Switches collection as the user agreed to it.
     *
     * @param enable true to collect
     */
    public void enableCollectionByUser(boolean enable) {
        userCollectionEnabled = enable;
        agent.setEnabled(isCollecting());
    }

    /**
     * Sets the address the performance reports go to.
     *
     * @param url report server address
     */
    public void setCollectionUrl(String url) {
        agent.setServerUrl(url);
    }

    /**
     * Collection runs only while both the site and the user allow it.
     */
    private boolean isCollecting() {
        return collectionEnabled && userCollectionEnabled;
    }
}
