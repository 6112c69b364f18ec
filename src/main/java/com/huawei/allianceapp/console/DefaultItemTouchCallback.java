package com.huawei.allianceapp.console;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Drives drag-to-reorder for a RecyclerView: dragging in any direction starts on long press only
 * while dragEnabled is true, swiping is off, and each move, selection and release is forwarded to
 * the ItemTouchHelperAdapter.
 */
public class DefaultItemTouchCallback extends ItemTouchHelper.Callback {
    /**
     * The callbacks below call it without a null check, so it must be set.
     */
    public ItemTouchHelperAdapter touchListener;
    public boolean dragEnabled = false;

    public DefaultItemTouchCallback(ItemTouchHelperAdapter touchListener) {
        this.touchListener = touchListener;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions for drag and 0 for swipe, so items can be dragged across grid rows
        // and columns.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // call when move
        touchListener.onItemMove(source, source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
        // dragged view at its new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // swipe is disabled, nothing to do
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // drag on long press only when enabled
        return dragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // swipe feature shut down
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // select change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // item being selected
            touchListener.onItemSelected(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // item selection eliminated
        if (!recyclerView.isComputingLayout()) {
            // Skipped while a layout pass is running, so in that case onItemClear is not called
            // for this release.
            touchListener.onItemClear(viewHolder);
        }
    }
}
