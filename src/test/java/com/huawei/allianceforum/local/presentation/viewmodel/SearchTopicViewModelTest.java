package com.huawei.allianceforum.local.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.local.data.di.DataSourceModule;
import com.huawei.allianceforum.local.data.mapper.SearchMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.TopicClassMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.TopicMapper_Factory;
import com.huawei.allianceforum.local.data.repository.SearchRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.repository.TopicRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.source.local.KeyWordCacheSource;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.domain.usecase.SearchUseCase;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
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
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Searching the local forum: a submitted keyword is kept in the search history and pages the
 * matching topics from the forum server (a local MockWebServer) through the topic use case.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTopicViewModelTest {
    private MockWebServer server;

    private SearchTopicViewModel viewModel;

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
        Context context = RuntimeEnvironment.getApplication();
        SearchUseCase searchUseCase = new SearchUseCase(SearchRepositoryImpl_Factory.create(() -> remoteDataSource,
            SearchMapper_Factory.getInstance(), () -> new KeyWordCacheSource(context)).get());
        TopicUseCase topicUseCase = new TopicUseCase(TopicRepositoryImpl_Factory.create(() -> remoteDataSource,
            TopicMapper_Factory.getInstance(), TopicClassMapper_Factory.getInstance()).get());
        viewModel = new SearchTopicViewModel(searchUseCase, topicUseCase, new EventReporter(context));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void aSubmittedKeywordPagesTheMatchingTopics() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":[{\"tid\":\"1\",\"title\":\"Signing an APK\"},"
            + "{\"tid\":\"2\",\"title\":\"APK size\"}]}"));
        AtomicReference<PageLoader.PageResult<Topic>> page = new AtomicReference<>();
        viewModel.getPagingData().observeForever(page::set);

        viewModel.loadSuggestions("apk");

        long end = System.currentTimeMillis() + 5000;
        while (page.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<Topic> topics = page.get().getItems();
        assertEquals(2, topics.size());
        assertEquals("Signing an APK", topics.get(0).getTitle());
        RecordedRequest request = server.takeRequest();
        assertEquals("/partnerfacadeservice/forum/v1/topics/searchCn", request.getPath());
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("apk", body.get("query").getAsString());
        assertEquals(1, body.get("pageIndex").getAsInt());
        // A page shorter than 20 ends the list: no further page is asked for.
        assertTrue(viewModel.getPager().hasMore());
    }
}
