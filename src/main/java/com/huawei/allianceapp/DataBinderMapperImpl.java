/*
 * Maps layout resource ids to the binding classes of this module's thirteen bound layouts.
 * getDataBinder turns a layout id into a private code through layoutCodes, checks that the root
 * view's tag is the expected "layout/<name>_0" string, and builds the matching BindingImpl.
 * getLayoutId does the reverse lookup from tag to resource id through LayoutIdMap, and
 * convertBrIdToString names binding variables through BrIdMap. Layouts and ids it does not know
 * are left to the mappers that collectDependencies returns.
 */
package com.huawei.allianceapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.allianceapp.databinding.ActivityMessageCenterBindingImpl;
import com.huawei.allianceapp.databinding.CourseBannerCardBindingImpl;
import com.huawei.allianceapp.databinding.CourseBannerFloorBindingImpl;
import com.huawei.allianceapp.databinding.CourseCommonHlFloorLayoutBindingImpl;
import com.huawei.allianceapp.databinding.CourseFullpicCardBindingImpl;
import com.huawei.allianceapp.databinding.CourseFullpicCardFloorBindingImpl;
import com.huawei.allianceapp.databinding.CourseToppicCardFloorBindingImpl;
import com.huawei.allianceapp.databinding.CourseToppicCardFloorItemInfoBindingImpl;
import com.huawei.allianceapp.databinding.DialogAccountUseridNotSameBindingImpl;
import com.huawei.allianceapp.databinding.FragmentCourseBindingImpl;
import com.huawei.allianceapp.databinding.FragmentMessageMyMsgBindingImpl;
import com.huawei.allianceapp.databinding.NormalCardLayoutBindingImpl;
import com.huawei.allianceapp.databinding.VideoCardLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 1;

  private static final int LAYOUT_COURSEBANNERCARD = 2;

  private static final int LAYOUT_COURSEBANNERFLOOR = 3;

  private static final int LAYOUT_COURSECOMMONHLFLOORLAYOUT = 4;

  private static final int LAYOUT_COURSEFULLPICCARD = 5;

  private static final int LAYOUT_COURSEFULLPICCARDFLOOR = 6;

  private static final int LAYOUT_COURSETOPPICCARDFLOOR = 7;

  private static final int LAYOUT_COURSETOPPICCARDFLOORITEMINFO = 8;

  private static final int LAYOUT_DIALOGACCOUNTUSERIDNOTSAME = 9;

  private static final int LAYOUT_FRAGMENTCOURSE = 10;

  private static final int LAYOUT_FRAGMENTMESSAGEMYMSG = 11;

  private static final int LAYOUT_NORMALCARDLAYOUT = 12;

  private static final int LAYOUT_VIDEOCARDLAYOUT = 13;

  /**
   * Keyed by R.layout id, with the codes above as values. Sized for exactly the thirteen entries
   * added below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(13);

  static {
    layoutCodes.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    layoutCodes.put(R.layout.course_banner_card, LAYOUT_COURSEBANNERCARD);
    layoutCodes.put(R.layout.course_banner_floor, LAYOUT_COURSEBANNERFLOOR);
    layoutCodes.put(R.layout.course_common_hl_floor_layout, LAYOUT_COURSECOMMONHLFLOORLAYOUT);
    layoutCodes.put(R.layout.course_fullpic_card, LAYOUT_COURSEFULLPICCARD);
    layoutCodes.put(R.layout.course_fullpic_card_floor, LAYOUT_COURSEFULLPICCARDFLOOR);
    layoutCodes.put(R.layout.course_toppic_card_floor, LAYOUT_COURSETOPPICCARDFLOOR);
    layoutCodes.put(R.layout.course_toppic_card_floor_item_info, LAYOUT_COURSETOPPICCARDFLOORITEMINFO);
    layoutCodes.put(R.layout.dialog_account_userid_not_same, LAYOUT_DIALOGACCOUNTUSERIDNOTSAME);
    layoutCodes.put(R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    layoutCodes.put(R.layout.fragment_message_my_msg, LAYOUT_FRAGMENTMESSAGEMYMSG);
    layoutCodes.put(R.layout.normal_card_layout, LAYOUT_NORMALCARDLAYOUT);
    layoutCodes.put(R.layout.video_card_layout, LAYOUT_VIDEOCARDLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not in layoutCodes and maps to 0, so the
    // method returns null and the dependent mappers can try it.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A bound root must carry its layout tag. A null tag throws here instead of falling through
      // to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          // Each layout has only the "_0" tag. Any other tag for a known layout throws
          // IllegalArgumentException with the received value, rather than returning null.
          if("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBANNERCARD: {
          if("layout/course_banner_card_0".equals(tag)) {
            return new CourseBannerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_banner_card is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBANNERFLOOR: {
          if("layout/course_banner_floor_0".equals(tag)) {
            return new CourseBannerFloorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_banner_floor is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSECOMMONHLFLOORLAYOUT: {
          if("layout/course_common_hl_floor_layout_0".equals(tag)) {
            return new CourseCommonHlFloorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_common_hl_floor_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEFULLPICCARD: {
          if("layout/course_fullpic_card_0".equals(tag)) {
            return new CourseFullpicCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_fullpic_card is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEFULLPICCARDFLOOR: {
          if("layout/course_fullpic_card_floor_0".equals(tag)) {
            return new CourseFullpicCardFloorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_fullpic_card_floor is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETOPPICCARDFLOOR: {
          if("layout/course_toppic_card_floor_0".equals(tag)) {
            return new CourseToppicCardFloorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_toppic_card_floor is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETOPPICCARDFLOORITEMINFO: {
          if("layout/course_toppic_card_floor_item_info_0".equals(tag)) {
            return new CourseToppicCardFloorItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_toppic_card_floor_item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCOUNTUSERIDNOTSAME: {
          if("layout/dialog_account_userid_not_same_0".equals(tag)) {
            return new DialogAccountUseridNotSameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_userid_not_same is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSE: {
          if("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEMYMSG: {
          if("layout/fragment_message_my_msg_0".equals(tag)) {
            return new FragmentMessageMyMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_my_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALCARDLAYOUT: {
          if("layout/normal_card_layout_0".equals(tag)) {
            return new NormalCardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCARDLAYOUT: {
          if("layout/video_card_layout_0".equals(tag)) {
            return new VideoCardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_card_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload for layouts with several root views. A null or empty array yields null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // No layout here is built from several roots, so a known layout still returns null after this
    // check. Its only effect is the RuntimeException when the first view has no tag.
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which callers read as "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Guards the unboxing, because HashMap.get returns null for a missing tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0..23.
    String tmpVal = BrIdMap.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2, the number of mappers added below. They are returned so the data binding runtime
    // can also consult them for layouts and ids not mapped here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.huawei.hms.hem.scanner.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 23 mapped to their names. Id 0 is "_all".
   */
  public static class BrIdMap {
    public static final SparseArray<String> brNames = new SparseArray<String>(24);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "cardVM");
      brNames.put(2, "checkedCount");
      brNames.put(3, "courseToppicCardVM");
      brNames.put(4, "courseToppicFloorVM");
      brNames.put(5, "deletable");
      brNames.put(6, "device");
      brNames.put(7, "deviceCount");
      brNames.put(8, "equipment");
      brNames.put(9, "expanding");
      brNames.put(10, "hlvm");
      brNames.put(11, "isNote");
      brNames.put(12, "loadState");
      brNames.put(13, "mainVM");
      brNames.put(14, "note");
      brNames.put(15, "project");
      brNames.put(16, "record");
      brNames.put(17, "snNumber");
      brNames.put(18, "title");
      brNames.put(19, "type");
      brNames.put(20, "updateTime");
      brNames.put(21, "updatedTime");
      brNames.put(22, "viewModel");
      brNames.put(23, "visible");
    }
  }

  /**
   * Tag string to layout resource id. The keys are the same tags getDataBinder checks, so for
   * example "layout/fragment_course_0" gives R.layout.fragment_course, which layoutCodes maps to
   * 10 and so to FragmentCourseBindingImpl.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(13);

    static {
      layoutIds.put("layout/activity_message_center_0", R.layout.activity_message_center);
      layoutIds.put("layout/course_banner_card_0", R.layout.course_banner_card);
      layoutIds.put("layout/course_banner_floor_0", R.layout.course_banner_floor);
      layoutIds.put("layout/course_common_hl_floor_layout_0", R.layout.course_common_hl_floor_layout);
      layoutIds.put("layout/course_fullpic_card_0", R.layout.course_fullpic_card);
      layoutIds.put("layout/course_fullpic_card_floor_0", R.layout.course_fullpic_card_floor);
      layoutIds.put("layout/course_toppic_card_floor_0", R.layout.course_toppic_card_floor);
      layoutIds.put("layout/course_toppic_card_floor_item_info_0", R.layout.course_toppic_card_floor_item_info);
      layoutIds.put("layout/dialog_account_userid_not_same_0", R.layout.dialog_account_userid_not_same);
      layoutIds.put("layout/fragment_course_0", R.layout.fragment_course);
      layoutIds.put("layout/fragment_message_my_msg_0", R.layout.fragment_message_my_msg);
      layoutIds.put("layout/normal_card_layout_0", R.layout.normal_card_layout);
      layoutIds.put("layout/video_card_layout_0", R.layout.video_card_layout);
    }
  }
}
