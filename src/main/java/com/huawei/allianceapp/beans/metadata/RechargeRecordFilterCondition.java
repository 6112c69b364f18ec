/*
 * Pairs the list of chosen filter IDs with the ID of the one condition that last changed.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class RechargeRecordFilterCondition {
    private String changedConditionId;
    private List<String> selectedConditionIds;

    public RechargeRecordFilterCondition(List<String> selectedIds, String changedConditionId) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // getSelectedConditionIds. A null list is stored as null.
        this.selectedConditionIds = selectedIds;
        this.changedConditionId = changedConditionId;
    }

    public String getChangedConditionId() {
        return changedConditionId;
    }

    public List<String> getSelectedConditionIds() {
        return selectedConditionIds;
    }

    public void setChangedConditionId(String changedConditionId) {
        this.changedConditionId = changedConditionId;
    }

    public void setSelectedConditionIds(List<String> selectedConditionIds) {
        this.selectedConditionIds = selectedConditionIds;
    }
}
