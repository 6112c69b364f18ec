/*
 * Lets a RecyclerView's items be dragged in any of the four directions while swipes stay disabled,
 * and reports each drag step, each selection and each release to an ItemTouchHelperAdapter. A long
 * press starts a drag only after setLongPressDragEnabled(true). Otherwise a drag must be started
 * by other code.
 */
package com.huawei.allianceapp.console;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;


public class DefaultItemCallback extends ItemTouchHelper.Callback {
    /**
     * Defaults to false, so ItemTouchHelper ignores long presses until
     * setLongPressDragEnabled(true) is called.
     */
    public boolean longPressDragEnabled = false;

    public ItemTouchHelperAdapter adapter;

    public DefaultItemCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // The swipe flags are 0, so no swipe direction is ever allowed, which matches
        // isItemViewSwipeEnabled returning false.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        adapter.onItemMove(source, source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking the
        // drag from the new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a drag ends, ItemTouchHelper reports ACTION_STATE_IDLE with a null holder, so only
        // the start of a drag reaches onItemSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onItemSelected(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // onItemClear is skipped for this holder when the release happens while RecyclerView is in
        // a layout pass, so the adapter is never called during layout.
        if (!recyclerView.isComputingLayout()) {
            adapter.onItemClear(viewHolder);
        }
    }
}
