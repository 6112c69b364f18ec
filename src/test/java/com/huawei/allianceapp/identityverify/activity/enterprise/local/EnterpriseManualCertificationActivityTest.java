/*
 * Walks the enterprise documents flow across three fragments of one activity: company details with
 * region and licence photo, then the legal person's ID card photos, then the contact page, which
 * submits through updateDeveloper. Photos go in through IdentityForms.pickPhoto, and their uploads
 * are answered by the UPLOAD entries. Each page waits for the layouts that show an uploaded photo
 * before next is pressed. The test ends by reading the activity that the finished page started.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.local;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.IdentityForms;
import com.huawei.allianceapp.identityverify.activity.SubmittedSuccessfullyActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Enterprise verification by the legal person's documents, from the enterprise ways of verifying:
 * the company's information with its licence photo, the legal person's ID card photos, then the
 * contact; with the declaration signed the whole is submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseManualCertificationActivityTest {
    /**
     * The answer sets are merged into one list of name and body pairs: region lists, uploads,
     * declaration, and the final updateDeveloper.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), IdentityForms.answers(
        IdentityForms.CHINA_REGIONS, IdentityForms.UPLOAD, IdentityForms.DECLARATION,
        new String[] {"updateDeveloper", gateway("{}")}));

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void theDocumentsAndTheContactAreSubmitted() throws Exception {
        // Granted before the first pick, since every photo below is picked from storage.
        IdentityForms.allowStorage();
        EnterpriseAuthenticationChosenActivity ways = Robolectric.buildActivity(EnterpriseAuthenticationChosenActivity.class,
            new Intent().putExtra("mobile", "13800000000").putExtra("email", "li@example.com")).setup().get();
        // The manual way only records an Intent. The documents page is then built from it, so it
        // gets the mobile and e-mail passed on.
        ways.findViewById(R.id.manual).performClick();
        EnterpriseManualCertificationActivity activity = Robolectric.buildActivity(
            EnterpriseManualCertificationActivity.class, shadowOf(ways).getNextStartedActivity()).setup().get();

        View basic = activity.basicInfoFragment.getView();
        ((TextView) basic.findViewById(R.id.enterpriseNameInput)).setText("Example Ltd");
        ((TextView) basic.findViewById(R.id.businessLicenseLabelInput)).setText("91110000MA01ABCD1X");
        ((TextView) basic.findViewById(R.id.addressInput)).setText("1 Chang'an Road");
        IdentityForms.pickRegion(basic.findViewById(R.id.areaInput));
        IdentityForms.pickPhoto(activity, basic.findViewById(R.id.addThreeForOnePic));
        // The wait after this click holds next back until addThreeLayout is visible.
        basic.findViewById(R.id.radio_card).performClick();
        LocalServer.awaitMain(() -> basic.findViewById(R.id.addThreeLayout).getVisibility() == View.VISIBLE);
        basic.findViewById(R.id.nextBtn).performClick();

        View card = activity.corporateIdCardFragment.getView();
        // Checked before any pick: the card page must not still show its loading dialog when its
        // photo slots are used.
        assertFalse(activity.corporateIdCardFragment.loadingDialog.isShowing());
        IdentityForms.pickPhoto(activity, card.findViewById(R.id.addCorporateIDCardFrontPic));
        IdentityForms.pickPhoto(activity, card.findViewById(R.id.addCorporateIDCardBackPic));
        // The wait is on the back layout, the later of the two picks, so next is pressed only once
        // that slot shows a photo.
        LocalServer.awaitMain(() -> card.findViewById(R.id.addCardBackLayout).getVisibility() == View.VISIBLE);
        card.findViewById(R.id.nextBtn).performClick();

        View contact = activity.perfectFragment.getView();
        // The contact fragment's views may not exist yet when it is first shown, so the lookup is
        // repeated until the checkbox is found.
        LocalServer.awaitMain(() -> contact.findViewById(R.id.item_checkBox) != null);
        ((TextView) contact.findViewById(R.id.contactNameInput)).setText("Li Lei");
        ((TextView) contact.findViewById(R.id.contactCtfCodeInput)).setText("11010519491231002X");
        contact.findViewById(R.id.item_checkBox).performClick();
        contact.findViewById(R.id.agreement_checkBox).performClick();
        contact.findViewById(R.id.submit).performClick();
        // Pressing submit ends in the page finishing. Until it does, no started activity can be
        // read.
        LocalServer.awaitMain(activity::isFinishing);

        assertEquals(SubmittedSuccessfullyActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
