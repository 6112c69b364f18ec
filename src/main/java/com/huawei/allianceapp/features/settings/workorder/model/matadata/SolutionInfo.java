/*
 * Serializable holder for a defect solution: the solution text, an integer status, an integer
 * score and an assignment time string, each with a plain getter and setter; TicketInfo keeps one
 * of these.
 */
package com.huawei.allianceapp.features.settings.workorder.model.matadata;

import java.io.Serializable;

public class SolutionInfo implements Serializable {
    /**
     * A fixed id stops Java serialization from deriving a different one from the class shape.
     */
    private static final long serialVersionUID = 2905286066910990550L;
    /**
     * 解决方案
     */
    private String solution;
    /**
     * 状态
     */
    private int status;
    /**
     * 评分
     */
    private int markScore;
    /**
     * 分配时间
     */
    private String assignTime;

    public String getAssignTime() {
        return assignTime;
    }

    public int getMarkScore() {
        return markScore;
    }

    public String getSolution() {
        return solution;
    }

    public int getStatus() {
        return status;
    }

    public void setAssignTime(String assignTime) {
        this.assignTime = assignTime;
    }

    public void setMarkScore(int markScore) {
        this.markScore = markScore;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
