/*
 * Answers tab for another user's center. It loads answers by that user's id and keeps the like
 * flag and like count of listed answers in step with comment update events of type 2. It also
 * tracks tab view and exit under "other_page answers".
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.presentation.model.event.CommentUpdateEvent;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.overseas.presentation.viewmodel.AnswersViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 他人中心回答列表页
 *
 */
public class OtherCenterAnswersFragment extends AnswersFragment {
    /**
     * create OtherCenterAnswersFragment
     *
     * @param userInfo 数据
     * @return fragment
     */
    public static OtherCenterAnswersFragment newInstance(User userInfo) {
        OtherCenterAnswersFragment fragment = new OtherCenterAnswersFragment();
        Bundle args = new Bundle();
        Gson jsonConverter = new Gson();
        // The User is stored as Gson JSON under the "user" argument key.
        args.putString("user", jsonConverter.toJson(userInfo));
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public PageLoader<Comment> createPageLoader(@NonNull AnswersViewModel viewModel,
        @NonNull User userInfo) {
        // Answers are paged by the id of the user whose center is shown.
        return viewModel.createAnswersPaging(userInfo.getId());
    }

    /**
     * Delivered on the main thread. A null adapter, event, comment or postId, or any type other
     * than 2, returns without change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentUpdateEvent(CommentUpdateEvent event) {
        if (adapter == null || event == null || event.getComment() == null || event.getComment().getPostId() == null
            || event.getType() != 2) {
            return;
        }
        // Every listed answer with the same postId takes the event's liked flag. Likes rise by one
        // when the answer is liked, otherwise they fall by one but never below zero, so 3 becomes
        // 4 on a like and 0 stays 0 on an unlike. The whole list is redrawn even when nothing
        // matched.
        for (Comment item : adapter.getData()) {
            if (event.getComment().getPostId().equals(item.getPostId())) {
                item.setLiked(event.getComment().isLiked());
                if (item.isLiked()) {
                    item.setLikes(item.getLikes() + 1);
                } else if (item.getLikes() > 0) {
                    item.setLikes(item.getLikes() - 1);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.trackSectionTabExit("other_page answers");
    }

    @Override
    public void onResume() {
        super.onResume();
        this.trackSectionTabView("other_page answers");
    }
}
