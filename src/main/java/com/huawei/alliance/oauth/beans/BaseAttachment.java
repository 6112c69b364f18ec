/*
 * Serializable base holding three optional attachment strings, each with its own getter and
 * setter; CorpDeveloper extends it and adds slots four through ten.
 */
package com.huawei.alliance.oauth.beans;

import java.io.Serializable;

/**
 * Base attachment field.
 */
public class BaseAttachment implements Serializable {
    /**
     * Protected, so subclasses can read and write these fields directly as well as through the
     * accessors.
     */
    protected String attachment1;
    protected String attachment2;
    protected String attachment3;

    public String getAttachment1() {
        return attachment1;
    }

    public String getAttachment2() {
        return attachment2;
    }

    public String getAttachment3() {
        return attachment3;
    }

    public void setAttachment1(String attachment1) {
        this.attachment1 = attachment1;
    }

    public void setAttachment2(String attachment2) {
        this.attachment2 = attachment2;
    }

    public void setAttachment3(String attachment3) {
        this.attachment3 = attachment3;
    }
}
