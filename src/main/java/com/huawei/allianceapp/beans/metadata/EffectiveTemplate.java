/*
 * Holds a template's id, name and description, a set of int switches, and a list of
 * EffectiveContent items. An EffectiveRecord refers to one template through its template field.
 * Each switch is a plain int stored and returned unchanged. The class neither interprets their
 * values nor relates them to each other.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class EffectiveTemplate {

    private String templateId;

    private String name;

    private String description;

    /**
     * Every switch field is a primitive int, so a switch absent from the source data reads as 0.
     */
    private int inputSwitch;

    private int confirmButtonSwitch;

    /**
     * Stored apart from confirmButtonSwitch, and nothing here ties the two together. A caller that
     * reads one must decide how it relates to the other.
     */
    private int confirmButtonAutoRedirect;

    private int optionBoxSwitch;

    /**
     * List-save and grant-save are likewise independent switches.
     */
    private int listSaveSwitch;

    private int grantSaveSwitch;

    private int linkSwitch;

    /**
     * Upload and download have separate switches, so each direction is read on its own.
     */
    private int attachmentUploadSwitch;

    private int attachmentDownloadSwitch;

    /**
     * Null until setContents is called. The getter returns the stored list, not a copy.
     */
    private List<EffectiveContent> contents;

    public int getAttachmentDownloadSwitch() {
        return attachmentDownloadSwitch;
    }

    public int getAttachmentUploadSwitch() {
        return attachmentUploadSwitch;
    }

    public int getConfirmButtonAutoRedirect() {
        return confirmButtonAutoRedirect;
    }

    public int getConfirmButtonSwitch() {
        return confirmButtonSwitch;
    }

    public List<EffectiveContent> getContents() {
        return contents;
    }

    public String getDescription() {
        return description;
    }

    public int getGrantSaveSwitch() {
        return grantSaveSwitch;
    }

    public int getInputSwitch() {
        return inputSwitch;
    }

    public int getLinkSwitch() {
        return linkSwitch;
    }

    public int getListSaveSwitch() {
        return listSaveSwitch;
    }

    public String getName() {
        return name;
    }

    public int getOptionBoxSwitch() {
        return optionBoxSwitch;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setAttachmentDownloadSwitch(int attachmentDownloadSwitch) {
        this.attachmentDownloadSwitch = attachmentDownloadSwitch;
    }

    public void setAttachmentUploadSwitch(int attachmentUploadSwitch) {
        this.attachmentUploadSwitch = attachmentUploadSwitch;
    }

    public void setConfirmButtonAutoRedirect(int confirmButtonAutoRedirect) {
        this.confirmButtonAutoRedirect = confirmButtonAutoRedirect;
    }

    public void setConfirmButtonSwitch(int confirmButtonSwitch) {
        this.confirmButtonSwitch = confirmButtonSwitch;
    }

    public void setContents(List<EffectiveContent> contents) {
        this.contents = contents;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGrantSaveSwitch(int grantSaveSwitch) {
        this.grantSaveSwitch = grantSaveSwitch;
    }

    public void setInputSwitch(int inputSwitch) {
        this.inputSwitch = inputSwitch;
    }

    public void setLinkSwitch(int linkSwitch) {
        this.linkSwitch = linkSwitch;
    }

    public void setListSaveSwitch(int listSaveSwitch) {
        this.listSaveSwitch = listSaveSwitch;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionBoxSwitch(int optionBoxSwitch) {
        this.optionBoxSwitch = optionBoxSwitch;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
