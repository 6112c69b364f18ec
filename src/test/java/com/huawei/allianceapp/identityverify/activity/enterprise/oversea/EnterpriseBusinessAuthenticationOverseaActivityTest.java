/*
 * Runs the overseas business-licence flow within one activity's fragments. The company page waits
 * for its lists, then a state and a town are selected. The contact page checks the e-mail by code
 * and uploads the licence photo. The server answers the form lists, the code check, the upload and
 * updateDeveloper. Each wait sits on a visible effect of an answer, such as a layout hidden, a
 * field disabled or a dialog closed, before the next step acts on it.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.oversea;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Enterprise verification outside China by business licence, from the enterprise ways there: the
 * company with a state and town from their lists, then the contact with an e-mail checked by code
 * and the licence photo; the submission ends at its success page.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseBusinessAuthenticationOverseaActivityTest {
    /**
     * OVERSEAS_FORM, UPLOAD and the updateDeveloper answer are merged into one set, so every call
     * on both pages is answered by this one server.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), IdentityForms.answers(
        IdentityForms.OVERSEAS_FORM, IdentityForms.UPLOAD, new String[] {"updateDeveloper", gateway("{}")}));

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void theCompanyAndItsLicenceAreSubmitted() throws Exception {
        IdentityForms.allowStorage();
        EnterpriseAuthenticationOverseasActivity ways =
            Robolectric.buildActivity(EnterpriseAuthenticationOverseasActivity.class).setup().get();
        ways.findViewById(R.id.businessLicense).performClick();
        EnterpriseBusinessAuthenticationOverseaActivity activity = Robolectric.buildActivity(
            EnterpriseBusinessAuthenticationOverseaActivity.class, shadowOf(ways).getNextStartedActivity()).setup().get();

        View company = activity.identityInfoFragment.getView();
        // The company page shows waitLayout until its data has loaded. Selecting a state or town
        // earlier could find the lists empty.
        LocalServer.awaitMain(() -> company.findViewById(R.id.waitLayout).getVisibility() == View.GONE);
        ((TextView) company.findViewById(R.id.contactName)).setText("Example Ltd");
        ((TextView) company.findViewById(R.id.contactEnglishName)).setText("Example Ltd");
        ((TextView) company.findViewById(R.id.contactAddress)).setText("1 Baker Street");
        ((TextView) company.findViewById(R.id.contactPhone)).setText("2071234567");
        // The state is selected before the town, in the order the page lists them.
        IdentityForms.select(company.findViewById(R.id.contactState), "England");
        IdentityForms.select(company.findViewById(R.id.contactTown), "London");
        company.findViewById(R.id.nextBtn).performClick();

        View contact = activity.contactInfoFragment.getView();
        ((TextView) contact.findViewById(R.id.contactName)).setText("Li Lei");
        ((TextView) contact.findViewById(R.id.contactJob)).setText("Manager");
        ((TextView) contact.findViewById(R.id.contactBusinessPhone)).setText("2071234567");
        ((TextView) contact.findViewById(R.id.contactBusinessEmail)).setText("li@example.com");
        // The id is spelt as the layout names it. The click asks for the e-mail code, and the code
        // is typed right after.
        contact.findViewById(R.id.sencCode).performClick();
        ((TextView) contact.findViewById(R.id.contactEmailCode)).setText("123456");
        // The e-mail field becomes disabled once the code is accepted. This wait proves the check
        // has answered before the photo is picked.
        LocalServer.awaitMain(() -> !contact.findViewById(R.id.contactBusinessEmail).isEnabled());
        IdentityForms.pickPhoto(activity, contact.findViewById(R.id.addBusinessLicensePic));
        // the licence counts once its upload has answered and closed its progress
        LocalServer.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
            && !ShadowDialog.getLatestDialog().isShowing());
        contact.findViewById(R.id.nextBtn).performClick();
        // Next ends on a success fragment inside the same activity, not on a new activity.
        LocalServer.awaitMain(() -> activity.submitSuccessFragment.isAdded());

        assertTrue(activity.submitSuccessFragment.isVisible());
    }
}
