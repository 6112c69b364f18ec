/*
 * Holds a user's growth data: credits, creditsTrade, forumUid and levelName. All four are Strings,
 * so numeric-looking values such as credits stay unparsed and any of them may be null.
 */
package com.huawei.allianceapp.beans.http;

public class UserGrowthInfo {
    /**
     * Kept as text, so convert it before any arithmetic and expect null when the data lacks it.
     */
    private String credits;
    private String creditsTrade;
    private String forumUid;
    private String levelName;

    public String getCredits() {
        return credits;
    }

    public String getCreditsTrade() {
        return creditsTrade;
    }

    public String getForumUid() {
        return forumUid;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public void setCreditsTrade(String creditsTrade) {
        this.creditsTrade = creditsTrade;
    }

    public void setForumUid(String forumUid) {
        this.forumUid = forumUid;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
