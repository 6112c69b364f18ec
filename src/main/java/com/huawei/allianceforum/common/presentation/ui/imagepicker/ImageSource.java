/*
 * Loads the device's images from the media store and groups them into folders for the picker. The
 * single shared instance comes from getInstance. observeFolders wraps queryFolders in a Single,
 * and queryFolders opens a cursor with getCursor and turns its rows into folders with
 * parseFolders. Before each new query, getCursor cancels the previous cancellationSignal and
 * creates a fresh one, so cancel only reaches the latest query.
 */
package com.huawei.allianceforum.common.presentation.ui.imagepicker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContentResolverCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.CancellationSignal;
import androidx.core.os.OperationCanceledException;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.model.ImageFolder;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.model.ImageItem;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片选择器背后干活的
 * 提供从设备查询图片的接口
 */
class ImageSource {

  /**
   * Projection for the query, read by position: 0 name, 1 path, 2 size, 5 MIME type, 6 date added
   * for the sort order. Reordering it means changing those indexes too.
   */
  @SuppressLint("InlinedApi")
  public static final String[] columns =
      {
          MediaStore.Images.Media.DISPLAY_NAME,
          MediaStore.Images.Media.DATA,
          MediaStore.Images.Media.SIZE,
          MediaStore.Images.Media.WIDTH,
          MediaStore.Images.Media.HEIGHT,
          MediaStore.Images.Media.MIME_TYPE,
          MediaStore.Images.Media.DATE_ADDED
      };

  public CancellationSignal cancellationSignal = new CancellationSignal();

  public static ImageSource getInstance() {
    return Holder.instance;
  }

  private ImageSource() { /* Singleton, empty body */ }

  /**
   * 取消当前的查询
   */
  public void cancel() {
    cancellationSignal.cancel();
  }

  /**
   * 加载设备的图片条目
   */
  public Single<List<ImageFolder>> observeFolders(Context context) {
    // The query runs only when the Single is subscribed, on the caller's scheduler. Anything
    // queryFolders throws reaches subscribers as an error through Single.create.
    return Single.create(emitter -> queryFolders(context, emitter));
  }

  /**
   * 从设备加载图片，分成文件夹封装好
   */
  private void queryFolders(Context context, SingleEmitter<List<ImageFolder>> emitter) throws Throwable {
    // try-with-resources accepts a null cursor, so a missing permission or a failed query ends as
    // an empty list. A real cursor is closed after parsing.
    try (Cursor cursor = getCursor(context.getApplicationContext(), null)) {
      emitter.onSuccess(parseFolders(cursor));
    }
  }

  /**
   * 解析出来图片文件夹的组织，便于展现
   *
   * @param cursor 游标
   * @return 文件夹集合
   */
  @NonNull
  public final List<ImageFolder> parseFolders(@Nullable Cursor cursor) {
    if (cursor == null) {
      return new ArrayList<>();
    }

    List<ImageFolder> result = new ArrayList<>();

    ImageItem imageItem;
    ImageFolder imageFolder;

    // Rows arrive newest first. The first image seen for a folder therefore becomes its cover, and
    // each folder's items stay newest first.
    while (cursor.moveToNext()) {
      String displayName = cursor.getString(cursor.getColumnIndexOrThrow(columns[0]));
      String absolutePath = cursor.getString(cursor.getColumnIndexOrThrow(columns[1]));
      long size = cursor.getLong(cursor.getColumnIndexOrThrow(columns[2]));
      String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(columns[5]));

      File file = new File(absolutePath);
      // A row whose file is missing or zero bytes is skipped and never creates a folder.
      if (file.exists() && file.length() > 0) {
        imageItem = new ImageItem();
        imageItem.displayName = displayName;
        imageItem.path = absolutePath;
        imageItem.size = size;
        imageItem.mimeType = mimeType;

        File parentFile = new File(absolutePath).getParentFile();

        imageFolder = new ImageFolder();
        imageFolder.name = parentFile.getName();

        // If resolving fails, path stays null and the folder is matched on its name with a null
        // path.
        try {
          imageFolder.path = parentFile.getCanonicalPath();
        } catch (IOException e) {
          AllianceAppForumLog.logVerbose(e.getClass().getSimpleName());
        }

        // ImageFolder equality uses only name and path, so this freshly built object finds the
        // existing entry.
        if (!result.contains(imageFolder)) {
          List<ImageItem> images = new ArrayList<>();
          images.add(imageItem);
          imageFolder.cover = imageItem;
          imageFolder.items = images;
          result.add(imageFolder);
        } else {
          imageFolder = result.get(result.indexOf(imageFolder));
          imageFolder.items.add(imageItem);
        }
      }
    }

    // sort folder by image number desc
    Collections.sort(result, (i1, i2) -> compareFolderSizes(i1, i2));
    return result;
  }

  /**
   * Largest item count first. Counts 3, 7, 7 sort to 7, 7, 3, and because Collections.sort is
   * stable the two sevens keep their first-seen order.
   */
  public static int compareFolderSizes(ImageFolder lv, ImageFolder rv) {
    return Integer.compare(rv.items.size(), lv.items.size());
  }

  /**
   * 查询媒体内容的游标
   *
   * @param context 上下文
   * @param path    查询条件
   * @return 媒体内容的游标
   */
  @Nullable
  public final Cursor getCursor(Context context, String path) {
    // Without read permission no query runs, and parseFolders turns the null result into an empty
    // list.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      AllianceAppForumLog.logWtf("getCursor, missing READ_EXTERNAL_STORAGE permission, skip.");
      return null;
    }

    cancel();
    cancellationSignal = new CancellationSignal();

    Cursor cursor = null;
    try {
      // path is the selection clause, with no arguments; null selects every image. A cancelled or
      // failing query is logged, and null is returned.
      cursor = ContentResolverCompat.query(
          context.getContentResolver(),
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          columns,
          path,
          null,
          columns[6] + " DESC", // sort by added date desc
          cancellationSignal);
    } catch (OperationCanceledException e) {
      AllianceAppForumLog.logDebug("getCursor got " + OperationCanceledException.class.getSimpleName() + ".");
    } catch (Exception e) {
      AllianceAppForumLog.logDebug("getCursor got ");
    }

    return cursor;
  }

  /**
   * 单例持有类
   */
  public static class Holder {
    /**
     * Created when Holder is first initialized, which happens on the first getInstance call.
     */
    public static final ImageSource instance = new ImageSource();
  }
}
