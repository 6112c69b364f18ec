/*
 * Binds one attended-activity card in a list: it alternates the card background by list position,
 * shows the activity name, a local attend date and a registration status label, and routes taps to
 * the activity detail page through a shared 500 ms click guard. When registration is approved, the
 * region is not restricted and the online type is "2", the status label becomes a button. Its
 * click parses a JSON list of sub-venue ids stored in the view's tags, builds a bottom popup with
 * a horizontally paging QR code list and dot indicators, and dims the host window to half opacity.
 * The dimmed window is kept in a static field so the static dismiss listener can restore full
 * opacity and clear it when the popup closes.
 */
package com.huawei.allianceapp.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.GsonUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.AppConfigStore;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.adapter.SubvenueQRCodeAdapter;
import com.huawei.allianceapp.adapter.home.viewholder.ItemViewHolder;
import com.huawei.allianceapp.beans.metadata.AttendActivityId;
import com.huawei.allianceapp.beans.metadata.AttendActivityInfo;
import com.huawei.allianceapp.beans.metadata.CustomPopupWindow;

import java.text.ParseException;
import java.util.List;

/**
 * 参会活动viewholder
 */
public class AttendListViewHolder extends ItemViewHolder implements View.OnClickListener {
    public static final String TAG = "AttendListViewHolder";

    /**
     * Minimum gap between two accepted taps; isRapidClick rejects any tap that arrives less than
     * this after the last accepted one.
     */
    private static final long TIME_INTERVAL_MILLIS = 500L;

    /**
     * Window dimmed by setWindowAlpha; because it is static it is shared by every holder instance
     * and read by the static dismissListener, which resets it to null after restoring opacity.
     */
    public static Window activityWindow;

    /**
     * Attached to each QR popup; on dismiss it sets the stored window's alpha back to 1 so the dim
     * applied before showing the popup is undone.
     */
    public static PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (getActivityWindow() == null) {
                AppLog.logDebug(getLogTag(), " Window is null");
            }
            WindowManager.LayoutParams lp = getActivityWindow().getAttributes();
            // 顶层透明度恢复
            lp.alpha = 1f;
            getActivityWindow().setAttributes(lp);
            activityWindow = null;
        }
    };

    /**
     * Dot row inside the popup; it stays null until initIndicators runs, which is why
     * updateIndicator checks it first.
     */
    public LinearLayout indicatorLayout;

    public LinearLayout detailLayout;

    public TextView nameView;

    public TextView statusView;

    public TextView dateView;

    public RecyclerView qrRecyclerView;

    public SubvenueQRCodeAdapter qrAdapter;

    /**
     * A new popup is created on each status click; dismissQrDialog closes whichever one this
     * holder created last.
     */
    public CustomPopupWindow qrPopupWindow;

    /**
     * List index set from outside; onBindItemViewHolder uses it only to pick the alternating card
     * background.
     */
    public int position;

    public GradientDrawable selectedDrawable;

    public GradientDrawable unselectedDrawable;

    /**
     * Time of the last accepted tap in epoch millis; starting at 0 lets the first tap through.
     */
    public long lastClickTime = 0L;

    public static String getLogTag() {
        return TAG;
    }

    public static Window getActivityWindow() {
        return activityWindow;
    }

    public AttendListViewHolder(@NonNull View itemView) {
        super(itemView);
        // 内层item
        detailLayout = itemView.findViewById(R.id.attend_activity_detail);
        // 活动名称
        nameView = itemView.findViewById(R.id.attend_activity_name);
        // 参会时间
        dateView = itemView.findViewById(R.id.held_start_date);
        statusView = itemView.findViewById(R.id.status_view);

        // Dot drawables shared by all indicator views of this holder: unselected is 6 dp in the
        // closed-ticket color, selected is 8 dp and black, and a corner radius of at least half
        // the size rounds each into a circle.
        unselectedDrawable = new GradientDrawable();
        unselectedDrawable.setSize(getDimens(R.dimen.alianceapp_6_dp), getDimens(R.dimen.alianceapp_6_dp));
        unselectedDrawable.setCornerRadius(getDimens(R.dimen.alianceapp_6_dp));
        unselectedDrawable.setColor(ContextCompat.getColor(itemView.getContext(), R.color.ticket_closed_text));
        selectedDrawable = new GradientDrawable();
        selectedDrawable.setSize(getDimens(R.dimen.alianceapp_8_dp), getDimens(R.dimen.alianceapp_8_dp));
        selectedDrawable.setCornerRadius(getDimens(R.dimen.alianceapp_8_dp));
        selectedDrawable.setColor(ContextCompat.getColor(itemView.getContext(), R.color.alianceapp_black));
    }

    /**
     * Adds one dot per QR page with the first one selected, then hides the row when there is one
     * page or none, since a single page needs no pager hint. Dots are appended to the children of
     * the view passed in; onClick passes a newly inflated popup view each time.
     */
    public final void initIndicators(View view, int size) {
        indicatorLayout = view.findViewById(R.id.indicate_origin);
        for (int index = 0; index < size; index++) {
            ImageView indicator = new ImageView(view.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.leftMargin = getDimens(R.dimen.alianceapp_8_dp);
            layoutParams.rightMargin = getDimens(R.dimen.alianceapp_8_dp);
            indicator.setImageDrawable(index == 0 ? selectedDrawable : unselectedDrawable);
            indicatorLayout.addView(indicator, layoutParams);
        }
        indicatorLayout.setVisibility(size <= 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Highlights the dot for the given page; the modulo keeps the index inside the dot count, e.g.
     * position 4 with 3 dots selects dot 1. A position of -1 from the layout manager gives -1 % 3
     * = -1, which matches no dot, so every dot shows unselected.
     */
    public final void updateIndicator(int position) {
        if (indicatorLayout == null) {
            return;
        }
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageDrawable(
                    i == position % indicatorLayout.getChildCount() ? selectedDrawable : unselectedDrawable);
        }
    }

    public void setListPosition(int position) {
        this.position = position;
    }

    public int getListPosition() {
        return this.position;
    }

    /**
     * An empty id opens nothing, even if a URL is present. When the info flags its own URL that
     * URL is used as given; otherwise the auth base URL is joined with the activity path, e.g. id
     * 123 gives the base plus /consumer/cn/activity/123.
     */
    public final void openActivityDetail(AttendActivityInfo info) {
        if (TextUtils.isEmpty(info.getActivityID())) {
            return;
        }
        String url = info.getIsActivityUrl() ? info.getActivityURL()
                : AppConfigStore.getAuthBaseUrl() + "/consumer/cn/activity/" + info.getActivityID();
        startActivity(itemView.getContext(), url, null, null, null);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder itemViewHolder, Object object) {
        if (itemViewHolder instanceof AttendListViewHolder) {
            AttendListViewHolder viewHolder = (AttendListViewHolder) itemViewHolder;
            // Even positions get background 0 and odd positions background 1, so neighboring cards
            // alternate; e.g. position 5 gives 5 % 2 = 1.
            int i = viewHolder.getListPosition() % 2;
            SparseIntArray cardBg = new SparseIntArray(2);
            cardBg.put(0, R.drawable.attend_activity_bg0);
            cardBg.put(1, R.drawable.attend_activity_bg1);

            if (object instanceof AttendActivityInfo) {
                viewHolder.detailLayout.setBackground(itemView.getResources().getDrawable(cardBg.get(i), null));
                AttendActivityInfo info = (AttendActivityInfo) object;
                viewHolder.nameView.setText(info.getActivityName());
                // Status and date start hidden on every bind because holders are recycled; each
                // branch below shows them again only when it has content.
                viewHolder.statusView.setVisibility(View.GONE);

                String status = info.getAttendStatus();
                viewHolder.dateView.setVisibility(View.GONE);
                try {
                    // The attend time is converted from UTC to local time and only the part before
                    // the first space, the date, is shown, e.g. a yyyy-MM-dd HH:mm:ss value keeps
                    // its yyyy-MM-dd part. On ParseException the date label stays hidden.
                    String dateStr = TimeUtil.convertUtcToLocal(
                            info.getAttendTime(),"yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd HH:mm:ss");
                    String[] splits = dateStr.trim().split(" ");
                    viewHolder.dateView.setText(getString(R.string.activity_attend_time)
                            + (splits.length > 0 ? splits[0] : " "));
                    viewHolder.dateView.setVisibility(View.VISIBLE);
                } catch (ParseException e) {
                    AppLog.logDebug(TAG, "failed to convert the attendTime");
                }
                if (TextUtils.equals(status, "1")) { // 报名通过
                    // The QR button appears only outside restricted regions and only for online
                    // type "2". In that case the early return skips the reset below, so the status
                    // view keeps its background, tags and click listener.
                    if (!RegionManager.getInstance().isRestrictedRegion()) {
                        if (TextUtils.equals(info.getOnlineType(), "2")) {
                            String attendActivityIdList = info.getAttendActivityId();
                            // The activity name and the raw JSON id list reach onClick through
                            // view tags, because this holder is the listener and receives only the
                            // clicked view.
                            viewHolder.statusView.setTag(R.id.activity_name_tag, info.getActivityName());
                            viewHolder.statusView.setTag(R.id.attend_activity_id_list, attendActivityIdList);
                            viewHolder.statusView.setText(R.string.attend_click_get_qr_code);
                            viewHolder.statusView.setBackground(itemView.getResources()
                                    .getDrawable(R.drawable.shape_ova_btn_white_border_bg, null));
                            viewHolder.statusView.setVisibility(View.VISIBLE);
                            viewHolder.statusView.setOnClickListener(AttendListViewHolder.this);

                            viewHolder.itemView.setOnClickListener(view -> onDetailClick(info, view));
                            return;
                        }
                    }

                    // Approved cards that do not qualify for QR codes land here and then pass
                    // through the reset below, which removes any button look left on a recycled
                    // holder.
                    viewHolder.statusView.setText(R.string.event_register_pass);
                    viewHolder.statusView.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(status, "2")) { // 已拒绝
                    viewHolder.statusView.setText(R.string.event_register_rejected);
                    viewHolder.statusView.setVisibility(View.VISIBLE);
                }
                // Status "0" and "10" both show the under-review label; any status matched by none
                // of these checks leaves the label hidden.
                if (TextUtils.equals(status, "0") || TextUtils.equals(status, "10")) { // 待审核
                    viewHolder.statusView.setText(R.string.event_register_review);
                    viewHolder.statusView.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(status, "5")) { // 已取消
                    viewHolder.statusView.setText(R.string.event_register_cancel);
                    viewHolder.statusView.setVisibility(View.VISIBLE);
                }
                // Clears what the QR branch set, so a recycled holder does not keep a clickable
                // button or stale tags.
                viewHolder.statusView.setBackground(null);
                viewHolder.statusView.setOnClickListener(null);
                viewHolder.statusView.setClickable(false);
                viewHolder.statusView.setTag(R.id.activity_name_tag, null);
                viewHolder.statusView.setTag(R.id.attend_activity_id_list, null);
                // Non-QR cards open the detail page through onStatusClick, while QR cards use
                // onDetailClick; both go through the same rapid-click guard.
                viewHolder.itemView.setOnClickListener(v -> onStatusClick(info, v));
            }
        }
    }

    @Override
    public void onClick(final View view) {
        String attendActivityIdList = (String) view.getTag(R.id.attend_activity_id_list);
        // 获取subVenueIdList
        List<AttendActivityId> attendActivityIds = GsonUtils.getObjectList(attendActivityIdList, AttendActivityId.class);
        // When the parsed id list is empty, a toast says there is no QR code, the window opacity
        // is reset to 1 and no popup is built.
        if (CollectionUtils.isEmpty(attendActivityIds)) {
            ToastManager.getInstance().showToast(view.getContext(), getString(R.string.no_qr_code));
            setWindowAlpha(view.getContext(), 1.0F);
            activityWindow = null;
            return;
        }
        View qrCodeView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_qr_code, null);
        LinearLayout singleQrLayout = qrCodeView.findViewById(R.id.single_qr_linearlayout);
        LinearLayout multipleQrLayout = qrCodeView.findViewById(R.id.multiple_qr_linearlayout);
        // Only the multi-page layout is used here, even for a single id; the indicator row then
        // hides itself.
        singleQrLayout.setVisibility(View.GONE);
        multipleQrLayout.setVisibility(View.VISIBLE);
        String activityName = (String) view.getTag(R.id.activity_name_tag);
        // 根据分会场个数，动态生成下方多个二维码界面
        TextView qrActivityName = qrCodeView.findViewById(R.id.activity_name);
        qrActivityName.setText(activityName);
        qrPopupWindow = new CustomPopupWindow(qrCodeView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Indicators are built with the page count before the adapter is attached, so dot i
        // corresponds to QR page i.
        initIndicators(qrCodeView, attendActivityIds.size());
        qrRecyclerView = qrCodeView.findViewById(R.id.qr_recyclerview);
        qrAdapter = new SubvenueQRCodeAdapter(attendActivityIds);
        qrRecyclerView.setAdapter(qrAdapter);
        // The snap helper combined with the horizontal layout makes each swipe settle on exactly
        // one QR code page.
        PagerSnapHelper piHelper = new PagerSnapHelper();
        piHelper.attachToRecyclerView(qrRecyclerView);
        LinearLayoutManager managerLayout =  new LinearLayoutManager(qrCodeView.getContext());
        managerLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        qrRecyclerView.setLayoutManager(managerLayout);
        qrRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The fully visible page is read and its dot highlighted only once scrolling
                // stops; mid-swipe states are ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    updateIndicator(currentPosition);
                }
            }
        });
        TextView dialogQrCodeConfirm = qrCodeView.findViewById(R.id.dialog_qr_code_confirm);
        dialogQrCodeConfirm.setOnClickListener((v) -> dismissQrDialog(v));
        // 背景变黑
        setWindowAlpha(view.getContext(), 0.5F);
        qrPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        qrPopupWindow.setOutsideTouchable(true);
        // Any dismissal of the popup, including the confirm button, runs this listener, which
        // undoes the dim.
        qrPopupWindow.setOnDismissListener(dismissListener);
    }

    /**
     * Returns true when less than 500 ms has passed since the last accepted tap. Only accepted
     * taps move lastClickTime, so taps at t, t+300 and t+600 ms accept t and t+600, because the
     * rejected tap at t+300 does not shift the reference.
     */
    private boolean isRapidClick() {
        long curentTime = System.currentTimeMillis();
        if (curentTime - lastClickTime < TIME_INTERVAL_MILLIS) {
            return true;
        }
        lastClickTime = curentTime;
        return false;
    }

    /**
     * Behaves the same as onStatusClick: the tap is either dropped by the shared guard or opens
     * the detail page.
     */
    public final void onDetailClick(AttendActivityInfo info, View view) {
        if (isRapidClick()) {
            return;
        }
        openActivityDetail(info);
    }

    public final void onStatusClick(AttendActivityInfo info, View view) {
        if (isRapidClick()) {
            return;
        }
        openActivityDetail(info);
    }

    /**
     * Closes the popup created by the most recent onClick; it runs from that popup's confirm
     * button, so qrPopupWindow is already set.
     */
    public final void dismissQrDialog(View view) {
        qrPopupWindow.dismiss();
    }

    /**
     * Dims or restores the window of the activity that owns the context, so the context must be an
     * Activity or the cast fails. The window is stored in activityWindow so the static
     * dismissListener can find it later.
     */
    public final void setWindowAlpha(Context context, float alphaValue) {
        // 获得对顶层的引用，一次为基础布局
        Window window = ((Activity) context).getWindow();
        if (getActivityWindow() != window) {
            activityWindow = window;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alphaValue;
        window.setAttributes(lp);
    }
}
