package com.huawei.allianceforum.local.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.huawei.allianceforum.common.data.mapper.ForumPermissionMapper_Factory;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.data.di.DataSourceModule;
import com.huawei.allianceforum.local.data.mapper.BannerMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.TopicClassMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.TopicMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.UserMapper_Factory;
import com.huawei.allianceforum.local.data.repository.BannerRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.repository.TopicRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.repository.UserRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.usecase.BannerUseCase;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.local.domain.usecase.UserUseCase;
import com.huawei.allianceforum.local.presentation.model.CombineTopic;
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
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/**
 * The local forum's home feed: the first page joins the section's topics with the recommended
 * users and the banners, all from the forum server (a local MockWebServer), banners after the
 * second topic and users after the fourth.
 */
@RunWith(RobolectricTestRunner.class)
public class CombineTopicListViewModelTest {
    private MockWebServer server;

    private CombineTopicListViewModel viewModel;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("/topics/getTopicListCn")) {
                    StringBuilder topics = new StringBuilder("{\"code\":0,\"result\":[");
                    for (int i = 1; i <= 6; i++) {
                        topics.append(i == 1 ? "" : ",").append("{\"tid\":\"").append(i).append("\"}");
                    }
                    return new MockResponse().setBody(topics.append("]}").toString());
                }
                if (path.endsWith("/users/getRecommendUserListCn")) {
                    return new MockResponse().setBody("{\"code\":0,\"result\":[{\"uid\":\"u1\",\"nickName\":\"Ann\"}]}");
                }
                if (path.endsWith("/banners/queryBannerList")) {
                    return new MockResponse().setBody("{\"code\":0,\"result\":[{\"bannerId\":\"b1\",\"bannerType\":1,\"bannerPic\":\"p\"}]}");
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
        viewModel = new CombineTopicListViewModel(
            new TopicUseCase(TopicRepositoryImpl_Factory.create(() -> remoteDataSource,
                TopicMapper_Factory.getInstance(), TopicClassMapper_Factory.getInstance()).get()),
            new UserUseCase(UserRepositoryImpl_Factory.create(() -> remoteDataSource,
                ForumPermissionMapper_Factory.getInstance(), UserMapper_Factory.getInstance()).get()),
            new BannerUseCase(BannerRepositoryImpl_Factory.create(() -> remoteDataSource,
                BannerMapper_Factory.create()).get()),
            new FirstDataCacheManager(context, new LoginManager()), new EventReporter(context));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void homeFeedPutsBannersAfterTheSecondTopicAndUsersAfterTheFourth() throws Exception {
        AtomicReference<PageLoader.PageResult<CombineTopic>> page = new AtomicReference<>();
        viewModel.getPageLiveData().observeForever(result -> {
            if (!result.getItems().isEmpty()) {
                page.set(result);
            }
        });

        viewModel.loadTopics("s1", "1", "0", true);

        long end = System.currentTimeMillis() + 5000;
        while (page.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<Integer> types = page.get().getItems().stream().map(CombineTopic::getType).collect(Collectors.toList());
        // 1 topic, 2 recommended users, 3 banners.
        assertEquals(Arrays.asList(1, 1, 3, 1, 1, 2, 1, 1), types);
        assertEquals("Ann", viewModel.getNextRecommendUsers().get(0).getNickname());
    }
}
