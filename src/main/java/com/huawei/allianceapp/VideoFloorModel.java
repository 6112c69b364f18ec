package com.huawei.allianceapp;

/**
 * A course floor of video cards (view type 1 of FloorViewHolderFactory).
 */
public class VideoFloorModel extends CourseHlFloorModel<VideoCardItem> {
}
