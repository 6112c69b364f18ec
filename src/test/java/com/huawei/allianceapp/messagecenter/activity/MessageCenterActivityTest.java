package com.huawei.allianceapp.messagecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.huawei.allianceapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Message center: its tabs come from MessageCenterFragmentFactory (my messages, system notices here),
 * and a push or link that names a tab opens on it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    private MessageCenterActivity open(Intent intent) {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void myMessageEntryOpensTheFirstTabOfTheFactory() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageCenterActivity.openMyMessageChecked(caller, true);
        Intent started = shadowOf(caller).getNextStartedActivity();

        MessageCenterActivity activity = open(started);

        assertEquals(2, activity.binding.messageViewPager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.message_center_my_message),
            activity.binding.messageTab.getTabAt(0).getText().toString());
        assertEquals(0, activity.getCurrentTab());
        assertEquals(1, activity.getSignFlag());
    }

    @Test
    public void namedTabIsSelected() {
        Intent intent = new Intent().putExtra(MessageCenterActivity.EXTRA_TAB_NAME, "SystemMessage");

        assertEquals(1, open(intent.setClassName("com.huawei.allianceapp", MessageCenterActivity.class.getName())).getCurrentTab());
    }
}
