/*
 * Drives UserCenterActivity and nearby screens with a signed-in rule whose answers cover the
 * privacy sign state, the signed-in user u1, the author u2 and her topics. Each user-center test
 * first calls a static start helper from a plain AppCompatActivity. It then builds the user center
 * from the intent ForumTestServer.started recorded, so the extras set by the helper are used.
 * Views are looked up by id and waited on because their content arrives asynchronously. The
 * favorites test moves two user centers through their lifecycles and then likes a favorite on the
 * first one.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.huawei.allianceapp.R;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.overseas.presentation.model.event.UserUpdateEvent;
import com.huawei.allianceforum.overseas.presentation.ui.customview.FollowButton;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.PersonalCenterAnswersFragment;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.PersonalCenterFavouriteFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Another user's page in the overseas forum: the user center loads that user's details and
 * questions from the forum server (a local MockWebServer) and shows them in its header and its
 * questions tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    /**
     * Agreements 1 and 2 are both agreed. Author u2, Ann, has 12 followers and 3 topics, and her
     * one topic, 7, is titled Signing.
     */
    @Rule
    public final ForumTestServer server = new ForumTestServer().signedIn()
        .answer("/agreements/querySign", "{\"code\":0,\"result\":{\"signInfo\":[{\"agrType\":1,\"isAgree\":true,"
            + "\"country\":\"ove\",\"language\":\"en_us\"},{\"agrType\":2,\"isAgree\":true,\"country\":\"ove\","
            + "\"language\":\"en_us\"}],\"versionInfo\":[{\"agrType\":1},{\"agrType\":2}]}}")
        .answer("/users/getMyPersonalDetail", "{\"code\":0,\"result\":{\"uid\":\"u1\"}}")
        .answer("/users/getAuthorInfo", "{\"code\":0,\"result\":[{\"uid\":\"u2\",\"nickName\":\"Ann\","
            + "\"followers\":12,\"topics\":3}]}")
        .answer("/topics/getPersonalTopics", "{\"code\":0,\"result\":[{\"tid\":\"7\",\"title\":\"Signing\","
            + "\"content\":\"Which key signs a release?\",\"authorInfo\":{\"uid\":\"u2\",\"nickName\":\"Ann\"}}]}");

    @Test
    public void anotherUsersPageShowsTheirNameAndQuestions() throws Exception {
        User ann = new User();
        ann.setId("u2");
        // start only launches an intent from the host; the user center itself is built from that
        // intent on the next line.
        UserCenterActivity.start(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), ann);

        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class,
            ForumTestServer.started(UserCenterActivity.class)).setup().get();

        // The null check comes first because the name view may not exist yet when polling starts.
        ForumTestServer.await(() -> activity.findViewById(R.id.user_name) != null
            && "Ann".contentEquals(((TextView) activity.findViewById(R.id.user_name)).getText()));
        // The author request lists u2 in its uids array.
        assertEquals("u2", JsonParser.parseString(server.sent("/users/getAuthorInfo").get(0)).getAsJsonObject()
            .getAsJsonArray("uids").get(0).getAsString());
        // The topic row shows up in the questions tab once getPersonalTopics has answered.
        ForumTestServer.await(() -> activity.findViewById(R.id.topic_content) != null
            && "Which key signs a release?".contentEquals(((TextView) activity.findViewById(R.id.topic_content)).getText()));
        assertEquals("Signing", ((TextView) activity.findViewById(R.id.topic_subject)).getText().toString());
    }

    @Test
    public void followingAUserElsewhereShowsOnTheirPage() throws Exception {
        User ann = new User();
        ann.setId("u2");
        UserCenterActivity.start(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), ann);
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class,
            ForumTestServer.started(UserCenterActivity.class)).setup().get();
        ForumTestServer.await(() -> activity.findViewById(R.id.user_name) != null
            && "Ann".contentEquals(((TextView) activity.findViewById(R.id.user_name)).getText()));

        User followed = new User();
        followed.setId("u2");
        followed.setFollowed(true);
        // A UserUpdateEvent for u2, marked followed, goes out on the default EventBus; the button
        // is read right after with no wait.
        EventBus.getDefault().post(new UserUpdateEvent(followed));

        // The follow button is looked up inside the user_avatar_name_level view.
        assertTrue(((FollowButton) activity.findViewById(R.id.user_avatar_name_level).findViewById(R.id.follow_button))
            .isFollowing());
    }

    @Test
    public void aLikeOnMyFavoritesShowsTheNewCountAfterMyFavoritesWereOpenedOnceMore() throws Exception {
        // One favorite, post 70 of topic 7, with 4 likes; the like request answers code 0.
        server.answer("/topics/getMyFavoriteTopics", "{\"code\":0,\"result\":[{\"tid\":\"7\",\"postId\":\"70\","
            + "\"title\":\"Signing\",\"likes\":4,\"authorInfo\":{\"uid\":\"u2\",\"nickName\":\"Ann\"}}]}")
            .answer("/posts/like", "{\"code\":0}");
        // The first center is stopped, a second one is opened on the same tab and destroyed, and
        // the first is brought back; the like then goes to the first one.
        ActivityController<UserCenterActivity> first = openMyFavorites();
        first.pause().stop();
        openMyFavorites().pause().stop().destroy();
        first.restart().resume();

        // Row 0 is the only favorite.
        View row = favorites(first.get()).recyclerView.getChildAt(0);
        row.findViewById(R.id.like_linear).performClick();

        // The toast shows the like was answered; 4 likes plus this one gives 5 on the row.
        ForumTestServer.await(() -> "Liked.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", ((TextView) favorites(first.get()).recyclerView.getChildAt(0).findViewById(R.id.like))
            .getText().toString());
    }

    /** Opens my page on its favorites tab and waits for its first favorite. */
    private static ActivityController<UserCenterActivity> openMyFavorites() throws Exception {
        // A null user with the collection tab opens my own page on its favorites tab.
        UserCenterActivity.startWithTab(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), null,
            "collection");
        // setup, not get, is kept so the caller holds the controller and can drive the lifecycle.
        ActivityController<UserCenterActivity> center = Robolectric.buildActivity(UserCenterActivity.class,
            ForumTestServer.started(UserCenterActivity.class)).setup();
        // Waits until the favorites fragment has a view and its list has at least one row.
        ForumTestServer.await(() -> favorites(center.get()) != null
            && favorites(center.get()).recyclerView.getChildCount() > 0);
        return center;
    }

    /**
     * Searches two levels, the child fragments of each top-level fragment, and returns the first
     * favorites tab with a view, or null when none has one yet.
     */
    private static PersonalCenterFavouriteFragment favorites(UserCenterActivity center) {
        for (Fragment home : center.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : home.getChildFragmentManager().getFragments()) {
                // A fragment without a view is skipped because the callers read its recyclerView
                // right away.
                if (tab instanceof PersonalCenterFavouriteFragment && tab.getView() != null) {
                    return (PersonalCenterFavouriteFragment) tab;
                }
            }
        }
        return null;
    }

    @Test
    public void aFollowerListStartedWithoutAUserIdStaysOpen() {
        // Without a user id extra, the follower list is still open after setup.
        assertFalse(Robolectric.buildActivity(FollowerListActivity.class).setup().get().isFinishing());
    }

    @Test
    public void anAnswersTabWithoutAUserStaysOpen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // newInstance(null) gives the answers tab no user, and commitNow attaches it at once, so
        // the check below follows its creation.
        host.getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, PersonalCenterAnswersFragment.newInstance(null)).commitNow();
        assertFalse(host.isFinishing());
    }
}
