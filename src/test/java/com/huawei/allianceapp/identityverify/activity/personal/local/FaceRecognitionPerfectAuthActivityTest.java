package com.huawei.allianceapp.identityverify.activity.personal.local;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.IdentityForms;
import com.huawei.allianceapp.identityverify.activity.AuthenticationSuccessfulActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The page after face verification: with the region, the address and a channel filled in and the
 * verification statement agreed (the news box left as it is), the details are signed and submitted
 * and verification succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceRecognitionPerfectAuthActivityTest {
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), IdentityForms.answers(
        IdentityForms.DECLARATION, IdentityForms.CHINA_REGIONS,
        new String[] {"updateFaceVerifiedDeveloper", gateway("{\"verifyRealState\":2}")}));

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void theAgreedStatementWithoutTheNewsBoxSubmitsTheDetails() throws Exception {
        // as the face verification starts it
        FaceRecognitionPerfectAuthActivity activity = Robolectric.buildActivity(FaceRecognitionPerfectAuthActivity.class,
            new Intent().putExtra("email", "li@example.com").putExtra("mobile", "13812345678")).setup().get();

        IdentityForms.pickRegion(activity.areaInput);
        activity.addressInput.setText("1 Chang'an Road");
        activity.findViewById(R.id.item_checkBox).performClick();
        activity.findViewById(R.id.agreement_checkBox).performClick();
        activity.submitButton.performClick();

        LocalServer.awaitMain(activity::isFinishing);
        assertEquals(AuthenticationSuccessfulActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
