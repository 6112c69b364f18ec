/*
 * Declares the binding for the scan list footer layout, which has no variables and no referenced
 * views. Its static inflate and bind overloads use the default component when none is given, and
 * end in inflateInternal or ViewDataBinding.bind with scan_list_footer_view.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;

@SuppressWarnings("ALL")
public abstract class ScanListFooterViewBinding extends ViewDataBinding {
    /**
     * Only forwards the component, root view and observed-field count to ViewDataBinding.
     */
    public ScanListFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ScanListFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanListFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScanListFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching to one.
        return inflate(inflater, null, false, component);
    }

    public static ScanListFooterViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScanListFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here, with the footer layout id.
        return inflateInternal(inflater, R.layout.scan_list_footer_view, root, attachToRoot, component);
    }

    @Deprecated
    public static ScanListFooterViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base type.
        return (ScanListFooterViewBinding) bind(component, view, R.layout.scan_list_footer_view);
    }
}
