/*
 * Covers the app list, the version screen and the app search against one local server. Rows are
 * found by laying the list out at a fixed size and matching their titles; openDemo taps the Demo
 * row, builds the version screen from the intent that tap started, and waits for its two versions.
 * Further tests go through the team choice, the words of states and devices, an app that opens
 * nothing, the cancel and urge actions, and a keyboard search whose queued message the test
 * dispatches itself.
 */
package com.huawei.allianceapp.features.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.AppInfoListAdapter;
import com.huawei.allianceapp.adapter.home.viewholder.VersionInfoHolder;
import com.huawei.allianceapp.beans.metadata.TeamListResponse;
import com.huawei.allianceapp.features.activities.team.TeamInfoDialogActivity;
import com.huawei.allianceapp.features.search.activity.SearchActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * My apps and app search: the apps of the team chosen at the sign-in are listed from AppGallery Connect and a tapped
 * app opens its version screen under its name and id, with its versions (also for a developer of
 * another team the user chose); a version in review is
 * cancelled and urged with the answers shown; a name searched from the keyboard in the app search
 * lists the matching apps. The states of an app's row and of its versions, and the devices it
 * fits, read as words.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInfoActivityTest {
    /**
     * Each pair is a request-path fragment and its JSON body. The version list gives 1.0.2 with
     * serviceState -999 and 1.0.1 with 101; the app list gives Demo, Game and Old, the last with
     * appState 6; cancel answers code 401 and the permission answer carries the developer role.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "appName=Dem", "{\"ret\":{\"code\":0},\"appList\":[{\"appID\":101234567,\"appName\":\"Demo\"}],\"totalCount\":1}",
        "/audit/cancel", "{\"ret\":{\"code\":401}}", "/audit/urge", "{\"ret\":{\"code\":0}}",
        "/getappkindlist", "[]", "/v1/user-permission",
        "{\"ret\":{\"code\":0},\"permission\":{\"roles\":[\"com.huawei.connect.role.developer\"]}}",
        "/all/app/101234567",
        "{\"ret\":{\"code\":0},\"appInfo\":{\"deviceTypes\":[{\"appAdapters\":\"4,5\"}]}}",
        "/version-list", "{\"ret\":{\"code\":0},\"versionList\":[{\"versionNumber\":\"1.0.2\",\"serviceState\":-999,"
            + "\"releaseType\":3},{\"versionNumber\":\"1.0.1\",\"serviceState\":101,\"releaseType\":3}]}",
        "/app/list", "{\"ret\":{\"code\":0},\"appList\":[{\"appID\":101234567,\"appName\":\"Demo\","
            + "\"serviceVersionList\":[{\"versionNumber\":\"1.0.2\",\"serviceState\":-999}]},"
            + "{\"appID\":101234568,\"appName\":\"Game\"},{\"appID\":101234569,\"appName\":\"Old\",\"appState\":6}],"
            + "\"totalCount\":3}");

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    /**
     * A fixed 1080 by 1920 layout makes the RecyclerView create and bind holders for its visible
     * rows, which the lookups below read.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static AppInfoListAdapter.AppInfoItemViewHolder demoRow(AppInfoActivity apps) throws Exception {
        return row(apps, "Demo");
    }

    private static AppInfoListAdapter.AppInfoItemViewHolder row(AppInfoActivity apps, String name) throws Exception {
        // Waits until the adapter holds at least two items, then matches rows by their title text
        // and fails with an AssertionError naming the app when none is laid out.
        LocalServer.awaitMain(() -> apps.mDataAdapter.getItemCount() >= 2);
        RecyclerView list = apps.mDataRV;
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
            if (row instanceof AppInfoListAdapter.AppInfoItemViewHolder
                && name.contentEquals(((AppInfoListAdapter.AppInfoItemViewHolder) row).titleText.getText())) {
                return (AppInfoListAdapter.AppInfoItemViewHolder) row;
            }
        }
        throw new AssertionError("no row of " + name);
    }

    private static VersionInfoActivity openDemo() throws Exception {
        return openDemo(Robolectric.buildActivity(AppInfoActivity.class).setup().get());
    }

    private static VersionInfoActivity openDemo(AppInfoActivity apps) throws Exception {
        AppInfoListAdapter.AppInfoItemViewHolder row = demoRow(apps);

        // Taps within 1.5 s of the last one are dropped; the test clock starts near 0.
        apps.mDataAdapter.lastClickTime = -2000L;
        row.rootView.performClick();
        // The tap starts no real activity under Robolectric; the recorded intent carries what the
        // version screen is built from.
        Intent versions = shadowOf(apps).getNextStartedActivity();
        VersionInfoActivity app = Robolectric.buildActivity(VersionInfoActivity.class, versions).setup().get();
        // The version list answer has two entries, so two items means it has arrived.
        LocalServer.awaitMain(() -> app.versionAdapter.getItemCount() == 2);
        // Laying out the versions lets findViewHolderForAdapterPosition return holders for
        // positions 0 and 1.
        layOut(app.versionList);
        return app;
    }

    @Test
    public void theTeamsAppsAreListedAndATappedAppOpensItsVersions() throws Exception {
        VersionInfoActivity app = openDemo();

        assertEquals("Demo", ((TextView) app.findViewById(R.id.app_name_text)).getText().toString());
        // The id line is the IDS_app_id string followed by the app id.
        assertEquals(app.getString(R.string.IDS_app_id) + "101234567",
            ((TextView) app.findViewById(R.id.app_id_text)).getText().toString());
        assertEquals("1.0.2", app.versionAdapter.versionInfos.get(0).getVersionNumber());
        assertEquals("1.0.1", app.versionAdapter.versionInfos.get(1).getVersionNumber());
    }

    @Test
    public void aDeveloperOfAnotherTeamSeesTheVersionsOfItsApps() throws Exception {
        // user1 confirms in the team choice the team he last chose, one whose developer he is
        TeamBean team9 = new Gson().fromJson("{\"id\":\"team9\",\"countryCode\":\"CN\"}", TeamBean.class);
        Intent choice = new Intent(RuntimeEnvironment.getApplication(), TeamInfoDialogActivity.class)
            .putExtra("skip_team_req", true).putExtra("record_team_info", team9).putExtra("team_info",
                new Gson().fromJson("{\"ret\":{\"code\":0},\"teams\":[{\"id\":\"user1\"},"
                    + "{\"id\":\"team9\",\"countryCode\":\"CN\"}]}", TeamListResponse.class));
        TeamInfoDialogActivity teams = Robolectric.buildActivity(TeamInfoDialogActivity.class, choice).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        teams.confirmButton.performClick();
        // The wait ends once the selected team has taken the developer role from the permission
        // answer.
        LocalServer.awaitMain(() -> AccountUtils.getCurSelectTeam(teams).getTeamRoles().contains("developer"));
        assertEquals("team9", AccountUtils.getCurSelectTeam(teams).getId());

        VersionInfoActivity app = openDemo();
        // Both versions are listed for the other team as well.
        assertEquals(2, app.versionAdapter.versionInfos.size());
    }

    @Test
    public void statesAndDevicesReadAsWords() throws Exception {
        AppInfoActivity apps = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        // status1 is the part of Demo's row whose state text is checked.
        TextView rowState = demoRow(apps).status1.findViewById(R.id.app_info_list_state);
        assertEquals("In review", rowState.getText().toString());

        VersionInfoActivity app = openDemo(apps);
        // appAdapters 4,5 read as Phone Tablet; trim drops surrounding spaces from the text.
        assertEquals("Compatible devices: Phone Tablet", app.compatibleDeviceText.getText().toString().trim());
        VersionInfoHolder first = (VersionInfoHolder) app.versionList.findViewHolderForAdapterPosition(0);
        VersionInfoHolder second = (VersionInfoHolder) app.versionList.findViewHolderForAdapterPosition(1);
        // Each title joins version number, state and release type: serviceState -999 reads In
        // review and 101 Released, releaseType 3 Full release.
        assertEquals("1.0.2 In review Full release", first.titleText.getText().toString());
        assertEquals("1.0.1 Released Full release", second.titleText.getText().toString());
    }

    @Test
    public void anUnavailableAppWithoutVersionsSaysSoAndOpensNothing() throws Exception {
        AppInfoActivity apps = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        AppInfoListAdapter.AppInfoItemViewHolder row = row(apps, "Old");

        TextView rowState = row.status3.findViewById(R.id.app_info_list_state);
        // Old, with appState 6, shows its state in status3, which is visible.
        assertEquals(View.VISIBLE, row.status3.getVisibility());
        assertEquals("Unavailable", rowState.getText().toString());
        apps.mDataAdapter.lastClickTime = -2000L;
        row.rootView.performClick();
        // No intent was started, so tapping the unavailable row opens nothing.
        assertNull(shadowOf(apps).getNextStartedActivity());
    }

    @Test
    public void cancelAndUrgeOfAVersionInReviewShowTheirAnswers() throws Exception {
        VersionInfoActivity app = openDemo();
        VersionInfoHolder row = (VersionInfoHolder) app.versionList.findViewHolderForAdapterPosition(0);

        // ToastUtil drops a toast within 500 ms of the last one; the test clock starts near 0.
        ToastUtil.getInstance().lastShowTime = -1000L;
        row.cancelButton.performClick();
        // The cancel button first opens a confirmation dialog; its OK button sends the cancel
        // request.
        LocalServer.awaitMain(() -> app.versionAdapter.cancelDialog.getDialog() != null);
        app.versionAdapter.cancelDialog.getDialog().findViewById(R.id.but_dialog_ok).performClick();
        LocalServer.awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        // The 401 code of the cancel answer is shown as the IDS_toast_audit_cancel_401 toast.
        assertEquals(app.getString(R.string.IDS_toast_audit_cancel_401), ShadowToast.getTextOfLatestToast());

        row.urgeButton.performClick();
        // urgeDialog is set once the urge flow shows its dialog, which must then be showing.
        LocalServer.awaitMain(() -> app.versionAdapter.urgeDialog != null);
        assertTrue(app.versionAdapter.urgeDialog.getDialog().isShowing());
    }

    @Test
    public void aSearchedNameListsTheMatchingApps() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

        EditText field = search.searchView.findViewById(R.id.search_src_text);
        field.setText("Dem");
        // IME_ACTION_SEARCH is the keyboard's search key, which starts the delayed search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The screen searches 500 ms after the key; the clock stays under the 500 ms at which the
        // refused signature check ends the app, so the search the screen queued is handed on now.
        Message queued = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        while (queued.getTarget() != search.handler) {
            queued = ReflectionHelpers.getField(queued, "next");
        }
        // removeMessages recycles the messages it removes, so a copy is taken first and dispatched
        // directly, leaving no queued duplicate to run later.
        Message due = Message.obtain(queued);
        search.handler.removeMessages(due.what);
        search.handler.dispatchMessage(due);
        // The query for Dem matches only Demo in the search answer.
        LocalServer.awaitMain(() -> search.adapter.getAppList().size() > 0);

        assertEquals(1, search.adapter.getAppList().size());
        assertEquals("Demo", search.adapter.getAppList().get(0).getAppName());
    }
}
