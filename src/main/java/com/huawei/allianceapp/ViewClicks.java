/*
 * Turns Android view events into RxJava Observables. setThrottledClickListener keeps the first
 * click in each one-second window and forwards it to a listener. clicks gives an unthrottled click
 * stream that removes its listener on dispose. textChanges emits text changes through
 * TextChangeListener, which is both the TextWatcher and the subscriber's Disposable. Each stream
 * emits only while its subscription is not disposed.
 */
package com.huawei.allianceapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ViewClicks {

    public static void setThrottledClickListener(View input,View.OnClickListener listener) {
        // throttleFirst passes the first click and drops the rest for 1000 ms. For example, clicks
        // at 0, 300 and 1200 ms reach the listener at 0 and 1200.
        Observable.<View>create(emitter -> bindClickEmitter(input, emitter))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<View>() {
                    @Override
                    public void onNext(View v) {
                        listener.onClick(v);
                    }

                    // The Disposable is not kept and no disposable is set on the emitter, so the
                    // click listener stays on the view; errors are ignored.
                    @Override public void onSubscribe(Disposable d) {}
                    @Override public void onError(Throwable e) {}
                    @Override public void onComplete() {}
                });
    }

    // 注册点击监听，点击时发射目标 View
    public static void bindClickEmitter(View input, ObservableEmitter<View> emitter) throws Throwable {
        // Setting the listener replaces any earlier OnClickListener on the view, including one set
        // by a previous call.
        input.setOnClickListener(view -> emitClick(emitter, input, view));
    }

    public static void emitClick(ObservableEmitter<View> emitter, View target, View clicked) {
        // 只要发射器没被关闭，就发射点击事件
        if (!emitter.isDisposed()) {
            emitter.onNext(target);
        }
    }

    /**
     * 把一个普通的 View.OnClickListener 点击事件
     * 封装成一个 Rx 的 Observable<Object>（可观测流）
     */
    public static Observable<Object> clicks(@NonNull View view) {
        return Observable.create(emitter -> bindClickEvents(view, emitter));
    }

    public static void bindClickEvents(View input, ObservableEmitter<Object> emitter) throws Throwable
    {
        input.setOnClickListener(v -> emitClickEvent(emitter, input, v));
        // MainThreadDisposable runs onDispose on the main thread. Clearing the listener there
        // stops the view from holding the emitter, and it also removes any listener set after
        // subscribing.
        emitter.setDisposable(new MainThreadDisposable() {
            @Override
            protected void onDispose() {
                input.setOnClickListener(null);
            }
        });
    }
    public static void emitClickEvent(ObservableEmitter<Object> emitter,View target, View view) {
        if(!emitter.isDisposed())
            emitter.onNext(target);
    }



    /**
     *      textChanges(TextView) → 订阅时创建 new TextChangeListener(view, observer);
     *      TextChangeListener 既是 监听器（TextWatcher） 又是 Disposable
     */
    public static Observable<CharSequence> textChanges(TextView view) {
        return new Observable<CharSequence>() {
            @Override
            public void subscribeActual(Observer<? super CharSequence> observer) {
                TextChangeListener listener = new TextChangeListener(view, observer);
                // onSubscribe comes first, so the observer holds the disposable before any text
                // event can reach onNext.
                observer.onSubscribe(listener);                     // 第一步：把监听器作为 Disposable 交给下游观察者
                view.addTextChangedListener(listener);              // 第二步：开始监听输入框
            }
        };
    }



    public static class TextChangeListener extends MainThreadDisposable implements TextWatcher {
        public TextView textView;
        public Observer<? super CharSequence> observer;

        public TextChangeListener(TextView view, Observer<? super CharSequence> observer) {
            this.textView = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // 取消订阅时，移除输入框监听
            textView.removeTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // A change that arrives after disposal but before onDispose removes the watcher is
            // dropped by this check.
            if (!isDisposed()) {
                // 核心：一旦输入框文字变化，立刻回调给下游
                observer.onNext(charSequence);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }


}
