package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.allianceforum.common.data.mapper.PrivacySignMapper_Factory;
import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;
import com.huawei.allianceforum.common.domain.model.SignUserAgreement;
import com.huawei.allianceforum.overseas.data.di.DataSourceModule;
import com.huawei.allianceforum.overseas.data.repository.PrivacySignRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.usecase.PrivacySignUseCase;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.adapter.rxjava3.RxJava3SubmitAdapterFactory;
import com.huawei.hms.network.restclient.converter.gson.GsonConverterFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Privacy consent and its withdrawal in the overseas forum, as the consent dialogs and the privacy
 * page call the view model: the documents' links and the sign state come from the forum server (a
 * local MockWebServer), and a withdrawal reports the sign result even when the follow-up forum
 * user query fails.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySignViewModelTest {
    private MockWebServer server;

    private PrivacySignViewModel viewModel;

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
        viewModel = new PrivacySignViewModel(new PrivacySignUseCase(
            PrivacySignRepositoryImpl_Factory.create(() -> remoteDataSource, PrivacySignMapper_Factory.getInstance())
                .get()));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void theConsentDialogGetsTheDocumentsLinks() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":{"
            + "\"privacyUrl\":\"https://forum.test/privacy\",\"userAgreementUrl\":\"https://forum.test/terms\"}}"));
        AtomicReference<PrivacySignContentUrl> urls = new AtomicReference<>();

        viewModel.queryPrivacy(urls::set, error -> { });

        assertEquals("https://forum.test/privacy", await(urls).getPrivacyUrl());
        assertEquals("https://forum.test/terms", urls.get().getUserAgreementUrl());
        assertEquals("/partnerfacadeservice/forum/v1/agreements/queryContentUrl", server.takeRequest().getPath());
    }

    @Test
    public void withdrawalReportsTheSignResultEvenWhenTheForumUserQueryFails() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":{"
            + "\"signInfo\":[{\"agrType\":1,\"isAgree\":true,\"country\":\"ove\",\"language\":\"en_us\"}],"
            + "\"versionInfo\":[{\"agrType\":1}]}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":92211117}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        AtomicReference<PrivacySign> status = new AtomicReference<>();
        AtomicReference<SignUserAgreement> withdrawn = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();

        viewModel.queryPrivacyStatus(status::set, failure::set);
        assertFalse(await(status).needsSigning());
        viewModel.signPrivacy(status.get(), false, withdrawn::set, failure::set);

        assertTrue(await(withdrawn).isAgreed());
        assertEquals(null, failure.get());
        assertEquals("/partnerfacadeservice/forum/v1/agreements/querySign", server.takeRequest().getPath());
        assertEquals("/partnerfacadeservice/forum/v1/agreements/sign", server.takeRequest().getPath());
        assertEquals("/partnerfacadeservice/forum/v1/users/queryForumUser", server.takeRequest().getPath());
    }
}
