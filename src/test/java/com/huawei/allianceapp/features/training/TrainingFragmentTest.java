package com.huawei.allianceapp.features.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.features.applogin.AppLoginManager;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My training (in Me): a signed-in user's tap on an entry opens its training page (mainland route) in
 * the web page screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingFragmentTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void entryOpensItsTrainingPage() {
        UserAuthManager.getInstance().appLoginInterface = new AppLoginManager();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TrainingFragment fragment = new TrainingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.myExamsView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("Url").endsWith("/consumer/cn/training/mine/exam"));
        assertEquals(fragment.myExamsView.getText().toString(), started.getCharSequenceExtra("webDesc").toString());
    }
}
