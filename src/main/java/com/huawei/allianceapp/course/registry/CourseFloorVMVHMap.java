/*
 * Maps floor view-model classes to integer view types, and view types to view-holder creators. A
 * list can then go from a FloorVM instance's class to a view type, and from that type to the
 * creator that builds its view holder. Both maps are filled once in the constructor through
 * initMaps, which registers the creators first and then the view-model types. The two tables share
 * the ids 0 to 4, so a new floor needs the same id in both registration methods.
 */
package com.huawei.allianceapp.course.registry;

import com.huawei.allianceapp.course.viewholder.card.CourseBannerCardVH;
import com.huawei.allianceapp.course.viewholder.card.NormalCardVH;
import com.huawei.allianceapp.course.viewholder.card.VideoCardVH;
import com.huawei.allianceapp.course.viewholder.floor.CommonHListFloorVH;
import com.huawei.allianceapp.course.viewholder.floor.CourseBannerFloorVH;
import com.huawei.allianceapp.course.viewholder.floor.CourseFullPicFloorVH;
import com.huawei.allianceapp.course.viewholder.floor.CourseToppicFloorVH;
import com.huawei.allianceapp.course.viewmodel.floor.CourseBannerFloorVM;
import com.huawei.allianceapp.course.viewmodel.floor.CourseFullPicFloorVM;
import com.huawei.allianceapp.course.viewmodel.floor.CourseToppicFloorVM;
import com.huawei.allianceapp.course.viewmodel.floor.NormalCardFloorVM;
import com.huawei.allianceapp.course.viewmodel.floor.VideoCardFloorVM;
import com.huawei.alliancecomponent.framework.listmvvm.map.FloorVMVHMap;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.VHCreator;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.floor.FloorViewHolder;
import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.floor.FloorVM;

import java.util.HashMap;

public class CourseFloorVMVHMap implements FloorVMVHMap {
    /**
     * Keyed by exact class, so a subclass of a registered view model has no entry of its own.
     */
    public final HashMap<Class<? extends FloorVM>, Integer> typeIdByVmClass = new HashMap<>();

    public final HashMap<Integer, VHCreator<? extends FloorViewHolder>> creatorByTypeId = new HashMap<>();

    public CourseFloorVMVHMap() {
        initMaps();
    }

    @Override
    public VHCreator<? extends FloorViewHolder> getCreator(int viewType) {
        // Returns null for a view type that has no registered creator.
        return creatorByTypeId.get(viewType);
    }

    @Override
    public int getViewType(Class<? extends FloorVM> floorVMClass) {
        // The map holds Integer values that are unboxed to int here, so asking for an unregistered
        // class throws NullPointerException instead of returning a default type.
        return typeIdByVmClass.get(floorVMClass);
    }

    public final void initMaps() {
        registerCreators();
        registerVmTypes();
    }

    public void registerVmType(Class<? extends FloorVM> viewModel, int viewType) {
        // Registering the same class a second time overwrites its earlier view type.
        typeIdByVmClass.put(viewModel, viewType);
    }

    public void registerCreator(
            int viewType,
            VHCreator<? extends FloorViewHolder> creator) {
        creatorByTypeId.put(viewType, creator);
    }

    public final void registerCreators() {
        // Ids 0 and 1 use the same horizontal-list floor holder and differ only in the card
        // creator: normal cards for 0 and video cards for 1.
        registerCreator(0, (new CommonHListFloorVH.Creator<>().setCardCreator(new NormalCardVH.Creator())));
        registerCreator(1, (new CommonHListFloorVH.Creator<>().setCardCreator(new VideoCardVH.Creator())));
        registerCreator(2, (new CourseBannerFloorVH.Creator().setCardCreator(new CourseBannerCardVH.Creator())));
        // Full-picture and topic floors are registered without a card creator.
        registerCreator(3, new CourseFullPicFloorVH.Creator());
        registerCreator(4, new CourseToppicFloorVH.Creator());
    }


    public final void registerVmTypes() {
        registerVmType(NormalCardFloorVM.class, 0);
        registerVmType(VideoCardFloorVM.class, 1);
        registerVmType(CourseBannerFloorVM.class, 2);
        registerVmType(CourseFullPicFloorVM.class, 3);
        registerVmType(CourseToppicFloorVM.class, 4);
    }

}
