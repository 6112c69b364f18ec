/*
 * Tests UserViewModel and FollowerListViewModel over the real user repository and UserUseCase,
 * plus the use case's permission mapping, all against answers from the test server. setUp also
 * wires a LoginManager whose repository is a LoginRepositoryImpl on the same remote data source.
 * Each view-model test observes the LiveData it checks before acting and then waits for it with
 * await.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.data.mapper.ForumPermissionMapper_Factory;
import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.data.di.DataSourceModule;
import com.huawei.allianceforum.local.data.mapper.UserMapper_Factory;
import com.huawei.allianceforum.local.data.repository.LoginRepositoryImpl;
import com.huawei.allianceforum.local.data.repository.UserRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.usecase.UserUseCase;
import com.huawei.allianceforum.local.presentation.mapper.AccurateUserMapper;
import com.huawei.allianceforum.local.presentation.model.AccurateUserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Another user's page in the local forum: the user center loads that user from the forum server
 * (a local MockWebServer) next to the signed-in user, and following them raises their follower
 * count once the server agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class UserViewModelTest {
    /**
     * The signed-in user is u1, the author info lists u2 (Ann) with 10 followers, and batchFollow
     * answers code 0.
     */
    @Rule
    public final ForumTestServer server = new ForumTestServer()
        .answer("/users/getMyPersonalDetail", "{\"code\":0,\"result\":{\"uid\":\"u1\",\"nickName\":\"Me\"}}")
        .answer("/users/getAuthorInfo",
            "{\"code\":0,\"result\":[{\"uid\":\"u2\",\"nickName\":\"Ann\",\"followers\":10}]}")
        .answer("/users/batchFollow", "{\"code\":0}");

    private UserViewModel viewModel;

    /**
     * Kept as a field so the follower-list and permission tests use the same use case.
     */
    private UserUseCase userUseCase;

    @Before
    public void setUp() {
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(server.restClient());
        Context context = RuntimeEnvironment.getApplication();
        // The signed-in user's id is kept by the login repository, as the forum's component wires it.
        LoginManager loginManager = new LoginManager();
        loginManager.repository = new LoginRepositoryImpl(context, remoteDataSource, null, null);
        userUseCase = new UserUseCase(UserRepositoryImpl_Factory.create(() -> remoteDataSource,
            ForumPermissionMapper_Factory.getInstance(), UserMapper_Factory.getInstance()).get());
        viewModel = new UserViewModel(userUseCase, new AccurateUserMapper(), new EventReporter(context), loginManager);
    }

    @Test
    public void anotherUsersPageShowsThemAndFollowingRaisesTheirFollowers() throws Exception {
        AtomicReference<AccurateUserInfo> shown = new AtomicReference<>();
        viewModel.userData.observeForever(shown::set);
        AtomicReference<Boolean> followed = new AtomicReference<>();
        viewModel.followStatus.observeForever(followed::set);
        // Only the id is set; the name and follower count come from getAuthorInfo.
        User target = new User();
        target.setId("u2");

        viewModel.fetchUser(target);
        AccurateUserInfo page = await(shown);
        assertEquals("Ann", page.getUser().getNickname());
        // Not the signed-in user's own page.
        assertFalse(page.isAccurate());
        // Following u2 should raise the shown count by one once batchFollow answers.
        viewModel.follow("u2");

        assertTrue(await(followed));
        // The server's 10 followers plus this follow give 11.
        assertEquals(11, viewModel.userData.getValue().getUser().getFollowers());
        // The batchFollow request carries status 1 for this follow.
        assertEquals(1, JsonParser.parseString(server.sent("/users/batchFollow").get(0)).getAsJsonObject()
            .get("status").getAsInt());
    }

    @Test
    public void aUsersFollowersPageInFromTheFollowersList() throws Exception {
        // Registered inside this test; setUserId chooses whose followers the pager asks for.
        server.answer("/users/getPersonalFollowers", "{\"code\":0,\"result\":[{\"uid\":\"u3\",\"nickName\":\"Bo\"}]}");
        FollowerListViewModel followers = new FollowerListViewModel(userUseCase,
            new EventReporter(RuntimeEnvironment.getApplication()));
        followers.setUserId("u2");
        AtomicReference<PageLoader.PageResult<User>> page = new AtomicReference<>();
        followers.getPager().getResultLiveData().observeForever(page::set);

        // refresh starts the first page load, and its result is published on getResultLiveData.
        followers.getPager().refresh();

        assertEquals("Bo", await(page).getItems().get(0).getNickname());
    }

    @Test
    public void aSectionWithSeveralPermissionRowsIsOneSectionOfTheUsersPermissions() {
        // Two rows for section 12: allowpost with value 1 and allowreply with value 0.
        server.answer("/users/getUserPermissions", "{\"code\":0,\"result\":{\"accessPermissions\":["
            + "{\"fid\":\"12\",\"permKey\":\"allowpost\",\"permValue\":1},"
            + "{\"fid\":\"12\",\"permKey\":\"allowreply\",\"permValue\":0}],\"rolePermissions\":[]}}");

        // blockingGet runs the request on the test thread, so no await is needed.
        ForumPermission permission = userUseCase.getForumPermission().blockingGet();

        // The two rows merge into one section entry, and the 0 for allowreply denies replying
        // there.
        assertEquals(1, permission.sections.size());
        assertFalse(permission.canReplyInSection("12"));
    }
}
