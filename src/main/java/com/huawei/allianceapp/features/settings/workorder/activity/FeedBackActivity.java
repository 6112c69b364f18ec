/*
 * Lets the user write a feedback ticket with a summary, a detail text and image attachments. Each
 * image is uploaded to a file server, and then the ticket is submitted through the gateway. An
 * image result arrives in onActivityResult, which previews it in the current add slot and calls
 * addAttachment. After validation, addAttachment uploads on the network pool and records the
 * file's name, object id and size in fileNames, fileNameToId, objectIds and the size tracker, then
 * adds a fresh add slot. A failure or a delete calls rearrangePhotos to rebuild both photo rows
 * from photoViews. submitTicket joins the recorded names and ids into the request and, on success,
 * opens FeedBackCommitActivity.
 */
package com.huawei.allianceapp.features.settings.workorder.activity;

import com.huawei.alliance.base.exception.AllianceAppException;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.beans.http.UploadAttachmentRsp;
import com.huawei.allianceapp.beans.http.UploadFileReq;
import com.huawei.allianceapp.beans.http.UploadFileRsp;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.processor.FileServerRpcProcessor;
import com.huawei.allianceapp.features.settings.workorder.model.response.AddTicketInfoRsp;
import com.huawei.allianceapp.FileUtil2;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.StringUtils3;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.PermissionListener2;
import com.huawei.allianceapp.ui.activity.HasPermissionActivity;
import com.huawei.allianceapp.ui.widget.UploadFeedbackPhotoView;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.PhotoCallback;
import com.huawei.allianceapp.features.settings.manager.CleanAppDataManager;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.CameraUtil;
import com.huawei.allianceapp.AppConfig;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends HasPermissionActivity {
    private static final String TAG = "FeedBackActivity";
    /**
     * Limit for row one. Once a fourth upload succeeds, the second row is shown and takes the
     * trailing add slot.
     */
    private static final int IMAGES_MAX_COUNT = 3;
    /**
     * Cumulative limit across all attachments: 20971520 bytes. With 15 MiB recorded, a 5 MiB file
     * totals exactly 20 MiB and is rejected, because the check uses >=.
     */
    private static final int ATTACHMENT_MAX_SIZE = 20 * 1024 * 1024;
    private static final int PHOTO_MARGIN = 5;
    public EditText questionEdit;
    public EditText detailEdit;
    public View lineView;
    public LinearLayout photoContainer1;
    public LinearLayout photoContainer2;
    public UploadFeedbackPhotoView addPhotoView;
    /**
     * The slot created by the latest addAttachment call. It becomes addPhotoView once that call
     * settles.
     */
    public UploadFeedbackPhotoView newPhotoView;
    /**
     * Shared parameters with a 5 dp left margin for every slot except the first, which gets
     * margin-free parameters.
     */
    public LinearLayout.LayoutParams photoLayoutParams;
    public ListView listView;
    public ImageView myTicketIcon;
    /**
     * Ordered slots. The uploaded images come first, in the same order as fileNames and the
     * tracker sizes, and the last entry is the current empty add slot. Each slot's index must
     * equal its position, because delete callbacks look up fileNames by it.
     */
    public List<UploadFeedbackPhotoView> photoViews = new LinkedList<UploadFeedbackPhotoView>();
    public List<String> objectIds = new LinkedList<String>();
    public List<String> fileNames = new LinkedList<String>();
    /**
     * Keyed by file name, which is why addAttachment rejects a second file with the same name
     * before uploading.
     */
    public Map<String, String> fileNameToId = new HashMap<String, String>();
    public AttachmentSizeTracker sizeTracker;
    public PermissionListener2 permissionCallback;

    /**
     * Returning "" rejects the whole inserted text. Returning null accepts it unchanged.
     */
    public static InputFilter emojiFilter = (source, start, end, dest, dstart, dend) ->
            filterEmoji(source, start, end, dest, dstart, dend);

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Nullable
    @Override
    public String getPageId() {
        return "usercenter.ticket.create";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a finger-down outside the focused EditText, the soft keyboard is hidden. If hiding
        // actually closed it, returning false swallows the touch, so that tap only dismisses the
        // keyboard. If the keyboard was not showing, the touch is dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null && isTouchOutsideEditText(view, (int)event.getX(), (int)event.getY())) {
                return ((InputMethodManager) getApplication().getSystemService(
                        Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS) ? false : super.dispatchTouchEvent(event);
            } else {
                return super.dispatchTouchEvent(event);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isTouchOutsideEditText(View view, int x, int y) {
        // Only an EditText counts. With any other focused view this returns false, so the keyboard
        // is left alone.
        if (view instanceof EditText) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            return !new Rect(left, top, right, bottom).contains(x, y);
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A corner radius of 8 dp is converted to pixels for the preview in the current add slot.
        final int viewCornerRadius = SystemUtil.dpToPx(addPhotoView.getPhotoView().getContext(), 8.0f);
        // Request 50 carries a content Uri in the returned Intent. Its preview callback stores the
        // resolved path in filePath, and the real path taken from the Uri is then uploaded.
        if (resultCode == RESULT_OK && requestCode == 50) {
            CameraUtil.showPickedImageResized(this, addPhotoView.getPhotoView(), data,
                    new PhotoCallback<String>() {
                        @Override
                        public void onResult(String filePath) {
                            super.onResult(filePath);
                            FeedBackActivity.this.filePath = filePath;
                        }
                    }, viewCornerRadius, true);
            if (data != null) {
                String filePath = CameraUtil.getRealFilePath(this, data.getData());
                addAttachment(filePath);
            } else {
                AlianceAppLog.logInfo(TAG, "get file data is null");
            }
        } else if (resultCode == RESULT_OK && requestCode == 51) {
            CameraUtil.showImageFileResized(this, addPhotoView.getPhotoView(),
                    filePath, null, viewCornerRadius, true);
            addAttachment(filePath);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        lineView = findViewById(R.id.line);
        listView = (ListView) findViewById(R.id.list_view);
        questionEdit = (EditText) findViewById(R.id.feed_back_question);
        detailEdit = (EditText) findViewById(R.id.feed_back_detail);
        photoContainer1 = (LinearLayout) findViewById(R.id.feedback_photo_container1);
        photoContainer2 = (LinearLayout) findViewById(R.id.feedback_photo_container2);
        addPhotoView = (UploadFeedbackPhotoView) findViewById(R.id.feed_back_add);
        myTicketIcon = (ImageView) findViewById(R.id.my_ticket);
        (findViewById(R.id.tvCancel)).setOnClickListener(this::onCancelClick);
        (findViewById(R.id.tvSubmit)).setOnClickListener(this::onSubmitClick);
        myTicketIcon.setOnClickListener(this::onMyTicketClick);
        setupActionBar(getString(R.string.feed_back));
        sizeTracker = new AttachmentSizeTracker();
        // The first add slot starts at index 0, matching its position in photoViews.
        addPhotoView.setIndex(0);
        photoViews.add(addPhotoView);
        // Every slot shares this callback. Permission type 0 opens the album and type 1 calls
        // pickImagePath. Any other type, or a denial, does nothing.
        permissionCallback = new PermissionListener2() {
            @Override
            public void onGranted(int permissionType) {
                switch (permissionType) {
                    case 0:
                        openAlbum();
                        break;
                    case 1:
                        pickImagePath();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        };
        addPhotoView.getPhotoView().setPermissionListener(permissionCallback);
        photoLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        photoLayoutParams.setMargins(SystemUtil.dpToPx(this, PHOTO_MARGIN), 0, 0, 0);
        // The same filter is applied to both inputs, so emoji are blocked in the summary and in
        // the detail text.
        questionEdit.setFilters(new InputFilter[]{emojiFilter});
        detailEdit.setFilters(new InputFilter[]{emojiFilter});
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onSubmitClick(View v) {
        submitTicket();
    }

    private void onMyTicketClick(View v) {
        ReportHelper.getInstance().onEvent("personal.myTicket.click", AppPageType.PERSONAL);
        IntentUtils.safeStartActivity(this,  new Intent(this, TicketListActivity.class));
    }

    /**
     * 字符过滤方法
     *
     * @param source 来源字符串 不能为null
     * @param start  开始位置
     * @param end    结束位置
     * @param dest   决定 source 保留的部分的字符串
     * @param dstart 开始位置
     * @param dend   结束位置
     * @return 过滤的字符(可能为null)
     */
    public static CharSequence filterEmoji(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
        // 此处为过滤emoji表情
        for (int i = 0; i < end; i++) {
            // A SURROGATE character is half of a supplementary-plane code point, which covers most
            // emoji. OTHER_SYMBOL covers pictographs within the basic plane. Any one such
            // character drops the entire insertion, not just that character.
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }

    public final void submitTicket() {
        // Validation order: network, then summary, then detail. Each failure shows its toast and
        // returns before any dialog or request is created.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastManager.getInstance().showToast(this, R.string.no_network);
            return;
        }
        final String overview = questionEdit.getText().toString();
        if (StringUtils3.isEmpty(overview)) {
            ToastManager.getInstance().showToast(this, R.string.toast_ticket_overview);
            return;
        }
        final String detail = detailEdit.getText().toString();
        if (StringUtils3.isEmpty(detail)) {
            ToastManager.getInstance().showToast(this, R.string.toast_describe_problem);
            return;
        }
        StringBuilder fileNameForCommit = new StringBuilder();
        StringBuilder objectIdForCommit = new StringBuilder();
        // Each entry is appended with a trailing comma, and the last comma is then deleted. Both
        // builders are filled in the same loop, so names and ids stay paired. For example,
        // {a.png→id1, b.png→id2} becomes "a.png,b.png" and "id1,id2". An empty map sends two empty
        // strings.
        if (fileNameToId.size() != 0) {
            for (Map.Entry<String, String> entry : fileNameToId.entrySet()) {
                fileNameForCommit.append(entry.getKey()).append(",");
                objectIdForCommit.append(entry.getValue()).append(",");
            }
            fileNameForCommit.deleteCharAt(fileNameForCommit.lastIndexOf(","));
            objectIdForCommit.deleteCharAt(objectIdForCommit.lastIndexOf(","));
        }

        String countryCode = AccountManager.getInstance().getCountryCode();
        String supportLanguage;
        // Only a country code equal to "cn", ignoring case, selects "cn". Every other code selects
        // "en".
        if (!countryCode.toLowerCase(Locale.ENGLISH).equals("cn")) {
            supportLanguage = "en";
        } else {
            supportLanguage = "cn";
        }
        final Map<String, Object> params = new HashMap<String, Object>(7);
        params.put("summary", questionEdit.getText().toString());
        // The detail is HTML-escaped before being wrapped in a paragraph tag, so characters the
        // user types such as < or & reach the server as text rather than markup.
        params.put("detail", "<p>" + StringUtils3.escapeHtml(detailEdit.getText().toString()) + "</p>");
        params.put("type", 1);
        params.put("locale", supportLanguage);
        params.put("user_country", countryCode);
        params.put("channel", "APPD0001");
        params.put("attachFile", objectIdForCommit.toString());
        params.put("fileName", fileNameForCommit.toString());

        final ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.submitting_data));
        new AsyncTask<Map<String, Object>, Void, AddTicketInfoRsp>() {
            @Override
            public AddTicketInfoRsp doInBackground(Map<String, Object>[] objects) {
                // This runs on the network thread pool. OpenGwHandler is called synchronously, so
                // the background thread blocks until the reply.
                return OpenGwHandler.requestSyncDetailed(FeedBackActivity.this, "TerminalTicketAdd", params, AddTicketInfoRsp.class);
            }

            @Override
            public void onPostExecute(AddTicketInfoRsp response) {
                dialog.dismiss();
                String enCode = response.getCode();
                if ("00000".equals(enCode)) {
                    Intent intent = new Intent(FeedBackActivity.this, FeedBackCommitActivity.class);
                    IntentUtils.safeStartActivity(FeedBackActivity.this, intent);
                    finish();
                } else if ("00084".equals(enCode)) {
                    ToastManager.getInstance().showToast(getApplicationContext(), R.string.submit_limit_max);
                } else if ("90610150".equals(enCode)) {
                    ToastManager.getInstance().showToast(getApplicationContext(), R.string.submit_child);
                } else {
                    ToastManager.getInstance().showToast(getApplicationContext(), R.string.submit_failed);
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), params);
    }

    /**
     * Removes the slot at index and rebuilds both rows, renumbering every slot to its new
     * position. Callers must update fileNames before calling, because that count picks the layout.
     * For example, four uploads plus the add slot make five slots. Deleting index 1 leaves four
     * slots and three names, so row two is hidden and all four slots go into row one.
     */
    public final void rearrangePhotos(int index) {
        photoViews.remove(index);
        // With more than three uploaded names left, only the last slot, the add slot, goes in row
        // two. All the others go in row one.
        if (fileNames.size() > IMAGES_MAX_COUNT) {
            photoContainer2.removeAllViews();
            View firstTwoAdd = photoViews.get(photoViews.size() - 1);
            // A View that already has a parent cannot be added to another ViewGroup, so it is
            // detached first.
            if ((ViewGroup) firstTwoAdd.getParent() != null) {
                ((ViewGroup) firstTwoAdd.getParent()).removeView(firstTwoAdd);
            }
            photoContainer2.addView((View) photoViews.get(photoViews.size() - 1));
            photoViews.get(photoViews.size() - 1).setIndex(photoViews.size() - 1);

            photoContainer1.removeAllViews();
            for (int j = 0; j < photoViews.size() - 1; j++) {
                // Index 0 gets fresh margin-free parameters. Reusing photoLayoutParams would
                // indent the first slot.
                if (j == 0) {
                    LinearLayout.LayoutParams addPhotoParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    photoViews.get(j).setLayoutParams(addPhotoParams);
                } else {
                    photoViews.get(j).setLayoutParams(photoLayoutParams);
                }
                photoViews.get(j).setIndex(j);
                photoContainer1.addView((View) photoViews.get(j));
            }
        } else {
            photoContainer2.setVisibility(View.GONE);
            photoContainer1.removeAllViews();
            for (int j = 0; j < photoViews.size(); j++) {
                photoViews.get(j).setIndex(j);
                View temp = photoViews.get(j);
                if ((ViewGroup) temp.getParent() != null) {
                    ((ViewGroup) temp.getParent()).removeView(temp);
                }
                if (j == 0) {
                    LinearLayout.LayoutParams addPhotoParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    photoViews.get(j).setLayoutParams(addPhotoParams);
                } else {
                    photoViews.get(j).setLayoutParams(photoLayoutParams);
                }
                photoContainer1.addView((View) photoViews.get(j));
            }
        }
    }

    /**
     * newPhotoView is added to photoViews before validation. On any early rejection, photoViews
     * holds the uploaded slots, then the slot showing the rejected image at index
     * fileNames.size(), then newPhotoView. rearrangePhotos(fileNames.size()) therefore drops the
     * rejected slot, and newPhotoView becomes the add slot. For example, [a, b, failed, new]
     * becomes [a, b, new].
     */
    public final void addAttachment(final String filePath) {
        newPhotoView = new UploadFeedbackPhotoView(this);
        newPhotoView.getPhotoView().setPermissionListener(permissionCallback);
        photoViews.add(newPhotoView);
        if (StringUtils3.isEmpty(filePath) || !FileUtil2.isAllowedFilePath(filePath)) {
            AlianceAppLog.logInfo(TAG, "filePath is empty");
            rearrangePhotos(fileNames.size());
            addPhotoView = newPhotoView;
            return;
        }
        final File file = new File(filePath);
        if (fileNames.contains(file.getName())) {
            ToastManager.getInstance().showToast(this, R.string.attachment_already_added);
            rearrangePhotos(fileNames.size());
            addPhotoView = newPhotoView;
            return;
        }
        if (AttachmentSizeTracker.wouldExceedLimit(sizeTracker, file.length())) {
            ToastManager.getInstance().showToast(this, R.string.attachment_huge);
            rearrangePhotos(fileNames.size());
            addPhotoView = newPhotoView;
            return;
        }
        // The slot now showing the preview gets a delete button and stops opening the picker,
        // because it holds an image rather than acting as an add slot.
        addPhotoView.showDeleteButton();
        addPhotoView.clearPhotoClick();
        final ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.attachment_uploading));
        new AsyncTask<Void, Void, UploadAttachmentRsp>() {
            @Override
            public UploadAttachmentRsp doInBackground(Void[] nothings) {
                final UploadAttachmentRsp result = new UploadAttachmentRsp();

                Map<String, Object> params = new HashMap<>(2);
                params.put("fileType", String.valueOf(41));
                // 文件后缀名
                params.put("fileExt", file.getName().substring(file.getName().lastIndexOf(".") + 1));
                JSONObject jsonObject;
                try {
                    jsonObject = OpenGwHandler.callGatewayWithMap(FeedBackActivity.this, "GetFileServerAuthCode", params);
                    // A null reply or a missing "value" ends the task with the server code, or
                    // "-1" when that code is empty. onPostExecute then treats the upload as
                    // failed, because no object id was set.
                    if (null == jsonObject) {
                        result.setCode("-1");
                        return result;
                    }
                    if (jsonObject.isNull("value")) {
                        String respCode = jsonObject.getString("code");
                        if (StringUtils3.isEmpty(respCode)) {
                            result.setCode("-1");
                        } else {
                            result.setCode(respCode);
                        }
                        return result;
                    }
                    final UploadFileReq uploadReq = new UploadFileReq();
                    // The upload to the backup file server uses the auth code from the gateway
                    // reply, sends the file as "image/png" and counts one file.
                    uploadReq.setAuthCode(jsonObject.getString("value"));
                    uploadReq.setFile(file);
                    final int uploadFileTotalCount = 1;
                    uploadReq.setFileCount(uploadFileTotalCount);
                    String uploadUrl = AppConfig.getUploadServerUrlBackup();
                    FileServerRpcProcessor photoUploader = new FileServerRpcProcessor(uploadUrl);
                    UploadFileRsp rsp = photoUploader.uploadFile(uploadReq, "image/png");
                    String success = rsp.getIfSuccess();
                    // 1为上传成功
                    String objectId = null;
                    if ("1".equals(success)) {
                        // Only the first entry of the file info list is read, since exactly one
                        // file was sent.
                        objectId = rsp.getFileInfoList().get(0).getFileDestUlr();
                    }
                    result.setObjectId(objectId);
                    result.setFileName(file.getName());
                } catch (JSONException | AllianceAppException ex) {
                    AlianceAppLog.logDebug(TAG, "upload attachment failed");
                    result.setCode("-1");
                }
                return result;
            }

            @Override
            public void onPostExecute(UploadAttachmentRsp result) {
                // The camera cache directory is cleared whatever the outcome.
                CleanAppDataManager.deleteCacheFile(FeedBackActivity.this.getApplicationContext(), "allianceAppCameraCache");
                dialog.dismiss();
                // A non-empty object id is the only success signal. The name, id and size are then
                // recorded, so index i in fileNames, objectIds and the tracker always describes
                // the same attachment.
                if (!StringUtils3.isEmpty(result.getObjectId())) {
                    AttachmentSizeTracker.recordSize(sizeTracker, file.length());
                    fileNames.add(result.getFileName());
                    addPhotoView.setIndex(fileNames.size() - 1);
                    objectIds.add(result.getObjectId());
                    fileNameToId.put(result.getFileName(), result.getObjectId());
                    // When the fourth upload succeeds and row two is still hidden, the new add
                    // slot opens row two. Below four uploads it goes into row one with the shared
                    // margin. Otherwise it is left unattached.
                    if (fileNames.size() == IMAGES_MAX_COUNT + 1
                            && photoContainer2.getVisibility() != View.VISIBLE) {
                        photoContainer2.setVisibility(View.VISIBLE);
                        photoContainer2.addView(newPhotoView);
                    } else if (fileNames.size() < IMAGES_MAX_COUNT + 1) {
                        newPhotoView.setLayoutParams(photoLayoutParams);
                        photoContainer1.addView(newPhotoView);
                    } else {
                        AlianceAppLog.logVerbose(TAG, "already upload five photos");
                    }
                    // The listener is set on the slot that was just uploaded. It finds that slot's
                    // file by the slot's current index, so rearrangePhotos must keep indices in
                    // step after every removal.
                    addPhotoView.setOnDeleteClickListener(new UploadFeedbackPhotoView.OnDeleteClickListener() {
                        @Override
                        public void onDelete(int index) {
                            final String fileName = fileNames.get(index);
                            // The object id is taken from the map by file name, then removed from
                            // objectIds by value. The tracker and fileNames are cleared before
                            // rearrangePhotos runs.
                            final String objectId = fileNameToId.remove(fileName);
                            AttachmentSizeTracker.dropSizeAt(sizeTracker, index);
                            fileNames.remove(fileName);
                            objectIds.remove(objectId);
                            rearrangePhotos(index);
                        }
                    });
                    addPhotoView = newPhotoView;
                } else {
                    // Code "00003" gets its own message. Both failure paths remove the failed slot
                    // exactly as the early rejections in addAttachment do.
                    if ("00003".equals(result.getCode())) {
                        ToastManager.getInstance().showToast(FeedBackActivity.this, R.string.upload_failed_invalid);
                        rearrangePhotos(fileNames.size());
                    } else {
                        ToastManager.getInstance().showToast(FeedBackActivity.this, R.string.upload_failed);
                        rearrangePhotos(fileNames.size());
                    }
                    addPhotoView = newPhotoView;
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK));
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to PermissionManager, which holds the pending request that was
        // made through permissionCallback.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Keeps per-attachment sizes in the same order as fileNames, along with their running total,
     * for the cumulative size check. The static methods simply delegate to the instance.
     */
    public static class AttachmentSizeTracker {
        public List<Long> sizes = new ArrayList<Long>(5);
        public int totalSize;

        public static boolean wouldExceedLimit(AttachmentSizeTracker tracker, long sizeToAdd) {
            return tracker.exceedsLimit(sizeToAdd);
        }

        public static void recordSize(AttachmentSizeTracker tracker, long sizeRecorded) {
            tracker.addSize(sizeRecorded);
        }

        public static void dropSizeAt(AttachmentSizeTracker tracker, int index) {
            tracker.removeSizeAt(index);
        }

        public final void addSize(long size) {
            totalSize += size;
            sizes.add(size);
        }

        public final boolean exceedsLimit(long sizeToAdd) {
            return sizeToAdd + totalSize >= ATTACHMENT_MAX_SIZE;
        }

        public final void removeSizeAt(int index) {
            // An out-of-range index is ignored, leaving the total unchanged.
            if (index < 0 || index >= sizes.size()) {
                return;
            }
            final long sizeToRemove = sizes.get(index);
            totalSize -= sizeToRemove;
            sizes.remove(index);
        }
    }
}
