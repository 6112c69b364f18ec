/*
 * Favourites tab in the user's own center. It passes the user id as a plain "userId" argument
 * rather than JSON, builds its topic page loader from that id, and tracks the tab under "my_page
 * favourite".
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.overseas.presentation.viewmodel.FavoriteViewModel;

/**
 * 个人中心- 我的收藏
 * */
public class PersonalCenterFavouriteFragment extends FavoriteFragment {
    /**
    * 获取实例
    **/
    public static PersonalCenterFavouriteFragment newInstance(User user) {
        // TextUtils.isEmpty is true for both null and "", so in either case the bundle has no
        // "userId" key. The user object itself must not be null, because getId is called on it.
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(user.getId())) {
            bundle.putString("userId", user.getId());
        }
        PersonalCenterFavouriteFragment fragment = new PersonalCenterFavouriteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public PageLoader<Topic> createPageLoader(@NonNull FavoriteViewModel viewModel,
        @NonNull String userId) {
        // Unlike the other tabs, the loader here is built from the id string, not from a User
        // object.
        return viewModel.createPagingSource(userId);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.trackSectionTabExit("my_page favourite");
    }

    @Override
    public void onResume() {
        super.onResume();
        this.trackSectionTabView("my_page favourite");
    }
}
