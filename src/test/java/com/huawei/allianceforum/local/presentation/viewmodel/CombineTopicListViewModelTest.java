/*
 * Builds the home feed's view model by hand over real repositories, mappers and use cases that
 * talk to the test server, then loads the first page of a section. The first test reads the item
 * types of the page the feed shows and the recommended users the model kept. The second loads
 * twice and makes the users request fail on the second load, checking that the users from the
 * first load remain.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.huawei.allianceforum.ForumTestServer;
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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    /**
     * Six topics are enough for both insertion points to fall inside one page; one user and one
     * banner make each inserted block a single entry.
     */
    @Rule
    public final ForumTestServer server = new ForumTestServer()
        .answer("/topics/getTopicListCn", "{\"code\":0,\"result\":[{\"tid\":\"1\"},{\"tid\":\"2\"},{\"tid\":\"3\"},"
            + "{\"tid\":\"4\"},{\"tid\":\"5\"},{\"tid\":\"6\"}]}")
        .answer("/users/getRecommendUserListCn", "{\"code\":0,\"result\":[{\"uid\":\"u1\",\"nickName\":\"Ann\"}]}")
        .answer("/banners/queryBannerList",
            "{\"code\":0,\"result\":[{\"bannerId\":\"b1\",\"bannerType\":1,\"bannerPic\":\"p\"}]}");

    private CombineTopicListViewModel viewModel;

    @Before
    public void setUp() {
        // The remote data source is built over the test server's rest client, and each repository
        // comes from its generated factory with lambda providers, so no dependency graph is
        // needed.
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(server.restClient());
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

    @Test
    public void homeFeedPutsBannersAfterTheSecondTopicAndUsersAfterTheFourth() throws Exception {
        // The observer is attached before the load so the page it publishes cannot be missed.
        AtomicReference<PageLoader.PageResult<CombineTopic>> page = observePages();

        viewModel.loadTopics("s1", "1", "0", true);

        // With six topics, one banner entry and one users entry the page holds eight items: topics
        // 1 and 2, the banner, topics 3 and 4, the users, then topics 5 and 6.
        List<Integer> types = ForumTestServer.await(page).getItems().stream().map(CombineTopic::getType)
            .collect(Collectors.toList());
        // 1 topic, 2 recommended users, 3 banners.
        assertEquals(Arrays.asList(1, 1, 3, 1, 1, 2, 1, 1), types);
        // The users shown in the feed are also kept for getNextRecommendUsers, here the one user
        // the server answered.
        assertEquals("Ann", viewModel.getNextRecommendUsers().get(0).getNickname());
    }

    @Test
    public void recommendedUsersStayWhenTheirRequestFailsOnARefresh() throws Exception {
        AtomicReference<PageLoader.PageResult<CombineTopic>> page = observePages();
        viewModel.loadTopics("s1", "1", "0", true);
        ForumTestServer.await(page);

        // Clearing the holder makes the next await wait for the page of the refresh, not return
        // the first one.
        page.set(null);
        // An HTML body cannot be parsed as the expected JSON, so the users request of the refresh
        // fails while the topic and banner requests still succeed.
        server.answer("/users/getRecommendUserListCn", "<html>Service busy</html>");
        viewModel.loadTopics("s1", "1", "0", true);
        ForumTestServer.await(page);

        // The failed request leaves the users from the first load in place rather than emptying
        // them.
        assertEquals("Ann", viewModel.getNextRecommendUsers().get(0).getNickname());
    }

    /** Holds the latest page with items that the feed showed. */
    private AtomicReference<PageLoader.PageResult<CombineTopic>> observePages() {
        AtomicReference<PageLoader.PageResult<CombineTopic>> page = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so the observer stays attached for the whole
        // test.
        viewModel.getPageLiveData().observeForever(result -> {
            // Pages with no items are skipped, so an empty publication before the data arrives
            // does not satisfy the await.
            if (!result.getItems().isEmpty()) {
                page.set(result);
            }
        });
        return page;
    }
}
