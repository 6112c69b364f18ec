package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;
import com.huawei.allianceforum.common.domain.model.SignUserAgreement;
import com.huawei.allianceforum.overseas.domain.usecase.PrivacySignUseCaseTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Privacy consent and its withdrawal in the overseas forum, as the consent dialogs and the privacy
 * page call the view model: the documents' links and the sign state come from the forum server (a
 * local MockWebServer), and a withdrawal reports the sign result even when the follow-up forum
 * user query fails.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySignViewModelTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer();

    private PrivacySignViewModel viewModel;

    @Before
    public void setUp() {
        viewModel = new PrivacySignViewModel(PrivacySignUseCaseTest.privacySignUseCase(server));
    }

    @Test
    public void theConsentDialogGetsTheDocumentsLinks() throws Exception {
        server.answer("/agreements/queryContentUrl", "{\"code\":0,\"result\":{"
            + "\"privacyUrl\":\"https://forum.test/privacy\",\"userAgreementUrl\":\"https://forum.test/terms\"}}");
        AtomicReference<PrivacySignContentUrl> urls = new AtomicReference<>();

        viewModel.queryPrivacy(urls::set, error -> { });

        assertEquals("https://forum.test/privacy", await(urls).getPrivacyUrl());
        assertEquals("https://forum.test/terms", urls.get().getUserAgreementUrl());
    }

    @Test
    public void withdrawalReportsTheSignResultEvenWhenTheForumUserQueryFails() throws Exception {
        server.answer("/agreements/querySign", "{\"code\":0,\"result\":{"
            + "\"signInfo\":[{\"agrType\":1,\"isAgree\":true,\"country\":\"ove\",\"language\":\"en_us\"}],"
            + "\"versionInfo\":[{\"agrType\":1}]}}")
            .answer("/agreements/sign", "{\"code\":92211117}")
            // No answer the client can read: the query fails.
            .answer("/users/queryForumUser", "busy");
        AtomicReference<PrivacySign> status = new AtomicReference<>();
        AtomicReference<SignUserAgreement> withdrawn = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();

        viewModel.queryPrivacyStatus(status::set, failure::set);
        assertFalse(await(status).needsSigning());
        viewModel.signPrivacy(status.get(), false, withdrawn::set, failure::set);

        assertTrue(await(withdrawn).isAgreed());
        assertEquals(null, failure.get());
        assertEquals(1, server.sent("/users/queryForumUser").size());
    }
}
