/*
 * Decrypts the serial number of each record off the main thread, reusing decrypted values from a
 * cache keyed by record id, and reports percentage progress to a dialog. doInBackground rewrites
 * each record's serial number in place and adds new cache entries, so both the passed list and the
 * passed map change for the caller. Progress updates and onPostExecute run on the main thread. The
 * dialog receives each percentage and is dismissed when the work ends. The consumer then receives
 * the same list that was passed in, now holding plain serial numbers.
 */
package com.huawei.hms.hem.scanner.ui;

import android.os.AsyncTask;

import com.huawei.hms.hem.scanner.data.CacheSNRecord;
import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord;
import com.huawei.hms.hem.scanner.ui.view.CustomProgressDialogFragment;
import com.huawei.hms.hem.scanner.utils.AESUtil;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class UpdateProgressAsyncTask extends AsyncTask<Void, Integer, List<SNRecord>> {

    private List<SNRecord> snRecords;

    private Map<Integer, CacheSNRecord> snRecordCache;

    private CustomProgressDialogFragment customProgressDialogFragment;

    private Consumer<List<SNRecord>> consumer;

    public UpdateProgressAsyncTask(CustomProgressDialogFragment customProgressDialogFragment,
        List<SNRecord> snRecords, Map<Integer, CacheSNRecord> snRecordCache,
        Consumer<List<SNRecord>> consumer) {
        this.customProgressDialogFragment = customProgressDialogFragment;
        this.snRecords = snRecords;
        this.snRecordCache = snRecordCache;
        this.consumer = consumer;
    }

    @Override
    public List<SNRecord> doInBackground(Void... voids) {
        for (int i = 0; i < this.snRecords.size(); i++) {
            // A cache hit skips decryption. The lookup uses the record id, so records sharing an
            // id also share one cached value.
            CacheSNRecord cacheSNRecord = this.snRecordCache.get(this.snRecords.get(i).getSnRecordId());
            if (cacheSNRecord == null) {
                String decryptedSerialNumber = AESUtil.decrypt(this.snRecords.get(i).getSnNumber());
                CacheSNRecord newCacheSNRecord = new CacheSNRecord();
                newCacheSNRecord.setSnDecrypted(decryptedSerialNumber);
                newCacheSNRecord.setSnEncrypted(this.snRecords.get(i).getSnNumber());
                this.snRecordCache.put(this.snRecords.get(i).getSnRecordId(), newCacheSNRecord);
                // The record's encrypted value has already been read for decryption and caching,
                // and is replaced only here.
                this.snRecords.get(i).setSnNumber(decryptedSerialNumber);
            } else {
                this.snRecords.get(i).setSnNumber(cacheSNRecord.getSnDecrypted());
            }

            int sumNum = this.snRecords.size();
            // Truncated percentage of records done. With 3 records the steps are 33, 66 and 100.
            publishProgress(sumNum > 0 ? (int) ((i + 1f) / sumNum * 100) : 0);
        }

        return this.snRecords;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        this.customProgressDialogFragment.setProgress(values[0]);
    }

    @Override
    public void onPostExecute(List<SNRecord> snRecords) {
        // Dismissal is skipped when the dialog is no longer attached. dismissAllowingStateLoss
        // avoids the exception a plain dismiss throws after the host's state has been saved.
        if (this.customProgressDialogFragment.isAdded()) {
            this.customProgressDialogFragment.dismissAllowingStateLoss();
        }

        // The consumer runs whether or not the dialog was still attached.
        this.consumer.accept(snRecords);
    }
}
