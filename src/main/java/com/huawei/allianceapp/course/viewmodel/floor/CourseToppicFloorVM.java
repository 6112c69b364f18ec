/*
 * View model for a floor of CourseToppicCardVM cards with a title and a url; a click opens url in
 * a web view, passing title, while url itself can be set but has no getter.
 */
package com.huawei.allianceapp.course.viewmodel.floor;

import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;
import com.huawei.allianceapp.course.viewmodel.card.CourseToppicCardVM;
import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.floor.FloorVM;

import java.util.List;

public class CourseToppicFloorVM extends FloorVM {
    public List<CourseToppicCardVM> cards;

    public String url;

    public String title;

    public DataBindingCommand<View> clickCommand = new DataBindingCommand<>(this::navigateToLink);

    public CourseToppicFloorVM() {
    }

    private void navigateToLink(View view) {
        // Stricter than the banner floor: besides a missing view or a null url, an empty url also
        // cancels the click, so only a non-empty link starts the web view.
        if (view != null && this.url != null && !this.url.isEmpty()) {
            CourseSafeStartUtil.startWebView(view.getContext(), this.url, this.title, "");
        }
    }

    public List<CourseToppicCardVM> getCards() {
        return this.cards;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCards(List<CourseToppicCardVM> cards) {
        this.cards = cards;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
