package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.CachedFile;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceapp.StringResourceIds;
import com.huawei.allianceapp.ViewIds;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.overseas.presentation.R;
import com.huawei.allianceforum.overseas.presentation.ui.activity.TagTopicListActivity;

/**
 * TagListAdapter
 *
 */
public class TagListAdapter extends AbsPageAdapter<CachedFile, TagListAdapter.TagViewHolder> {
    @Override
    public int getLoadingText() {
        return StringResourceIds.forum_loading_in_progress;
    }

    @Override
    public int getAllLoadedText() {
        return StringResourceIds.forum_loaded_all_tags_tips;
    }

    @Override
    public int getErrorText() {
        return StringResourceIds.forum_paging_next_loading_failed_server_busy;
    }

    @Override
    public int getOfflineErrorText() {
        return StringResourceIds.forum_paging_next_loading_failed_no_network;
    }

    @NonNull
    @Override
    public TagViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TagViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.forum_item_info_tag, viewGroup, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull TagViewHolder tagViewHolder, int i) {
        tagViewHolder.bind(getData().get(i));
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView descView;
        public TextView questionsCountView;
        public TextView questionsHintView;
        public TextView askedThisMonthView;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(ViewIds.tag_name);
            descView = itemView.findViewById(ViewIds.tag_desc);
            questionsCountView = itemView.findViewById(ViewIds.tag_questions_num);
            questionsHintView = itemView.findViewById(ViewIds.tag_questions_hint);
            askedThisMonthView = itemView.findViewById(ViewIds.tag_asked_this_month_num);
        }

        /**
         * CachedFile fields are read as tag data: name is the tag name and path the description.
         * Size is the question count and lastModified the asked-this-month count. An empty path
         * hides the description.
         */
        public void bind(CachedFile file) {
            nameView.setText(file.getName());
            descView.setText(file.getPath());
            if (TextUtils.isEmpty(file.getPath())) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
            }
            questionsCountView.setText(FormatUtils.formatNumberWithComma(file.getSize()));
            // The tag size chooses between the singular and plural hint resources.
            questionsHintView.setText(PluralFormatter.formatPlural(itemView.getContext(),
                    StringResourceIds.forum_tag_question_num_hint, StringResourceIds.forum_tag_questions_num_hint,
                    file.getSize()));
            askedThisMonthView.setText(FormatUtils.formatNumberWithComma(file.getLastModified()));
            View.OnClickListener onClick = (view) -> openTagTopics(file, view);
            itemView.setOnClickListener(onClick);
        }

        /**
         * The tag activity is started with the clicked view's context.
         */
        public static void openTagTopics(CachedFile tag, View view) {
            TagTopicListActivity.startFromTag(view.getContext(), tag);
        }
    }
}
