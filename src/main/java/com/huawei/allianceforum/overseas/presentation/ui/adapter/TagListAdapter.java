/*
 * Shows a paged list of tags: the name, an optional description, a question count with a singular
 * or plural hint, and the asked-this-month count. Tapping a row opens that tag's topic list. The
 * AbsPageAdapter base drives paging, and it calls the overridden text, create and bind hooks here.
 */
package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.overseas.presentation.R;
import com.huawei.allianceforum.overseas.presentation.ui.activity.TagTopicListActivity;

/**
 * TagListAdapter
 *
 */
public class TagListAdapter extends AbsPageAdapter<Tag, TagListAdapter.TagViewHolder> {
    /**
     * String resources that the AbsPageAdapter base asks for to describe its loading, end-of-list
     * and error states.
     */
    @Override
    public int getLoadingText() {
        return StringResourceIds3.forum_loading_in_progress;
    }

    @Override
    public int getAllLoadedText() {
        return StringResourceIds3.forum_loaded_all_tags_tips;
    }

    @Override
    public int getErrorText() {
        return StringResourceIds3.forum_paging_next_loading_failed_server_busy;
    }

    @Override
    public int getOfflineErrorText() {
        return StringResourceIds3.forum_paging_next_loading_failed_no_network;
    }

    @NonNull
    @Override
    public TagViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TagViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.forum_item_info_tag, viewGroup, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull TagViewHolder tagViewHolder, int i) {
        // Binds the tag at the given position from the base adapter's data.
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

            nameView = itemView.findViewById(ViewIds4.tag_name);
            descView = itemView.findViewById(ViewIds4.tag_desc);
            questionsCountView = itemView.findViewById(ViewIds4.tag_questions_num);
            questionsHintView = itemView.findViewById(ViewIds4.tag_questions_hint);
            askedThisMonthView = itemView.findViewById(ViewIds4.tag_asked_this_month_num);
        }

        /**
         * Tag fields are read as tag data: name is the tag name and path the description.
         * Size is the question count and lastModified the asked-this-month count. An empty path
         * hides the description.
         */
        public void bind(Tag tag) {
            nameView.setText(tag.getName());
            descView.setText(tag.getDescription());
            // Visibility is set on every bind because holders are recycled. A row with an empty
            // description must hide it again after showing a previous tag's text.
            if (TextUtils.isEmpty(tag.getDescription())) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
            }
            // Count shown with thousands separators; the hint below uses the same number.
            questionsCountView.setText(FormatUtils.formatNumberWithComma(tag.getQuestions()));
            // Chooses between the singular and plural hint resources from the question count, the
            // first resource being the singular one.
            questionsHintView.setText(PluralFormatter.format(itemView.getContext(),
                    StringResourceIds3.forum_tag_question_num_hint, StringResourceIds3.forum_tag_questions_num_hint,
                    tag.getQuestions()));
            askedThisMonthView.setText(FormatUtils.formatNumberWithComma(tag.getAskedThisMonth()));
            // The listener captures this tag, and rebinding replaces it, so a recycled row always
            // opens the tag it currently shows.
            View.OnClickListener onClick = (view) -> openTagTopics(tag, view);
            itemView.setOnClickListener(onClick);
        }

        /**
         * Static, and it uses the clicked view's context, so it needs no adapter or holder state.
         */
        public static void openTagTopics(Tag tag, View view) {
            TagTopicListActivity.startFromTag(view.getContext(), tag);
        }
    }
}
