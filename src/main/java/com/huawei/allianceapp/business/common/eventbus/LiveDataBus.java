/*
 * Keeps one MutableLiveData<Intent> per string key in a process-wide singleton, so components can
 * post Intents under a key and observe that key. getChannel creates a channel the first time
 * anyone asks for it, whether a poster or an observer, so an observer may register before any
 * event exists. postEvent chooses setValue or postValue depending on the calling thread.
 */
package com.huawei.allianceapp.business.common.eventbus;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {
    public final Map<String, MutableLiveData<Intent>> channels;

    private LiveDataBus() {
        channels = new HashMap<>();
    }

    public static LiveDataBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Repeated calls with the same key return the same LiveData. The method is synchronized so two
     * threads asking for a new key don't each create their own channel.
     */
    public final synchronized MutableLiveData<Intent> getChannel(String target) {
        if (!channels.containsKey(target)) {
            channels.put(target, new MutableLiveData<>());
        }
        return channels.get(target);
    }

    public void observe2(String key, LifecycleOwner owner, Observer<Intent> observer) {
        getChannel(key).observe(owner, observer);
    }

    public void observeForever2(String key, Observer<Intent> observer) {
        getChannel(key).observeForever(observer);
    }

    /**
     * Only touches an existing channel: an unknown key creates nothing, and the channel stays in
     * the map after its observer is removed.
     */
    public synchronized void removeObserver(String key, Observer<Intent> observer) {
        if (channels.containsKey(key)) {
            MutableLiveData<Intent> data = channels.get(key);
            if (data != null) {
                data.removeObserver(observer);
            }
        }
    }

    public static class SingletonHolder {
        public static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    /**
     * setValue must run on the main thread, so other threads use postValue, which delivers later
     * on the main thread. Several posts before delivery may reach observers as only the last
     * value.
     */
    public void postEvent(String type, Intent message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getChannel(type).postValue(message);
        } else {
            getChannel(type).setValue(message);
        }
    }
}
