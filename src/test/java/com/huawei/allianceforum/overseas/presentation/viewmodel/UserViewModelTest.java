package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;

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
 * The users tab of the overseas forum: recommended users (the default order) and the newest users
 * page in from the forum server (a local MockWebServer) with the server's total.
 */
@RunWith(RobolectricTestRunner.class)
public class UserViewModelTest {
    private MockWebServer server;

    private UserViewModel viewModel;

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
        viewModel = new UserViewModel(new UserUseCase(UserRepositoryImpl_Factory.create(() -> remoteDataSource,
            UserMapper_Factory.create(), ForumPermissionMapper_Factory.getInstance()).get()));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void recommendedUsersPageInWithTheServersTotal() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"totalCount\":12,"
            + "\"result\":[{\"uid\":\"u2\",\"nickName\":\"Ann\"}]}"));
        AtomicReference<PageLoader.PageResult<User>> page = new AtomicReference<>();
        AtomicReference<Integer> total = new AtomicReference<>();
        viewModel.getPagingLiveData().observeForever(page::set);
        viewModel.getTotalCountLiveData().observeForever(total::set);

        viewModel.setSortWithKey(0, "an");

        assertEquals("Ann", await(page).getItems().get(0).getNickname());
        assertEquals(Integer.valueOf(12), await(total));
        RecordedRequest request = server.takeRequest();
        assertEquals("/partnerfacadeservice/forum/v1/users/getRecommendUserList", request.getPath());
        JsonObject sent = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("an", sent.get("name").getAsString());
        assertEquals(1, sent.get("pageIndex").getAsInt());
    }

    @Test
    public void theNewOrderAsksForTheLatestUsers() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":[{\"uid\":\"u3\",\"nickName\":\"Bo\"}]}"));
        AtomicReference<PageLoader.PageResult<User>> page = new AtomicReference<>();
        viewModel.getPagingLiveData().observeForever(page::set);

        viewModel.setSortMode(1);

        assertEquals("Bo", await(page).getItems().get(0).getNickname());
        assertEquals("/partnerfacadeservice/forum/v1/users/getLatestUserList", server.takeRequest().getPath());
    }
}
