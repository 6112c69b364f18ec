package com.huawei.allianceforum.local.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.data.source.local.SharedPreferencesHelper;
import com.huawei.allianceforum.local.presentation.di.DaggerComponentManager;
import com.huawei.allianceforum.local.presentation.di.component.DaggerForumComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local forum's agreement gate: a signed-in user gets a forum user id (through the forum's
 * own login manager) only once the forum agreement is signed; after that the check is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRepositoryImplTest {
    private static final String QUERY_SIGN = "/agreements/querySign";

    @Rule
    public final ForumTestServer server = new ForumTestServer().signedIn()
        .answer("/users/getMyPersonalDetail", "{\"code\":0,\"result\":{\"uid\":\"u7\"}}");

    @Test
    public void theForumUserIdIsFetchedOnlyOnceTheAgreementIsSigned() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.getInstance(context).putBoolean2("is_need_sign", true);
        LoginManager loginManager = ((DaggerForumComponent.ForumComponentImpl) DaggerComponentManager.getInstance()
            .getForumComponent(context)).loginManagerProvider.get();

        // No sign record for the agreement's version: no user id is asked for.
        server.answer(QUERY_SIGN, "{\"code\":0,\"result\":{\"signInfo\":[],\"versionInfo\":[{\"agrType\":1}]}}");
        assertThrows(RuntimeException.class, () -> loginManager.fetchUserId().blockingGet());
        assertTrue(server.sent("/users/getMyPersonalDetail").isEmpty());

        server.answer(QUERY_SIGN, "{\"code\":0,\"result\":{\"signInfo\":[{\"agrType\":1,\"isAgree\":true}],"
            + "\"versionInfo\":[{\"agrType\":1}]}}");
        assertEquals("u7", loginManager.fetchUserId().blockingGet());
        assertEquals("u7", loginManager.fetchUserId().blockingGet());
        assertEquals(2, server.sent(QUERY_SIGN).size());
    }
}
