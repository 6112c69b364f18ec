package com.huawei.allianceapp;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Vector;
import java.util.function.Consumer;

/**
 * 事件监听器的注册表
 *
 * @param <T> 监听器类型
 */
public class ListenerRegistry<T> {
    public Vector<T> listeners = new Vector<>();

    /**
     * 增加事件监听器
     *
     * @param listener 待增加的监听器
     */
    public synchronized void addListener(@NonNull T listener) {
        // Duplicates by equals() are skipped, so each listener is stored, and notified, once.
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    /**
     * 移除事件监听器
     *
     * @param listener 待移除监听器
     */
    public synchronized void removeListener(@NonNull T listener) {
        listeners.removeElement(listener);
    }

    /**
     * 给所有监听器发送事件
     *
     * @param listenerConsumer 事件
     */
    public void notifyListeners(Consumer<T> listenerConsumer) {
        // Iterates over a snapshot, so listeners may add or remove listeners during this loop.
        for (T listener : new ArrayList<>(listeners)) {
            listenerConsumer.accept(listener);
        }
    }
}
