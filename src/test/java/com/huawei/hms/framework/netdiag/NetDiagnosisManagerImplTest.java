/*
 * Checks how NetDiagnosisManagerImpl guards calls made before init or after cleanNetDiagnosis,
 * caps its monitor ids, sets the static registration flag of its broadcast receiver, and answers
 * asynchronous queries run on its executorService. A new manager is built for each test and
 * cleaned after it. The shared callback counts success and failure alike, so tests count answers
 * without depending on which kind arrives.
 */
package com.huawei.hms.framework.netdiag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.framework.netdiag.info.NetDiagnosisInfo;
import com.huawei.hms.framework.netdiag.message.NetDiagBroadcastReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class NetDiagnosisManagerImplTest {
    private final NetDiagnosisManagerImpl manager = new NetDiagnosisManagerImpl();

    private final AtomicInteger answers = new AtomicInteger();

    private final IQueryNetDiagnosisInfoCallBack callback = new IQueryNetDiagnosisInfoCallBack() {
        @Override
        public void onSuccess(NetDiagnosisInfo info) {
            answers.incrementAndGet();
        }

        @Override
        public void onFail() {
            answers.incrementAndGet();
        }
    };

    @After
    public void tearDown() {
        manager.cleanNetDiagnosis();
    }

    @Test
    public void callsBeforeInitAndAfterCleanAreNeutralOrRefused() throws Exception {
        assertFalse(manager.checkConnectivity());
        assertNull(manager.getSyncNetDiagnosisInfo().getNetworkInfo());
        // Before init, a monitor start is refused with an exception even though the id is not
        // empty.
        assertThrows(IllegalArgumentException.class, () -> manager.startNetDiagnosisMonitor("id", 1L));

        manager.init(RuntimeEnvironment.getApplication());
        assertTrue(manager.checkConnectivity());
        assertEquals(2, manager.getNetworkQuality());

        manager.cleanNetDiagnosis();
        assertEquals(0, manager.getNetworkQuality());
        manager.getAyncNetDiagnosisInfo(callback);
        // awaitTermination returns true only once shutdown was called and every queued task has
        // run, so the count read next includes any answer the query could produce.
        manager.executorService.shutdown();
        assertTrue(manager.executorService.awaitTermination(5, TimeUnit.SECONDS));
        // After cleanNetDiagnosis the query yields no answer at all, neither success nor failure.
        assertEquals(0, answers.get());
    }

    @Test
    public void monitorRefusesAnEmptyIdAndTracksAtMostSixteenIds() {
        manager.init(RuntimeEnvironment.getApplication());
        assertThrows(IllegalArgumentException.class, () -> manager.startNetDiagnosisMonitor("", 1L));

        // Ids id0 to id16 make 17 starts; the map keeps 16 of them and leaves out id16, the last
        // one.
        for (int i = 0; i < 17; i++) {
            manager.startNetDiagnosisMonitor("id" + i, i);
        }
        assertEquals(16, manager.requestMap.size());
        assertFalse(manager.requestMap.containsKey("id16"));
        assertTrue(NetDiagBroadcastReceiver.broadcastHasRegistered.get());

        for (int i = 0; i < 16; i++) {
            manager.stopNetDiagnosisMonitor("id" + i, true);
        }
        // Once all 16 tracked ids are stopped with true, the receiver is no longer registered.
        assertFalse(NetDiagBroadcastReceiver.broadcastHasRegistered.get());
    }

    @Test
    public void aMonitorStartedWithoutAContextStopsWithoutCrashing() {
        // With no context, start and stop must not throw, and the receiver flag must stay false.
        manager.init(null);
        manager.startNetDiagnosisMonitor("id", 1L);
        manager.stopNetDiagnosisMonitor("id", true);
        assertFalse(NetDiagBroadcastReceiver.broadcastHasRegistered.get());
    }

    @Test
    public void asyncQueryRefusesANullCallbackAndAnswersAGivenOne() throws Exception {
        manager.init(RuntimeEnvironment.getApplication());
        // A null callback is dropped without an exception, so only the next call's callback adds
        // to the count.
        manager.getAyncNetDiagnosisInfo(null);
        manager.getAyncNetDiagnosisInfo(callback);
        manager.executorService.shutdown();
        assertTrue(manager.executorService.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(1, answers.get());
    }
}
