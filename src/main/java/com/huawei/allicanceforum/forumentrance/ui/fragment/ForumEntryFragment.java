package com.huawei.allicanceforum.forumentrance.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceforum.local.presentation.ForumEntry;

/**
 * The forum tab of MainTabActivity. It starts the forum of the user's site once per process, the
 * local forum on the China site and the overseas forum elsewhere, and shows that forum's main
 * page as its child.
 */
public class ForumEntryFragment extends Fragment {
    private static final String TAG_FORUM_MAIN = "forum_main";

    private static ForumEntry localEntry;

    private static com.huawei.allianceforum.overseas.presentation.ForumEntry overseasEntry;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(R.id.forum_entry_container);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored child is kept; the forum's entry starts before its first page attaches.
        if (getChildFragmentManager().findFragmentByTag(TAG_FORUM_MAIN) == null) {
            Fragment main = RegionManager.getInstance().isChinaRegion()
                ? startLocalForum(requireContext().getApplicationContext())
                : startOverseasForum(requireContext().getApplicationContext());
            getChildFragmentManager().beginTransaction()
                .add(R.id.forum_entry_container, main, TAG_FORUM_MAIN)
                .commitNowAllowingStateLoss();
        }
    }

    private static synchronized Fragment startLocalForum(Context context) {
        if (localEntry == null) {
            localEntry = new ForumEntry();
            localEntry.initialize(context);
        }
        return new com.huawei.allianceforum.local.presentation.ui.fragment.ForumMainFragment();
    }

    private static synchronized Fragment startOverseasForum(Context context) {
        if (overseasEntry == null) {
            overseasEntry = new com.huawei.allianceforum.overseas.presentation.ForumEntry();
            overseasEntry.initForum(context);
        }
        return new com.huawei.allianceforum.overseas.presentation.ui.fragment.ForumMainFragment();
    }
}
