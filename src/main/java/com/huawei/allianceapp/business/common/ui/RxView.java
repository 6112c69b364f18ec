/*
 * Turns Android view callbacks into RxJava Observables: a throttled click handler, a click stream
 * and a text-change stream. The click sources install the view's single OnClickListener when
 * subscribed, replacing any listener set earlier, and stop emitting once their emitter is
 * disposed. textChanges adds a TextWatcher that removes itself when disposed, through
 * MainThreadDisposable.
 */
package com.huawei.allianceapp.business.common.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxView {

    /**
     * Only the first click in each 1000 ms window reaches onClickListener; for example, clicks at
     * 0, 300 and 1100 ms forward those at 0 and 1100. The subscription is never disposed, and
     * errors are ignored.
     */
    public static void setThrottledClickListener(final View v, final View.OnClickListener onClickListener){
        Observable.create((ObservableOnSubscribe<View>) subscriber -> RxView.bindClickListener(v, subscriber))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<View>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }
                    @Override
                    public void onNext(@NonNull View view) {
                        onClickListener.onClick(view);
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static Observable<Object> clicks(@NonNull View view) {
        // Each subscription replaces the view's click listener, so only the latest subscriber gets
        // clicks. Disposing leaves the listener on the view; it just stops emitting.
        return Observable.create(emitter -> RxView.bindViewClickListener(view, emitter));
    }

    private static void bindClickListener(final View view, final ObservableEmitter<View> subscriber) throws Throwable {
        view.setOnClickListener(iView -> {
            if (!subscriber.isDisposed()) {
                subscriber.onNext(view);
            }
        });
    }

    private static void bindViewClickListener(final View view, final ObservableEmitter<Object> subscriber) throws Throwable {
        view.setOnClickListener(iView -> {
            if (!subscriber.isDisposed()) {
                subscriber.onNext(view);
            }
        });
    }

    public static Observable<CharSequence> textChanges(TextView textView) {
        return new Observable<CharSequence>() {
            @Override
            public void subscribeActual(Observer<? super CharSequence> observer) {
                // The observer receives the disposable before the watcher is registered, and
                // emissions begin with the next change; the current text is not emitted.
                Listener listener = new Listener(textView, observer);
                observer.onSubscribe(listener);
                textView.addTextChangedListener(listener);
            }
        };
    }

    /**
     * Serves as both the TextWatcher and the subscription's disposable, so disposing unhooks it
     * from the TextView.
     */
    public static class Listener extends MainThreadDisposable implements TextWatcher {

        public TextView textView;
        public Observer<? super CharSequence> observer;

        public Listener(TextView textView, Observer<? super CharSequence> observer) {
            this.textView = textView;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // MainThreadDisposable calls onDispose on the main thread, so the watcher is removed
            // there even when dispose is called from another thread.
            textView.removeTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isDisposed()) {
                // Emits s exactly as the TextView passes it, not a snapshot copy.
                observer.onNext(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
