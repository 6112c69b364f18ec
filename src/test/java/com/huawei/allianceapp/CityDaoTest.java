package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.entity.ProvinceRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The overseas address cache: provinces written through AllianceDb's CityDao (as
 * OverseasAddressHelper.saveProvinces does, one record object reused) are what the province
 * search of the same database finds. Room refuses the main thread, so the calls run on a worker.
 */
@RunWith(RobolectricTestRunner.class)
public class CityDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        if (AllianceDb.instance != null) {
            AllianceDb.instance.close();
            AllianceDb.instance = null;
        }
        worker.shutdownNow();
    }

    @Test
    public void savedProvincesReplaceTheOldOnesAndAreFoundByName() throws Exception {
        AllianceDb db = AllianceDb.getInstance(context);
        List<ProvinceRecord> found = worker.submit(() -> {
            CityDao cityDao = db.getCityDao();
            ProvinceRecord record = new ProvinceRecord();
            record.provinceName = "Old Province";
            cityDao.insert(record);

            cityDao.deleteAll();
            for (String name : new String[] {"Bavaria", "Berlin"}) {
                record.provinceName = name;
                cityDao.insert(record);
            }
            return db.provinceRecordDao().findByName("B");
        }).get();

        assertEquals(2, found.size());
        assertTrue(worker.submit(() -> db.provinceRecordDao().findByName("Old").isEmpty()).get());
        assertEquals("Bavaria", worker.submit(() -> db.provinceRecordDao().findByName("var").get(0).provinceName).get());
    }
}
