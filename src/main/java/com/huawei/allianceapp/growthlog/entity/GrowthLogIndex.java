package com.huawei.allianceapp.growthlog.entity;

/**
 * One entry of a shared growth log's index list (ShareGrowthLogInfo.indexList).
 */
public class GrowthLogIndex {
}
