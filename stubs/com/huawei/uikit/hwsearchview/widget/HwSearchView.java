// Stand-in for the EMUI widget HwSearchView of the HUAWEI UI kit: the AppCompat SearchView, whose
// search bar carries the kit's id "hwsearchview_search_bar".
package com.huawei.uikit.hwsearchview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SearchView;

public class HwSearchView extends SearchView {
    public HwSearchView(Context context) {
        this(context, null);
    }

    public HwSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.searchViewStyle);
    }

    public HwSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View searchBar = findViewById(androidx.appcompat.R.id.search_bar);
        int kitId = getResources().getIdentifier("hwsearchview_search_bar", "id", context.getPackageName());
        if (searchBar != null && kitId != 0) {
            searchBar.setId(kitId);
        }
    }
}
