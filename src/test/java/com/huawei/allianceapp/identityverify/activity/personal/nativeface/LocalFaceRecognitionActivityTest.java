/*
 * Drives face verification through AppHost, from the ways page to the liveness screen. The answers
 * cover the face address, the result check, the agreement query and signing, the ID check and the
 * token call. After the steps the test checks the system-error message. It then drains the
 * recorded requests to check that the result check came before signing and that the token was
 * requested.
 */
package com.huawei.allianceapp.identityverify.activity.personal.nativeface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceapp.identityverify.activity.personal.local.PersonalCertifyWayChosenActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * Face verification from the ways of verifying: the face address and the account check, the signed
 * consent, the checked name and ID number, then the liveness check, whose stand-in has no camera
 * and ends the page with its system-error message.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFaceRecognitionActivityTest {
    /**
     * Each answer is keyed by call name. The agreement entry gives the type and latest version
     * that the signing step works from.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "getFaceValidateUrl", LocalServer.gateway("{\"faceVerifyUrl\":\"https://face.example/v?key=1&code=11010519491231002X\"}"),
        "checkFaceApplyResult", LocalServer.gateway("{\"faceVerifyResult\":0,\"hwAccount\":\"138****0000\"}"),
        "queryAgreement", LocalServer.gateway("{\"errorCode\":\"0\",\"signInfoList\":[{\"agrType\":1358,\"latestVersion\":3}]}"),
        "signAgreement", LocalServer.gateway("{\"errorCode\":\"0\"}"),
        "verifyCtfCode", LocalServer.gateway("{\"resultCode\":0,\"isValidCtfCode\":1}"),
        "getBizTokenFromMegvii", LocalServer.gateway("{\"resultCode\":0,\"bizToken\":\"biz1\",\"leftQuantity\":3}"));

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void theConsentAndTheIdLeadToTheLivenessCheck() throws Exception {
        AppHost host = new AppHost();
        host.start(PersonalCertifyWayChosenActivity.class.getName(), "");
        // The steps run in this exact order. Plain ids are clicked, and the prefixed entries name
        // a field to type into or a dialog button to press.
        for (String step : new String[] {"face_recognition_authentication_btn", "agreement_sign_checkbox",
            "face_next_step", "type:realName=Li Lei", "type:ctfCode=11010519491231002X", "next_step", "start_record",
            "dialog:custom_dialog_button_positive"}) {
            host.click(step);
        }

        TextView failure = host.current().findViewById(R.id.face_recognition_fail_msg);
        assertEquals(host.current().getString(R.string.detect_face_system_error), failure.getText().toString());
        // Each request adds its Service-Header value to one string, so the indexOf checks below
        // can compare the order in which the calls were sent.
        String sent = "";
        // takeRequest returns null after one second with nothing queued, which ends the loop once
        // every request has been read.
        for (okhttp3.mockwebserver.RecordedRequest request; (request = server.takeRequest(1, TimeUnit.SECONDS)) != null;) {
            sent += request.getHeader("Service-Header");
        }
        assertTrue(sent, sent.indexOf("checkFaceApplyResult") < sent.indexOf("signAgreement")
            && sent.contains("getBizTokenFromMegvii"));
    }
}
