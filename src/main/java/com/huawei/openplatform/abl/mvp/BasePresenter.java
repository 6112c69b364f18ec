/*
 * Holds the view a presenter drives; the view stays null until setView is called.
 */
package com.huawei.openplatform.abl.mvp;

public class BasePresenter<V extends IView> {
    public V view;

    public V getView() {
        return this.view;
    }

    public void setView(V view) {
        this.view = view;
    }
}
