/*
 * Renders defect replies as chat-style rows. Each row is inflated from the layout passed to the
 * constructor. Replies with role 0 fill the left block and any other role fills the right block.
 * The head image always comes from the user info read once when the adapter is created.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.features.settings.workorder.model.matadata.DefectReply;

import java.util.List;
import com.huawei.alliance.base.utils.TimeUtil;

/**
 * Adapter for defect list
 */
public class DefectReplyAdapter extends ArrayAdapter<DefectReply> {
    public final int layoutResId;

    /**
     * Read once in the constructor and final afterwards; it may be null, in which case every row
     * gets the default head image.
     */
    public final UserInfo currentUser;

    /**
     * Adapter
     *
     * @param context 上下文
     * @param resource res
     * @param objects objects
     */
    public DefectReplyAdapter(Context context, int resource, List<DefectReply> objects) {
        super(context, resource, objects);
        this.layoutResId = resource;
        currentUser = AccountManager2.getUserInfo(context);
    }

    /**
     * load the headPicture
     *
     * @param imageView ImageView object.
     * @param headPicturePath The headPicture path.
     */
    public void loadHeadPicture(ImageView imageView, String headPicturePath) {
        // FIT_XY stretches the loaded picture to fill the view without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadWithPlaceholder(
                imageView, headPicturePath, R.mipmap.personal_icon_big, false);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DefectReply defectReply = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        View leftLayout = view.findViewById(R.id.left);
        View rightLayout = view.findViewById(R.id.right);
        ImageView headPictureIv = view.findViewById(R.id.icon_head);
        // A null item leaves the freshly inflated row with both blocks and the head image as the
        // layout defines them.
        if (defectReply != null) {
            // Both a missing user and a user without a picture path fall back to the bundled
            // personal icon.
            if (currentUser == null) {
                ImageLoader.loadResourceBitmap(headPictureIv, R.mipmap.personal_icon_big);
            } else if (TextUtils.isEmpty(currentUser.getHeadPicturePath())) {
                ImageLoader.loadResourceBitmap(headPictureIv, R.mipmap.personal_icon_big);
            } else {
                loadHeadPicture(headPictureIv, currentUser.getHeadPicturePath());
            }

            TextView contentTv;
            TextView timeTv;
            // Role 0 shows the solution side; any other value shows the reply side. The text and
            // time views are looked up inside whichever block stays visible.
            if (defectReply.getRole() == 0) {
                rightLayout.setVisibility(View.GONE);
                leftLayout.setVisibility(View.VISIBLE);
                contentTv = leftLayout.findViewById(R.id.solution_text);
                timeTv = leftLayout.findViewById(R.id.solution_time);
            } else {
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.VISIBLE);
                contentTv = rightLayout.findViewById(R.id.reply_text);
                timeTv = rightLayout.findViewById(R.id.reply_time);
            }

            contentTv.setText(StringUtils.stripHtml(defectReply.getContent()));
            // A blank creation time hides the time view instead of showing an empty line;
            // otherwise TimeUtil.convertUtcSafe converts the value using the same pattern for
            // input and output.
            if (StringUtils.isBlank(defectReply.getCreateTime())) {
                timeTv.setVisibility(View.GONE);
            } else {
                timeTv.setText(TimeUtil.convertUtcSafe(defectReply.getCreateTime(),
                        "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
                timeTv.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }
}
