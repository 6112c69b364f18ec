/*
 * Serializable holder for three attachment strings, each with a getter and a setter and no checks.
 * Any of them can be null until set, and nothing here ties the three together.
 */
package com.huawei.allianceapp.beans.metadata.base;

import java.io.Serializable;

public class BaseAttachment implements Serializable
{
    public String attachment1;

    public String attachment2;

    public String attachment3;

    public String getAttachment1()
    {
        return attachment1;
    }

    public String getAttachment2()
    {
        return attachment2;
    }

    public String getAttachment3()
    {
        return attachment3;
    }

    public void setAttachment1(String attachment1)
    {
        this.attachment1 = attachment1;
    }

    public void setAttachment2(String attachment2)
    {
        this.attachment2 = attachment2;
    }

    public void setAttachment3(String attachment3)
    {
        this.attachment3 = attachment3;
    }
}
