/*
 * Supplies the concrete path-to-dispatcher table for incoming push Uris. The table is built once,
 * in an eagerly created singleton whose constructor registers seven handlers keyed by Uri path.
 * The inherited handleUri methods read this table on every call, so a new push route needs only
 * another put in registerDispatchers.
 */
package com.huawei.allianceapp.push;

import android.util.ArrayMap;

import com.huawei.allianceapp.push.dispatcher.IPushDispatcher;
import com.huawei.allianceapp.push.dispatcher.imp.AppCommentDispatcher;
import com.huawei.allianceapp.push.dispatcher.imp.AuthenticationDispatcher;
import com.huawei.allianceapp.push.dispatcher.imp.ForumDispatcher;
import com.huawei.allianceapp.push.dispatcher.imp.HmServiceFADispatcher;
import com.huawei.allianceapp.push.dispatcher.imp.InteractiveCenterDispatcher;
import com.huawei.allianceapp.push.dispatcher.imp.MessageCenterDispatcher;
import com.huawei.allianceapp.push.dispatcher.imp.TicketDispatcher;

public class PushReceiverHandleManager extends AbsMessageHandleManager {
    public static final PushReceiverHandleManager INSTANCE = new PushReceiverHandleManager();

    /**
     * Keys are exact Uri paths with a leading slash; a second put with the same key replaces the
     * earlier dispatcher.
     */
    public ArrayMap<String, IPushDispatcher> dispatchers = new ArrayMap<>();

    private PushReceiverHandleManager() {
        registerDispatchers();
    }

    /**
     * get singleton instance
     *
     * @return singleton instance
     */
    public static PushReceiverHandleManager getInstance() {
        return INSTANCE;
    }

    @Override
    public ArrayMap<String, IPushDispatcher> getDispatchers() {
        return dispatchers;
    }

    /**
     * Final because the constructor calls it; calling it again re-puts the same keys with fresh
     * dispatcher objects rather than adding duplicates.
     */
    public final void registerDispatchers() {
        dispatchers.put("/authentication", new AuthenticationDispatcher());
        dispatchers.put("/messageCenter", new MessageCenterDispatcher());
        dispatchers.put("/interactiveCenter", new InteractiveCenterDispatcher());
        dispatchers.put("/comment", new AppCommentDispatcher());
        dispatchers.put("/ticket", new TicketDispatcher());
        dispatchers.put("/forum", new ForumDispatcher());
        dispatchers.put("/hmservice/myactivity", new HmServiceFADispatcher());
    }
}
