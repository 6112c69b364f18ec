package com.huawei.allianceapp;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.huawei.allianceapp.business.common.eventbus.LiveDataBus;

/**
 * In-app broadcasts (login, logout, force exit ...) by action: each action is a channel of
 * business.common.eventbus.LiveDataBus. Observers run on the main thread; a new observer also hears
 * the action's last intent.
 */
public final class BroadcastHelper {
    private static final BroadcastHelper INSTANCE = new BroadcastHelper();

    private BroadcastHelper() {
    }

    public static BroadcastHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Until unregister is called.
     */
    public void register(String action, Observer<Intent> observer) {
        LiveDataBus.getInstance().observeForever2(action, observer);
    }

    public void unregister(String action, Observer<Intent> observer) {
        LiveDataBus.getInstance().removeObserver(action, observer);
    }

    public void registerReceiver(String action, Observer<Intent> observer) {
        register(action, observer);
    }

    public void unregisterReceiver(String action, Observer<Intent> observer) {
        unregister(action, observer);
    }

    /**
     * While owner is at least started; removed when it is destroyed.
     */
    public void observe(String action, LifecycleOwner owner, Observer<Intent> observer) {
        LiveDataBus.getInstance().observe2(action, owner, observer);
    }

    public <T extends LifecycleOwner & Observer<Intent>> void observe(String action, T owner) {
        observe(action, owner, owner);
    }

    public void send(String action, Intent intent) {
        LiveDataBus.getInstance().postEvent(action, intent);
    }

    public void sendBroadcast(String action, Intent intent) {
        send(action, intent);
    }
}
