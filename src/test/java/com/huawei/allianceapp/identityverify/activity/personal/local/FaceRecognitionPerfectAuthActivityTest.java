/*
 * Two cases share start and submit. start builds the page with e-mail and mobile extras. submit
 * picks the region, types the address, ticks both boxes, presses submit and waits for the page to
 * finish. The first case has no getJobList answer and checks that the job block is hidden. The
 * second puts a job list before the same answers and reads the body posted to
 * updateFaceVerifiedDeveloper.
 */
package com.huawei.allianceapp.identityverify.activity.personal.local;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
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
 * and verification succeeds. Without a job list from the server the position block hides itself;
 * with one, a student's job and school go with the details.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceRecognitionPerfectAuthActivityTest {
    /**
     * Kept as a constant so that the second case can place its job list in front of the same
     * answers.
     */
    private static final String[] SUBMIT = IdentityForms.answers(IdentityForms.DECLARATION, IdentityForms.CHINA_REGIONS,
        new String[] {"updateFaceVerifiedDeveloper", gateway("{\"verifyRealState\":2}")});

    private final MockWebServer server = LocalServer.answering(new MockWebServer(), SUBMIT);

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void theAgreedStatementWithoutTheNewsBoxSubmitsTheDetails() throws Exception {
        FaceRecognitionPerfectAuthActivity activity = start();

        submit(activity);

        // isShown is false if the block or any of its ancestors is not visible.
        assertFalse(activity.findViewById(R.id.jobs_flexbox_layout).isShown());
        assertEquals(AuthenticationSuccessfulActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStudentSendsTheJobAndTheSchool() throws Exception {
        // The answers are given again with getJobList first and SUBMIT after it, so the submit
        // calls are still answered in this case.
        LocalServer.answering(server, IdentityForms.answers(new String[] {"getJobList", gateway("{\"resultCode\":0,"
            + "\"jobInfoList\":[{\"jobDesc\":\"Student\",\"jobType\":1},{\"jobDesc\":\"Freelancer\",\"jobType\":2}]}")},
            SUBMIT));
        FaceRecognitionPerfectAuthActivity activity = start();
        FlexboxLayout jobs = activity.findViewById(R.id.jobs_flexbox_layout);
        // One view is added per entry in jobInfoList, so two entries give two children: Student,
        // then Freelancer.
        LocalServer.awaitMain(() -> jobs.getChildCount() == 2);

        assertTrue(jobs.isShown());
        assertEquals("Freelancer", ((TextView) jobs.getChildAt(1)).getText().toString());
        // Child 0 is Student, with jobType 1. Choosing it brings up the school field checked
        // below.
        jobs.getChildAt(0).performClick();
        TextView school = activity.findViewById(R.id.input_school_name);
        assertTrue(school.isShown());
        school.setText("Peking University");
        submit(activity);

        String submitted = IdentityForms.sent(server, "updateFaceVerifiedDeveloper");
        // The chosen Student entry gives jobType 1, and the typed school gives orgName. Both must
        // appear nested under developerAttributesAbs exactly as written here.
        assertTrue(submitted, submitted.contains("\"developerAttributesAbs\":{\"jobType\":1,\"orgName\":\"Peking University\"}"));
    }

    /** The page as the face verification starts it. */
    private static FaceRecognitionPerfectAuthActivity start() {
        return Robolectric.buildActivity(FaceRecognitionPerfectAuthActivity.class,
            new Intent().putExtra("email", "li@example.com").putExtra("mobile", "13812345678")).setup().get();
    }

    /**
     * The order matters: the region and address are filled before the boxes are ticked, and submit
     * is pressed last.
     */
    private static void submit(FaceRecognitionPerfectAuthActivity activity) throws InterruptedException {
        IdentityForms.pickRegion(activity.areaInput);
        activity.addressInput.setText("1 Chang'an Road");
        activity.findViewById(R.id.item_checkBox).performClick();
        activity.findViewById(R.id.agreement_checkBox).performClick();
        activity.submitButton.performClick();
        LocalServer.awaitMain(activity::isFinishing);
    }
}
