/*
 * Exposes a message RecyclerView and its StateLayout for this fragment's layout, with no bound
 * variables.
 */
package com.huawei.allianceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.StateLayout;

public abstract class FragmentMessageMyMsgBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final StateLayout stateLayout;

    /**
     * Both views are handed in by the subclass from its binding slots and kept as final fields.
     */
    public FragmentMessageMyMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView messageList, StateLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageList = messageList;
        this.stateLayout = stateLayout;
    }

}
