/*
 * Horizontal list floor whose cards are NormalCardVM; all behavior comes from CommonHListFloorVM.
 */
package com.huawei.allianceapp.course.viewmodel.floor;

import com.huawei.allianceapp.course.viewmodel.card.NormalCardVM;

public class NormalCardFloorVM extends CommonHListFloorVM<NormalCardVM> {
    public NormalCardFloorVM() {
    }
}
