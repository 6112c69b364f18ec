/*
 * Represents one work-order ticket as a serializable bean: identifiers, an integer status, summary
 * and detail text, a type, a solution, two DefectReply lists and attachment data. Three methods
 * turn the status together with the comment flag into display values: a display code, a color
 * string and a localized label. All three branch the same way: status 3 splits on isComment,
 * statuses 1, 2 and 4 map one to one, and any other value falls through to a default. A new status
 * needs all three switches changed together to keep code, color and label in step.
 */
package com.huawei.allianceapp.features.settings.workorder.model.matadata;

import android.content.Context;

import com.huawei.allianceapp.R;

import java.io.Serializable;
import java.util.List;

public class TicketInfo implements Serializable {
    private static final long serialVersionUID = 6834328984759609760L;
    /**
     * ID
     */
    private String id;
    /**
     * 工单编号
     */
    private String ticketNo;
    /**
     * 工单状态
     */
    private int status;
    /**
     * 符合工单状态检验
     */
    private String ticketeCheckState;
    /**
     * 最后更新时间
     */
    private String lastUpateTime;
    /**
     * 工单概要
     */
    private String summary;
    /**
     * 工单详细描述
     */
    private String detail;
    /**
     * 类型
     */
    private int type;
    /**
     * 缺陷解决方案
     */
    private SolutionInfo solutionInfo;
    /**
     * 缺陷反馈信息
     */
    private List<DefectReply> defectReplys;

    /**
     * 缺陷即时通知追加信息
     */
    private List<DefectReply> defectDevAppendReplies;
    /**
     * 附件
     */
    private String attachFile;
    /**
     * 文件名
     */
    private String fileName;
    /**
     * 是否评论
     */
    private boolean isComment;
    /**
     * 字段名
     */
    private String fieldName;

    public String getAttachFile() {
        return attachFile;
    }

    public List<DefectReply> getDefectDevAppendReplies() {
        return defectDevAppendReplies;
    }

    /**
     * Returns the defectReplys field under the spelling getDefectReplies, so the field name and
     * the accessor name differ.
     */
    public List<DefectReply> getDefectReplies() {
        return defectReplys;
    }

    public String getDetail() {
        return detail;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdateTime() {
        return lastUpateTime;
    }
    /**
     * Statuses 1, 2 and 4 return themselves, status 3 returns 3 or 5 by isComment, and anything
     * else, including an unset 0, returns 0.
     */
    public int getShowStatus()
    {
        int showStatus=0;
        switch(status)
        {
            case 1:
                showStatus=1;
                break;
            case 2:
                showStatus=2;
                break;
            case 3: // commented tickets show as 3, otherwise 5
                if(this.isComment())
                {
                    showStatus=3;
                }
                else
                {
                    showStatus=5;
                }
                break;
            case 4:
                showStatus=4;
                break;
            default:
                break;
        }
        return showStatus;
    }

    /**
     * @return the solutionInfo
     */
    public SolutionInfo getSolutionInfo() {
        return solutionInfo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * For example, status 3 with isComment false yields "#64BB5C", and an unknown status keeps the
     * "#000000" default.
     */
    public String getStatusColor() {
        String result="#000000";
        switch(status)
        {
            case 1:
                result="#0A59F7";
                break;
            case 2:
                result="#E84026";
                break;
            case 3:
                if(this.isComment())
                {
                    result="#6A000000";
                }
                else
                {
                    result="#64BB5C";
                }
                break;
            case 4:
                result="#ED6F21";
                break;
            default:
                break;
        }

        return result;
    }
    /**
     * Reads the label from string resources through the given context, which must be non-null for
     * statuses 1 to 4; other statuses return an empty string without touching context.
     */
    public String getStatusDesc(Context context)
    {
        String result="";
        switch(status)
        {
            case 1:
                result=context.getResources().getString(R.string.ticket_status_processing);
                break;
            case 2:
                result=context.getResources().getString(R.string.ticket_status_to_be_confirmed);
                break;
            case 3:
                if(this.isComment())
                {
                    result=context.getResources().getString(R.string.ticket_status_close);
                }
                else
                {
                    result=context.getResources().getString(R.string.ticket_status_awaiting_evaluation);
                }
                break;
            case 4:
                result=context.getResources().getString(R.string.ticket_status_details_to_be_provided);
                break;
            default:
                break;
        }

        return result;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Backed by the field spelled ticketeCheckState, while the accessors are spelled
     * getTicketCheckState and setTicketCheckState.
     */
    public String getTicketCheckState() {
        return ticketeCheckState;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public int getType() {
        return type;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setAttachFile(String attachFile) {
        this.attachFile = attachFile;
    }

    /**
     * Changing this flag changes what the three display methods return for status 3 on the next
     * call, as none of them stores a result.
     */
    public void setComment(boolean comment) {
        isComment = comment;
    }

    /**
     * The parameter is named defectReplys, but it fills defectDevAppendReplies and stores the
     * caller's list reference itself.
     */
    public void setDefectDevAppendReplies(List<DefectReply> defectReplys) {
        this.defectDevAppendReplies = defectReplys;
    }

    public void setDefectReplies(List<DefectReply> defectReplys) {
        this.defectReplys = defectReplys;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpateTime = lastUpdateTime;
    }

    /**
     * @param solutionInfo the solutionInfo to set
     */
    public void setSolutionInfo(SolutionInfo solutionInfo) {
        this.solutionInfo = solutionInfo;
    }

    /**
     * Any int is accepted; values outside 1 to 4 give display code 0, color "#000000" and an empty
     * label.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTicketCheckState(String ticketCheckState) {
        this.ticketeCheckState = ticketCheckState;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
