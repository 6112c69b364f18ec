/*
 * Drag rules for the edit-section grid. The adapter's holders start drags by hand; onMove reorders
 * the shared sections list in place and notifies the adapter, while onSelectedChanged and
 * clearView switch a dragged holder's background through its start and stop methods. The list here
 * must be the same object the adapter holds, which is why the adapter passes each rebuilt list
 * through setSections.
 */
package com.huawei.allianceforum.local.presentation.dialog.editsection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.Lifecycle2;


import java.util.Collections;
import java.util.List;

public class EditSectionItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public List<EditSectionBehavior> sections;

    public EditSectionItemTouchHelperCallback(List<EditSectionBehavior> sections) {
        this.sections = sections;
    }

    public void setSections(List<EditSectionBehavior> sections) {
        this.sections = sections;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs when the drag ends, restoring the normal background.
        if (viewHolder instanceof Lifecycle2) {
            ((Lifecycle2) viewHolder).stop();
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // 处理长按拖拽事件由自己触发，忽略默认的ItemTouchHelper behaviour
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 支持上下左右四个方向拖拽
            final int dragFlags =
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        // Under any other layout manager no movement is allowed, so nothing can be dragged.
        return 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
        @NonNull RecyclerView.ViewHolder target) {
        if (recyclerView.getAdapter() == null
            || !(recyclerView.getAdapter() instanceof EditSectionAdapter)) {
            return false;
        }

        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        EditSectionAdapter adapter = (EditSectionAdapter) recyclerView.getAdapter();
        // Moves onto headers, footers, hidden or non-editable sections are refused, which keeps
        // dragged items among the editable selected sections.
        if (adapter == null || adapter.isItemMovable(target.getAdapterPosition())) {
            return false;
        }

        // 注意这里原版块列表也跟着更改了
        if (fromPosition < toPosition) {
            // Adjacent swaps shift every item in between by one; moving from 2 to 5 swaps 2-3, 3-4
            // and 4-5, so the dragged entry ends at 5 and the old 3, 4 and 5 move up to 2, 3 and
            // 4.
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(sections, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(sections, i, i - 1);
            }
        }

        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // 不进行处理
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // Sets the drag background before super records the selection; the idle state means a drag
        // ended and is left to clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
            && viewHolder instanceof Lifecycle2) {
            ((Lifecycle2) viewHolder).start();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }
}
