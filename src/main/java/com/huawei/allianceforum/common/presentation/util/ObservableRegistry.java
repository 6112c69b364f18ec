/*
 * Keeps a duplicate-free list of observers and runs an action on each. Add and remove lock the
 * registry, so a contains-then-add check cannot interleave with another add.
 */
package com.huawei.allianceforum.common.presentation.util;

import androidx.annotation.NonNull;

import java.util.Vector;
import java.util.function.Consumer;

/**
 * 帮助管理传递的所有Observer的类。
 *
 * @param <T> observer
 */
public class ObservableRegistry<T> {

    /**
     * The Observer vector.
     */
    public Vector<T> observers;

    /**
     * 构造一个空的ObservableRegistry。
     */
    public ObservableRegistry() {
        observers = new Vector<>();
    }

    /**
     * 如果此注册表中尚不存在，则添加指定的Observer
     *
     * @param observer observer
     */
    public synchronized void addObserver(@NonNull T observer) {
        // Duplicates are judged by equals, so adding the same observer twice keeps one entry.
        if (!observers.contains(observer)) {
            observers.addElement(observer);
        }
    }

    /**
     * 从注册表中删除一个Observer（如果存在）。
     *
     * @param observer observer
     */
    public synchronized void removeObserver(@NonNull T observer) {
        observers.removeElement(observer);
    }

    /**
     * 用于循环每个Observer并执行操作。
     *
     * @param action action
     */
    public void forEachObserver(Consumer<T> action) {
        // Iterates over a copy, so an action that adds or removes observers does not disturb the
        // current pass.
        for (final T observer : new Vector<>(observers)) {
            action.accept(observer);
        }
    }
}
