/*
 * Floor view model holding a list of child view models of type CVM, stored and returned exactly as
 * given.
 */
package com.huawei.alliancecomponent.framework.listmvvm.viewmodel.floor;

import java.util.List;

/**
 * 类描述：横向滑动子项VM
 * <p>
 */
public class HListFloorVM<CVM> extends FloorVM {
    public List<CVM> items;

    public List<CVM> getItems() {
        return items;
    }

    public void setItems(List<CVM> items) {
        this.items = items;
    }
}
