/*
 * Keeps one shared table from path strings to MessageHandler objects, filled in the constructor
 * and exposed through the getHandlers override. Each path maps to its own dispatcher instance.
 */
package com.huawei.allianceapp;

import android.util.ArrayMap;

public class RouteRegistry extends AbsMessageHandleManager {
    public static final RouteRegistry INSTANCE = new RouteRegistry();

    public ArrayMap<String, MessageHandler> routes;

    public RouteRegistry() {
        routes = new ArrayMap<>();
        // routes must exist before registerRoutes runs, which fills it with seven paths; a
        // repeated path would replace the earlier handler.
        registerRoutes();
    }

    /**
     * getInstance
     *
     * @return 实例
     */
    public static RouteRegistry getInstance() {
        return INSTANCE;
    }

    @Override
    public ArrayMap<String, MessageHandler> getHandlers() {
        return routes;
    }

    public final void registerRoutes() {
        routes.put("/authentication", new DispatchRouter());
        routes.put("/messageCenter", new MessageCenterDispatcher());
        routes.put("/interactiveCenter", new InteractiveCenterRoute());
        routes.put("/comment", new CommentRoute());
        routes.put("/ticket", new TicketLinkDispatcher());
        routes.put("/forum", new ForumUrlDispatcher());
        routes.put("/hmservice/myactivity", new HmServiceFADispatcher());
    }
}
