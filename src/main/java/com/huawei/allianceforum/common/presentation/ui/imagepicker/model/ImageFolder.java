/*
 * Holds one picker folder: its name, canonical path, cover image and items. Equality and hash use
 * only name and path, so parseFolders can find an existing folder with a newly built one.
 */
package com.huawei.allianceforum.common.presentation.ui.imagepicker.model;

import java.util.List;
import java.util.Objects;

public class ImageFolder {

  public String name;

  public String path;

  public ImageItem cover;

  public List<ImageItem> items;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (null == o || getClass() != o.getClass()) {
      return false;
    }
    ImageFolder that = (ImageFolder) o;
    return Objects.equals(name, that.name) && Objects.equals(path, that.path);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, path);
  }
}
