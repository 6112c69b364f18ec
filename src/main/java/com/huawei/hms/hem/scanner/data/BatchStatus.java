package com.huawei.hms.hem.scanner.data;

/**
 * 项目批审核状态
 * 未审核
 * 审核通过
 * 审核拒绝
 *
 */
public enum BatchStatus {
    /**
     * Declaration order fixes ordinal() values 0, 1 and 2, so reordering changes any ordinal-based
     * logic.
     */
    UN_AUDIT,// 未审核
    AUDITED,// 审核通过
    REJECTED// 拒绝
}
