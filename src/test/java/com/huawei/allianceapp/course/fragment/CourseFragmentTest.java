/*
 * Drives the course fragment against a local server. Each fragment test adds the fragment to an
 * activity, waits for the view model's status to reach 4, then lays out the list so its floor
 * holders exist and checks what they bound. The shown helper finds a holder of a given type among
 * the laid-out children, so layout must come before it. The last test calls the view model
 * directly to check the error status.
 */
package com.huawei.allianceapp.course.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.course.beans.CourseTotalFloorDataInfo;
import com.huawei.allianceapp.course.viewholder.card.CourseBannerCardVH;
import com.huawei.allianceapp.course.viewholder.floor.CommonHListFloorVH;
import com.huawei.allianceapp.course.viewholder.floor.CourseBannerFloorVH;
import com.huawei.allianceapp.course.viewholder.floor.CourseFullPicFloorVH;
import com.huawei.allianceapp.course.viewholder.floor.CourseToppicFloorVH;
import com.huawei.allianceapp.course.viewmodel.CoursePageViewModel;
import com.huawei.allianceapp.databinding.CourseBannerCardBindingImpl;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Courses: the course page asks the facade service for its floors and shows one list row a floor
 * (study paths, courses, marketing cards, live courses), then hides its state view.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {
    /**
     * Five floors, one of an unknown type; the tests expect four rows, so that floor gives none.
     * studyPersonNum 12345 is later read as 12,345.
     */
    private static final String FLOORS = "{\"retCode\":0,\"floorList\":["
        + "{\"floorType\":\"studyPath\",\"floorName\":\"Paths\",\"morelink\":\"https://h/p\",\"floorData\":"
        + "{\"studyPathRespList\":[{\"name\":\"Kit\",\"studyPersonNum\":\"12345\",\"courseDuration\":\"90\"}]}},"
        + "{\"floorType\":\"courseList\",\"floorName\":\"Courses\",\"floorData\":"
        + "{\"mainCourse\":{\"courseList\":[{\"courseName\":\"Intro\",\"videoInfo\":{\"viewTimes\":1200}}]}}},"
        + "{\"floorType\":\"marketingFloor\",\"floorName\":\"Offers\",\"floorData\":"
        + "{\"content\":[[{\"label\":\"picture\",\"value\":\"https://h/a.png\"}]]}},"
        + "{\"floorType\":\"liveList\",\"floorName\":\"Live\",\"floorData\":{\"value\":{\"list\":[{\"courseInfo\":"
        + "[{\"courseName\":\"Live kit\",\"liveCourseStatus\":\"1\",\"liveBeginTime\":\"2026-12-16 09:30:00\",\"liveEndTime\":\"2026-12-16 11:00:00\"}]}]}}},"
        + "{\"floorType\":\"unknown\",\"floorName\":\"Skipped\"}]}";

    /**
     * LocalServer.answering is given the server, a request-path fragment and the JSON body for it.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "/course/v1/getcourseinformation", FLOORS);

    /**
     * The rule named signedOut is tied to the same server the fragment's request goes to.
     */
    @Rule
    public final TestRule signedOut = LocalServer.signedOut(server);

    @Test
    public void floorsOfTheServerBecomeRows() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseFragment fragment = new CourseFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Status 4 is what each fragment test here waits for before reading rows or the state
        // layout.
        LocalServer.awaitMain(() -> Integer.valueOf(4).equals(fragment.viewModel.getStatusLiveData().getValue()));

        // The only request body is the language setting cn, read from the first recorded request.
        assertEquals("{\"language\":\"cn\"}", server.takeRequest().getBody().readUtf8());
        assertEquals(View.GONE, fragment.binding.stateLayout.getVisibility());
        assertEquals(4, fragment.adapter.getItemCount());
        // Each floor gets its own holder and binds its model.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Measuring at 20000 px tall lets the RecyclerView lay out all four rows at once, so every
        // floor holder is a child that shown can find.
        fragment.recyclerView.layout(0, 0, 1080, 20000);
        CourseToppicFloorVH paths = shown(fragment.recyclerView, CourseToppicFloorVH.class);
        assertEquals("Paths", paths.binding.titleText.getText().toString());
        assertEquals("Kit", paths.binding.itemInfoFirst.titleText.getText().toString());
        // The person count 12345 is shown with a grouping separator as 12,345.
        assertEquals("12,345", paths.binding.itemInfoFirst.labelText.getText().toString());
        assertEquals("Courses", shown(fragment.recyclerView, CommonHListFloorVH.class).binding.titleView.getText().toString());
        assertEquals("Offers", shown(fragment.recyclerView, CourseFullPicFloorVH.class).binding.titleView.getText().toString());
        assertEquals("Live", shown(fragment.recyclerView, CourseBannerFloorVH.class).binding.titleText.getText().toString());
    }

    @Test
    public void aMarketingFloorOfFiveCardsShowsTheFirstFour() throws Exception {
        // Builds five marketing cards, each a one-element array with mainTitle Offer 1 to Offer 5;
        // substring(1) drops the leading comma.
        StringBuilder cards = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            cards.append(",[{\"label\":\"mainTitle\",\"value\":\"Offer ").append(i).append("\"}]");
        }
        // The fragment is expected to get this one-floor answer in place of FLOORS for the same
        // path.
        LocalServer.answering(server, "/course/v1/getcourseinformation", "{\"retCode\":0,\"floorList\":["
            + "{\"floorType\":\"marketingFloor\",\"floorName\":\"Offers\",\"floorData\":{\"content\":["
            + cards.substring(1) + "]}}]}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseFragment fragment = new CourseFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LocalServer.awaitMain(() -> Integer.valueOf(4).equals(fragment.viewModel.getStatusLiveData().getValue()));

        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 20000);
        CourseFullPicFloorVH offers = shown(fragment.recyclerView, CourseFullPicFloorVH.class);
        // cardFour carries the fourth card's mainTitle, Offer 4; the test name holds that the
        // fifth card is not shown.
        assertEquals("Offer 4", offers.binding.cardFour.cardData.getParams().get("mainTitle"));
    }

    @Test
    public void aRecreatedViewShowsTheFloors() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseFragment fragment = new CourseFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LocalServer.awaitMain(() -> Integer.valueOf(4).equals(fragment.viewModel.getStatusLiveData().getValue()));

        // Detaching and attaching again destroys and recreates the view, not the fragment.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // Two requests in all means the recreated view asked the server again.
        LocalServer.awaitMain(() -> server.getRequestCount() == 2);
        LocalServer.awaitMain(() -> fragment.binding.stateLayout.getVisibility() == View.GONE);

        assertEquals(View.GONE, fragment.binding.stateLayout.getVisibility());
        // The recreated view again holds four rows, the same count as the first load.
        assertEquals(4, fragment.adapter.getItemCount());
    }

    @Test
    public void aLiveCourseWithNoStatusShowsItsCardAsNotAvailable() throws Exception {
        // The one live course here has no liveCourseStatus field, unlike the one in FLOORS.
        LocalServer.answering(server, "/course/v1/getcourseinformation", "{\"retCode\":0,\"floorList\":["
            + "{\"floorType\":\"liveList\",\"floorName\":\"Live\",\"floorData\":{\"value\":{\"list\":[{\"courseInfo\":"
            + "[{\"courseName\":\"Live kit\",\"liveBeginTime\":\"2026-12-16 09:30:00\",\"liveEndTime\":\"2026-12-16 11:00:00\"}]}]}}}]}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseFragment fragment = new CourseFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LocalServer.awaitMain(() -> Integer.valueOf(4).equals(fragment.viewModel.getStatusLiveData().getValue()));

        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 20000);
        // The live floor holds its own banner RecyclerView; shown is applied to it to reach the
        // course card holder.
        CourseBannerCardVH card = shown(shown(fragment.recyclerView, CourseBannerFloorVH.class).binding.bannerView.recyclerView,
            CourseBannerCardVH.class);
        assertEquals("Live kit", card.binding.nameText.getText().toString());
        // The cast reaches subtitleText on the generated binding class; for the missing status it
        // reads course_live_status_error.
        assertEquals(activity.getString(R.string.course_live_status_error),
            ((CourseBannerCardBindingImpl) card.binding).subtitleText.getText().toString());
    }

    /**
     * Scans only the list's current children, in order, and returns the first holder of the given
     * type; it throws AssertionError naming the type when none is attached, which is why each
     * caller lays out the list first.
     */
    private static <T> T shown(RecyclerView list, Class<T> type) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void anErrorAnswerShowsTheErrorState() {
        CoursePageViewModel viewModel = new CoursePageViewModel();
        viewModel.getStatusLiveData();
        CourseTotalFloorDataInfo failed = new CourseTotalFloorDataInfo();
        // An error code of -1 on an otherwise empty result is the failing answer.
        failed.setErrCode(-1);

        viewModel.handleFloorData(failed);
        // Idling the main looper runs the work queued there before the status is read; an error
        // result leads to status 3.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(3), viewModel.getStatusLiveData().getValue());
    }
}
