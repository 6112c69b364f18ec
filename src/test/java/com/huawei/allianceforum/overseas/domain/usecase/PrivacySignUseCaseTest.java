/*
 * Tests PrivacySignUseCase directly, without Robolectric, and reads its RxJava results with
 * blockingGet. getPrivacySign maps the querySign answer into a PrivacySign. signUserAgreement then
 * uses that object to choose which agreements go into the sign request. sentSignInfo reads that
 * request's signInfo array back from the server's recorded bodies. The factory method is public so
 * other test classes can build the same use case.
 */
package com.huawei.allianceforum.overseas.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.data.mapper.PrivacySignMapper_Factory;
import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.overseas.data.di.DataSourceModule;
import com.huawei.allianceforum.overseas.data.repository.PrivacySignRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Privacy consent and its withdrawal in the overseas forum: the sign state is read from the
 * server, and agreeing or withdrawing sends only the agreements whose state changes.
 */
public class PrivacySignUseCaseTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer();

    private PrivacySignUseCase useCase;

    @Before
    public void setUp() {
        useCase = privacySignUseCase(server);
    }

    /** The privacy sign use case on the forum server, as the forum's component wires it. */
    public static PrivacySignUseCase privacySignUseCase(ForumTestServer server) {
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(server.restClient());
        return new PrivacySignUseCase(PrivacySignRepositoryImpl_Factory.create(() -> remoteDataSource,
            PrivacySignMapper_Factory.getInstance()).get());
    }

    /**
     * Reads the first request sent to /agreements/sign.
     */
    private JsonArray sentSignInfo() {
        return JsonParser.parseString(server.sent("/agreements/sign").get(0)).getAsJsonObject().getAsJsonArray("signInfo");
    }

    @Test
    public void withdrawingRevokesOnlyTheAgreedAgreement() {
        // Agreement 1 is agreed and agreement 2 is not, with versions listed for both. The sign
        // endpoint answers a non-zero code.
        server.answer("/agreements/querySign", "{\"code\":0,\"result\":{"
            + "\"signInfo\":[{\"agrType\":1,\"isAgree\":true,\"country\":\"ove\",\"language\":\"en_us\"},"
            + "{\"agrType\":2,\"isAgree\":false,\"country\":\"ove\",\"language\":\"en_us\"}],"
            + "\"versionInfo\":[{\"agrType\":1},{\"agrType\":2}]}}")
            .answer("/agreements/sign", "{\"code\":92211117}");

        PrivacySign status = useCase.getPrivacySign().blockingGet();
        // Passing false withdraws consent; only agreement 1 changes state, so it is the only one
        // sent.
        boolean done = useCase.signUserAgreement(status, false).blockingGet().isAgreed();

        JsonArray sent = sentSignInfo();
        assertEquals(1, sent.size());
        assertEquals(1, sent.get(0).getAsJsonObject().get("agrType").getAsInt());
        assertFalse(sent.get(0).getAsJsonObject().get("isAgree").getAsBoolean());
        // The withdrawal is reported as isAgreed true even though the sign answer carried a
        // non-zero code.
        assertTrue(done);
    }

    @Test
    public void firstConsentAgreesToEveryVersion() {
        // Nothing is signed yet, and versions 1 and 7 are listed.
        server.answer("/agreements/querySign", "{\"code\":0,\"result\":{\"signInfo\":[],"
            + "\"versionInfo\":[{\"agrType\":1},{\"agrType\":7}]}}")
            .answer("/agreements/sign", "{\"code\":0}");

        PrivacySign status = useCase.getPrivacySign().blockingGet();
        // An empty signInfo with listed versions makes needsSigning true.
        assertTrue(status.needsSigning());
        boolean agreed = useCase.signUserAgreement(status, true).blockingGet().isAgreed();

        JsonArray sent = sentSignInfo();
        // Both versions are sent in versionInfo order, so agreement 7 is second and agreed.
        assertEquals(2, sent.size());
        assertEquals(7, sent.get(1).getAsJsonObject().get("agrType").getAsInt());
        assertTrue(sent.get(1).getAsJsonObject().get("isAgree").getAsBoolean());
        assertTrue(agreed);
    }

    @Test
    public void aRefusedSignatureIsNotReportedAsAgreed() {
        server.answer("/agreements/sign", "{\"code\":92211118}");

        // A new PrivacySign with no query behind it is signed; the sign answer has a non-zero code
        // and isAgreed comes back false.
        boolean agreed = useCase.signUserAgreement(new PrivacySign(), true).blockingGet().isAgreed();

        assertFalse(agreed);
    }
}
