package com.huawei.allianceapp.growthlog.entity;

/**
 * One entry of a shared growth log's index list (ShareGrowthLogInfo.indexList). No code reads its
 * fields yet, so it holds none.
 */
public class GrowthLogIndex {
}
