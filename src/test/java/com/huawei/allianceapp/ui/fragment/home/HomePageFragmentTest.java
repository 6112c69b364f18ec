/*
 * Serves the main pages, one template and one page of cards from a local MockWebServer. Each test
 * builds MainTabActivity and reads its homePageFragment. home makes a /getcontent request wait
 * until TemplatesHandler holds template t1, then waits for two pages. cards takes the first page's
 * FrameTemplateView and waits for its single card. The message-dot tests sign in first.
 * verifiedUsersHome adds developer and agreement answers, records every requested path in asked,
 * and passes through the sign-in page before building the tabs.
 */
package com.huawei.allianceapp.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.huawei.alliance.base.storage.GetSetFromSP;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.applogin.AppLoginProcedureActivity;
import com.huawei.allianceapp.handlers.TemplatesHandler;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceapp.terms.TermsHelper;
import com.huawei.allianceapp.ui.activity.FrameViewActivity;
import com.huawei.allianceapp.ui.fragment.FrameViewFragment;
import com.huawei.allianceapp.ui.mainframe.view.FrameTemplateView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Home: the home tab asks the facade service for the app's configured pages and shows one tab a
 * page of the "recommend" bar, named after its tab (or its title without one); a template page
 * shows the cards of its contents, and a tapped card opens the template page it links to. For a
 * signed-in user with unread messages, or a verified user with new interactive messages, a dot
 * marks the message center.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    /**
     * p1 has a tab named Picks and p2 only a title, so the expected tabs are Picks and then News.
     */
    private static final String PAGES = "{\"recommend\":{\"pages\":[{\"pageId\":\"p1\",\"tab\":{\"name\":\"Picks\"},"
        + "\"uri\":\"hwallianceapp://template?pageId=p1\"},{\"pageId\":\"p2\",\"title\":\"News\"}]}}";

    /**
     * Template t1 is a single TextView whose text is bound to ${title} and whose click fires
     * openPage.
     */
    private static final String TEMPLATE = "{\"delTemplateIds\":[],\"templates\":[{\"id\":\"t1\",\"content\":\"<DynamicTemplateView><TextView"
        + " id=\\\"@+id/title\\\" text=\\\"${title}\\\" clickEvent=\\\"openPage\\\"/></DynamicTemplateView>\"}]}";

    /**
     * The card's data is itself a JSON string: its title is Dev day and its dstPage links to
     * template page p3. The card is drawn with t1.
     */
    private static final String CARDS = "{\"contents\":[{\"cid\":\"c1\",\"templateId\":\"t1\","
        + "\"data\":\"{\\\"title\\\":\\\"Dev day\\\",\\\"dstPage\\\":{\\\"title\\\":\\\"Dev day\\\","
        + "\\\"uri\\\":\\\"hwallianceapp://template?pageId=p3\\\"}}\"}],\"pageTotalRecords\":1}";

    /**
     * The full path is stored because asked.contains compares whole request paths.
     */
    private static final String FORUM_LIST = "/partnerfacadeservice/forum/v1/messages/queryForumStationMsgList";

    /**
     * The server is declared before the rule because the rule is built from it.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "/getmainpages", PAGES, "/gettemplate", TEMPLATE, "/getcontent", CARDS);

    /**
     * The dispatcher adds to this list on the server's threads while the test thread reads it,
     * which is why a concurrent list is used.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Rule
    public final TestRule signedOut = LocalServer.signedOut(server);

    private HomePageFragment home() throws InterruptedException {
        // The home tab fetches the templates beside the page's cards: the cards are answered once the
        // app holds their template, as a card drawn before it stays blank.
        Dispatcher answering = server.getDispatcher();
        // The original dispatcher is kept and wrapped, so the answers set up earlier still apply.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The loop waits only for /getcontent requests, up to 100 polls of 50 ms, which is
                // 5 s. Templates are looked up under the hash code of their id. Once the time runs
                // out, the request is answered anyway.
                for (int i = 0; i < 100 && request.getPath().endsWith("/getcontent")
                    && TemplatesHandler.getInstance().getContentById().get("t1".hashCode()) == null; i++) {
                    Thread.sleep(50);
                }
                return answering.dispatch(request);
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        TermsHelper.getInstance().initialize(context);
        // Stores the terms welcome state as agreed before the main activity starts.
        GetSetFromSP.setTermsAgreeWelcomeState(context, true);
        HomePageFragment home = Robolectric.buildActivity(MainTabActivity.class).setup().get().homePageFragment;
        // The pages are loaded asynchronously, so this waits until both have arrived.
        LocalServer.awaitMain(() -> home.pages.size() == 2);
        return home;
    }

    private static FrameTemplateView cards(HomePageFragment home) throws InterruptedException {
        // The first child fragment is the page of the first tab, p1.
        FrameViewFragment page = (FrameViewFragment) home.getChildFragmentManager().getFragments().get(0);
        FrameTemplateView cards = (FrameTemplateView) page.contentFragment;
        // The cards load after the page does, so this waits until the adapter holds the one card.
        LocalServer.awaitMain(() -> cards.adapter.getItemCount() == 1);
        return cards;
    }

    @Test
    public void configuredPagesBecomeTabsWithTheirCards() throws Exception {
        HomePageFragment home = home();

        assertEquals(2, home.mTabLayout.getTabCount());
        assertEquals("Picks", home.mTabLayout.getTabAt(0).getText().toString());
        assertEquals("News", home.mTabLayout.getTabAt(1).getText().toString());
        assertEquals(1, cards(home).adapter.getItemCount());
    }

    @Test
    public void tappedCardOpensItsTemplatePage() throws Exception {
        HomePageFragment home = home();
        ArrayList<View> card = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains "Dev day", so the card's title
        // view is found.
        cards(home).recyclerView.findViewsWithText(card, "Dev day", View.FIND_VIEWS_WITH_TEXT);
        card.get(0).performClick();

        // getNextStartedActivity returns the intent the click recorded, and the package manager
        // resolves it through the manifest.
        Intent link = shadowOf(home.getActivity()).getNextStartedActivity();
        List<ResolveInfo> screens = home.getActivity().getPackageManager().queryIntentActivities(link, 0);
        // Exactly one screen must handle the link.
        assertEquals(1, screens.size());
        assertEquals(FrameViewActivity.class.getName(), screens.get(0).activityInfo.name);
        // The activity is built with the same intent, and its title is expected to come from the
        // card's dstPage.
        FrameViewActivity page = Robolectric.buildActivity(FrameViewActivity.class, link).setup().get();
        assertEquals("Dev day", page.title);
        assertTrue(page.frameView instanceof FrameTemplateView);
    }

    @Test
    public void unreadMessagesPutADotOnTheMessageCenter() throws Exception {
        // The user is signed in before the activity is built, and the forum answer is set before
        // the home tab can ask for it.
        LocalServer.signIn(server);
        LocalServer.answeringTheStart(server, "/queryForumStationMsgList",
            "{\"code\":0,\"extraAttr\":{\"unreadNumbers\":{\"POST\":2}}}");
        TermsHelper.getInstance().initialize(RuntimeEnvironment.getApplication());
        HomePageFragment home = Robolectric.buildActivity(MainTabActivity.class).setup().get().homePageFragment;

        LocalServer.awaitMain(() -> home.messageCircle.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.messageCircle.getVisibility());
    }

    @Test
    public void newInteractiveMessagesOfAVerifiedUserPutADotOnTheMessageCenter() throws Exception {
        // The interactive records answer reports three new messages.
        HomePageFragment home = verifiedUsersHome("/effective/records", "{\"newMessageCount\":3}");

        LocalServer.awaitMain(() -> home.messageCircle.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.messageCircle.getVisibility());
    }

    @Test
    public void whenTheInteractiveRecordsFailTheForumsUnreadMessagesPutTheDot() throws Exception {
        // The records call is answered 404: the forum's message list is asked instead.
        HomePageFragment home = verifiedUsersHome(FORUM_LIST,
            "{\"code\":0,\"extraAttr\":{\"unreadNumbers\":{\"POST\":2}}}");

        // The forum list is asked only after the records call fails, so this waits for both the
        // request and the dot.
        LocalServer.awaitMain(() -> asked.contains(FORUM_LIST) && home.messageCircle.getVisibility() == View.VISIBLE);
        assertTrue(asked.contains(FORUM_LIST));
        assertEquals(View.VISIBLE, home.messageCircle.getVisibility());
    }

    /**
     * The home tab of a verified user of a China team, signed in on the sign-in page, with the
     * agreements signed: the interactive messages of the interval the remote config names are
     * counted. The server answers these too; the paths it is asked are kept in asked.
     */
    private HomePageFragment verifiedUsersHome(String... answers) throws InterruptedException {
        // The getinfo answer uses LocalServer.developer(2), and agreement 1051 is answered as
        // signed.
        List<String> all = new ArrayList<>(Arrays.asList("/developer/v1/getinfo", LocalServer.developer(2),
            "/agreement/v1/developer/query", "{\"signInfoList\":[{\"agrType\":1051,\"signStatus\":1}]}"));
        // The test's own answers are added after the developer and agreement answers.
        all.addAll(Arrays.asList(answers));
        LocalServer.answeringTheStart(server, all.toArray(new String[0]));
        Dispatcher answering = server.getDispatcher();
        // Wraps the dispatcher to record each requested path before passing the request on to the
        // original.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                asked.add(request.getPath());
                return answering.dispatch(request);
            }
        });
        AppHost host = new AppHost();
        Activity terms = host.start(AppLoginProcedureActivity.class.getName(), "");
        // The privacy button is clicked only when host.start returned a screen that shows it.
        if (terms != null && terms.findViewById(R.id.privacy_agree) != null) {
            host.click("privacy_agree");
        }
        // TermsHelper is initialised again before the main tabs are built.
        TermsHelper.getInstance().initialize(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MainTabActivity.class).setup().get().homePageFragment;
    }
}
