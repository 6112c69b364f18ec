/*
 * Answers tab in the user's own center, loading answers by the user's id. It reacts to comment
 * update events: type 1 reloads the whole list, while type 2 syncs the like flag and like count of
 * matching answers in place. Tab view and exit are tracked under "my_page answers".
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
 * 个人中心回答列表
 *
 */
public class PersonalCenterAnswersFragment extends AnswersFragment {
    /**
     * create PersonalCenterAnswersFragment
     *
     * @param userInfo 用户对象
     * @return fragment
     */
    public static PersonalCenterAnswersFragment newInstance(User userInfo) {
        PersonalCenterAnswersFragment fragment = new PersonalCenterAnswersFragment();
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
        // Answers are paged by the id of the user passed to newInstance.
        return viewModel.createAnswersPaging(userInfo.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentUpdateEvent(CommentUpdateEvent event) {
        // An event passes this guard when either postId or content is present, so a type 1 event
        // that carries only content still triggers a refresh.
        if (pageLoader == null || event == null || event.getComment() == null
            || (event.getComment().getPostId() == null && event.getComment().getContent() == null)) {
            return;
        }
        if (event.getType() == 1) {
            pageLoader.refresh();
        } else if (event.getType() == 2) {
            // postId is checked again here because an event can pass the guard with content but no
            // postId; such an event matches nothing but still redraws the list. Likes move as in
            // the other answers tab: +1 when liked, otherwise -1 with a floor of zero.
            for (Comment item : adapter.getData()) {
                if (event.getComment().getPostId() != null
                    && event.getComment().getPostId().equals(item.getPostId())) {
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
    }

    @Override
    public void onPause() {
        super.onPause();
        this.trackSectionTabExit("my_page answers");
    }

    @Override
    public void onResume() {
        super.onResume();
        this.trackSectionTabView("my_page answers");
    }
}
