package com.huawei.allianceforum.local.data.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.SectionData;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.List;

/**
 * The forum's remote data source, made by the app's DataSourceModule from a REST client set up as
 * the forum's NetworkModule sets it up, calls a local server and parses its answer.
 */
public class DataSourceModuleTest {
    private MockWebServer server;

    private RemoteDataSource remoteDataSource;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
        remoteDataSource = new DataSourceModule().createRemoteDataSource(ForumTestServer.restClient(server));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void sectionListIsPostedAndParsed() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
            .setBody("{\"code\":0,\"result\":[{\"fid\":\"42\",\"name\":\"Kits\",\"postCount\":7}]}"));
        JsonObject query = new JsonObject();
        query.addProperty("zone", "cn");

        ResponseResult<List<SectionData>> result =
            remoteDataSource.getSectionList(RequestBodyUtil.createJsonBody(query)).blockingGet();

        SectionData section = result.getData().get(0);
        assertEquals("42", section.getSectionId());
        assertEquals("Kits", section.getName());
        assertEquals(7L, section.getReplies());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/partnerfacadeservice/forum/v1/sections/getSectionList", request.getPath());
        assertEquals("140081300", request.getHeader("App-Version"));
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("{\"zone\":\"cn\"}", request.getBody().readUtf8());
    }

    @Test
    public void serverErrorFailsTheCall() {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":1}"));
        JsonObject query = new JsonObject();

        try {
            remoteDataSource.getSectionList(RequestBodyUtil.createJsonBody(query)).blockingGet();
            fail("a 500 answer must fail the call");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IOException);
            assertTrue(e.getCause().getMessage().contains("500"));
        }
    }
}
