/*
 * Builds and runs the login step chain. A single shared manager holds four step handlers in a
 * fixed order: agreement, forum uid, user report, team select. It links the ones not excluded by
 * name into a singly linked chain and starts the first. Each step receives the same wrapping
 * callback and hands it on through proceed, so the last step's success or any step's failure
 * reaches login's wrapper. That wrapper reports to the caller on the UI thread and then clears
 * every step's callback. A login event is posted on the bus before the chain starts.
 */
package com.huawei.allianceapp.features.applogin.loginchain;

import android.content.Intent;

import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.alliance.base.utils.thread.UiExec;
import com.huawei.alliance.oauth.Callback;
import com.huawei.allianceapp.business.common.eventbus.LiveDataBus;
import com.huawei.allianceapp.features.applogin.loginchain.steps.AgreementChainHandler;
import com.huawei.allianceapp.features.applogin.loginchain.steps.ForumUidChainHandler;
import com.huawei.allianceapp.features.applogin.loginchain.steps.TeamSelectChainHandler;
import com.huawei.allianceapp.features.applogin.loginchain.steps.UserReportChainHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AppLoginChainHandlerManager {
    /**
     * Every login call shares these instances, and chainHandlers rewrites their next links each
     * time, so the order of these add calls is the run order.
     */
    public List<LoginChainHandler> handlers;

    private AppLoginChainHandlerManager() {
        handlers = new ArrayList<>();
        handlers.add(new AgreementChainHandler());
        handlers.add(new ForumUidChainHandler());
        handlers.add(new UserReportChainHandler());
        handlers.add(new TeamSelectChainHandler());
    }

    /**
     * Get instance
     *
     * @return AppLoginChainHandlerManager instance
     */
    public static AppLoginChainHandlerManager getInstance() {
        return SingleInstance.getInstance();
    }

    public static class SingleInstance {
        /**
         * The manager is created when SingleInstance is first loaded, which is on the first
         * getInstance call.
         */
        public static final AppLoginChainHandlerManager INSTANCE = new AppLoginChainHandlerManager();

        /**
         * Get instance
         *
         * @return AppLoginChainHandlerManager instance
         */
        public static AppLoginChainHandlerManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A handler stays in when the exclude list is empty or does not hold its getHandlerName value.
     * For example, excluding "AgreementChainHandler" leaves forum uid, user report and team
     * select.
     */
    public static boolean isHandlerIncluded(List<String> excludeHandlerList, LoginChainHandler e) {
        return CollectionUtils.isEmpty(excludeHandlerList) ||
            !excludeHandlerList.contains(e.getHandlerName());
    }

    public final List<LoginChainHandler> chainHandlers(List<String> excludeHandlerList) {
        List<LoginChainHandler> includedHandlers = handlers.stream()
            .filter(e -> isHandlerIncluded(excludeHandlerList, e))
            .collect(Collectors.toList());
        // Links each kept handler to the one after it and sets the last one's next to null.
        // Proceeding from the last step then completes the chain, even if an earlier, longer chain
        // had linked it to another handler.
        if (!CollectionUtils.isEmpty(includedHandlers)) {
            for (int i = 0; i < includedHandlers.size(); i++) {
                if (i != includedHandlers.size() - 1) {
                    includedHandlers.get(i).setNext(includedHandlers.get(i + 1));
                } else {
                    includedHandlers.get(i).setNext(null);
                }
            }
        }
        return includedHandlers;
    }

    /**
     * Run the login handler chain
     *
     * @param callback login result callback
     * @param excludeHandlerList exclude handler list
     * @param isSameRegion is same region
     */
    public void login(Callback callback, List<String> excludeHandlerList, boolean isSameRegion) {
        sendLoginBroadcast(isSameRegion);
        List<LoginChainHandler> chain = chainHandlers(excludeHandlerList);
        // With every step excluded there is nothing to run, so the caller succeeds at once.
        if (CollectionUtils.isEmpty(chain)) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        chain.get(0).start(new Callback() {
            @Override
            public void onSuccess() {
                UiExec.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        // After the callbacks are cleared, any later complete call from a step
                        // returns without reporting to the caller.
                        chain.stream().forEach(e -> e.clearCallback());
                    }
                });
            }

            @Override
            public void onFailure(int errorCode) {
                UiExec.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(errorCode);
                        }
                        chain.stream().forEach(e -> e.clearCallback());
                    }
                });
            }
        });
    }

    public final void sendLoginBroadcast(boolean isSameRegion) {
        // The same action string serves as the bus event key, and the intent carries whether the
        // login stays in the same region.
        Intent intent = new Intent("com.huawei.allianceapp.action.LOGIN");
        intent.putExtra("isSameRegion", isSameRegion);
        LiveDataBus.getInstance().postEvent("com.huawei.allianceapp.action.LOGIN", intent);
    }
}
