package com.huawei.allianceapp.ui.fragment.home;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.huawei.alliance.base.storage.GetSetFromSP;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.terms.TermsHelper;
import com.huawei.allianceapp.ui.fragment.FrameViewFragment;
import com.huawei.allianceapp.ui.mainframe.view.FrameTemplateView;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Home: the home tab asks the facade service for the app's configured pages and shows one tab a
 * page of the "recommend" bar, named after its tab (or its title without one); a template page
 * shows the cards of its contents.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    private static final String PAGES = "{\"recommend\":{\"pages\":[{\"pageId\":\"p1\",\"tab\":{\"name\":\"Picks\"},"
        + "\"uri\":\"hwallianceapp://template?pageId=p1\"},{\"pageId\":\"p2\",\"title\":\"News\"}]}}";

    private static final String TEMPLATE = "{\"templates\":[{\"id\":\"t1\",\"content\":\"<DynamicTemplateView><TextView"
        + " id=\\\"@+id/title\\\" text=\\\"${title}\\\"/></DynamicTemplateView>\"}]}";

    private static final String CARDS = "{\"contents\":[{\"cid\":\"c1\",\"templateId\":\"t1\","
        + "\"data\":\"{\\\"title\\\":\\\"Dev day\\\"}\"}],\"pageTotalRecords\":1}";

    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "/getmainpages", PAGES, "/gettemplate", TEMPLATE, "/getcontent", CARDS);

    @Rule
    public final TestRule signedOut = LocalServer.signedOut(server);

    @Test
    public void configuredPagesBecomeTabsWithTheirCards() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TermsHelper.getInstance().initialize(context);
        GetSetFromSP.setTermsAgreeWelcomeState(context, true);

        HomePageFragment home = Robolectric.buildActivity(MainTabActivity.class).setup().get().homePageFragment;
        LocalServer.awaitMain(() -> home.pages.size() == 2);

        assertEquals(2, home.mTabLayout.getTabCount());
        assertEquals("Picks", home.mTabLayout.getTabAt(0).getText().toString());
        assertEquals("News", home.mTabLayout.getTabAt(1).getText().toString());
        FrameViewFragment page = (FrameViewFragment) home.getChildFragmentManager().getFragments().get(0);
        FrameTemplateView cards = (FrameTemplateView) page.contentFragment;
        LocalServer.awaitMain(() -> cards.adapter.getItemCount() == 1);
        assertEquals(1, cards.adapter.getItemCount());
    }
}
