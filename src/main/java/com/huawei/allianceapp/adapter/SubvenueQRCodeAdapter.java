/*
 * Renders one row per AttendActivityId, with the entry's key as a room label and a QR code image.
 * The QR content is the JSON of a map holding the entry's id and signId, drawn by
 * ScanUtil.buildBitmap at the 140 dp dimension on both sides. The list is held by the reference
 * passed in, and binding skips positions at or beyond its current size.
 */
package com.huawei.allianceapp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.GsonUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.AttendActivityId;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubvenueQRCodeAdapter extends RecyclerView.Adapter<SubvenueQRCodeAdapter.QRCodeViewHolder> {
    public List<AttendActivityId> attendActivityIds;

    public SubvenueQRCodeAdapter(List<AttendActivityId> attendActivityIds) {
        this.attendActivityIds = attendActivityIds;
    }

    @Override
    public void onBindViewHolder(@NonNull QRCodeViewHolder holder, int position) {
        if (CollectionUtils.isEmpty(attendActivityIds)) {
            return;
        }

        // Positions at or beyond the current size are skipped, leaving the holder as it was.
        if (position >= attendActivityIds.size()){
            return;
        }

        AttendActivityId attendActivityId = attendActivityIds.get(position);
        // Only id and signId go into the payload, and GsonUtils.objectToJson turns it into a JSON
        // object with these two keys.
        Map params = new HashMap();
        params.put("id", attendActivityId.getId());
        params.put("signId", attendActivityId.getSignId());
        try {
            // The label is set before the bitmap is built, so if buildBitmap throws
            // WriterException the label still updates while the image keeps its previous content.
            holder.roomName.setText(attendActivityId.getKey());
            holder.qrCodeImage.setImageBitmap(ScanUtil.buildBitmap(GsonUtils.objectToJson(params), HmsScanBase.QRCODE_SCAN_TYPE,
                    holder.qrCodeImage.getResources().getDimensionPixelSize(R.dimen.alianceapp_140_dp),
                    holder.qrCodeImage.getResources().getDimensionPixelSize(R.dimen.alianceapp_140_dp), null));
        } catch (WriterException e) {
            AppLog.logDebug("SubvenueQRCodeAdapter", "buildBitmap parameters are abnormal");
        }
    }

    @NonNull
    @Override
    public QRCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item's root are not applied.
        View view = View.inflate(parent.getContext(), R.layout.dialog_qr_code_item, null);
        return new QRCodeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return attendActivityIds.size();
    }

    public class QRCodeViewHolder extends RecyclerView.ViewHolder {
        public TextView roomName;

        public ImageView qrCodeImage;

        public QRCodeViewHolder(@NonNull View itemView) {
            super(itemView);
            roomName = itemView.findViewById(R.id.conference_room);
            qrCodeImage = itemView.findViewById(R.id.dialog_qr_code_item_iv);
        }
    }
}
