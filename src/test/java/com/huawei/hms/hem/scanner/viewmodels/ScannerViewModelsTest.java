/*
 * Exercises the scanner's view models against the shared ScannerServer, which setUp resets before
 * each test so every test starts with an empty answer queue. Each test queues JSON answers in the
 * order the model will ask for them, starts the model and waits with awaitMain until its LiveData
 * shows the expected state. It then reads the recorded requests with nextRequest to check paths,
 * query parameters or bodies. The paging tests build their pages with batches(). The upload test
 * first stores encrypted numbers in the scanner's database and decrypts them with a cache map,
 * which it then passes to each upload.
 */
package com.huawei.hms.hem.scanner.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.huawei.hms.hem.scanner.ScannerServer.awaitMain;
import static com.huawei.hms.hem.scanner.ScannerServer.enqueueJson;
import static com.huawei.hms.hem.scanner.ScannerServer.nextRequest;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.ScannerServer;
import com.huawei.hms.hem.scanner.data.CacheSNRecord;
import com.huawei.hms.hem.scanner.data.LoadingState;
import com.huawei.hms.hem.scanner.data.ProjectBatch;
import com.huawei.hms.hem.scanner.data.RejectedDevice;
import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord;
import com.huawei.hms.hem.scanner.utils.AESUtil;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The device scanner's screens load their data from the partner facade service through
 * ApiRestClientServiceFactory (base: the facade server address the app stores as its build type):
 * the project list's failure states (its loading: ScannerActivityTest), the paged batch list, a
 * rejected batch whose devices can be deleted and the upload of a batch of scanned numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerViewModelsTest {
    /**
     * The server that ScannerServer.get() returned; tests use it directly for raw responses and to
     * check that no request arrived.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = ScannerServer.get();
    }

    /**
     * Builds one answer page of count PASSED batches with ids from B<from> upward, putting commas
     * only between items; batches(20, 5) gives B20 to B24.
     */
    private static String batches(int from, int count) {
        StringBuilder items = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            items.append(i == from ? "" : ",").append("{\"deviceBatchId\":\"B").append(i)
                .append("\",\"deviceCount\":3,\"createdTime\":1700000000000,\"status\":\"PASSED\"}");
        }
        return "{\"rtnCode\":0,\"result\":[" + items + "]}";
    }

    @Test
    public void projectListStatesForEmptyAuthAndServerErrors() throws Exception {
        ProjectViewModel model = new ProjectViewModel();
        // The two arrays pair by index: an empty result list, then two bodies without a result
        // whose codes the model must tell apart as AUTH_FAILED and LOAD_FAILED.
        String[] bodies = {"{\"rtnCode\":0,\"result\":[]}", "{\"rtnCode\":85300004}", "{\"rtnCode\":1}"};
        LoadingState[] states = {LoadingState.LOAD_EMPTY, LoadingState.AUTH_FAILED, LoadingState.LOAD_FAILED};
        for (int i = 0; i < bodies.length; i++) {
            enqueueJson(bodies[i]);
            model.initProject();
            awaitMain(() -> model.getLoadingState().getValue() != LoadingState.LOADING);
            // Consumes this round's request, so the next round's nextRequest reads its own
            // request.
            nextRequest();
            // The body is the assertion message, so a failure names the round that broke.
            assertEquals(bodies[i], states[i], model.getLoadingState().getValue());
        }

        // HTTP 401 with an error body counts as an auth failure too.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{}"));
        model.initProject();
        awaitMain(() -> model.getLoadingState().getValue() != LoadingState.LOADING);
        nextRequest();
        assertEquals(LoadingState.AUTH_FAILED, model.getLoadingState().getValue());
        // After this failed load the project LiveData still holds no value.
        assertTrue(model.getProjects().getValue() == null);
    }

    @Test
    public void batchListPagesUntilShortPage() throws Exception {
        ProjectBatchPagingViewModel model = new ProjectBatchPagingViewModel();
        Map<String, String> params = new HashMap<>();
        params.put("projectId", "P1");
        params.put("status", "PASSED");
        // The first answer is a full page of NUM_PER_PAGE batches, which the test expects to be 20
        // (B0 to B19); the second answer holds five more.
        enqueueJson(batches(0, PagingDataSourceViewModel.NUM_PER_PAGE));
        enqueueJson(batches(20, 5));

        LiveData<PagedList<ProjectBatch>> live = model.getLiveData(params, true);
        List<PagedList<ProjectBatch>> lists = new ArrayList<>();
        live.observeForever(lists::add);
        awaitMain(() -> model.getLoadingState().getValue() == LoadingState.LOAD_SUCCESS
            && !lists.isEmpty() && lists.get(lists.size() - 1).size() == 20);

        RecordedRequest first = nextRequest();
        assertEquals("/partnerfacadeservice/project/v1/device-batches", first.getRequestUrl().encodedPath());
        assertEquals("1", first.getRequestUrl().queryParameter("pageNum"));
        assertEquals("20", first.getRequestUrl().queryParameter("pageSize"));
        assertEquals("P1", first.getRequestUrl().queryParameter("projectId"));

        // A full first page means more may follow: reaching its end asks for page 2.
        PagedList<ProjectBatch> list = lists.get(lists.size() - 1);
        // Touching index 19, the last loaded item, makes the paged list ask for the next page.
        list.loadAround(19);
        // 20 items from page one plus 5 from page two give 25, and index 24 holds B24.
        awaitMain(() -> list.size() == 25);
        RecordedRequest second = nextRequest();
        assertEquals("2", second.getRequestUrl().queryParameter("pageNum"));
        assertEquals("B24", list.get(24).getDeviceBatchId());

        // The short page was the last: no third request.
        list.loadAround(24);
        shadowOf(Looper.getMainLooper()).idle();
        // takeRequest returns null when nothing arrives within 300 ms, so null means the short
        // page ended the paging.
        assertEquals(null, server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aFailedNextPageShowsTheRefreshPanelThatLoadsTheListAgain() throws Exception {
        ProjectBatchPagingViewModel model = new ProjectBatchPagingViewModel();
        Map<String, String> params = new HashMap<>();
        params.put("projectId", "P1");
        params.put("status", "PASSED");
        enqueueJson(batches(0, PagingDataSourceViewModel.NUM_PER_PAGE));
        // The next page's answer breaks off after a garbled status line: a transport failure.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1"));
        List<PagedList<ProjectBatch>> lists = new ArrayList<>();
        model.getLiveData(params, true).observeForever(lists::add);
        awaitMain(() -> !lists.isEmpty() && lists.get(lists.size() - 1).size() == 20);

        lists.get(lists.size() - 1).loadAround(19);
        // Waiting for the state to leave LOAD_SUCCESS and then asserting LOAD_FAILED shows that
        // the broken second response sets the failure state.
        awaitMain(() -> model.getLoadingState().getValue() != LoadingState.LOAD_SUCCESS);
        assertEquals(LoadingState.LOAD_FAILED, model.getLoadingState().getValue());
        // Two requests reached the server, the first page and the broken next page; both are
        // consumed so that the refresh's request is the next one read.
        nextRequest();
        nextRequest();

        // The refresh panel's button asks for the list again, from its first page.
        enqueueJson(batches(0, 3));
        // A new LiveData from getLiveData starts a new paged list, so its first request asks for
        // page 1 again.
        model.getLiveData(params, true).observeForever(lists::add);
        awaitMain(() -> model.getLoadingState().getValue() == LoadingState.LOAD_SUCCESS);
        assertEquals("1", nextRequest().getRequestUrl().queryParameter("pageNum"));
    }

    @Test
    public void aNextPageRefusedForTheSignInShowsTheAuthFailedPanel() throws Exception {
        ProjectBatchPagingViewModel model = new ProjectBatchPagingViewModel();
        Map<String, String> params = new HashMap<>();
        params.put("projectId", "P1");
        params.put("status", "PASSED");
        enqueueJson(batches(0, PagingDataSourceViewModel.NUM_PER_PAGE));
        // This second answer carries the code that the test expects to end in AUTH_FAILED.
        enqueueJson("{\"rtnCode\":85300004}");
        List<PagedList<ProjectBatch>> lists = new ArrayList<>();
        model.getLiveData(params, true).observeForever(lists::add);
        awaitMain(() -> !lists.isEmpty() && lists.get(lists.size() - 1).size() == 20);
        nextRequest();

        lists.get(lists.size() - 1).loadAround(19);
        // Waiting for the next-page request first shows the load was actually sent before the
        // state is checked.
        nextRequest();
        awaitMain(() -> model.getLoadingState().getValue() != LoadingState.LOAD_SUCCESS);
        assertEquals(LoadingState.AUTH_FAILED, model.getLoadingState().getValue());
    }

    @Test
    public void rejectedBatchDeletesCheckedDevicesThenAll() throws Exception {
        RejectedBatchDetailViewModel model = new RejectedBatchDetailViewModel();
        enqueueJson("{\"rtnCode\":0,\"result\":{\"note\":\"wrong model\",\"devices\":["
            + "{\"serialNumber\":\"SN1\"},{\"serialNumber\":\"SN2\"},{\"serialNumber\":\"SN3\"}]}}");
        // getDevices sends the batch id as the deviceBatchId query parameter and fills the note
        // and the device list from the answer.
        LiveData<List<RejectedDevice>> devices = model.getDevices("B7");
        awaitMain(() -> model.getLoadingState().getValue() == LoadingState.LOAD_SUCCESS);
        assertEquals("B7", nextRequest().getRequestUrl().queryParameter("deviceBatchId"));
        assertEquals("wrong model", model.getNote().getValue());
        assertEquals(3, devices.getValue().size());

        // Part of the batch: the deleted devices leave the list and delete mode ends.
        List<String> answers = new ArrayList<>();
        model.getDeletable().setValue(true);
        // Checks the device at index 1, SN2, while deletable is on.
        model.updateDeviceCheckState(true, 1);
        enqueueJson("{\"rtnCode\":0}");
        model.deleteOnCheckedDevice(answers::add);
        // deleteOnCheckedDevice sets onRequest to true synchronously, before its answer is
        // handled.
        assertTrue(model.getOnRequest().getValue());
        awaitMain(() -> !answers.isEmpty());
        RecordedRequest delete = nextRequest();
        assertEquals("/partnerfacadeservice/project/v1/device-batch/devices/delete", delete.getPath());
        assertEquals("POST", delete.getMethod());
        assertTrue(delete.getBody().readUtf8().contains("\"serialNumbers\":[\"SN2\"]"));
        assertEquals("devicesStatusPart", answers.get(0));
        // One of the three devices was deleted, leaving SN1 and SN3.
        assertEquals(2, devices.getValue().size());
        assertFalse(model.getDeletable().getValue());
        assertFalse(model.getOnRequest().getValue());

        // The whole batch: the caller is told so.
        model.updateAllDeviceCheckState(true);
        // Checking all after the deletion counts the two devices that remain.
        assertEquals(2, model.getCheckedDeviceCount());
        enqueueJson("{\"rtnCode\":0}");
        model.deleteOnCheckedDevice(answers::add);
        awaitMain(() -> answers.size() == 2);
        assertTrue(nextRequest().getBody().readUtf8().contains("\"SN1\",\"SN3\""));
        // Deleting every remaining device reports devicesStatusAll instead of devicesStatusPart.
        assertEquals("devicesStatusAll", answers.get(1));
    }

    @Test
    public void batchUploadMarksRepeatedNumbersThenClearsProject() throws Exception {
        SNRecordViewModel model = new SNRecordViewModel();
        // Scanned numbers are stored encrypted, as the scan screen stores them.
        for (String sn : new String[] {"SN1", "SN2"}) {
            SNRecord record = new SNRecord();
            record.setProjectId("P9");
            // insertSNIntoDB receives ciphertext, so the plain numbers in the upload body below
            // must come from decryption.
            record.setSnNumber(AESUtil.encrypt(sn));
            model.insertSNIntoDB(record);
        }
        List<LiveData<List<SNRecord>>> sources = new ArrayList<>();
        // The project's record LiveData arrives through the callback, not as a return value, so
        // the test waits for the callback.
        model.switchProjectById("P9", sources::add);
        awaitMain(() -> !sources.isEmpty());
        List<List<SNRecord>> lists = new ArrayList<>();
        sources.get(0).observeForever(lists::add);
        awaitMain(() -> !lists.isEmpty() && lists.get(lists.size() - 1).size() == 2);
        Map<Integer, CacheSNRecord> cache = new HashMap<>();
        List<List<SNRecord>> shown = new ArrayList<>();
        // decryptSnList receives the empty cache map that both uploads below also receive; the
        // test waits for its list callback before uploading.
        model.decryptSnList(lists.get(lists.size() - 1), shown::add, cache);
        awaitMain(() -> !shown.isEmpty());

        // The server refuses a number it already holds: the user is told and the record is marked.
        enqueueJson("{\"rtnCode\":85320022,\"result\":[\"SN2\"]}");
        List<Integer> messages = new ArrayList<>();
        model.uploadSNRecord("router", "P9", messages::add, cache);
        awaitMain(() -> !messages.isEmpty());
        RecordedRequest upload = nextRequest();
        assertEquals("/partnerfacadeservice/project/v1/device-batch", upload.getPath());
        String body = upload.getBody().readUtf8();
        // The request body carries the plain number and the project id, not the stored ciphertext.
        assertTrue(body, body.contains("\"serialNumber\":\"SN1\"") && body.contains("\"projectId\":\"P9\""));
        assertEquals(Integer.valueOf(R.string.scan_sn_number_repeatable), messages.get(0));
        // The repeated flag reaches the database, so the observed LiveData emits again with the
        // SN2 record marked.
        awaitMain(() -> lists.get(lists.size() - 1).stream()
            .anyMatch(record -> record.isRepetitive() && "SN2".equals(AESUtil.decrypt(record.getSnNumber()))));

        // An accepted batch leaves no local numbers of the project.
        enqueueJson("{\"rtnCode\":0}");
        model.uploadSNRecord("router", "P9", messages::add, cache);
        nextRequest();
        awaitMain(() -> lists.get(lists.size() - 1).isEmpty());
        // The accepted upload adds no message; only the earlier repeated-number message is
        // present.
        assertEquals(1, messages.size());
    }
}
