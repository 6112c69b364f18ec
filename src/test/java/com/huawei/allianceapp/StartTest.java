/*
 * Drives the app's start through AppHost, whose click takes a view's id name and returns the
 * activity in front afterwards. throughGuide swipes the guide pager three times and taps its
 * button, which leaves the privacy consent screen in front. The first two tests then agree or
 * refuse and check AgreementManager's saved choice. The third test goes on to the main tabs. It
 * checks the tab labels in order and that each tab shows exactly one visible page, with the
 * signed-out view on the Me tab.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceapp.terms.activity.PrivacyAgreementActivity;
import com.huawei.allianceapp.ui.fragment.BaseConsoleFragment;
import com.huawei.allianceapp.ui.fragment.PersonalCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start of the app as its host runs it: launcher, guide, privacy consent, main tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppHost host = new AppHost();

    /**
     * Three swipes and the button lead to the consent screen, as the first test asserts before it
     * goes on.
     */
    private Activity throughGuide() {
        host.start("", "");
        host.click("swipe:splash_vp");
        host.click("swipe:splash_vp");
        host.click("swipe:splash_vp");
        return host.click("splash_btn");
    }

    @Test
    public void agreeingToTheConsentSavesItAndOpensTheMainTabs() {
        assertTrue(throughGuide() instanceof PrivacyAgreementActivity);
        // The consent is not recorded yet when the consent screen opens.
        assertFalse(AgreementManager.getInstance().isAgreed());

        assertTrue(host.click("privacy_agree") instanceof MainTabActivity);
        assertTrue(AgreementManager.getInstance().isAgreed());
    }

    @Test
    public void refusingTheConsentEndsTheLaunch() {
        Activity consent = throughGuide();

        host.click("privacy_cancel");

        assertTrue(consent.isFinishing());
        // After refusing, no activity is in front. visited lists the activities the host started,
        // and the main tabs are not among them.
        assertNull(host.current());
        assertFalse(host.visited().contains(MainTabActivity.class.getName()));
        assertFalse(AgreementManager.getInstance().isAgreed());
    }

    @Test
    public void mainTabsShowFourTabsAndMeIsNotSignedIn() {
        throughGuide();
        MainTabActivity main = (MainTabActivity) host.click("privacy_agree");
        RadioGroup bar = main.findViewById(R.id.tab_bar);
        List<String> labels = new ArrayList<>();
        // The labels are read in the tab bar's child order, so the expected list also fixes the
        // order home, console, forum, me.
        for (int i = 0; i < bar.getChildCount(); i++) {
            labels.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList(main.getString(R.string.home), main.getString(R.string.main_tab_console),
            main.getString(R.string.main_tab_forum), main.getString(R.string.main_tab_me)), labels);

        // home first and the forum tab: MainTabActivityTest
        host.click("tab_console");
        Fragment console = shownPage(main);
        assertEquals(BaseConsoleFragment.class, console.getClass());
        // The console page hosts an inner fragment tagged consoleFragment, which must itself be
        // visible.
        assertTrue(console.getChildFragmentManager().findFragmentByTag("consoleFragment").isVisible());
        host.click("tab_setting");
        PersonalCenterFragment me = (PersonalCenterFragment) shownPage(main);
        // With nobody signed in, the Me page shows its signed-out fragment and hides the signed-in
        // one.
        assertTrue(me.notLoginFragment.isVisible());
        assertFalse(me.loginFragment.isVisible());
    }

    /**
     * Fails unless exactly one of the activity's fragments is visible, so switching tabs must hide
     * the page shown before.
     */
    private static Fragment shownPage(MainTabActivity main) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) {
                shown.add(page);
            }
        }
        assertEquals(1, shown.size());
        return shown.get(0);
    }
}
