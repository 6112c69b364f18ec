/*
 * Maps data binding layouts and binding ids for this module and chains to two other mappers.
 * Nothing here adds entries to INT_MAP or the layout-tag map, so both getDataBinder overloads
 * return null and getLayoutId returns 0, which leaves real layout lookups to the mappers from
 * collectDependencies. convertBrIdToString turns a binding id into its property name through
 * InnerBrLookup.
 */
package com.huawei.allianceapp.entry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INT_MAP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, the base-adapters one and the app module's
    // one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.huawei.allianceapp.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id it does not hold, so only ids stored in INT_MAP reach
    // the tag check, and the method returns null either way.
    int localizedLayoutId = INT_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns early, so views[0] is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INT_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing key is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for an id not in the table; for example, 13 gives "title".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Keyed by binding id: 0 is "_all" and ids 1 to 17 are property names in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checkedCount");
      sKeys.put(2, "deletable");
      sKeys.put(3, "device");
      sKeys.put(4, "deviceCount");
      sKeys.put(5, "equipment");
      sKeys.put(6, "expanding");
      sKeys.put(7, "isNote");
      sKeys.put(8, "loadState");
      sKeys.put(9, "note");
      sKeys.put(10, "project");
      sKeys.put(11, "record");
      sKeys.put(12, "snNumber");
      sKeys.put(13, "title");
      sKeys.put(14, "type");
      sKeys.put(15, "updateTime");
      sKeys.put(16, "updatedTime");
      sKeys.put(17, "visible");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
