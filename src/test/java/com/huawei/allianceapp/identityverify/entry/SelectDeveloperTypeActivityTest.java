/*
 * Runs SelectDeveloperTypeActivity against a MockWebServer whose answers are keyed by request
 * path, polling the main looper until the screen settles. openWith answers only
 * getAccountInfoList, and its one wait covers both the shown choice and the error state. The
 * individual test also answers developer info, user info, age group and face-verify requests, then
 * builds RealNameWithSensitiveAppActivity from the intent the choice started. That follows the
 * flow one screen further, to PersonalCertifyWayChosenActivity.
 */
package com.huawei.allianceapp.identityverify.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceapp.identityverify.activity.RealNameWithSensitiveAppActivity;
import com.huawei.allianceapp.identityverify.activity.personal.local.PersonalCertifyWayChosenActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Developer type choice: the account's phone and e-mail are fetched through the injected GetInfoModel
 * (GW getAccountInfoList); the choice shows once they are in, a failed fetch shows the error state
 * and its message.
 * Choosing "individual" asks the face-verify state and opens the sensitive-app question, whose
 * answer and "next" lead on to the ways of verifying.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectDeveloperTypeActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    /**
     * The choice's content view, which stays GONE until the account info is in.
     */
    private static View content(SelectDeveloperTypeActivity activity) {
        return activity.findViewById(R.id.realName_layout);
    }

    /**
     * The StateLayout state; the failed-fetch test shows that 3 is the state a failed fetch
     * leaves.
     */
    private static int state(SelectDeveloperTypeActivity activity) {
        return ((StateLayout) activity.findViewById(R.id.state_layout)).getState();
    }

    /** Answers the account info api with this body; the user info query the screen also sends gets a 404. */
    private SelectDeveloperTypeActivity openWith(String accountInfoBody) throws InterruptedException {
        LocalServer.answering(server, "getAccountInfoList", accountInfoBody);
        SelectDeveloperTypeActivity activity = Robolectric.buildActivity(SelectDeveloperTypeActivity.class).setup().get();
        // The wait accepts either outcome, shown content or state 3, so one helper serves both the
        // success and the failure test.
        LocalServer.awaitMain(() -> content(activity).getVisibility() != View.GONE || state(activity) == 3);
        return activity;
    }

    @Test
    public void choiceShowsOnceTheAccountInfoIsIn() throws Exception {
        // resJson is itself a JSON string, so its quotes are escaped once for JSON and again for
        // Java.
        SelectDeveloperTypeActivity activity = openWith("{\"returnCode\":\"0\",\"resJson\":\"{\\\"accountInfoList\\\":"
            + "[{\\\"accountType\\\":2,\\\"userAccount\\\":\\\"13800000000\\\"}]}\"}");

        assertEquals(View.VISIBLE, content(activity).getVisibility());
    }

    @Test
    public void failedFetchShowsTheErrorState() throws Exception {
        // A non-zero returnCode with a description is the failed fetch.
        SelectDeveloperTypeActivity activity = openWith("{\"returnCode\":\"1001\",\"description\":\"no\"}");

        assertEquals(3, state(activity));
        assertEquals(View.GONE, content(activity).getVisibility());
        // The state layout shows only the server_error string, not the server's "no" description.
        assertEquals(Collections.singletonList(activity.getString(R.string.server_error)),
            AppHost.texts(activity.findViewById(R.id.state_layout)));
    }

    /**
     * Quotes resJson as a JSON string: {"a":1} becomes "{\"a\":1}" inside the outer object, the
     * same nesting the hand-escaped bodies above spell out.
     */
    private static String gateway(String resJson) {
        return "{\"returnCode\":\"0\",\"resJson\":" + JSONObject.quote(resJson) + "}";
    }

    @Test
    public void individualChoiceLeadsThroughTheSensitiveAppQuestion() throws Exception {
        LocalServer.answering(server,
            "getAccountInfoList", gateway("{\"accountInfoList\":[{\"accountType\":2,\"userAccount\":\"13800000000\"}]}"),
            "/developer/v1/getinfo", gateway("{\"userID\":\"user2\",\"developerInfo\":{\"userType\":0,\"verifyRealState\":0,"
                + "\"updateRealState\":0,\"verifyType\":\"\",\"leftAmtVerifyQuantity\":0,\"leftPayVerifyQuantity\":0}}"),
            "/user/v1/getinfo", gateway("{\"displayName\":\"Li\",\"nationalCode\":\"CN\"}"),
            "/getAgeGroupFlag", gateway("{\"ageGroupFlag\":0,\"userID\":\"user2\"}"),
            "getFaceVerifyResult", gateway("{\"faceVerifyResult\":0,\"reachLimit\":0}"));
        SelectDeveloperTypeActivity choice = Robolectric.buildActivity(SelectDeveloperTypeActivity.class).setup().get();
        View individual = choice.findViewById(R.id.individual);
        // Waiting for a click listener on individual, as well as visible content, keeps the click
        // from landing before the listener is set.
        LocalServer.awaitMain(() -> content(choice).getVisibility() == View.VISIBLE && individual.hasOnClickListeners());

        individual.performClick();
        // A one-slot array lets the polling lambda store the intent it finds.
        Intent[] started = new Intent[1];
        LocalServer.awaitMain(() -> (started[0] = shadowOf(choice).getNextStartedActivity()) != null);
        assertEquals(RealNameWithSensitiveAppActivity.class.getName(), started[0].getComponent().getClassName());

        // The question screen is built from the started intent so that it receives that intent's
        // extras.
        RealNameWithSensitiveAppActivity question = Robolectric.buildActivity(RealNameWithSensitiveAppActivity.class, started[0]).setup().get();
        View next = question.findViewById(R.id.nextStep);
        // "Next" with no answer shows radio_unselected and starts nothing.
        next.performClick();
        assertEquals(View.VISIBLE, question.findViewById(R.id.radio_unselected).getVisibility());
        assertNull(shadowOf(question).getNextStartedActivity());

        // After "no" is chosen, "next" opens the ways of verifying with isSelected "0" and the
        // mobile taken from the account info list.
        question.findViewById(R.id.radio_no).performClick();
        next.performClick();
        Intent ways = shadowOf(question).getNextStartedActivity();
        assertEquals(PersonalCertifyWayChosenActivity.class.getName(), ways.getComponent().getClassName());
        assertEquals("0", ways.getStringExtra("isSelected"));
        assertEquals("13800000000", ways.getStringExtra("mobile"));
    }
}
