/*
 * Adds BaseConsoleFragment to a bare activity and passes its update method two agreement answers,
 * one after the other. It checks that the sign panel follows the latest answer. After the first
 * answer the panel is visible and its tip names the user agreement. After the second the panel is
 * gone and a DomesticConsoleFragment sits under the tag consoleFragment.
 */
package com.huawei.allianceapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.QuerySignInfoRsp;
import com.huawei.allianceapp.beans.metadata.DetailSignatureInfo;
import com.huawei.allianceapp.terms.TermsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The console's agreement gate: while the team's user agreement is unsigned, or old and forced,
 * the sign panel names it over the console; on the latest version the console shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseConsoleFragmentTest {
    /**
     * Builds a successful answer (error code "0") that holds one signature record of agreement
     * type 1000; only its sign status and forced flag vary between calls.
     */
    private static QuerySignInfoRsp userAgreement(int signStatus, boolean forced) {
        DetailSignatureInfo info = new DetailSignatureInfo();
        info.setAgrType((short) 1000);
        info.setSignStatus(signStatus);
        info.setForcedSign(forced);
        QuerySignInfoRsp rsp = new QuerySignInfoRsp();
        rsp.setErrorCode("0");
        rsp.setQuerySignInfoList(Collections.singletonList(info));
        return rsp;
    }

    @Test
    public void unsignedOrForcedOldAgreementKeepsTheConsoleBehindTheSignPanel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // TermsHelper is initialised with the activity before the console is created and added.
        TermsHelper.getInstance().initialize(activity);
        BaseConsoleFragment console = new BaseConsoleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, console).commitNow();

        // The first argument is passed as null; the answer here has sign status 2 and forced
        // signing set.
        console.update(null, userAgreement(2, true));
        assertEquals(View.VISIBLE, console.noSignLayout.getVisibility());
        assertTrue(console.tipText.getText().toString().contains(activity.getString(R.string.alliance_user_agreement)));

        console.update(null, userAgreement(1, false));
        assertEquals(View.GONE, console.noSignLayout.getVisibility());
        // The console adds its child fragment through a transaction, and the transaction must be
        // committed before findFragmentByTag can return the fragment.
        console.getChildFragmentManager().executePendingTransactions();
        assertTrue(console.getChildFragmentManager().findFragmentByTag("consoleFragment") instanceof DomesticConsoleFragment);
    }
}
