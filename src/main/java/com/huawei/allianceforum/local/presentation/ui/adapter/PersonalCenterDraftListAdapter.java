/*
 * Paged list of local drafts, with string resource ids for the all-loaded, loading, offline and
 * error footer states. Each row shows the title, the body as a digest and the formatted update
 * time. Delete taps and row taps go to nullable Consumer listeners that the caller sets. A
 * published draft gets a clickable row and a hidden edit label; an unpublished one shows the label
 * and has its row click cleared. Once the list holds 8 or more drafts, a tip layout appears on the
 * first row only.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.local.domain.model.LocalDraft;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;

import java.util.function.Consumer;

public class PersonalCenterDraftListAdapter extends AbsPageAdapter<LocalDraft, PersonalCenterDraftListAdapter.PersonalCenterDraftViewHolder> {

    /**
     * Read when a row is bound and captured in that row's lambda, so setting it later only reaches
     * rows bound afterwards; it must be non-null before a delete is tapped.
     */
    @Nullable
    public Consumer<LocalDraft> onDeleteClickListener;

    @Nullable
    public Consumer<LocalDraft> onItemClickListener;

    /**
     * Each footer method returns a string resource id, not resolved text.
     */
    @Override
    public int getAllLoadedText() {
        return StringResources.forum_local_loaded_all_topics_tips;
    }

    @Override
    public int getLoadingText() {
        return StringResources.forum_local_loading_in_progress;
    }

    @Override
    public int getOfflineErrorText() {
        return StringResources.forum_local_paging_next_loading_failed_no_network;
    }

    @Override
    public int getErrorText() {
        return StringResources.forum_local_paging_next_loading_failed_server_busy;
    }

    @Override
    public void bindItemViewHolder(@NonNull PersonalCenterDraftViewHolder holder, int position) {
        LocalDraft item = getData().get(position);
        // Both listeners are passed by value here, which is why a row keeps the listeners that
        // were set when it was last bound.
        holder.bind(item, onDeleteClickListener, onItemClickListener);
        // The tip state is worked out again on every bind, but rows already on screen do not
        // update when the count crosses the threshold until they are bound again.
        holder.updateTipsVisibility(isListFull());
    }

    @NonNull
    @Override
    public PersonalCenterDraftViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(ResourceLayoutIds.forum_local_item_uc_draft, parent, false);
        return new PersonalCenterDraftViewHolder(view);
    }

    public void setOnDeleteClickListener(@Nullable Consumer<LocalDraft> onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnItemClickListener(@Nullable Consumer<LocalDraft> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final boolean isListFull() {
        // With 7 drafts this returns false and with 8 it returns true.
        return getData().size() >= 8;
    }

    public static class PersonalCenterDraftViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextView updateTimeView;

        public TextView editView;

        public LinearLayout deleteLayout;

        public TextView digestView;

        public ConstraintLayout tipsLayout;

        public PersonalCenterDraftViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            this.titleView = view.findViewById(ViewIds3.draft_title);
            this.updateTimeView = view.findViewById(ViewIds3.update_time);
            this.editView = view.findViewById(ViewIds3.edit_web);
            this.deleteLayout = view.findViewById(ViewIds3.delete_linear);
            this.digestView = view.findViewById(ViewIds3.topic_digest);
            this.tipsLayout = view.findViewById(ViewIds3.draft_tips);
        }

        /**
         * Uses a raw Consumer and ignores the clicked view; the draft captured at bind time is
         * what gets delivered.
         */
        public static void dispatchItemClick(Consumer onItemClick, LocalDraft draft, View v) {
            onItemClick.accept(draft);
        }

        public static void dispatchDeleteClick(Consumer onDeleteClick, LocalDraft draft, View v) {
            onDeleteClick.accept(draft);
        }

        public void bind(LocalDraft draft, Consumer<LocalDraft> onDeleteClickListener, Consumer<LocalDraft> onItemClickListener){
            // Both branches set the edit label and the row click, so a recycled holder keeps no
            // state from a draft of the other kind.
            if (!draft.isPublished()) {
                this.editView.setVisibility(View.VISIBLE);
                // Clears a listener that may be left over from a published draft this holder
                // showed earlier.
                itemView.setOnClickListener(null);
            } else {
                this.editView.setVisibility(View.GONE);
                // Only published drafts forward row taps, through the ViewClicks helper.
                ViewClicks.setThrottledClickListener(itemView, v -> dispatchItemClick(onItemClickListener, draft, v));
            }

            this.digestView.setText(draft.getBody());

            ViewClicks.setThrottledClickListener(deleteLayout, v -> dispatchDeleteClick(onDeleteClickListener, draft, v));

            titleView.setText(draft.getTitle());
            // formatDateTimeString returns an Optional; when it is empty, an empty string is
            // placed into the edit-time format.
            updateTimeView.setText(itemView.getContext().getString(StringResources.forum_local_draft_edit_at, FormatUtils.formatDateTimeString(draft.getUpdateTime()).orElse("")));
        }

        public void updateTipsVisibility(boolean isListFull) {
            // The tip needs both conditions: with 9 drafts the holder at position 0 shows it and
            // every other holder hides it.
            this.tipsLayout.setVisibility(isListFull && getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
