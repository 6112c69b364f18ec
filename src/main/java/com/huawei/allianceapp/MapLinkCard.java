package com.huawei.allianceapp;

import android.view.View;

import java.util.Map;

public class MapLinkCard extends BaseLinkHandler {
    /**
     * params must be set before the first click, since the handler reads it on each click.
     */
    public ClickListenerHolder<View> clickHandler = new ClickListenerHolder<>(view -> openButtonLink(view));
    public Map<String, String> params;

    /**
     * If there is no buttonLink key, the click does nothing. Missing titles are passed on as null.
     */
    private void openButtonLink(View view) {
        if (view != null && this.params.get("buttonLink") != null) {
            LinkOpener.openLink(view.getContext(), this.params.get("buttonLink"), this.params.get("mainTitle"), this.params.get("subTitle"));
        }
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public void setParams(Map<String, String> map) {
        this.params = map;
    }
}
