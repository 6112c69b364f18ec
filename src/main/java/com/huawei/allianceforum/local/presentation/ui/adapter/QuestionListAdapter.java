/*
 * Numbered list of items of any type T. Each item's question text comes from the mapper given to
 * the constructor. Positions are shown counting from 1, and the first three numbers get a
 * different background from the rest. The view holder is an inner class, so when a row is tapped
 * it reads the adapter's current optional listener and hands it the item stored by bind.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.local.presentation.customview.QuestionLayout;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Adapter of question list.
 *
 */
public class QuestionListAdapter<T> extends RecyclerView.Adapter<QuestionListAdapter<T>.QuestionViewHolder> {

    /**
     * Used only to style the number background in onBindViewHolder.
     */
    public Context context;

    @Nullable
    public Consumer<T> itemClickListener;

    /**
     * The list is kept by reference, so the count and rows follow whatever the caller holds.
     */
    public List<T> items;

    public Function<T, String> questionTextMapper;

    /**
     * Constructor of QuestionListAdapter.
     * @param items Items to show
     * @param context Context
     * @param questionTextMapper mapper to map item to question string
     */
    public QuestionListAdapter(List<T> items, Context context, @NonNull Function<T, String> questionTextMapper) {
        this.items = items;
        this.context = context;
        this.questionTextMapper = questionTextMapper;
    }

    public final String getQuestionText(T item) {
        return questionTextMapper.apply(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        // Numbers start at 1: position 0 shows "1".
        holder.questionLayout.setNumberText(String.valueOf(position + 1));
        holder.bind(items.get(position));
        holder.questionLayout.setQuestionText(getQuestionText(items.get(position)));
        // Positions 0, 1 and 2 get the first style. Both branches set a background, so a recycled
        // holder never keeps the wrong one.
        if (position < 3) {
            holder.questionLayout.setNumberBgOfBeforeThree(context);
        } else {
            holder.questionLayout.setNumberBgOfOthers(context);
        }
        // The decoration is set visible on every bind, including the last row.
        holder.decorationView.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(ResourceLayoutIds.forum_local_item_question, parent, false);
        return new QuestionViewHolder(view);
    }

    public void setItemClickListener(@Nullable Consumer<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The holder is non-static so onClick can read QuestionListAdapter.this.itemClickListener.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public QuestionLayout questionLayout;

        public View decorationView;

        public T item;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {
            questionLayout = v.findViewById(ViewIds3.question_layout);
            decorationView = v.findViewById(ViewIds3.decoration);
            // The row is its own click listener, registered once at creation; the item it reports
            // is updated on each bind.
            v.setOnClickListener(this);
        }

        /**
         * Uses a raw Consumer and passes the item from the latest bind.
         */
        public final void dispatchClick(Consumer onClickListener) {
            onClickListener.accept(item);
        }

        public void bind(T item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // The listener is looked up at click time, so setting it after rows exist still takes
            // effect, and a null listener makes taps do nothing.
            Optional.ofNullable(QuestionListAdapter.this.itemClickListener)
                    .ifPresent(onClickListener -> dispatchClick(onClickListener));
        }
    }
}
