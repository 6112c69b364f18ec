package com.huawei.allianceapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.beans.metadata.Category;
import com.huawei.allianceapp.beans.metadata.HomeCategoryActivity;
import com.huawei.allianceapp.terms.TermsHelper;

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

/**
 * Developer news: the "more" list starts from the first page the home card kept and loads the next
 * page from the portal when the user scrolls to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreActActivityTest {
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), "\"pageIndex\":2",
        "{\"value\":{\"totalRecords\":41,\"list\":[{\"newsID\":\"n21\",\"title\":\"Release notes\"}]}}");

    @Rule
    public final TestRule signedOut = LocalServer.signedOut(server);

    @Test
    public void nextNewsPageIsLoadedAndShown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TermsHelper.getInstance().initialize(context);
        SpUtils.putAppData(context, "developerInfomation",
            "{\"value\":{\"totalRecords\":41,\"list\":[{\"newsID\":\"n1\",\"title\":\"Kit news\"}]}}");
        HomeCategoryActivity news = new HomeCategoryActivity();
        news.setCategoryType(Category.DEVELOPER_INFO.index());
        news.setHomeActivityDetails(new ArrayList<>());
        Intent intent = new Intent(context, MoreActActivity.class).putExtra("TITLE", "News").putExtra("DATAS", news);
        MoreActActivity activity = Robolectric.buildActivity(MoreActActivity.class, intent).setup().get();
        assertEquals(1, activity.devInfoAdapter.getItemCount());

        activity.refresh();
        LocalServer.awaitMain(() -> activity.devInfoAdapter.getItemCount() == 2);

        assertEquals(2, activity.devInfoAdapter.getItemCount());
        assertEquals("Release notes", activity.newsList.get(1).getTitle());
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getBody().readUtf8().contains("\"pageSize\":20"));
    }
}
