package com.huawei.alliancecomponent.framework.listmvvm.map;

import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.VHCreator;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.floor.FloorViewHolder;
import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.floor.FloorVM;

/**
 * 类描述： FloorVMVHMap
 * <p>
 */
public interface FloorVMVHMap {
    /**
     * 根据楼层VM的类型返回对应的ViewType
     *
     * @param cls 楼层VM的类型
     * @return ViewType
     */
    int getViewType(Class<? extends FloorVM> cls);

    /**
     * 根据ViewType获取对应的楼层VH生成器
     *
     * @param viewType  ViewType
     * @return 楼层VH生成器{@link VHCreator}
     */
    VHCreator<? extends FloorViewHolder> getCreator(int viewType);
}
