/*
 * Horizontal list floor whose cards are VideoCardVM; all behavior comes from CommonHListFloorVM.
 */
package com.huawei.allianceapp.course.viewmodel.floor;

import com.huawei.allianceapp.course.viewmodel.card.VideoCardVM;

public class VideoCardFloorVM extends CommonHListFloorVM<VideoCardVM> {
    public VideoCardFloorVM() {
    }
}
