/*
 * Builds PrivacySignViewModel on the privacy-sign use case from PrivacySignUseCaseTest, pointed at
 * the forum test server. It checks that queryPrivacy passes both document links from the server's
 * answer to its success callback.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;

import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;
import com.huawei.allianceforum.overseas.domain.usecase.PrivacySignUseCaseTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Privacy consent in the overseas forum, as the consent dialogs call the view model: the
 * documents' links come from the forum server (a local MockWebServer).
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
        // The answer holds one link per document, and each link must come out through its own
        // getter on PrivacySignContentUrl.
        server.answer("/agreements/queryContentUrl", "{\"code\":0,\"result\":{"
            + "\"privacyUrl\":\"https://forum.test/privacy\",\"userAgreementUrl\":\"https://forum.test/terms\"}}");
        AtomicReference<PrivacySignContentUrl> urls = new AtomicReference<>();

        // The error callback does nothing, so a failed query shows up only as urls staying empty.
        viewModel.queryPrivacy(urls::set, error -> { });

        assertEquals("https://forum.test/privacy", await(urls).getPrivacyUrl());
        // No second wait is needed, because the line above already waited for urls to be filled.
        assertEquals("https://forum.test/terms", urls.get().getUserAgreementUrl());
    }
}
