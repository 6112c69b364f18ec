/*
 * Covers both paths into personal bank-card verification. With authState 0, the card page fills
 * from getUserInfo4Card, checks the SMS code and submits the card. Only then, on page 1, does it
 * collect the personal information. With authState 1 and no saved card, the page opens straight on
 * personal information and checks the phone by code there. Both paths end by submitting through
 * updateUserInfo4Card and starting the success activity.
 */
package com.huawei.allianceapp.identityverify.activity.personal.local;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.IdentityForms;
import com.huawei.allianceapp.identityverify.activity.AuthenticationSuccessfulActivity;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Personal verification by bank card: the form comes filled with the card details the account
 * holds; once the SMS code is checked and the ID number is found unused, the card is submitted and
 * the page asks for the remaining personal information, whose region comes from the region lists;
 * with the declaration agreed and signed, the details are submitted and verification succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalBankCardAuthenticationActivityTest {
    /**
     * isRepeat 0 is the answer to the ID check that lets the card go on. cellPhone carries the
     * 0086 prefix that the phone field is later expected to drop.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), IdentityForms.answers(
        new String[] {
            "getAuthState", gateway("{\"authState\":0}"),
            "getUserInfo4Card", gateway("{\"userInfo4Card\":{\"realName\":\"Li Lei\",\"idCard\":\"11010519491231002X\","
                + "\"bankAccNo\":\"6222020200112233445\",\"cellPhone\":\"008613812345678\"}}"),
            "Server4User_checkUser", gateway("{\"isRepeat\":0}"),
            "Server4User_verify", gateway("{}"),
            "submitDeveloper4Card", gateway("{}")},
        IdentityForms.DECLARATION, IdentityForms.CHINA_REGIONS,
        new String[] {"updateUserInfo4Card", gateway("{\"verifyRealState\":2}")}));

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void theCheckedCardAndThenThePersonalInformationAreSubmitted() throws Exception {
        PersonalBankCardAuthenticationActivity activity = Robolectric.buildActivity(PersonalBankCardAuthenticationActivity.class,
            new Intent().putExtra("email", "li@example.com")).setup().get();
        // phoneInput stays null until the card fragment's view exists, and stays empty until the
        // card details have answered, so both are polled.
        LocalServer.awaitMain(() -> activity.bankCardAuthFragment.phoneInput != null
            && activity.bankCardAuthFragment.phoneInput.length() > 0);
        // The stored number 008613812345678 is shown as 13812345678, without its 0086 prefix.
        assertEquals("13812345678", activity.bankCardAuthFragment.phoneInput.getText().toString());

        // Typing the code starts its check. The input turns disabled once Server4User_verify has
        // accepted it.
        activity.bankCardAuthFragment.authCodeLayout.authCodeInput.setText("123456");
        LocalServer.awaitMain(() -> !activity.bankCardAuthFragment.authCodeLayout.authCodeInput.isEnabled());
        activity.bankCardAuthFragment.nextButton.performClick();
        // currentPage moves to 1 only after the card is submitted, so reaching it means
        // submitDeveloper4Card was sent.
        LocalServer.awaitMain(() -> activity.currentPage == 1);

        assertEquals(1, activity.currentPage);
        assertTrue(activity.perfectAuthFragment.isAdded());
        // The card body must carry the account number and the phone as received, with the prefix
        // still on.
        String submitted = IdentityForms.sent(server, "submitDeveloper4Card");
        assertTrue(submitted, submitted.contains("6222020200112233445") && submitted.contains("008613812345678"));

        View page = activity.perfectAuthFragment.getView();
        ((TextView) page.findViewById(R.id.address)).setText("1 Chang'an Road");
        page.findViewById(R.id.item_checkBox).performClick();
        IdentityForms.pickRegion(page.findViewById(R.id.areaInput));
        // The area text is the three picked names joined with no separator: Beijing, Beijing City,
        // Dongcheng.
        assertEquals("BeijingBeijing CityDongcheng", ((TextView) page.findViewById(R.id.areaInput)).getText().toString());
        page.findViewById(R.id.agreement_checkBox).performClick();
        page.findViewById(R.id.submit).performClick();
        LocalServer.awaitMain(activity::isFinishing);
        assertEquals(AuthenticationSuccessfulActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutASavedCardThePersonalInformationIsStillSubmitted() throws Exception {
        // authState 1 with an empty card answer and no checkUser entry sends the page straight to
        // the personal step.
        LocalServer.answering(server, IdentityForms.answers(
            new String[] {"getAuthState", gateway("{\"authState\":1}"), "getUserInfo4Card", gateway("{}"),
                "Server4User_verify", gateway("{}")},
            IdentityForms.DECLARATION, IdentityForms.CHINA_REGIONS,
            new String[] {"updateUserInfo4Card", gateway("{\"verifyRealState\":2}")}));
        PersonalBankCardAuthenticationActivity activity = Robolectric.buildActivity(PersonalBankCardAuthenticationActivity.class,
            new Intent().putExtra("email", "li@example.com")).setup().get();
        // The personal fragment's view is created only after the auth state answers, so the page
        // is read once it exists.
        LocalServer.awaitMain(() -> activity.perfectAuthFragment.getView() != null);

        View page = activity.perfectAuthFragment.getView();
        ((TextView) page.findViewById(R.id.contactPhoneInput)).setText("13812345678");
        VerificationCodeLayout smsCode = page.findViewById(R.id.smsAuthCodeLayout);
        smsCode.authCodeInput.setText("123456");
        // checkPassed turns true once the code has been verified, and only then is the form filled
        // and submitted.
        LocalServer.awaitMain(() -> smsCode.checkPassed);
        ((TextView) page.findViewById(R.id.address)).setText("1 Chang'an Road");
        page.findViewById(R.id.item_checkBox).performClick();
        IdentityForms.pickRegion(page.findViewById(R.id.areaInput));
        page.findViewById(R.id.agreement_checkBox).performClick();
        page.findViewById(R.id.submit).performClick();
        LocalServer.awaitMain(activity::isFinishing);
        assertEquals(AuthenticationSuccessfulActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
