package com.huawei.allianceforum.local.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonParser;
import com.huawei.allianceforum.common.data.mapper.ForumPermissionMapper_Factory;
import com.huawei.allianceforum.common.domain.model.User;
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
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.adapter.rxjava3.RxJava3SubmitAdapterFactory;
import com.huawei.hms.network.restclient.converter.gson.GsonConverterFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Another user's page in the local forum: the user center loads that user from the forum server
 * (a local MockWebServer) next to the signed-in user, and following them raises their follower
 * count once the server agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class UserViewModelTest {
    private MockWebServer server;

    private UserViewModel viewModel;

    private final List<String> follows = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("/users/getMyPersonalDetail")) {
                    return new MockResponse().setBody("{\"code\":0,\"result\":{\"uid\":\"u1\",\"nickName\":\"Me\"}}");
                }
                if (path.endsWith("/users/getAuthorInfo")) {
                    return new MockResponse().setBody("{\"code\":0,\"result\":[{\"uid\":\"u2\",\"nickName\":\"Ann\","
                        + "\"followers\":10}]}");
                }
                if (path.endsWith("/users/batchFollow")) {
                    follows.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"code\":0}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        RestClient restClient = new RestClient.Builder().httpClient(new HttpClient.Builder().build())
            .baseUrl(server.url("/").toString())
            .addConverterFactory(GsonConverterFactory.create())
            .addSubmitAdapterFactory(RxJava3SubmitAdapterFactory.create())
            .build();
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(restClient);
        Context context = RuntimeEnvironment.getApplication();
        // The signed-in user's id is kept by the login repository, as the forum's component wires it.
        LoginManager loginManager = new LoginManager();
        loginManager.repository = new LoginRepositoryImpl(context, remoteDataSource, null, null);
        viewModel = new UserViewModel(new UserUseCase(UserRepositoryImpl_Factory.create(() -> remoteDataSource,
            ForumPermissionMapper_Factory.getInstance(), UserMapper_Factory.getInstance()).get()),
            new AccurateUserMapper(), new EventReporter(context), loginManager);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void anotherUsersPageShowsThemAndFollowingRaisesTheirFollowers() throws Exception {
        AtomicReference<AccurateUserInfo> shown = new AtomicReference<>();
        viewModel.userData.observeForever(shown::set);
        AtomicReference<Boolean> followed = new AtomicReference<>();
        viewModel.followStatus.observeForever(followed::set);
        User target = new User();
        target.setId("u2");

        viewModel.fetchUser(target);
        AccurateUserInfo page = await(shown);
        assertEquals("Ann", page.getUser().getNickname());
        // Not the signed-in user's own page.
        assertFalse(page.isAccurate());
        viewModel.follow("u2");

        assertTrue(await(followed));
        assertEquals(11, viewModel.userData.getValue().getUser().getFollowers());
        assertEquals(1, JsonParser.parseString(follows.get(0)).getAsJsonObject().get("status").getAsInt());
    }
}
