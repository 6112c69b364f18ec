package com.huawei.allianceforum.overseas.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.common.data.mapper.PrivacySignMapper_Factory;
import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.overseas.data.di.DataSourceModule;
import com.huawei.allianceforum.overseas.data.repository.PrivacySignRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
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

import java.io.IOException;

/**
 * Privacy consent and its withdrawal in the overseas forum: the sign state is read from the
 * server, and agreeing or withdrawing sends only the agreements whose state changes.
 */
public class PrivacySignUseCaseTest {
    private MockWebServer server;

    private PrivacySignUseCase useCase;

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
        useCase = new PrivacySignUseCase(
            PrivacySignRepositoryImpl_Factory.create(() -> remoteDataSource, PrivacySignMapper_Factory.getInstance())
                .get());
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private JsonArray sentSignInfo() throws InterruptedException {
        RecordedRequest request = server.takeRequest();
        assertEquals("/partnerfacadeservice/forum/v1/agreements/sign", request.getPath());
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        return body.getAsJsonArray("signInfo");
    }

    @Test
    public void withdrawingRevokesOnlyTheAgreedAgreement() throws Exception {
        server.enqueue(json("{\"code\":0,\"result\":{"
            + "\"signInfo\":[{\"agrType\":1,\"isAgree\":true,\"country\":\"ove\",\"language\":\"en_us\"},"
            + "{\"agrType\":2,\"isAgree\":false,\"country\":\"ove\",\"language\":\"en_us\"}],"
            + "\"versionInfo\":[{\"agrType\":1},{\"agrType\":2}]}}"));
        server.enqueue(json("{\"code\":92211117}"));

        PrivacySign status = useCase.getPrivacySign().blockingGet();
        boolean done = useCase.signUserAgreement(status, false).blockingGet().isAgreed();

        assertEquals("/partnerfacadeservice/forum/v1/agreements/querySign", server.takeRequest().getPath());
        JsonArray sent = sentSignInfo();
        assertEquals(1, sent.size());
        assertEquals(1, sent.get(0).getAsJsonObject().get("agrType").getAsInt());
        assertFalse(sent.get(0).getAsJsonObject().get("isAgree").getAsBoolean());
        assertTrue(done);
    }

    @Test
    public void firstConsentAgreesToEveryVersion() throws Exception {
        server.enqueue(json("{\"code\":0,\"result\":{\"signInfo\":[],"
            + "\"versionInfo\":[{\"agrType\":1},{\"agrType\":7}]}}"));
        server.enqueue(json("{\"code\":0}"));

        PrivacySign status = useCase.getPrivacySign().blockingGet();
        assertTrue(status.needsSigning());
        boolean agreed = useCase.signUserAgreement(status, true).blockingGet().isAgreed();

        server.takeRequest();
        JsonArray sent = sentSignInfo();
        assertEquals(2, sent.size());
        assertEquals(7, sent.get(1).getAsJsonObject().get("agrType").getAsInt());
        assertTrue(sent.get(1).getAsJsonObject().get("isAgree").getAsBoolean());
        assertTrue(agreed);
    }

    @Test
    public void aRefusedSignatureIsNotReportedAsAgreed() {
        server.enqueue(json("{\"code\":92211118}"));

        boolean agreed = useCase.signUserAgreement(new PrivacySign(), true).blockingGet().isAgreed();

        assertFalse(agreed);
    }
}
