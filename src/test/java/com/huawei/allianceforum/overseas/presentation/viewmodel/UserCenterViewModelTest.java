package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.huawei.allianceforum.common.data.mapper.ForumPermissionMapper_Factory;
import com.huawei.allianceforum.common.domain.model.User;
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
 * Another user's page in the overseas forum: the user center loads that user's details from the
 * forum server (a local MockWebServer) through the user use case.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterViewModelTest {
    private MockWebServer server;

    private UserCenterViewModel viewModel;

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
        viewModel = new UserCenterViewModel(new UserUseCase(UserRepositoryImpl_Factory.create(() -> remoteDataSource,
            UserMapper_Factory.create(), ForumPermissionMapper_Factory.getInstance()).get()));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void theUserCenterShowsTheTargetUsersDetails() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":[{\"uid\":\"u2\",\"nickName\":\"Ann\","
            + "\"followers\":12,\"topics\":3}]}"));
        AtomicReference<User> user = new AtomicReference<>();

        viewModel.setTargetUserId("u2");
        viewModel.loadDetailedUser(user::set);

        long end = System.currentTimeMillis() + 5000;
        while (user.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Ann", user.get().getNickname());
        assertEquals(12, user.get().getFollowers());
        RecordedRequest request = server.takeRequest();
        assertEquals("/partnerfacadeservice/forum/v1/users/getAuthorInfo", request.getPath());
        assertEquals("u2", JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject()
            .getAsJsonArray("uids").get(0).getAsString());
    }
}
