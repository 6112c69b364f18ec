/*
 * Resolves data-binding objects for this module's layouts. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 19. getDataBinder then
 * checks the root view's tag against the expected "layout/<name>_0" string before building the
 * matching generated binding class. InnerLayoutIdLookup runs the other way, from such a tag back
 * to the resource id, and InnerBrLookup turns a property id into its name. collectDependencies
 * adds the base-adapters mapper alongside this one.
 */
package com.huawei.hms.hem.scanner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.databinding.ScanActionBarBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanBatchDetailFragmentBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanBatchDetailItemViewBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanCustomActionBarBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanCustomDialogBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanCustomProgressBarDialogViewBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanDialogPermissionReasonBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanDialogPermissionSettingBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanFragmentBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanListFooterViewBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanListViewWithLoadingBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanListViewWithLoadingHeaderBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanProjectBatchItemViewBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanProjectFragmentBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanProjectListItemViewBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanRecordItemViewBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanRejectedBatchDetailFragmentBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanRejectedBatchItemViewBindingImpl;
import com.huawei.hms.hem.scanner.databinding.ScanUploadRecordsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layouts this mapper does not know yield null or 0 from its lookups rather than an error, which
 * lets a caller try another mapper instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key. A code of 0
   * therefore means "not one of this module's layouts", so every code must stay positive and
   * distinct.
   */
  private static final int LAYOUT_SCANACTIONBAR = 1;

  private static final int LAYOUT_SCANBATCHDETAILFRAGMENT = 2;

  private static final int LAYOUT_SCANBATCHDETAILITEMVIEW = 3;

  private static final int LAYOUT_SCANCUSTOMACTIONBAR = 4;

  private static final int LAYOUT_SCANCUSTOMDIALOG = 5;

  private static final int LAYOUT_SCANCUSTOMPROGRESSBARDIALOGVIEW = 6;

  private static final int LAYOUT_SCANDIALOGPERMISSIONREASON = 7;

  private static final int LAYOUT_SCANDIALOGPERMISSIONSETTING = 8;

  private static final int LAYOUT_SCANFRAGMENT = 9;

  private static final int LAYOUT_SCANLISTFOOTERVIEW = 10;

  private static final int LAYOUT_SCANLISTVIEWWITHLOADING = 11;

  private static final int LAYOUT_SCANLISTVIEWWITHLOADINGHEADER = 12;

  private static final int LAYOUT_SCANPROJECTBATCHITEMVIEW = 13;

  private static final int LAYOUT_SCANPROJECTFRAGMENT = 14;

  private static final int LAYOUT_SCANPROJECTLISTITEMVIEW = 15;

  private static final int LAYOUT_SCANRECORDITEMVIEW = 16;

  private static final int LAYOUT_SCANREJECTEDBATCHDETAILFRAGMENT = 17;

  private static final int LAYOUT_SCANREJECTEDBATCHITEMVIEW = 18;

  private static final int LAYOUT_SCANUPLOADRECORDSFRAGMENT = 19;

  /**
   * Keyed by R.layout resource id; the initial capacity of 19 matches the 19 entries put in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put pairs a layout resource with its local code. A layout added to the module needs an
    // entry here, a constant above, a case in getDataBinder and a tag in InnerLayoutIdLookup, or
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_action_bar, LAYOUT_SCANACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_batch_detail_fragment, LAYOUT_SCANBATCHDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_batch_detail_item_view, LAYOUT_SCANBATCHDETAILITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_custom_action_bar, LAYOUT_SCANCUSTOMACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_custom_dialog, LAYOUT_SCANCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_custom_progress_bar_dialog_view, LAYOUT_SCANCUSTOMPROGRESSBARDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_dialog_permission_reason, LAYOUT_SCANDIALOGPERMISSIONREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_dialog_permission_setting, LAYOUT_SCANDIALOGPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_fragment, LAYOUT_SCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_list_footer_view, LAYOUT_SCANLISTFOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_list_view_with_loading, LAYOUT_SCANLISTVIEWWITHLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_list_view_with_loading_header, LAYOUT_SCANLISTVIEWWITHLOADINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_project_batch_item_view, LAYOUT_SCANPROJECTBATCHITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_project_fragment, LAYOUT_SCANPROJECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_project_list_item_view, LAYOUT_SCANPROJECTLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_record_item_view, LAYOUT_SCANRECORDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_rejected_batch_detail_fragment, LAYOUT_SCANREJECTEDBATCHDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_rejected_batch_item_view, LAYOUT_SCANREJECTEDBATCHITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_upload_records_fragment, LAYOUT_SCANUPLOADRECORDSFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper covers bindings supplied by the data binding library itself; a new
    // instance is created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not put into InnerBrLookup, that is, anything outside 0 to 17; for
    // example, 9 gives "note".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a layout with a single root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Translates the global resource id into the local code, and an id not in the table gives 0.
    // For example, R.layout.scan_fragment gives 9 (LAYOUT_SCANFRAGMENT).
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts are handled; for any other id the method goes straight to the
    // final return null without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout the view was inflated from. Without it the matching
      // binding cannot be chosen, so a missing tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string: the layout name, prefixed with "layout/" and
      // suffixed with "_0". It then constructs the matching generated binding around the view.
      switch(localizedLayoutId) {
        case  LAYOUT_SCANACTIONBAR: {
          // equals is called on the literal, so a non-String tag simply fails the comparison
          // instead of throwing. For example, with code 9 the tag "layout/scan_fragment_0" yields
          // a ScanFragmentBindingImpl.
          if ("layout/scan_action_bar_0".equals(tag)) {
            return new ScanActionBarBindingImpl(bindingComponent, view);
          }
          // A known layout whose view carries some other tag ends here, with the received tag in
          // the message; for code 9 that would be a tag such as "layout/scan_fragment_1".
          throw new IllegalArgumentException("The tag for scan_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANBATCHDETAILFRAGMENT: {
          if ("layout/scan_batch_detail_fragment_0".equals(tag)) {
            return new ScanBatchDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_batch_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANBATCHDETAILITEMVIEW: {
          if ("layout/scan_batch_detail_item_view_0".equals(tag)) {
            return new ScanBatchDetailItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_batch_detail_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANCUSTOMACTIONBAR: {
          if ("layout/scan_custom_action_bar_0".equals(tag)) {
            return new ScanCustomActionBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_custom_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANCUSTOMDIALOG: {
          if ("layout/scan_custom_dialog_0".equals(tag)) {
            return new ScanCustomDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANCUSTOMPROGRESSBARDIALOGVIEW: {
          if ("layout/scan_custom_progress_bar_dialog_view_0".equals(tag)) {
            return new ScanCustomProgressBarDialogViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_custom_progress_bar_dialog_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANDIALOGPERMISSIONREASON: {
          if ("layout/scan_dialog_permission_reason_0".equals(tag)) {
            return new ScanDialogPermissionReasonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_dialog_permission_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANDIALOGPERMISSIONSETTING: {
          if ("layout/scan_dialog_permission_setting_0".equals(tag)) {
            return new ScanDialogPermissionSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_dialog_permission_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANFRAGMENT: {
          if ("layout/scan_fragment_0".equals(tag)) {
            return new ScanFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANLISTFOOTERVIEW: {
          if ("layout/scan_list_footer_view_0".equals(tag)) {
            return new ScanListFooterViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_list_footer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANLISTVIEWWITHLOADING: {
          if ("layout/scan_list_view_with_loading_0".equals(tag)) {
            return new ScanListViewWithLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_list_view_with_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANLISTVIEWWITHLOADINGHEADER: {
          if ("layout/scan_list_view_with_loading_header_0".equals(tag)) {
            return new ScanListViewWithLoadingHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_list_view_with_loading_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANPROJECTBATCHITEMVIEW: {
          if ("layout/scan_project_batch_item_view_0".equals(tag)) {
            return new ScanProjectBatchItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_project_batch_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANPROJECTFRAGMENT: {
          if ("layout/scan_project_fragment_0".equals(tag)) {
            return new ScanProjectFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_project_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANPROJECTLISTITEMVIEW: {
          if ("layout/scan_project_list_item_view_0".equals(tag)) {
            return new ScanProjectListItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_project_list_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANRECORDITEMVIEW: {
          if ("layout/scan_record_item_view_0".equals(tag)) {
            return new ScanRecordItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_record_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANREJECTEDBATCHDETAILFRAGMENT: {
          if ("layout/scan_rejected_batch_detail_fragment_0".equals(tag)) {
            return new ScanRejectedBatchDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_rejected_batch_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANREJECTEDBATCHITEMVIEW: {
          if ("layout/scan_rejected_batch_item_view_0".equals(tag)) {
            return new ScanRejectedBatchItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_rejected_batch_item_view is invalid. Received: " + tag);
        }
        // Last entry, code 19. Its tag must match the key registered for the same layout in
        // InnerLayoutIdLookup.
        case  LAYOUT_SCANUPLOADRECORDSFRAGMENT: {
          if ("layout/scan_upload_records_fragment_0".equals(tag)) {
            return new ScanUploadRecordsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_upload_records_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every matched
    // case either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be looked up in the table, so it is reported as 0, the same value used for
    // an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/scan_record_item_view_0" gives R.layout.scan_record_item_view. A tag
    // lacking the exact prefix and "_0" suffix has no key here and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit check before
    // returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Form of getDataBinder for a layout with several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from, so the method returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and only for this module's layouts; a missing tag
      // throws just as in the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // There is no switch over the layouts here, so every call that does not throw returns null,
    // whether or not the layout is known.
    return null;
  }

  /**
   * Static table from property id to property name, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 18 matches the ids 0 through 17 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Ids run contiguously from 0, with "_all" first and the rest alphabetical. get returns null
      // for any id without an entry.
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

    /**
     * Private constructor: the class only holds the static table and is not meant to be
     * instantiated.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Reverse lookup from a root-view tag to the layout resource id, read by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 19: one key per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is the same string getDataBinder compares against for that layout, so a tag
      // accepted there maps back to its resource id here.
      sKeys.put("layout/scan_action_bar_0", R.layout.scan_action_bar);
      sKeys.put("layout/scan_batch_detail_fragment_0", R.layout.scan_batch_detail_fragment);
      sKeys.put("layout/scan_batch_detail_item_view_0", R.layout.scan_batch_detail_item_view);
      sKeys.put("layout/scan_custom_action_bar_0", R.layout.scan_custom_action_bar);
      sKeys.put("layout/scan_custom_dialog_0", R.layout.scan_custom_dialog);
      sKeys.put("layout/scan_custom_progress_bar_dialog_view_0", R.layout.scan_custom_progress_bar_dialog_view);
      sKeys.put("layout/scan_dialog_permission_reason_0", R.layout.scan_dialog_permission_reason);
      sKeys.put("layout/scan_dialog_permission_setting_0", R.layout.scan_dialog_permission_setting);
      sKeys.put("layout/scan_fragment_0", R.layout.scan_fragment);
      sKeys.put("layout/scan_list_footer_view_0", R.layout.scan_list_footer_view);
      sKeys.put("layout/scan_list_view_with_loading_0", R.layout.scan_list_view_with_loading);
      sKeys.put("layout/scan_list_view_with_loading_header_0", R.layout.scan_list_view_with_loading_header);
      sKeys.put("layout/scan_project_batch_item_view_0", R.layout.scan_project_batch_item_view);
      sKeys.put("layout/scan_project_fragment_0", R.layout.scan_project_fragment);
      sKeys.put("layout/scan_project_list_item_view_0", R.layout.scan_project_list_item_view);
      sKeys.put("layout/scan_record_item_view_0", R.layout.scan_record_item_view);
      sKeys.put("layout/scan_rejected_batch_detail_fragment_0", R.layout.scan_rejected_batch_detail_fragment);
      sKeys.put("layout/scan_rejected_batch_item_view_0", R.layout.scan_rejected_batch_item_view);
      sKeys.put("layout/scan_upload_records_fragment_0", R.layout.scan_upload_records_fragment);
    }

    /**
     * Private constructor, as in InnerBrLookup.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
