/*
 * Lists drafts in a paged list with delete and edit actions. Each bind passes the row's Draft and
 * both optional listeners to the holder, which decides from the published flag whether the draft
 * can be edited in the app. It then shows a tips banner on the first row only when the list holds
 * at least eight drafts. The listeners are read from the fields at bind time, so a listener set
 * later reaches only rows bound after that.
 */
package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceforum.common.domain.model.Draft;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;

import java.util.function.Consumer;

public class PersonalCenterDraftListAdapter extends AbsPageAdapter<Draft, PersonalCenterDraftListAdapter.DraftViewHolder> {

    /**
     * Called with the draft whose delete control was tapped.
     */
    @Nullable
    public Consumer<Draft> deleteListener;

    /**
     * Called with the draft when a published draft's edit button or row is tapped.
     */
    @Nullable
    public Consumer<Draft> editListener;

    @Override
    public int getAllLoadedText() {
        return StringResourceIds3.forum_no_more_drafts;
    }

    @Override
    public int getLoadingText() {
        return StringResourceIds3.forum_loading_in_progress;
    }

    @Override
    public int getOfflineErrorText() {
        return StringResourceIds3.forum_paging_next_loading_failed_no_network;
    }

    @Override
    public int getErrorText() {
        return StringResourceIds3.forum_paging_next_loading_failed_server_busy;
    }

    @Override
    public void bindItemViewHolder(@NonNull DraftViewHolder holder, int position) {
        // Listeners are passed in on each bind rather than stored in the holder.
        holder.bind(getData().get(position), deleteListener, editListener);
        // Re-evaluated on each bind, so the banner follows the current data size whenever the
        // first row is rebound.
        holder.updateTipsVisibility(isFullPage());
    }

    private boolean isFullPage() {
        // Eight or more drafts count as full; with 7 drafts no banner shows, with 8 the first row
        // shows it.
        return getData().size() >= 8;
    }

    @NonNull
    @Override
    public DraftViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(LayoutRes3.forum_item_uc_draft, parent, false);
        return new DraftViewHolder(v);
    }

    public void setDeleteListener(@Nullable Consumer<Draft> deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEditListener(@Nullable Consumer<Draft> editListener) {
        this.editListener = editListener;
    }

    /**
     * Static so holders keep no reference to the adapter; the listeners arrive through bind.
     */
    public static class DraftViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView updateTime;
        public TextView editHint;
        public LinearLayout deleteLayout;
        public LinearLayout editLayout;
        public ConstraintLayout tipsLayout;

        public DraftViewHolder(@NonNull View v) {
            super(v);
            title = v.findViewById(ViewIds4.draft_title);
            updateTime = v.findViewById(ViewIds4.update_time);
            editHint = v.findViewById(ViewIds4.edit_web);
            deleteLayout = v.findViewById(ViewIds4.delete_linear);
            editLayout = v.findViewById(ViewIds4.edit_linear);
            tipsLayout = v.findViewById(ViewIds4.draft_tips);
        }

        public void bind(Draft info, Consumer<Draft> deleteListener, Consumer<Draft> editListener) {
            // Unpublished drafts can only be edited on the web: the hint shows, the edit button
            // turns invisible but keeps its space, and the row click is removed.
            if (!info.isPublished()) {
                // 隐藏编辑按钮，显示草稿再网页中编辑描述
                editHint.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.INVISIBLE);
                // 不能再点击item进行编辑
                itemView.setOnClickListener(null);
            } else {
                // Published drafts get the edit button and a row click, both calling the same edit
                // listener with this draft.
                editHint.setVisibility(View.INVISIBLE);
                editLayout.setVisibility(View.VISIBLE);
                // 点击编辑按钮
                editLayout.setOnClickListener(view -> editListener.accept(info));
                // 有可编辑意味着可以点击item接受edit的监听器来处理事情
                ViewClicks.setThrottledClickListener(itemView, view -> editListener.accept(info));
            }
            // 点击删除按钮
            ViewClicks.setThrottledClickListener(deleteLayout, view -> deleteListener.accept(info));
            // 显示标题
            title.setText(info.getTitle());
            // 显示修改时间
            String dateString = FormatUtils.formatDateTimeString(info.getUpdateTime()).orElse("");
            // When formatDateTimeString yields no value, an empty string fills the label's
            // placeholder.
            updateTime.setText(itemView.getContext().getString(StringResourceIds3.forum_draft_edit_at, dateString));
        }

        public void updateTipsVisibility(boolean fullPage) {
            // getAdapterPosition gives the holder's current position, so only the holder at
            // position 0 can show the tips and every other holder is set to GONE.
            tipsLayout.setVisibility(fullPage && getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
