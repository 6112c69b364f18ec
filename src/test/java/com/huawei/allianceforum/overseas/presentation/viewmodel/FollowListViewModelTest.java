/*
 * Builds FollowListViewModel on the user use case from UserViewModelTest, wired to the forum test
 * server, and creates a fresh one for each test in setUp. One test observes a followings pager,
 * refreshes it, and checks both the first item and the request that was sent. The other follows
 * and then unfollows the same user and compares the two batchFollow request bodies in the order
 * they were sent.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Follow lists in the overseas forum: a user's followings page in from the forum server (a local
 * MockWebServer) through the user use case, and follow / unfollow send the matching status.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowListViewModelTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer();

    private FollowListViewModel viewModel;

    @Before
    public void setUp() {
        viewModel = new FollowListViewModel(UserViewModelTest.userUseCase(server));
    }

    /**
     * Only the id is set, because the follow requests are checked for the user's id alone.
     */
    private static User user(String id) {
        User user = new User();
        user.setId(id);
        return user;
    }

    @Test
    public void aUsersFollowingsPageIn() throws Exception {
        server.answer("/users/getPersonalFollowings", "{\"code\":0,\"result\":[{\"uid\":\"u2\",\"nickName\":\"Ann\"}]}");
        PageLoader<User> pager = viewModel.createFollowingPager("u1");
        AtomicReference<PageLoader.PageResult<User>> page = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so pager results reach the reference without
        // any activity.
        pager.getResultLiveData().observeForever(page::set);

        pager.refresh();

        assertEquals("Ann", await(page).getItems().get(0).getNickname());
        // The requested user's id, u1, is sent as desUid, while the returned following is u2, Ann.
        assertEquals("u1", JsonParser.parseString(server.sent("/users/getPersonalFollowings").get(0))
            .getAsJsonObject().get("desUid").getAsString());
    }

    @Test
    public void followAndUnfollowSendTheirStatus() throws Exception {
        server.answer("/users/batchFollow", "{\"code\":0}");
        AtomicReference<Boolean> followed = new AtomicReference<>();
        AtomicReference<Boolean> unfollowed = new AtomicReference<>();

        // Follow is awaited before unfollow starts, so the requests reach the server in that order
        // and sent.get(0) and sent.get(1) match them.
        viewModel.follow(followed::set, user("u2"));
        assertTrue(await(followed));
        viewModel.unfollow(unfollowed::set, user("u2"));
        assertTrue(await(unfollowed));

        List<String> sent = server.sent("/users/batchFollow");
        JsonObject follow = JsonParser.parseString(sent.get(0)).getAsJsonObject();
        // Follow sends status 1 and unfollow sends status 0 to the same batchFollow path, with the
        // target ids in followUids.
        assertEquals(1, follow.get("status").getAsInt());
        assertEquals("u2", follow.getAsJsonArray("followUids").get(0).getAsString());
        assertEquals(0, JsonParser.parseString(sent.get(1)).getAsJsonObject().get("status").getAsInt());
    }
}
