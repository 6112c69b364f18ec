/*
 * Vertical list of clickable attachment rows built in code. setAttachments splits comma-separated
 * names and URLs, builds one icon-plus-label row per name and tags each row with the URL at the
 * same position. When no names are given, names are derived from the URLs. Text color and size
 * come from XML attributes read once in the constructor. A click reports the row's shown name and
 * tag to the listener set through setOnItemClickListener.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SystemUtil;

public class AttachmentEnterView extends LinearLayout {
    /**
     * Row label color; black when the attribute is absent.
     */
    private int textColor;

    /**
     * Label size in pixels, applied with COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    private float textSize;

    /**
     * Last clicked name and tag, overwritten on every handled click.
     */
    private String selectedName;

    private String selectedTag;

    private ItemClickListener listener;

    public AttachmentEnterView(Context context) {
        this(context, null);
    }

    public AttachmentEnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachmentEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Returns an array the same length as urls, where each name is the text between the last slash
     * and the first question mark, so "dir/report.pdf?sig=1" gives "report.pdf". Empty entries and
     * entries without a question mark leave null in their slot.
     */
    private String[] extractFileNames(String[] urls) {
        int len = urls.length;
        String[] fileNames = new String[len];
        for (int i = 0; i < len; i++) {
            String url = urls[i];
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            int index = url.indexOf("?");
            if (index < 0) {
                continue;
            }
            String tmpStr = url.substring(0, index);
            fileNames[i] = tmpStr.substring(tmpStr.lastIndexOf("/") + 1);
        }
        return fileNames;
    }

    /**
     * Each row fills the width, is 24dp tall and sits 10px below the previous row; the
     * left-to-right direction on these params makes their margins resolve the same way in every
     * locale.
     */
    private LinearLayout.LayoutParams createItemLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                SystemUtil.dpToPx(getContext(), 24.0f));
        layoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        layoutParams.setMargins(0, 10, 0, 0);
        return layoutParams;
    }

    private View createAttachmentItem(String attachName) {
        LinearLayout newItemLayout = new LinearLayout(getContext());
        newItemLayout.setLayoutParams(createItemLayoutParams());

        ImageView iconView = new ImageView(getContext());
        LayoutParams imgLayoutParams = new LayoutParams(
                SystemUtil.dpToPx(getContext(), 12.0f),
                SystemUtil.dpToPx(getContext(), 12.0f)
        );
        // The 12dp icon is pushed down 6dp so its center, at 6 + 6 = 12dp, matches the middle of
        // the 24dp row.
        imgLayoutParams.setMargins(0, SystemUtil.dpToPx(getContext(), 6.0f), 0, 0);
        iconView.setLayoutParams(imgLayoutParams);
        iconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.paperclip, null));

        TextView textView = new TextView(getContext());
        LayoutParams textViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textViewLayoutParams.setMargins(15, 0, 0, 0);
        textView.setLayoutParams(textViewLayoutParams);

        // The fixed id lets the click handler find this label inside the row view it receives.
        textView.setId(R.id.attachment_name);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(attachName);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setMaxLines(1);
        newItemLayout.removeAllViews();
        newItemLayout.addView(iconView);
        newItemLayout.addView(textView);

        newItemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the click is ignored and the stored name and tag keep their
                // old values.
                if (listener == null) {
                    return;
                }

                selectedName = ((TextView) view.findViewById(R.id.attachment_name)).getText().toString();
                Object tagObject = view.getTag();
                // A row without a String tag, which happens when there are more names than URLs,
                // makes the click throw ClassCastException.
                if (tagObject == null || !(tagObject instanceof String)) {
                    throw new ClassCastException(tagObject + " cannot be cast to String");
                }
                selectedTag =  (String) tagObject;

                listener.onItemClick(selectedName, selectedTag);
            }
        });
        return newItemLayout;
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AttachmentEnterView, defStyleAttr, 0);
        // Defaults are black text and the alianceapp_text_14_sp dimension.
        this.textColor = a.getColor(R.styleable.AttachmentEnterView_textColor, Color.BLACK);
        this.textSize = a.getDimensionPixelSize(R.styleable.AttachmentEnterView_textSize,
                context.getResources().getDimensionPixelSize(R.dimen.alianceapp_text_14_sp));
        a.recycle();

        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Rebuilds every row from scratch. A null or empty attachmentNames falls back to names derived
     * from the URLs. A null attachmentUrl gives no tags, so with both missing the list ends up
     * empty. For example, names "a,b" with URL "u1" give two rows, and only the first is tagged.
     */
    public void setAttachments(String attachmentNames, @Nullable String attachmentUrl) {
        String[] nameArray = null;
        if (!TextUtils.isEmpty(attachmentNames)) {
            nameArray = attachmentNames.split(",");
        }
        String[] tagArray = attachmentUrl == null ? new String[0] : attachmentUrl.split(",");
        if (nameArray == null) {
            nameArray = extractFileNames(tagArray);
        }

        removeAllViews();
        for (int index = 0; index < nameArray.length; index++) {
            View itemView = createAttachmentItem(nameArray[index]);
            // Names beyond the URL count get no tag.
            if (tagArray.length > index) {
                itemView.setTag(tagArray[index]);
            }
            addView(itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {

        /**
         * Handle attachment item click event.
         *
         * @param attachmentName name shown on the clicked item
         * @param attachmentUrl tag of the clicked item
         */
        void onItemClick(String attachmentName, String attachmentUrl);
    }
}
