/*
 * A FrameLayout that inflates a tag layout into itself and shows text in that layout's tag_name
 * TextView.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.allianceforum.local.presentation.R;

import java.util.Optional;

public class SearchTagView extends FrameLayout {

    public TextView tagName;

    public SearchTagView(Context context) {
        this(context, null);
    }

    public SearchTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated views as children, which lets findViewById
        // find tag_name on the next line.
        View.inflate(context, R.layout.forum_local_search_tag_item, this);
        tagName = findViewById(R.id.tag_name);
    }

    public void setText(String text) {
        // If the layout lacks tag_name, the field stays null and setText does nothing.
        Optional.ofNullable(tagName).ifPresent(view -> {
            view.setText(text);
        });
    }
}
