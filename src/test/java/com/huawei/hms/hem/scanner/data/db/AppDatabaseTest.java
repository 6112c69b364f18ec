package com.huawei.hms.hem.scanner.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord;
import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecordDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * The scanner keeps its scanned serial numbers in its own Room database: a project's list shows
 * the repeated numbers first, then the newest, and holds no other project's numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    private <T> T onIo(Callable<T> work) throws Exception {
        // Room refuses database work on the main thread.
        return io.submit(work).get(10, TimeUnit.SECONDS);
    }

    /**
     * Waits by the wall clock (the main looper's clock stays put) for the list the observer gets:
     * the first open of the database and Room's query thread can take seconds on a busy machine.
     */
    private static List<SNRecord> awaitList(List<List<SNRecord>> seen, Predicate<List<SNRecord>> wanted)
            throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // A list queued before the last change may still arrive first, so wait for the wanted one.
        while (seen.isEmpty() || !wanted.test(seen.get(seen.size() - 1))) {
            assertTrue("no list reached the observer", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return seen.get(seen.size() - 1);
    }

    private static SNRecord record(String projectId, String sn) {
        SNRecord record = new SNRecord();
        record.setProjectId(projectId);
        record.setSnNumber(sn);
        return record;
    }

    @Test
    public void projectRecordsListRepeatedFirstThenNewest() throws Exception {
        // The database is a static instance that other test classes of this sandbox may have filled: own project ids.
        String p1 = UUID.randomUUID().toString();
        String p2 = UUID.randomUUID().toString();
        SNRecordDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).snRecordDao();
        onIo(() -> {
            dao.insert(record(p1, "SN-1"));
            dao.insert(record(p1, "SN-2"));
            dao.insert(record(p2, "OTHER"));
            dao.insert(record(p1, "SN-3"));
            return null;
        });

        LiveData<List<SNRecord>> live = dao.getSNRecordByProjectId(p1);
        List<List<SNRecord>> seen = new ArrayList<>();
        live.observeForever(seen::add);
        List<SNRecord> records = awaitList(seen, list -> list.size() == 3);
        assertEquals(3, records.size());
        assertEquals("SN-3", records.get(0).getSnNumber());
        assertEquals("SN-1", records.get(2).getSnNumber());

        // A number the server reported as repeated moves to the top and keeps the flag.
        SNRecord first = records.get(2);
        first.setRepetitive(true);
        onIo(() -> {
            dao.update(new SNRecord[] {first});
            return null;
        });
        // The observed list is re-read when the table changes.
        seen.clear();
        records = awaitList(seen, list -> list.get(0).isRepetitive());
        assertEquals("SN-1", records.get(0).getSnNumber());
        assertTrue(records.get(0).isRepetitive());
        assertFalse(records.get(1).isRepetitive());

        assertEquals(Integer.valueOf(3), onIo(() -> dao.getSNCount(p1)));
        assertEquals(Integer.valueOf(1), onIo(() -> dao.getSNCount(p2)));
    }
}
