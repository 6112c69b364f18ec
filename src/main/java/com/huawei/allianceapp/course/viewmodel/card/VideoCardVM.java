/*
 * Video card that holds a title and subtitle for display and has no click handling of its own.
 */
package com.huawei.allianceapp.course.viewmodel.card;

import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.card.CardVM;

public class VideoCardVM extends CardVM {
    public String title;
    public String subtitle;
    public String getTitle(){
        return title;
    }

    public String getSubtitle(){
        return subtitle;
    }
}
