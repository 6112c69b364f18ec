package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.common.data.mapper.ForumPermissionMapper_Factory;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.overseas.data.di.DataSourceModule;
import com.huawei.allianceforum.overseas.data.mapper.UserMapper_Factory;
import com.huawei.allianceforum.overseas.data.repository.UserRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.usecase.UserUseCase;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.adapter.rxjava3.RxJava3SubmitAdapterFactory;
import com.huawei.hms.network.restclient.converter.gson.GsonConverterFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Follow lists in the overseas forum: a user's followings page in from the forum server (a local
 * MockWebServer) through the user use case, and follow / unfollow send the matching status.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowListViewModelTest {
    private MockWebServer server;

    private FollowListViewModel viewModel;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
        RestClient restClient = new RestClient.Builder().httpClient(new HttpClient.Builder().build())
            .baseUrl(server.url("/").toString())
            .addConverterFactory(GsonConverterFactory.create())
            .addSubmitAdapterFactory(RxJava3SubmitAdapterFactory.create())
            .build();
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(restClient);
        viewModel = new FollowListViewModel(new UserUseCase(UserRepositoryImpl_Factory.create(() -> remoteDataSource,
            UserMapper_Factory.create(), ForumPermissionMapper_Factory.getInstance()).get()));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private static User user(String id) {
        User user = new User();
        user.setId(id);
        return user;
    }

    @Test
    public void aUsersFollowingsPageIn() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":[{\"uid\":\"u2\",\"nickName\":\"Ann\"}]}"));
        PageLoader<User> pager = viewModel.createFollowingPager("u1");
        AtomicReference<PageLoader.PageResult<User>> page = new AtomicReference<>();
        pager.getResultLiveData().observeForever(page::set);

        pager.refresh();

        assertEquals("Ann", await(page).getItems().get(0).getNickname());
        RecordedRequest request = server.takeRequest();
        assertEquals("/partnerfacadeservice/forum/v1/users/getPersonalFollowings", request.getPath());
        assertEquals("u1", JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject()
            .get("desUid").getAsString());
    }

    @Test
    public void followAndUnfollowSendTheirStatus() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        AtomicReference<Boolean> followed = new AtomicReference<>();
        AtomicReference<Boolean> unfollowed = new AtomicReference<>();

        viewModel.follow(followed::set, user("u2"));
        assertTrue(await(followed));
        viewModel.unfollow(unfollowed::set, user("u2"));
        assertTrue(await(unfollowed));

        JsonObject follow = JsonParser.parseString(server.takeRequest().getBody().readUtf8()).getAsJsonObject();
        assertEquals(1, follow.get("status").getAsInt());
        assertEquals("u2", follow.getAsJsonArray("followUids").get(0).getAsString());
        RecordedRequest unfollow = server.takeRequest();
        assertEquals("/partnerfacadeservice/forum/v1/users/batchFollow", unfollow.getPath());
        assertEquals(0, JsonParser.parseString(unfollow.getBody().readUtf8()).getAsJsonObject().get("status").getAsInt());
    }
}
