/*
 * Describes one image found on the device, with checks for size and MIME type. Two items are equal
 * when path and display name both match.
 */
package com.huawei.allianceforum.common.presentation.ui.imagepicker.model;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 图片条目
 */
public class ImageItem {

  public static final List<String> SUPPORTED_MIME_TYPES = Arrays.asList(
      "image/jpg",
      "image/jpeg",
      "image/png"
  );

  /**
   * 大小超过10000000字节算大图
   */
  private static final long LARGE_IMAGE_SIZE = 10000000;

  /**
   * 显示的名称
   */
  public String displayName;

  /**
   * 文件路径
   */
  public String path;

  /**
   * 文件大小
   */
  public long size;

  /**
   * 文件格式
   */
  public String mimeType;

  /**
   * Strictly greater: a file of exactly 10,000,000 bytes is not large.
   */
  public boolean isLarge() {
    return size > LARGE_IMAGE_SIZE;
  }

  /**
   * Exact, case-sensitive match against the list. A null MIME type gives false.
   */
  public boolean isSupportedType() {
    return SUPPORTED_MIME_TYPES.contains(mimeType);
  }

  // 通过 path 和 displayName 判断该条是否属于相同的
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof ImageItem) {
      ImageItem item = (ImageItem) obj;
      return this.path.equals(item.path) && this.displayName.equals(item.displayName);
    }
    // Any object that is not an ImageItem is compared by identity.
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    return Objects.hash(displayName, path);
  }
}
