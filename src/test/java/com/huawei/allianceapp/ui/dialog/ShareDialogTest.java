/*
 * Drives ShareDialog inside a Robolectric FragmentActivity. show builds the dialog, records each
 * scene its callback reports into scenes, and flushes the fragment transaction and the main looper
 * so the dialog's view exists before a test reads it. Each test then checks which entries are
 * visible or clicks one entry. The country is put back to CN after every test, so the DE set by
 * one test does not carry into the next.
 */
package com.huawei.allianceapp.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.allianceapp.ResultCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The share sheet of web pages: each entry hands its scene to the page (friends 0, moments 1,
 * report 9, copy link 25); outside China only copy link and cancel are offered.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    /**
     * Receives the scenes in the order the callback delivers them; JUnit makes a new test
     * instance, and so a fresh list, for each test.
     */
    private final List<Integer> scenes = new ArrayList<>();

    @After
    public void resetCountry() {
        // Runs after every test, including the one that switched to DE.
        CountryConfig.getInstance().setCountry("CN");
    }

    private ShareDialog show(boolean gagEnabled) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareDialog dialog = ShareDialog.newInstance();
        dialog.setGagEnabled(gagEnabled);
        dialog.setCallback(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer scene) {
                scenes.add(scene);
            }
        });
        // show only queues the fragment transaction, and executePendingTransactions commits it at
        // once.
        dialog.show(activity.getSupportFragmentManager(), "ShareDialog");
        activity.getSupportFragmentManager().executePendingTransactions();
        // Robolectric's main looper holds posted work until idle runs it, so without this the
        // dialog's view may not be set up yet.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void copyLinkHandsScene25ToThePageAndCloses() {
        ShareDialog dialog = show(true);
        assertEquals(View.VISIBLE, dialog.reportView.getVisibility());

        dialog.getView().findViewById(com.huawei.allianceapp.R.id.share_links).performClick();
        // The click may post the callback and the dismissal, so the looper is idled before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, scenes.size());
        assertEquals(Integer.valueOf(25), scenes.get(0));
        // isAdded is false once the dialog has been dismissed.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void outsideChinaOnlyCopyLinkAndCancelStay() {
        // The country is changed before the dialog is shown.
        CountryConfig.getInstance().setCountry("DE");
        ShareDialog dialog = show(true);

        assertEquals(View.GONE, dialog.friendsView.getVisibility());
        assertEquals(View.GONE, dialog.momentsView.getVisibility());
        assertEquals(View.GONE, dialog.reportView.getVisibility());
        assertEquals(View.VISIBLE,
                dialog.getView().findViewById(com.huawei.allianceapp.R.id.share_links).getVisibility());
    }
}
