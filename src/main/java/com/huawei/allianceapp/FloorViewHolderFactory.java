/*
 * Registry that maps list model classes to integer view types, and view types to factories that
 * build floor view holders. The constructor fills both maps, so a lookup goes from class to view
 * type through getViewType, then from view type to factory through getFloorFactory. Five view
 * types, 0 to 4, are registered, each with a factory under the same number. A new floor therefore
 * needs an entry in both tables using one shared number.
 */
package com.huawei.allianceapp;

import com.huawei.allianceapp.course.viewholder.card.CourseBannerCardVH;
import com.huawei.allianceapp.course.viewholder.card.NormalCardVH;
import com.huawei.allianceapp.course.viewholder.card.VideoCardVH;
import com.huawei.allianceapp.course.viewholder.floor.CommonHListFloorVH;
import com.huawei.allianceapp.course.viewholder.floor.CourseBannerFloorVH;
import com.huawei.allianceapp.course.viewholder.floor.CourseFullPicFloorVH;
import com.huawei.allianceapp.course.viewholder.floor.CourseToppicFloorVH;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.floor.FloorViewHolder;

import java.util.HashMap;

public class FloorViewHolderFactory implements FloorTypeRegistry {
    /**
     * Keyed by exact class, so a subclass of a registered class is not found.
     */
    public final HashMap<Class<? extends EmptyBase>, Integer> classToViewType = new HashMap<>();
    public final HashMap<Integer, ViewHolderFactory<? extends FloorViewHolder>> viewTypeToFactory = new HashMap<>();

    public FloorViewHolderFactory() {
        // registerFactory and registerViewType can be overridden and run here, during
        // construction, before any subclass fields are initialized.
        initRegistrations();
    }

    public final void initRegistrations() {
        registerFloorFactories();
        registerFloorTypes();
    }

    public void registerViewType(Class<? extends EmptyBase> cls, int viewType) {
        this.classToViewType.put(cls, Integer.valueOf(viewType));
    }

    public void registerFactory(int viewType, ViewHolderFactory<? extends FloorViewHolder> factory) {
        this.viewTypeToFactory.put(Integer.valueOf(viewType), factory);
    }

    public final void registerFloorFactories() {
        // Types 0 and 1 both use a CommonHListFloorFactory, each given a different card factory;
        // types 3 and 4 receive no card factory.
        registerFactory(0, new CommonHListFloorVH.CommonHListFloorFactory<NormalCardVH, LinkActionHandler>().setCardFactory(new NormalCardVH.NormalCardFactory()));
        registerFactory(1, new CommonHListFloorVH.CommonHListFloorFactory<VideoCardVH, VideoCardItem>().setCardFactory(new VideoCardVH.VideoCardFactory()));
        registerFactory(2, new CourseBannerFloorVH.CourseBannerFloorFactory().setCardFactory(new CourseBannerCardVH.CourseBannerCardFactory()));
        registerFactory(3, new CourseFullPicFloorVH.CourseFullPicFloorFactory());
        registerFactory(4, new CourseToppicFloorVH.CourseToppicFloorFactory());
    }

    public final void registerFloorTypes() {
        registerViewType(BaseItemHolder.class, 0);
        registerViewType(VideoFloorModel.class, 1);
        registerViewType(LinkItemViewModel.class, 2);
        registerViewType(CourseFullpicCardFloorModel.class, 3);
        registerViewType(ShareCardItem.class, 4);
    }

    @Override
    public ViewHolderFactory<? extends FloorViewHolder> getFloorFactory(int viewType) {
        // Returns null for a view type that has no registered factory.
        return this.viewTypeToFactory.get(Integer.valueOf(viewType));
    }

    @Override
    public int getViewType(Class<? extends EmptyBase> clazz) {
        // Unboxing a missing entry throws NullPointerException, so only the five registered
        // classes can be looked up.
        return this.classToViewType.get(clazz).intValue();
    }
}
