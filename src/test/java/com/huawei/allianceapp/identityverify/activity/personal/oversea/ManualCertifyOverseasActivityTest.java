/*
 * Drives the overseas manual personal-verification activity under Robolectric against a local mock
 * server that answers the overseas form, photo upload and updateDeveloper requests. Each test
 * builds the activity and fills views by id. It moves through personalInfoFragment, idCardFragment
 * and submitMessageFragment in that order. Every wait is a LocalServer.awaitMain poll on a visible
 * condition rather than a fixed delay. The passport test also reads back the updateDeveloper body
 * the server recorded, to check what was sent.
 */
package com.huawei.allianceapp.identityverify.activity.personal.oversea;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.IdentityForms;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Personal verification outside China (the page the type choice opens for an individual there):
 * the contact with a state and town from their lists and an e-mail checked by code, the ID and
 * bank document photos, then the submission, which ends at its result page.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualCertifyOverseasActivityTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own server holding the form,
     * upload and updateDeveloper answers; updateDeveloper is answered with an empty gateway
     * resJson.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), IdentityForms.answers(
        IdentityForms.OVERSEAS_FORM, IdentityForms.UPLOAD, new String[] {"updateDeveloper", gateway("{}")}));

    /**
     * The rule is built from the same server as the answers above, so the session and the requests
     * share one endpoint.
     */
    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void theContactAndTheDocumentsAreSubmitted() throws Exception {
        // Storage is allowed before the activity is built because photos are picked later; the
        // third test picks none and skips this.
        IdentityForms.allowStorage();
        ManualCertifyOverseasActivity activity = Robolectric.buildActivity(ManualCertifyOverseasActivity.class).setup().get();

        View contact = activity.personalInfoFragment.getView();
        // Fields are filled only once waitLayout is GONE, the test's sign that the contact
        // fragment has finished loading, so typing does not race that load.
        LocalServer.awaitMain(() -> contact.findViewById(R.id.waitLayout).getVisibility() == View.GONE);
        ((TextView) contact.findViewById(R.id.contactName)).setText("Li Lei");
        ((TextView) contact.findViewById(R.id.contactAddress)).setText("1 Baker Street");
        ((TextView) contact.findViewById(R.id.contactPhone)).setText("2071234567");
        ((TextView) contact.findViewById(R.id.contactEmail)).setText("li@example.com");
        IdentityForms.select(contact.findViewById(R.id.contactState), "England");
        IdentityForms.select(contact.findViewById(R.id.contactTown), "London");
        // Tapping sencCode asks for the e-mail code and the code is typed after it; the disabled
        // e-mail field awaited below marks the e-mail as checked.
        contact.findViewById(R.id.sencCode).performClick();
        ((TextView) contact.findViewById(R.id.contactEmailCode)).setText("123456");
        LocalServer.awaitMain(() -> !contact.findViewById(R.id.contactEmail).isEnabled());
        // nextBtn hands over to idCardFragment, whose view is read next.
        contact.findViewById(R.id.nextBtn).performClick();

        View documents = activity.idCardFragment.getView();
        IdentityForms.pickPhoto(activity, documents.findViewById(R.id.addHandHeldIdCardPic));
        IdentityForms.pickPhoto(activity, documents.findViewById(R.id.addBankDocumentPic));
        // Waiting for the bank tip to hide and attachment2 to be set keeps "next" from being
        // tapped before the second photo is in.
        LocalServer.awaitMain(() -> documents.findViewById(R.id.addBankDocumentPicTip).getVisibility() != View.VISIBLE
            && activity.idCardFragment.attachment2 != null);
        documents.findViewById(R.id.nextBtn).performClick();
        // The flow ends when submitMessageFragment is added, and the assertion below then checks
        // that it is visible.
        LocalServer.awaitMain(() -> activity.submitMessageFragment.isAdded());

        assertTrue(activity.submitMessageFragment.isVisible());
    }

    @Test
    public void aPassportIsSubmittedAsAPassport() throws Exception {
        IdentityForms.allowStorage();
        ManualCertifyOverseasActivity activity = Robolectric.buildActivity(ManualCertifyOverseasActivity.class).setup().get();
        // goToNextPage skips the contact step, so this test reaches the documents without filling
        // any contact field and first waits for that fragment's view to exist.
        activity.goToNextPage();
        LocalServer.awaitMain(() -> activity.idCardFragment.getView() != null);

        View documents = activity.idCardFragment.getView();
        // The passport radio is picked before the photos so that the submission carries that
        // document type.
        documents.findViewById(R.id.radio_passport).performClick();
        IdentityForms.pickPhoto(activity, documents.findViewById(R.id.addHandHeldIdCardPic));
        IdentityForms.pickPhoto(activity, documents.findViewById(R.id.addBankDocumentPic));
        LocalServer.awaitMain(() -> activity.idCardFragment.attachment2 != null);
        documents.findViewById(R.id.nextBtn).performClick();
        LocalServer.awaitMain(() -> activity.submitMessageFragment.isAdded());

        // The recorded updateDeveloper body must hold ctfType 2; the assertion message is the
        // whole body, so a failure shows what was sent.
        String submitted = IdentityForms.sent(server, "updateDeveloper");
        assertTrue(submitted, submitted.contains("\"ctfType\":2"));
    }

    @Test
    public void theCheckedEmailStaysLockedWhenAStateIsChosenAfterwards() throws Exception {
        ManualCertifyOverseasActivity activity = Robolectric.buildActivity(ManualCertifyOverseasActivity.class).setup().get();
        View contact = activity.personalInfoFragment.getView();
        LocalServer.awaitMain(() -> contact.findViewById(R.id.waitLayout).getVisibility() == View.GONE);
        ((TextView) contact.findViewById(R.id.contactEmail)).setText("li@example.com");
        contact.findViewById(R.id.sencCode).performClick();
        ((TextView) contact.findViewById(R.id.contactEmailCode)).setText("123456");
        LocalServer.awaitMain(() -> !contact.findViewById(R.id.contactEmail).isEnabled());

        // Choosing a state after the e-mail check reloads behind waitLayout, so the test waits for
        // it to hide again before checking that the e-mail is still locked.
        IdentityForms.select(contact.findViewById(R.id.contactState), "England");
        LocalServer.awaitMain(() -> contact.findViewById(R.id.waitLayout).getVisibility() == View.GONE);

        assertFalse(contact.findViewById(R.id.contactEmail).isEnabled());
    }
}
