/*
 * Holds two cases on one server. The first drives the manual ID-card flow from the ways page into
 * the basic and photo fragments of one activity, and ends at the submitted page. The second uses
 * AppHost to start at personal settings and follow the recertification entry. It relies on the
 * developer getinfo answer, whose verifyRealDesc must appear on the form. The first case never
 * asks for that answer, and the second never calls updateDeveloper.
 */
package com.huawei.allianceapp.identityverify.activity.personal.local;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceapp.identityverify.IdentityForms;
import com.huawei.allianceapp.identityverify.activity.SubmittedSuccessfullyActivity;
import com.huawei.allianceapp.ui.activity.PersonalSettingActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Personal verification by ID card photos, from the ways of verifying: the basic information with
 * its region from the region lists and an unused ID number, then the photos page, which waits for
 * the e-mail consent state, uploads each picked photo and, with the declaration agreed and
 * signed, submits the whole and ends at "submitted". A user whose verification was refused
 * verifies again from the settings and reads the reviewer's comments on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalManualCertifyActivityTest {
    /**
     * verifyRealDesc is the text the second case expects to follow "Review comments: " on the
     * form. The user getinfo and getDeveloperVerifyType answers are there for the same route.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), IdentityForms.answers(
        IdentityForms.CHINA_REGIONS, IdentityForms.UPLOAD, IdentityForms.DECLARATION,
        new String[] {"Server4User_checkUser", gateway("{\"isRepeat\":0}"), "updateDeveloper", gateway("{}"),
            "/developer/v1/getinfo", gateway("{\"userID\":\"user1\",\"developerInfo\":{\"userType\":1,"
                + "\"verifyRealState\":3,\"verifyRealDesc\":\"The ID card photo is blurred.\",\"updateRealState\":0,"
                + "\"verifyType\":\"1\",\"country\":\"CN\",\"leftAmtVerifyQuantity\":0,\"leftPayVerifyQuantity\":0}}"),
            "/user/v1/getinfo", gateway("{\"displayName\":\"Li\",\"nationalCode\":\"CN\"}"),
            "getDeveloperVerifyType", gateway("{\"verifyType\":1}")}));

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void thePhotosAreUploadedAndTheWholeIsSubmitted() throws Exception {
        IdentityForms.allowStorage();
        // The ways page gets the isSelected, mobile and e-mail extras it reads, and the chosen
        // button records the Intent for the photo page.
        PersonalCertifyWayChosenActivity ways = Robolectric.buildActivity(PersonalCertifyWayChosenActivity.class,
            new Intent().putExtra("isSelected", "0").putExtra("mobile", "13800000000")
                .putExtra("email", "li@example.com")).setup().get();
        ways.findViewById(R.id.idcard_personal_authentication_btn).performClick();
        PersonalManualCertifyActivity activity = Robolectric.buildActivity(PersonalManualCertifyActivity.class,
            shadowOf(ways).getNextStartedActivity()).setup().get();

        View basic = activity.basicInfoFragment.getView();
        ((TextView) basic.findViewById(R.id.realName)).setText("Li Lei");
        ((TextView) basic.findViewById(R.id.ctfCode)).setText("11010519491231002X");
        ((TextView) basic.findViewById(R.id.address)).setText("1 Chang'an Road");
        basic.findViewById(R.id.item_checkBox).performClick();
        IdentityForms.pickRegion(basic.findViewById(R.id.areaInput));
        // Next moves to the photo fragment only after the basic data passes, which includes the ID
        // check answered with isRepeat 0.
        basic.findViewById(R.id.nextBtn).performClick();
        LocalServer.awaitMain(() -> activity.idCardFragment.isAdded());

        View photos = activity.idCardFragment.getView();
        // waitLayout hides once the page's pending answer has arrived. Picking photos before that
        // could act on a page still waiting.
        LocalServer.awaitMain(() -> photos.findViewById(R.id.waitLayout).getVisibility() == View.GONE);
        assertFalse(activity.idCardFragment.loadingDialog.isShowing());
        // The three photos are picked one after another without waiting, so their uploads may
        // answer in any order.
        for (int slot : new int[] {R.id.addHandHeldIdCardPic, R.id.addIDCardFrontPic, R.id.addIDCardBackPic}) {
            IdentityForms.pickPhoto(activity, photos.findViewById(slot));
        }
        // each slot shows its photo once its upload has answered, in any order
        LocalServer.awaitMain(() -> photos.findViewById(R.id.addHandIdCardLayout).getVisibility() == View.VISIBLE
            && photos.findViewById(R.id.addIDCardFrontLayout).getVisibility() == View.VISIBLE
            && photos.findViewById(R.id.addIDCardBackLayout).getVisibility() == View.VISIBLE);
        photos.findViewById(R.id.agreement_checkBox).performClick();
        photos.findViewById(R.id.submit).performClick();
        LocalServer.awaitMain(activity::isFinishing);

        // Checked again after the wait, so a timeout that returned without the page finishing
        // still fails here.
        assertTrue(activity.isFinishing());
        assertEquals(SubmittedSuccessfullyActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedUserReadsTheReviewCommentsOnTheForm() {
        // AppHost drives screens by resource id names, and it starts with the signed-in session
        // that the rule provides.
        AppHost host = new AppHost();
        host.start(PersonalSettingActivity.class.getName(), "");
        host.click("personal_verify_layout");
        // After opening the verification entry, the recertification click leads to the form that
        // shows the comments.
        host.click("recertification");

        assertEquals(PersonalManualCertifyActivity.class.getName(), host.current().getClass().getName());
        // The whole list of texts is passed as the message, so a failure shows what the form did
        // show.
        assertTrue(host.texts().toString(), host.texts().contains("Review comments: The ID card photo is blurred."));
    }
}
