/*
 * Looks up the main tab screen's frame container, tab radio group and console radio button inside
 * a root view and stores them on the activity's fields, and unbind() sets those fields back to
 * null. The constructor must run before unbind(), and unbind() works only once.
 */
package com.huawei.allianceapp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainTabActivity_ViewBinding implements Unbinder {
    public MainTabActivity target;

    @UiThread
    public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing from source or the
        // view is not of the given class; the quoted text names the field in that error.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mRadioGroup'", RadioGroup.class);
        target.consoleTab = Utils.findRequiredViewAsType(source, R.id.tab_console, "field 'tabConsole'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTabActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields marks the binding as spent, so a repeated
        // unbind() hits the check above and throws IllegalStateException.
        this.target = null;

        target.frameLayout = null;
        target.tabBar = null;
        target.consoleTab = null;
    }
}
