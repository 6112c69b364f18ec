/*
 * Tests SectionListViewModel against section lists answered by the test server. Each test builds
 * its answer with answerSections before refreshSections starts the load. setUp wires the real
 * section repository and mappers, a first-data cache and an event reporter, and keeps the sections
 * LiveData observed so refreshes are published. Tab lists are read with awaitTabs, which polls
 * until the expected count appears.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.data.mapper.SectionMapper_Factory;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.data.di.DataSourceModule;
import com.huawei.allianceforum.local.data.mapper.TopicClassMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.UserGrowthInfoMapper_Factory;
import com.huawei.allianceforum.local.data.repository.SectionRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.local.presentation.dialog.editsection.EditSectionBehavior;
import com.huawei.allianceforum.local.presentation.mapper.LocalSectionMapper;
import com.huawei.allianceforum.local.presentation.model.LocalSection;
import com.huawei.allianceforum.local.presentation.model.SectionEditSetting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The local forum's main page: the section tabs come from the server (a local MockWebServer)
 * through the forum's section use case, behind the fixed recommend tab, and the user's saved
 * edit of the tabs hides and orders them.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionListViewModelTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer();

    /**
     * Replaced on every setUp call; the cache test calls setUp a second time to get a new view
     * model.
     */
    private SectionListViewModel viewModel;

    @Before
    public void setUp() {
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(server.restClient());
        SectionUseCase sectionUseCase = new SectionUseCase(SectionRepositoryImpl_Factory.create(
            () -> remoteDataSource, SectionMapper_Factory.getInstance(), TopicClassMapper_Factory.getInstance(),
            UserGrowthInfoMapper_Factory.getInstance()).get());
        Context context = RuntimeEnvironment.getApplication();
        viewModel = new SectionListViewModel(sectionUseCase, new LocalSectionMapper(),
            new FirstDataCacheManager(context, new LoginManager()), new EventReporter(context));
        // The tabs are rebuilt only while someone observes them, as ForumMainFragment does.
        viewModel.getSections().observeForever(tabs -> { });
    }

    /**
     * Builds a getSectionList answer with one section per argument: ids s1, s2, and so on, named
     * "Section 1", "Section 2" and so on, in argument order. A non-null argument becomes that
     * section's zoneAbbreviation, and a null one leaves the field out. For example,
     * answerSections(null, "android") gives s1 without a platform and s2 with zoneAbbreviation
     * android.
     */
    private void answerSections(String... platforms) {
        StringBuilder body = new StringBuilder("{\"code\":0,\"result\":[");
        for (int i = 0; i < platforms.length; i++) {
            // The comma goes before every section but the first, which keeps the JSON array valid.
            body.append(i == 0 ? "" : ",").append("{\"fid\":\"s").append(i + 1).append("\",\"name\":\"Section ")
                .append(i + 1).append("\",\"views\":10,\"postCount\":2");
            if (platforms[i] != null) {
                body.append(",\"zoneAbbreviation\":\"").append(platforms[i]).append('"');
            }
            body.append('}');
        }
        server.answer("/sections/getSectionList", body.append("]}").toString());
    }

    /**
     * Returns one tab named Recommend, flagged recommended and selected, which the assertions
     * expect ahead of the server sections. It is copied into an ArrayList because
     * Collections.singletonList is immutable.
     */
    private static List<LocalSection> recommendTab() {
        LocalSection recommend = new LocalSection();
        recommend.setName("Recommend");
        recommend.setRecommended(true);
        recommend.setSelected(true);
        return new ArrayList<>(Collections.singletonList(recommend));
    }

    /**
     * Polls until the published tab list has exactly size entries, then returns the tab names.
     * Waiting on the size, not on just any value, skips earlier publications of a different
     * length.
     */
    private List<String> awaitTabs(int size) throws InterruptedException {
        ForumTestServer.await(() -> viewModel.getSections().getValue() != null
            && viewModel.getSections().getValue().size() == size);
        return viewModel.getSections().getValue().stream().map(LocalSection::getName).collect(Collectors.toList());
    }

    @Test
    public void mainPageShowsRecommendThenTheFirstServerSectionsAsTabs() throws Exception {
        // Five sections without a platform; with the fixed tab the page shows four, so only
        // sections 1 to 3 become tabs.
        answerSections(null, null, null, null, null);

        viewModel.refreshSections(recommendTab());

        assertEquals(Arrays.asList("Recommend", "Section 1", "Section 2", "Section 3"), awaitTabs(4));
        // Index 1 is the first server tab, and its id s1 ties it to the first section of the
        // answer.
        assertEquals("s1", viewModel.getSections().getValue().get(1).getId());
        // The two sections beyond the first four wait in the tab editor as hidden ones.
        assertEquals(Arrays.asList("Section 4", "Section 5"), viewModel.getVisibleSections().stream()
            .map(LocalSection::getName).collect(Collectors.toList()));
    }

    @Test
    public void theNextVisitShowsTheLastSectionsBeforeTheServerAnswers() throws Exception {
        // Two sections plus the fixed tab make three tabs.
        answerSections(null, null);
        viewModel.refreshSections(recommendTab());
        // Waiting here makes sure the first load has finished before the view model is rebuilt.
        awaitTabs(3);

        // Builds a second view model on the same server rule; its sections are read right after
        // refreshSections, with no wait on the server.
        setUp();
        viewModel.refreshSections(recommendTab());

        // getValue is read straight after the refresh, so the three tabs must already be present
        // without waiting for the new load.
        assertEquals(Arrays.asList("Recommend", "Section 1", "Section 2"), viewModel.getSections().getValue().stream()
            .map(LocalSection::getName).collect(Collectors.toList()));
    }

    @Test
    public void harmonyOsSectionsReplaceTheFirstFourRule() throws Exception {
        // Sections 2 and 4 carry harmonyOS, sections 1 and 5 carry android, and section 3 has
        // none. Only Section 2 and Section 4 are left as tabs.
        answerSections("android", "harmonyOS", null, "harmonyOS", "android");

        viewModel.refreshSections(recommendTab());

        // Sections of another platform are hidden; those without a platform keep their flag.
        assertEquals(Arrays.asList("Recommend", "Section 2", "Section 4"), awaitTabs(3));
    }

    @Test
    public void savedTabEditHidesAndOrdersTheSections() throws Exception {
        answerSections(null, null, null);
        LocalSection first = new LocalSection();
        first.setId("s1");
        first.setSelected(false);
        LocalSection third = new LocalSection();
        third.setId("s3");
        third.setSelected(true);
        LocalSection second = new LocalSection();
        second.setId("s2");
        second.setSelected(true);
        // The edit lists s1 as unselected, then s3 and s2 as selected; applyFromEdit turns that
        // order and those flags into the saved setting.
        List<EditSectionBehavior> edited = Arrays.asList(first, third, second);
        viewModel.setEditSetting(SectionEditSetting.applyFromEdit(edited));

        // An empty starting list means no fixed tab, so only server sections appear.
        viewModel.refreshSections(new ArrayList<>());

        // s1 is hidden and the rest follow the edited order, with s3 before s2.
        assertEquals(Arrays.asList("Section 3", "Section 2"), awaitTabs(2));
        // The hidden s1 keeps the editor's list non-empty.
        assertFalse(viewModel.getVisibleSections().isEmpty());
    }
}
