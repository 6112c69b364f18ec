/*
 * Exercises the app's Room database through its DAOs: page contents and templates round trip,
 * files left at schema versions 1 and 3 open under the current schema with their template rows
 * kept, and provinces saved through CityDao are found by part of their name. Every database call
 * goes through onWorker, which hands it to one worker thread and blocks for its result.
 */
package com.huawei.allianceapp.datastore.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.allianceapp.CityDao;
import com.huawei.allianceapp.datastore.db.entity.ContentRecord;
import com.huawei.allianceapp.datastore.db.entity.ProvinceRecord;
import com.huawei.allianceapp.datastore.db.entity.TemplateRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's Room database (home page cache, templates, overseas address cache) on Robolectric's
 * SQLite. Room refuses the main thread, so every call runs on a worker as in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceDbTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * One thread keeps the calls of a test in the order they were submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        // shutdownNow stops the worker after each test so its thread does not outlive the test.
        worker.shutdownNow();
    }

    private <T> T onWorker(Callable<T> task) throws Exception {
        // get blocks until the task finishes; an exception thrown in the task reaches the test
        // wrapped in an ExecutionException.
        return worker.submit(task).get();
    }

    private static ContentRecord content(String cid, String pageId) {
        ContentRecord record = new ContentRecord();
        record.cid = cid;
        record.pageId = pageId;
        record.templateId = "t1";
        return record;
    }

    @Test
    public void pageContentsAndTemplatesRoundTrip() throws Exception {
        AllianceDb db = AllianceDb.getInstance(context);
        List<ContentRecord> home = onWorker(() -> {
            db.contentRecordDao().insertAll(Arrays.asList(content("a", "home"), content("b", "home"),
                content("c", "console")));
            // Of the three rows, deleting page console leaves a and b under home, hence the size 2
            // below.
            db.contentRecordDao().deleteByPageId("console");
            return db.contentRecordDao().findByPageId("home");
        });
        assertEquals(2, home.size());
        assertEquals(0, (int) onWorker(() -> db.contentRecordDao().findByPageId("console").size()));

        TemplateRecord template = new TemplateRecord();
        template.id = "t1";
        template.content = "{}";
        template.updateTime = 1L;
        List<TemplateRecord> templates = onWorker(() -> {
            // The same id t1 is inserted twice, the second time with updateTime 2; one row with
            // updateTime 2 remains, so the second insert replaces the first.
            db.templateRecordDao().insert(Collections.singletonList(template));
            template.updateTime = 2L;
            db.templateRecordDao().insert(Collections.singletonList(template));
            return db.templateRecordDao().getAll();
        });
        assertEquals(1, templates.size());
        assertEquals(Long.valueOf(2L), templates.get(0).updateTime);
        assertTrue(onWorker(() -> {
            db.templateRecordDao().deleteByIds(Collections.singletonList("t1"));
            return db.templateRecordDao().getAll().isEmpty();
        }));
    }

    @Test
    public void version3FileIsMigratedToTheCurrentSchema() throws Exception {
        // Builds the old file by hand at the path the database opens, before getInstance touches
        // it, with the tables of schema version 3 and one template row.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("alliance.db"), null);
        old.execSQL("CREATE TABLE `contents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cid` TEXT, `data` TEXT,"
            + " `template_id` TEXT, `column_type` INTEGER NOT NULL, `column_weight` INTEGER NOT NULL, `pageId` TEXT)");
        old.execSQL("CREATE TABLE `templates` (`id` TEXT NOT NULL, `content` TEXT, `updateTime` INTEGER,"
            + " PRIMARY KEY(`id`))");
        old.execSQL("CREATE TABLE `teaminfo` (`uid` TEXT NOT NULL, `team_id` TEXT, PRIMARY KEY(`uid`))");
        old.execSQL("CREATE TABLE `cityinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_name` TEXT)");
        old.execSQL("CREATE TABLE `provinceinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + " `province_name` TEXT)");
        // The arfiles table exists only in this old file; after the migration it must be gone from
        // sqlite_master.
        old.execSQL("CREATE TABLE `arfiles` (`id` TEXT)");
        old.execSQL("INSERT INTO `templates` VALUES ('kept', '{}', 5)");
        // setVersion writes the file's user version, which tells Room which migrations to run.
        old.setVersion(3);
        old.close();

        AllianceDb db = AllianceDb.getInstance(context);
        assertEquals("kept", onWorker(() -> db.templateRecordDao().getAll().get(0).id));
        boolean arFilesLeft = onWorker(() -> {
            // The raw query runs on the worker too, and try-with-resources closes the cursor;
            // moveToFirst is true only if a row named arfiles exists.
            try (Cursor cursor = db.getOpenHelper().getReadableDatabase()
                .query("SELECT name FROM sqlite_master WHERE name = 'arfiles'")) {
                return cursor.moveToFirst();
            }
        });
        assertFalse(arFilesLeft);
    }

    @Test
    public void version1FileIsMigratedToTheCurrentSchema() throws Exception {
        // Version 1 has only the contents and templates tables; the kept template must survive the
        // migrations to the current schema.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("alliance.db"), null);
        old.execSQL("CREATE TABLE `contents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cid` TEXT, `data` TEXT,"
            + " `template_id` TEXT, `column_type` INTEGER NOT NULL, `column_weight` INTEGER NOT NULL, `pageId` TEXT)");
        old.execSQL("CREATE TABLE `templates` (`id` TEXT NOT NULL, `content` TEXT, `updateTime` INTEGER,"
            + " PRIMARY KEY(`id`))");
        old.execSQL("INSERT INTO `templates` VALUES ('kept', '{}', 5)");
        old.setVersion(1);
        old.close();

        AllianceDb db = AllianceDb.getInstance(context);
        assertEquals("kept", onWorker(() -> db.templateRecordDao().getAll().get(0).id));
    }

    /** Provinces written through CityDao as OverseasAddressHelper.saveProvinces does (one record reused). */
    @Test
    public void savedProvincesReplaceTheOldOnesAndAreFoundByName() throws Exception {
        AllianceDb db = AllianceDb.getInstance(context);
        List<ProvinceRecord> found = onWorker(() -> {
            CityDao cityDao = db.getCityDao();
            ProvinceRecord record = new ProvinceRecord();
            record.provinceName = "Old Province";
            cityDao.insert(record);

            // deleteAll on CityDao clears the earlier province, so Old is not found later.
            cityDao.deleteAll();
            for (String name : new String[] {"Bavaria", "Berlin"}) {
                record.provinceName = name;
                // Inserting the same object again still adds a new row each time, as the count of
                // two found under B shows.
                cityDao.insert(record);
            }
            return db.provinceRecordDao().findByName("B");
        });

        assertEquals(2, found.size());
        assertTrue(onWorker(() -> db.provinceRecordDao().findByName("Old").isEmpty()));
        // var matches inside Bavaria, so findByName matches any part of the name, not only its
        // start.
        assertEquals("Bavaria", onWorker(() -> db.provinceRecordDao().findByName("var").get(0).provinceName));
    }
}
