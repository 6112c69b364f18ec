/*
 * The first test stores an encrypted push link under "pushSaveInfo", then calls initialize and
 * dispatches into a bare FragmentActivity. It expects a started MessageCenterActivity, the stored
 * key gone, and nothing started on a second dispatch. The second test sets pendingMessage
 * directly, without storage. A link with needLogin=false makes isNoLoginRequired true, and its
 * unknown path starts nothing. A link without that query makes it false.
 */
package com.huawei.allianceapp.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.storage.SafetySPUtil;
import com.huawei.allianceapp.messagecenter.activity.MessageCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push and link dispatch: a saved push link is read once at start and handed by path to the push
 * dispatchers (PushReceiverHandleManager), here the message center.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchMessageHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedMessageCenterLinkOpensTheMessageCenterOnce() {
        SafetySPUtil.putEncryptedValue(context, "pushSaveInfo", "hwallianceapp://com.huawei.allianceapp/messageCenter");
        // A plain FragmentActivity starts nothing itself, so any intent it records comes from the
        // dispatch.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        DispatchMessageHandler.initialize(context);
        DispatchMessageHandler.dispatchMessage(activity, true);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), started.getComponent().getClassName());
        // The value was written through SafetySPUtil, but its removal is checked by key with
        // SPUtil.
        assertFalse(SPUtil.contains(context, "pushSaveInfo"));
        // Same activity and same call again: the link was used up, so no second start is recorded.
        DispatchMessageHandler.dispatchMessage(activity, true);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownPathsOpenNothingAndNeedLoginIsReadFromTheLink() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DispatchMessageHandler.initialize(context);

        // Assigned after initialize, so this case does not depend on anything stored.
        DispatchMessageHandler.pendingMessage = "hwallianceapp://com.huawei.allianceapp/unknown?needLogin=false";
        assertTrue(DispatchMessageHandler.isNoLoginRequired());
        DispatchMessageHandler.dispatchMessage(activity, true);
        assertNull(shadowOf(activity).getNextStartedActivity());

        DispatchMessageHandler.pendingMessage = "hwallianceapp://com.huawei.allianceapp/messageCenter";
        // No needLogin query in the link, so login counts as required.
        assertFalse(DispatchMessageHandler.isNoLoginRequired());
    }
}
