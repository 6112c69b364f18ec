/*
 * Adapts a list of DefectReply messages to rows of a ticket conversation dialog. Each row layout
 * holds a left block and a right block. getView shows one of them based on the message role and
 * fills in its text and time. The head icon comes from the user info that
 * UserAuthManager.getDevInfo returns.
 */
package com.huawei.allianceapp.features.settings.workorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.settings.workorder.model.matadata.DefectReply;
import com.huawei.allianceapp.imageloader.ImageLoader;

import java.util.List;
import java.util.Objects;

/**
 * 工单对话弹框的消息列表适配器
 *
 */
public class MsgDialogArrayAdapter extends ArrayAdapter<DefectReply> {

    /**
     * This layout is inflated for every row and must contain the left, right and icon_head ids
     * that getView looks up.
     */
    public int layoutResId;

    public MsgDialogArrayAdapter(Context context, int resource, List<DefectReply> listMsgData) {
        super(context, resource, listMsgData);
        layoutResId = resource;
    }

    /**
     * 将用户的头像地址加载到imageView
     *
     * @param imageView imageView
     * @param url       url
     */
    public void loadHeadIcon(ImageView imageView, String url) {
        // FIT_XY stretches the picture to fill the view; personal_icon_big is passed as the
        // placeholder resource.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadImageWithPlaceholder(imageView, url, R.mipmap.personal_icon_big, false);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DefectReply msg = getItem(position);
        // A new row is inflated on every call and convertView is not reused, so each row starts
        // from the layout's default visibility.
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        View leftLayout = view.findViewById(R.id.left);
        View rightLayout = view.findViewById(R.id.right);
        ImageView headIcon = view.findViewById(R.id.icon_head);
        if (msg != null) {
            // The same user info is used for every row, whatever the role. With no user info or an
            // empty picture path, the default icon resource is shown.
            UserInfo userInfo = UserAuthManager.getDevInfo(getContext());
            if (userInfo == null) {
                ImageLoader.loadResourceImage(headIcon, R.mipmap.personal_icon_big);
            } else if (TextUtils.isEmpty(userInfo.getHeadPicturePath())) {
                ImageLoader.loadResourceImage(headIcon, R.mipmap.personal_icon_big);
            } else {
                loadHeadIcon(headIcon, userInfo.getHeadPicturePath());
            }

            TextView msgView;
            TextView timeView;
            // Role 0 goes to the left block with the solution text and time views; any other role
            // goes to the right block with the reply views. Hiding the unused block leaves one
            // bubble per row.
            if (msg.getRole() == 0) {
                rightLayout.setVisibility(View.GONE);
                leftLayout.setVisibility(View.VISIBLE);
                msgView = leftLayout.findViewById(R.id.solution_text);
                timeView = leftLayout.findViewById(R.id.solution_time);
            } else {
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.VISIBLE);
                msgView = rightLayout.findViewById(R.id.reply_text);
                timeView = rightLayout.findViewById(R.id.reply_time);
            }

            // A null content is shown as an empty string.
            msgView.setText(Objects.toString(msg.getContent(), ""));

            // A null or empty time hides the time view. Otherwise the text passes through
            // TimeUtil.convertFormat, with the same pattern as input and output.
            if (TextUtils.isEmpty(msg.getCreateTime())) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setText(TimeUtil.convertFormat(msg.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
                timeView.setVisibility(View.VISIBLE);
            }

        }

        return view;
    }
}
