/*
 * Shows the signed-in user's forum follower and following counts and routes taps on the personal
 * forum entries to follow lists or a user center tab. loadCurrentUser fetches follower info on a
 * network executor; on a successful response updateFollowCounts stores it in followerInfo and
 * fills the counts and plural labels, while resetFollowInfo and the logout observer hide the row
 * again. Every tap handler returns early when isFastClick is true, otherwise reports an event,
 * then either opens a follow list, which needs followerInfo with a uid, or goes through
 * trackAndOpen. Both routes log in through AccountManager2 first, then pass the overseas
 * ForumClickAction gate or the local ForumSignAction gate before starting an activity.
 */
package com.huawei.allianceapp.features.fourm;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.BroadcastHelper;
import com.huawei.allianceapp.handlers.ForurmNetHandler;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.RegionManager;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.beans.metadata.FollowerInfo;
import com.huawei.allianceapp.beans.metadata.FollowerInfoInfoRsp;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.local.presentation.ui.activity.MyFollowListActivity;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.ForumSignAction;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.ForumClickAction;
import com.huawei.allianceforum.overseas.presentation.ui.activity.FollowerListActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.FollowingListActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.UserCenterActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ForumFragment extends BaseFragment implements Observer<Intent> {
    public TextView tvFollrwingLabel;
    public TextView tvFollwerLabel;
    public TextView tvFollowersNum;
    public TextView tvFollowingNum;
    public LinearLayout llFollowAndFollowers;
    /**
     * Last result stored by updateFollowCounts; null before a successful load and after
     * resetFollowInfo, and openFollowList reads its uid when a follow list is tapped.
     */
    public FollowerInfo followerInfo;

    /**
     * User center tab names for the overseas region, keyed by the string form of a view id; they
     * differ from commonActionTypes only for the "more" and topic entries, which map to
     * "questions" instead of "notifications".
     */
    public static final Map<String, String> qaActionTypes = new HashMap<>();

    /**
     * Tab names used by trackAndOpen outside the overseas region, keyed the same way as
     * qaActionTypes.
     */
    public static final Map<String, String> commonActionTypes = new HashMap<>();

    /**
     * Event names keyed by view id; they match the literal names the click handlers pass to
     * ReportHelper.
     */
    public static final Map<String, String> trackEventNames = new HashMap<>();

    /**
     * Site ids for which checkSiteAllowed returns true; matching is exact string equality, so "8"
     * matches but "08" does not.
     */
    public static final String[] siteIds = {"8", "8", "15"};

    static {
        // Keys are String.valueOf of resource ids so trackAndOpen can find them with the same
        // conversion the click handlers apply.
        commonActionTypes.put(String.valueOf(R.id.all_forum_more), "notifications");
        commonActionTypes.put(String.valueOf(R.id.ll_topic), "notifications");
        commonActionTypes.put(String.valueOf(R.id.ll_comment), "comment");
        commonActionTypes.put(String.valueOf(R.id.ll_fav), "collection");
        commonActionTypes.put(String.valueOf(R.id.ll_draft), "draft");

        qaActionTypes.put(String.valueOf(R.id.all_forum_more), "questions");
        qaActionTypes.put(String.valueOf(R.id.ll_topic), "questions");
        qaActionTypes.put(String.valueOf(R.id.ll_comment), "comment");
        qaActionTypes.put(String.valueOf(R.id.ll_fav), "collection");
        qaActionTypes.put(String.valueOf(R.id.ll_draft), "draft");

        trackEventNames.put(String.valueOf(R.id.ll_forum_follower), "personal.forum.followers.click");
        trackEventNames.put(String.valueOf(R.id.ll_forum_following), "personal.forum.follow.click");
        trackEventNames.put(String.valueOf(R.id.all_forum_more), "personal.forum.more.click");
        trackEventNames.put(String.valueOf(R.id.ll_topic), "personal.forum.mytopic.click");
        trackEventNames.put(String.valueOf(R.id.ll_comment), "personal.forum.reply.click");
        trackEventNames.put(String.valueOf(R.id.ll_fav), "personal.forum.collection.click");
        trackEventNames.put(String.valueOf(R.id.ll_draft), "personal.forum.draft.click");
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.FORUM;
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment host attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.view_user_my_forum, container, false);
        tvFollrwingLabel = view.findViewById(R.id.tv_following_label);
        tvFollwerLabel = view.findViewById(R.id.tv_follower_label);
        tvFollowersNum = view.findViewById(R.id.tv_forum_followers_num);
        tvFollowingNum = view.findViewById(R.id.tv_forum_following_num);
        llFollowAndFollowers = view.findViewById(R.id.ll_follow_and_followers);
        // Registered here so a logout delivered while the view exists hides the follow row through
        // onChanged.
        initLogInOutObserver();
        // The "more" entry is routed through trackAndOpen, so it opens the same tab as the topic
        // entry.
        view.findViewById(R.id.all_forum_more).setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            ReportHelper.getInstance()
                .onEvent("personal.forum.more.click", getPageType());
                trackAndOpen(String.valueOf(R.id.all_forum_more));
        });
        // The following entry opens a follow list instead of a user center tab, so it needs
        // followerInfo loaded.
        view.findViewById(R.id.ll_forum_following).setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            ReportHelper.getInstance()
                .onEvent("personal.forum.follow.click", getPageType());
            openFollowList("following");
        });
        // The remaining entries use method references that repeat the fast-click guard and event
        // report before routing.
        view.findViewById(R.id.ll_forum_follower).setOnClickListener(this::onFollowersClick);
        view.findViewById(R.id.ll_topic).setOnClickListener(this::onTopicClick);
        view.findViewById(R.id.ll_comment).setOnClickListener(this::onReplyClick);
        view.findViewById(R.id.ll_fav).setOnClickListener(this::onFavClick);
        view.findViewById(R.id.ll_draft).setOnClickListener(this::onDraftClick);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only hides the row when nobody is logged in; it is made visible again only by
        // updateFollowCounts.
        if (AccountManager2.getLoginUser(AllianceApplication.getInstance().getApplicationContext()) == null) {
            llFollowAndFollowers.setVisibility(View.GONE);
        }
    }

    private void initLogInOutObserver() {
        // Each intent delivered for the logout action reaches onChanged on this fragment.
        BroadcastHelper.getInstance().observe("com.huawei.allianceapp.action.LOGOUT", this);
    }

    /**
     * Clearing followerInfo makes openFollowList stop before opening anything until the next
     * successful load; the plural labels keep their last text.
     */
    public void resetFollowInfo() {
        followerInfo = null;
        llFollowAndFollowers.setVisibility(View.GONE);
        tvFollowersNum.setText(R.string.allianceapp_zero);
        tvFollowingNum.setText(R.string.allianceapp_zero);
    }

    /**
     * The same context is used for the network call and later for plural formatting in
     * updateFollowCounts.
     */
    public void loadCurrentUser(Context context) {
        AsyncTask<Map<String, Object>, Void, FollowerInfoInfoRsp> task = new AsyncTask<Map<String, Object>,
            Void, FollowerInfoInfoRsp>() {
            @Override
            public FollowerInfoInfoRsp doInBackground(Map<String, Object>... maps) {
                FollowerInfoInfoRsp getFollowerInfoResponse;
                // Both exception types turn into a null result, so onPostExecute only logs and
                // leaves the views as they are.
                try {
                    getFollowerInfoResponse = ForurmNetHandler.getFollowerInfo(context);
                } catch (IOException | AllianceAppException e) {
                    AppLog.logDebug("ForumFragment", "getCurrentUser failed");
                    getFollowerInfoResponse = null;
                }
                return getFollowerInfoResponse;
            }

            @Override
            public void onPostExecute(FollowerInfoInfoRsp getFollowerInfoResponse) {
                // A null or unsuccessful response keeps the previous followerInfo and displayed
                // counts.
                if (getFollowerInfoResponse == null) {
                    AppLog.logDebug("ForumFragment", "getCurrentUser accurateUserInfo is null");
                    return;
                }
                if (getFollowerInfoResponse.isSuccess()) {
                    updateFollowCounts(context, getFollowerInfoResponse);
                } else {
                    AppLog.logDebug("ForumFragment", "getCurrentUser failed");
                }
            }
        };
        // Runs on the shared network executor rather than AsyncTask's default serial executor.
        task.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK));
    }

    public final void updateFollowCounts(Context context, FollowerInfoInfoRsp getFollowerInfoResponse) {
        // A null result overwrites followerInfo with null but leaves the views unchanged.
        followerInfo = getFollowerInfoResponse.getResult();
        if (followerInfo != null) {
            llFollowAndFollowers.setVisibility(View.VISIBLE);
            tvFollowersNum.setText(String.valueOf(followerInfo.getFollowers()));
            tvFollowingNum.setText(String.valueOf(followerInfo.getFollowing()));
            if (context != null) {
                // The counts are read back from the text just set; for example getFollowers 1 and
                // getFollowing 12 give followerSum 1 and followingSum 12, which PluralFormatter
                // uses to choose between the singular and plural string resources. With a null
                // context the counts show but the labels are not updated.
                int followingSum = Integer.parseInt(tvFollowingNum.getText().toString());
                int followerSum = Integer.parseInt(tvFollowersNum.getText().toString());
                String followingStr = PluralFormatter.format(context, R.string.allianceapp_followering_hint,
                    R.string.allianceapp_followerings_hint, followingSum);
                String followerStr = PluralFormatter.format(context, R.string.allianceapp_follower_follow,
                    R.string.allianceapp_followers_follow, followerSum);
                tvFollrwingLabel.setText(followingStr);
                tvFollwerLabel.setText(followerStr);
            }
        }
    }

    @Override
    public void onChanged(Intent intent) {
        // Any observed intent hides the row; followerInfo is kept.
        llFollowAndFollowers.setVisibility(View.GONE);
    }

    /**
     * Overseas, onVerified runs once ForumClickAction accepts, after requiring login and
     * redirecting home when the site is allowed; elsewhere onNameVerified becomes the
     * ForumSignAction result callback with a privacy check and login dialog, and a failure does
     * nothing.
     */
    public final void checkLoginThen(FragmentActivity activity, Runnable onVerified,
        Consumer<Boolean> onNameVerified) {
        if (RegionManager.getInstance().isOverseas()) {
            ForumClickAction.fromActivity(activity)
                .setRedirectToHome(checkSiteAllowed(activity))
                .requireLogin()
                .setOnAccepted(onVerified)
                .start();
        } else {
            ForumSignAction.Builder.create(activity)
                .setCheckPrivacy(true)
                .setShowLoginDialog(true)
                .setResultCallback(onNameVerified)
                .setFailureAction(() -> {})
                .start();
        }
    }

    /**
     * Returns false for a null context, an empty site id, or a site id not in siteIds; for example
     * a current site id of "15" returns true.
     */
    public final boolean checkSiteAllowed(Context context) {
        if (context == null) {
            return false;
        }
        String siteId = AccountManager2.getCurrentSite().getSiteiId();
        return !TextUtils.isEmpty(siteId) && Arrays.asList(siteIds)
            .contains(siteId);
    }

    public final void openFollowList(String type) {
        // The forum steps run only in onSuccess, after this login request completes; a failure is
        // only logged.
        AccountManager2.getInstance()
            .login(getActivity(),4, new HashMap<String, String>(), new ApiCallback() {
                @Override
                public void onSuccess() {
                    // The activity is read again inside the callback because the fragment may have
                    // been detached while login ran.
                    FragmentActivity activity = getActivity();
                    if (null == activity) {
                        AppLog.logVerbose("ForumFragment", "context is null");
                        return;
                    }

                    // Without loaded follower info there is no uid to open a list for, so the tap
                    // does nothing.
                    if (null == followerInfo) {
                        AppLog.logVerbose("ForumFragment", "followerInfo is null");
                        return;
                    }

                    String uid = followerInfo.getUid();
                    if (TextUtils.isEmpty(uid)) {
                        AppLog.logVerbose("ForumFragment", "followerInfo uid is null");
                        return;
                    }
                    // Any type other than "following" or "follower" opens nothing.
                    if (type.equals("following")) {
                        checkLoginThen(activity, () -> FollowingListActivity.startFollowingList(activity, uid),
                            b -> openFollowingList(activity, b));
                    } else if (type.equals("follower")) {
                        checkLoginThen(activity, () -> FollowerListActivity.startFollowerList(activity, uid),
                            b -> openFollowerList(activity, b));
                    }

                }

                @Override
                public void onFailure(int errorCode) {
                    AppLog.logVerbose("ForumFragment", "login failed");
                }
            });
    }

    /**
     * Builds a User with only its id set from followerInfo and opens the local follow list in
     * following mode.
     */
    private void openFollowingList(FragmentActivity activity, Boolean b) {
        User userInfo = new User();
        userInfo.setId(followerInfo.getUid());
        MyFollowListActivity.start(activity, userInfo, "following");
    }

    /**
     * Same as openFollowingList but opens the list in follower mode.
     */
    private void openFollowerList(FragmentActivity activity, Boolean b) {
        User userInfo = new User();
        userInfo.setId(followerInfo.getUid());
        MyFollowListActivity.start(activity, userInfo, "follower");
    }

    /**
     * The type string becomes the user center tab; isQa selects the overseas ForumClickAction
     * route, which skips for members and requires login, otherwise the local ForumSignAction route
     * with no privacy check and forced signing.
     */
    public final void openUserCenter(String type, boolean isQa) {
        AccountManager2.getInstance()
            .login(getActivity(),4, new HashMap<String, String>(), new ApiCallback() {
                @Override
                public void onSuccess() {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        if (isQa) {
                            ForumClickAction.fromActivity(activity)
                                .skipForMembers()
                                .requireLogin()
                                .setRedirectToHome(checkSiteAllowed(activity))
                                .setOnAccepted(() -> UserCenterActivity.startWithTab(activity, null, type))
                                .start();
                        } else {
                            ForumSignAction.Builder.create(activity)
                                .setCheckPrivacy(false)
                                .enableForceSign()
                                .setShowLoginDialog(true)
                                .setResultCallback(b -> com.huawei.allianceforum.local.presentation.ui.activity
                                    .UserCenterActivity.startWithTab(activity, null, type))
                                .start();
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    AppLog.logVerbose("ForumFragment", "login failed");
                }
            });
    }

    /**
     * Follower counterpart of the following entry's listener.
     */
    public final void onFollowersClick(View v) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance()
            .onEvent("personal.forum.followers.click", getPageType());
        openFollowList("follower");
    }

    public final void onTopicClick(View v) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance()
            .onEvent("personal.forum.mytopic.click", getPageType());
        trackAndOpen(String.valueOf(R.id.ll_topic));
    }

    /**
     * Chooses the map by region and does nothing when the id is absent; for example the topic id
     * gives "questions" with isQa true overseas and "notifications" with isQa false elsewhere.
     */
    public final void trackAndOpen(String id) {
        if (RegionManager.getInstance().isOverseas()) {
            if (qaActionTypes.containsKey(id)) {
                openUserCenter(qaActionTypes.get(id), true);
            }
        } else {
            if (commonActionTypes.containsKey(id)) {
                openUserCenter(commonActionTypes.get(id), false);
            }
        }
    }

    /**
     * Opens the "comment" tab in both regions.
     */
    public final void onReplyClick(View v) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance()
            .onEvent("personal.forum.reply.click", getPageType());
        trackAndOpen(String.valueOf(R.id.ll_comment));
    }

    /**
     * Opens the "collection" tab in both regions.
     */
    public final void onFavClick(View v) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance()
            .onEvent("personal.forum.collection.click", getPageType());
        trackAndOpen(String.valueOf(R.id.ll_fav));
    }

    /**
     * Opens the "draft" tab in both regions.
     */
    public final void onDraftClick(View v) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance()
            .onEvent("personal.forum.draft.click", getPageType());
        trackAndOpen(String.valueOf(R.id.ll_draft));
    }
}
