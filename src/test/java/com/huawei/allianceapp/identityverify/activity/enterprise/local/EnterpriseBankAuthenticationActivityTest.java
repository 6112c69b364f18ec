/*
 * Runs the bank-payment enterprise flow from start to finish under Robolectric. A local
 * MockWebServer answers each gateway call by name, and the signedIn rule ties the session to that
 * server. Control goes from the sensitive-app question page to the bank page through the Intent
 * that the first page records as started, and from there to the success page. Each fragment is
 * filled through its views. LocalServer.awaitMain polls on the main thread until an asynchronous
 * answer has landed, so no step reads a page that is not yet in place.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.local;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.IdentityForms;
import com.huawei.allianceapp.identityverify.activity.RealNameWithSensitiveAppActivity;
import com.huawei.allianceapp.identityverify.activity.SubmittedSuccessfullyActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Enterprise verification by bank payment, for a company whose apps are of a sensitive category:
 * the company's basic information, then the bank from the bank list, its region from the bank's
 * regions and the branch from the branches there, the account and the contact; with the
 * declaration signed the payment verification is submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseBankAuthenticationActivityTest {
    /**
     * Each pair names a gateway call and the body it answers with. The bank, province, city and
     * branch lists hold one entry each, so every picker in the test has one choice. The
     * branchNumber given here is the value the bank number field must show later.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), IdentityForms.answers(
        IdentityForms.CHINA_REGIONS, IdentityForms.DECLARATION, new String[] {
            "getBankList", gateway("{\"bankList\":[{\"bankName\":\"Bank One\"}]}"),
            "getBankProvinceList", gateway("{\"provinceList\":[{\"shortNameCn\":\"Beijing\",\"chineseName\":\"Beijing\"}]}"),
            "getBankCityList", gateway("{\"cityList\":[{\"chineseName\":\"Beijing City\"}]}"),
            "getBranchList", gateway("{\"bankList\":[{\"branchName\":\"Chang'an branch\",\"branchNumber\":\"102100099996\"}]}"),
            "submitPayVerify", gateway("{}")}));

    /**
     * The rule is built from the server field, and Java runs field initialisers in textual order,
     * so the server is already assigned when this line runs.
     */
    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    /**
     * Sets text straight into the view with that id inside the given page. The cast throws
     * ClassCastException if the id names a view that is not a TextView.
     */
    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    @Test
    public void theBankPaymentVerificationIsSubmitted() throws Exception {
        // The extras that the question page reads are supplied directly. Answering yes and
        // pressing next only records an Intent, and Robolectric does not launch it.
        RealNameWithSensitiveAppActivity question = Robolectric.buildActivity(RealNameWithSensitiveAppActivity.class,
            new Intent().putExtra("UserTypeInt", 2).putExtra("mobile", "13800000000").putExtra("email", "li@example.com"))
            .setup().get();
        question.findViewById(R.id.radio_yes).performClick();
        question.findViewById(R.id.nextStep).performClick();
        // The recorded Intent carries whatever the question page put into it, so the bank page
        // starts as it would from that page.
        EnterpriseBankAuthenticationActivity activity = Robolectric.buildActivity(EnterpriseBankAuthenticationActivity.class,
            shadowOf(question).getNextStartedActivity()).setup().get();

        View basic = activity.basicInfoFragment.getView();
        type(basic, R.id.enterpriseNameInput, "Example Ltd");
        type(basic, R.id.businessLicenseLabelInput, "91110000MA01ABCD1X");
        type(basic, R.id.addressInput, "1 Chang'an Road");
        type(basic, R.id.legalManInput, "Li Lei");
        type(basic, R.id.legalManCtfCodeInput, "11010519491231002X");
        IdentityForms.pickRegion(basic.findViewById(R.id.areaInput));
        basic.findViewById(R.id.nextBtn).performClick();
        // Pressing next changes the shown fragment. The wait keeps the bank view from being read
        // before the fragment is added.
        LocalServer.awaitMain(() -> activity.bankInfoFragment.isAdded());

        View bank = activity.bankInfoFragment.getView();
        // the page is shown over the last one and covers it: drawn opaque, it takes the taps on it
        assertEquals(PixelFormat.OPAQUE, bank.getBackground().getOpacity());
        assertTrue(bank.isClickable());
        // The choices are made in the order bank, region, branch, which is the order of the list
        // calls answered above.
        IdentityForms.pick(bank.findViewById(R.id.bankSpinner), "Bank One");
        IdentityForms.pickRegion(bank.findViewById(R.id.areaInput));
        IdentityForms.pick(bank.findViewById(R.id.branchBankSpinner), "Chang'an branch");
        // The bank number is not typed: it must match the branchNumber of the chosen branch in the
        // answer.
        assertEquals("102100099996", ((TextView) bank.findViewById(R.id.bankNoInput)).getText().toString());
        type(bank, R.id.businessAccountInput, "6222020200112233");
        type(bank, R.id.contactNameInput, "Li Lei");
        type(bank, R.id.contactCtfCodeInput, "11010519491231002X");
        // Both boxes are ticked before next is pressed, so the submission is not held back by an
        // unticked declaration or agreement.
        bank.findViewById(R.id.item_checkBox).performClick();
        bank.findViewById(R.id.agreement_checkBox).performClick();
        bank.findViewById(R.id.nextBtn).performClick();
        // The page finishes once submitPayVerify has answered, and only then is the Intent it
        // started read.
        LocalServer.awaitMain(activity::isFinishing);

        assertEquals(SubmittedSuccessfullyActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
