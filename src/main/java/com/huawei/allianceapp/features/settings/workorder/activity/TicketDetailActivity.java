/*
 * Shows one support ticket's details: a header with its number, status and status dot, an optional
 * attachment, a time-ordered reply thread, and action buttons that change with the ticket's
 * status. onCreate binds the views and listeners and may tell the server the ticket was viewed.
 * onStart then calls reloadTicket every time the screen becomes visible. A successful load stores
 * the result in ticketInfo and fills the header, attachment, replies and action buttons from it.
 * The add-info, close and evaluate dialogs are built once, and their successful submits trigger a
 * reload, so the screen is refilled from the server.
 */
package com.huawei.allianceapp.features.settings.workorder.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.CloseDialog;
import com.huawei.allianceapp.DateFormatUtils;
import com.huawei.allianceapp.DefectReplyAdapter;
import com.huawei.allianceapp.business.common.download.AttachmentDownloadProcessor;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.PermissionListener2;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.PhotoCallback;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.StringUtils3;
import com.huawei.allianceapp.TicketAddInfoDialog;
import com.huawei.allianceapp.TicketRequester;
import com.huawei.allianceapp.TicketServiceEvaluationDialog;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.features.settings.workorder.model.matadata.DefectReply;
import com.huawei.allianceapp.features.settings.workorder.model.matadata.SolutionInfo;
import com.huawei.allianceapp.features.settings.workorder.model.matadata.TicketInfo;
import com.huawei.allianceapp.features.settings.workorder.model.response.Resp;
import com.huawei.allianceapp.features.settings.workorder.model.response.TicketDetailResp;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.allianceapp.ui.widget.AttachmentEnterView;
import com.huawei.allianceapp.ui.widget.RatingLayout;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TicketDetailActivity extends BaseSecondActivity {

    public TextView statusView;

    public TextView lastTimeView;

    public TextView statusDotView;

    public TextView ticketNoView;

    public AttachmentEnterView attachmentView;

    public TextView reminderView;

    public TextView closeView;

    public TextView evaluateView;

    /**
     * Final list shared by reference with msgAdapter, so buildReplies must refill it in place
     * rather than replace it.
     */
    public final List<DefectReply> replies = new ArrayList<>();

    public DefectReplyAdapter msgAdapter;

    public ListView msgList;

    public LinearLayout scoreLayout;

    public RatingLayout ratingLayout;

    public TextView addInfoView;

    public LinearLayout closeAndReminderLayout;

    public View loadingView;

    /**
     * Ticket from the most recent successful load. The click handlers and dialog listeners read it
     * when they fire, so they act on the latest data.
     */
    public TicketInfo ticketInfo;

    /**
     * Taken from the "id" extra. It is used to fetch the ticket, to mark it checked, and as the
     * prefix of downloaded attachment file names.
     */
    public String ticketId;

    public AttachmentDownloadProcessor mAppDownloader;

    public TicketRequester ticketService;

    /**
     * Same object as this, kept so the anonymous callbacks below can pass the activity as the
     * toast context.
     */
    public Activity hostActivity;

    /**
     * Each of these three dialogs is created on first use and reused afterwards, so its listener
     * is attached only once.
     */
    public TicketServiceEvaluationDialog evaluateDialog;

    public TicketAddInfoDialog addInfoDialog;

    public CloseDialog closeDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail);
        statusView = findViewById(R.id.ticket_status);
        lastTimeView = findViewById(R.id.ticket_last_time);
        statusDotView = findViewById(R.id.ticket_status_dot);
        ticketNoView = findViewById(R.id.ticket_ticketNo);
        attachmentView = findViewById(R.id.ticket_attachment);
        reminderView = findViewById(R.id.reminderTicket);
        closeView = findViewById(R.id.closeTicket);
        evaluateView = findViewById(R.id.evaluate);
        msgList = findViewById(R.id.msg_list);
        scoreLayout = findViewById(R.id.score);
        ratingLayout = findViewById(R.id.ratingLayout);
        addInfoView = findViewById(R.id.ticket_add_information);
        closeAndReminderLayout = findViewById(R.id.closeAndReminderLayout);
        loadingView = findViewById(R.id.ticket_detail_loading);
        findViewById(R.id.actionbar_back_iv).setOnClickListener(this::onBackClick);
        addInfoView.setOnClickListener(this::onAddInfoClick);
        closeView.setOnClickListener(this::onCloseClick);
        reminderView.setOnClickListener(this::onRemindClick);
        evaluateView.setOnClickListener(this::onEvaluateClick);
        ticketService = new TicketRequester(this);
        hostActivity = this;
        // The id is read here before any request. The first load happens in onStart, which runs
        // after onCreate, so ticketId is already set.
        ticketId = getStringExtra2("id");
        attachmentView.setOnItemClickListener(new AttachmentEnterView.ItemClickListener() {
            @Override
            public void onItemClick(String fileName, String filePath) {
                downloadAttachment(fileName, filePath);
            }
        });

        // The adapter renders the replies list. buildReplies later notifies it when the list
        // contents change.
        msgAdapter = new DefectReplyAdapter(hostActivity, R.layout.item_msg_dialog_ticket, replies);
        msgList.setAdapter(msgAdapter);

        // The server is told the ticket has been viewed only when the extra is exactly "1". A
        // missing extra or any other value skips the call.
        String checkState = getStringExtra2("checkState");
        if ("1".equals(checkState)) {
            markTicketChecked();
        }
        mAppDownloader = new AttachmentDownloadProcessor(this);
        // The loading indicator stays visible until loadTicketDetail finishes. Every branch of its
        // callback hides it again.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any traffic prompt the downloader may still be showing as the activity goes away.
        if (mAppDownloader != null) {
            mAppDownloader.dismissTrafficDialog();
        }
    }

    private void onBackClick(View view) {
        // A tap that isFastClick reports as a rapid repeat is ignored.
        if (isFastClick()) {
            return;
        }
        finish();
    }

    private void onAddInfoClick(View view) {
        showAddInfoDialog();
    }

    private void onCloseClick(View view) {
        showCloseDialog();
    }

    private void onRemindClick(View view) {
        if (isFastClick()) {
            return;
        }
        remindTicket(view);
    }

    private void onEvaluateClick(View view) {
        if (isFastClick()) {
            return;
        }

        // The evaluate button has two roles. For status 2 or 4, updateStatusView labels it as
        // close and it opens the close dialog. For status 5 it opens the evaluation dialog. For
        // any other status a tap does nothing.
        int showStatus = ticketInfo.getShowStatus();
        if (showStatus == 2 || showStatus == 4) {
            showCloseDialog();
        } else if (showStatus == 5) {
            showEvaluateDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to PermissionManager so the listener registered in
        // downloadAttachment can get its callback.
        PermissionManager.getInstance().handleResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on every start refreshes the ticket after the user returns from another
        // screen. It also performs the first load.
        reloadTicket();
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Override
    public String getPageId() {
        return "usercenter.ticket.detail";
    }

    /**
     * Asks for permission first and downloads only if it is granted. A denial is ignored. The
     * saved name is ticketId, an underscore, then the file name: id "T1" and "log.txt" give
     * "T1_log.txt".
     */
    public final void downloadAttachment(String fileName, String url) {
        PermissionManager.requestPermission(this, new PermissionListener2() {
            @Override
            public void onGranted(int requestCode) {
                mAppDownloader.downloadWithTrafficCheck(ticketId + "_" + fileName, url, true);
            }

            @Override
            public void onDenied(List<String> deniedList) {
                // do nothing
            }
        });
    }

    /**
     * Replaces the list's layout height with the value ticketService computes for it. buildReplies
     * calls this after every rebuild, so the height follows the current entries.
     */
    public void adjustListHeight(ListView listView) {
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = ticketService.getListViewHeight(listView);
        listView.setLayoutParams(layoutParams);
    }

    /**
     * A submit sends the entered text for the currently loaded ticket. Success shows a toast and
     * reloads; failure only shows a toast.
     */
    public final void showAddInfoDialog() {
        if (addInfoDialog == null) {
            addInfoDialog = new TicketAddInfoDialog(this);
            addInfoDialog.setListener(new TicketAddInfoDialog.Listener() {
                @Override
                public void onSubmit(String content) {
                    ticketService.refuseTicket(1, ticketInfo.getId(), content, new Callback<Resp>() {
                        @Override
                        public void onSuccess(Resp result) {
                            ToastManager.getInstance().showToast(hostActivity, R.string.submit_success);
                            reloadTicket();
                        }

                        @Override
                        public void onFailure(int code) {
                            ToastManager.getInstance().showToast(hostActivity, R.string.toast_retry_later);
                        }
                    });
                }

                @Override
                public void onCancel() {
                    // do nothing
                }
            });
        }
        addInfoDialog.show();
    }

    /**
     * After a submit (whether it succeeds or fails) or a cancel, the ticket is reloaded, so the
     * buttons reflect the server's state after the dialog closes.
     */
    public final void showEvaluateDialog() {
        if (evaluateDialog == null) {
            evaluateDialog = new TicketServiceEvaluationDialog(this);
            evaluateDialog.setListener(new TicketServiceEvaluationDialog.EvaluationListener() {
                @Override
                public void onSubmit(int score, String comment) {
                    ticketService.addComment(ticketInfo.getId(), score, comment, new Callback<Resp>() {
                        @Override
                        public void onSuccess(Resp result) {
                            ToastManager.getInstance().showToast(hostActivity, R.string.submit_success);
                            reloadTicket();
                        }

                        @Override
                        public void onFailure(int code) {
                            ToastManager.getInstance().showToast(hostActivity, R.string.toast_retry_later);
                            reloadTicket();
                        }
                    });
                }

                @Override
                public void onCancel() {
                    reloadTicket();
                }
            });
        }
        evaluateDialog.show();
    }

    /**
     * A confirmed close that succeeds goes straight to the evaluation dialog instead of reloading.
     * The reload comes when that dialog is submitted or cancelled. A failed close only shows a
     * toast.
     */
    public final void showCloseDialog() {
        if (closeDialog == null) {
            closeDialog = new CloseDialog(this);
            closeDialog.setConfirmCallback(new PhotoCallback<Void>() {
                @Override
                public void onConfirm() {
                    ticketService.closeTicket(1, ticketInfo.getId(), 0, "", new Callback<Resp>() {
                        @Override
                        public void onSuccess(Resp result) {
                            showEvaluateDialog();
                        }

                        @Override
                        public void onFailure(int code) {
                            ToastManager.getInstance().showToast(hostActivity, R.string.toast_retry_later);
                        }
                    });
                }
            });
        }
        closeDialog.show();
    }

    /**
     * The dialog cannot be cancelled, so its confirm button, which finishes the activity, is the
     * only way out.
     */
    public final void showDeletedDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.ticket_deleted_message)
            .setPositiveButton(R.string.ticket_deleted_confirm, (dialog, which) -> onDeletedConfirm(dialog, which))
            .setCancelable(false)
            .show();
    }

    public final void onDeletedConfirm(DialogInterface dialog, int which) {
        finish();
    }

    public final void reloadTicket() {
        loadTicketDetail();
    }

    public final void updateStatusView(int status) {
        // Status 1 hides the evaluate button but still sets its label, and it shows the close and
        // reminder row.
        if (status == 1) {
            addInfoView.setVisibility(View.VISIBLE);
            evaluateView.setVisibility(View.GONE);
            evaluateView.setText(R.string.submit);
            closeAndReminderLayout.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.GONE);
        } else if (status == 4) {
            addInfoView.setVisibility(View.VISIBLE);
            evaluateView.setVisibility(View.VISIBLE);
            evaluateView.setText(R.string.ticket_close);
            closeAndReminderLayout.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.GONE);
        } else if (status == 2) {
            addInfoView.setVisibility(View.VISIBLE);
            evaluateView.setVisibility(View.VISIBLE);
            evaluateView.setText(R.string.ticket_close);
            closeAndReminderLayout.setVisibility(View.GONE);
        } else if (status == 5) {
            addInfoView.setVisibility(View.GONE);
            evaluateView.setVisibility(View.VISIBLE);
            evaluateView.setText(R.string.ticket_evaluate);
            closeAndReminderLayout.setVisibility(View.GONE);
        } else if (status == 3) {
            addInfoView.setVisibility(View.GONE);
            evaluateView.setVisibility(View.GONE);
            closeAndReminderLayout.setVisibility(View.GONE);
            SolutionInfo solutionInfo = ticketInfo.getSolutionInfo();
            if (solutionInfo != null) {
                // A score of 4 shows the row and makes the rating read-only (indicator). A score
                // of 0 hides the row and passes false.
                boolean hasScore = solutionInfo.getMarkScore() > 0;
                int visibility = View.VISIBLE;
                if (!hasScore) {
                    visibility = View.GONE;
                }
                setScoreLayoutState(visibility, hasScore);
            }
        } else {
            AlianceAppLog.logInfo("TicketDetailActivity", "unKnow status");
        }
    }

    /**
     * The boolean goes straight to RatingLayout.setIsIndicator.
     */
    public final void setScoreLayoutState(int visibility, boolean isIndicator) {
        scoreLayout.setVisibility(visibility);
        ratingLayout.setIsIndicator(isIndicator);
    }

    /**
     * The result code "00000" means success. A successful response with no value only hides the
     * loading indicator, and the previous ticketInfo is kept.
     */
    public final void loadTicketDetail() {
        ticketService.getTicketDetail(ticketId, true, new PhotoCallback<TicketDetailResp>() {
            @Override
            public void onSuccess(TicketDetailResp result) {
                if ("00000".equals(result.getCode())) {
                    TicketInfo info = result.getValue();
                    if (info == null) {
                        loadingView.setVisibility(View.GONE);
                        return;
                    }
                    // ticketInfo must be assigned before updateStatusView runs, because status 3
                    // reads its solution info from the field.
                    ticketInfo = info;
                    updateHeader(ticketInfo);
                    // The attachment row is filled and shown only when the ticket has a non-blank
                    // attachment value.
                    if (!StringUtils3.isBlank(ticketInfo.getAttachFile())) {
                        attachmentView.setAttachments(ticketInfo.getFileName(), ticketInfo.getAttachFile());
                        attachmentView.setVisibility(View.VISIBLE);
                    }
                    loadingView.setVisibility(View.GONE);

                    buildReplies(ticketInfo);
                    updateStatusView(ticketInfo.getShowStatus());
                } else if ("90610153".equals(result.getCode())) {
                    // the ticket no longer exists
                    loadingView.setVisibility(View.GONE);
                    showDeletedDialog();
                } else {
                    // Any other result code, like a transport failure below, is logged and only
                    // hides the loading indicator.
                    AlianceAppLog.logDebug("TicketDetailActivity", "Attachment information failed to load: " + result.getCode());
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code) {
                AlianceAppLog.logDebug("TicketDetailActivity", "Attachment information failed to load: " + code);
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only a response whose code is not "00000" is acted on, and only by logging the ticket id.
     */
    public final void markTicketChecked() {
        ticketService.updateTicketChecked(ticketId, 1, new Callback<Resp>() {
            @Override
            public void onSuccess(Resp result) {
                if (!"00000".equals(result.getCode())) {
                    AlianceAppLog.logDebug("TicketDetailActivity",
                        "update ticket checked failed, ticketIdForNo:" + ticketId);
                }
            }
        });
    }

    /**
     * The list is rebuilt from scratch on each load. It starts with the appended dev replies, then
     * adds the defect replies that have non-empty content. The solution entry is inserted at the
     * front, then everything is sorted by creation time.
     */
    public final void buildReplies(TicketInfo info) {
        replies.clear();
        List<DefectReply> faeAppendReplies = info.getDefectDevAppendReplies();
        if (faeAppendReplies != null && faeAppendReplies.size() > 0) {
            replies.addAll(0, faeAppendReplies);
        }
        List<DefectReply> defectReplies = info.getDefectReplies();
        if (defectReplies != null && defectReplies.size() > 0) {
            for (DefectReply reply : defectReplies) {
                if (!TextUtils.isEmpty(reply.getContent())) {
                    replies.add(reply);
                }
            }
        }

        SolutionInfo solutionInfo = info.getSolutionInfo();
        if (solutionInfo != null) {
            // The rating widget is set from the solution's score here, while updateStatusView
            // decides whether that score row is visible.
            setRatingLevel(solutionInfo.getMarkScore());
            String solution = solutionInfo.getSolution();
            // When the ticket status is 3 and the solution status is 12, a fixed closed message
            // replaces the solution text.
            if (info.getStatus() == 3 && solutionInfo.getStatus() == 12) {
                solution = getResources().getString(R.string.ticket_solved_close);
            }
            // The solution entry uses the assignment time as its timestamp, so the sort places it
            // among the replies by that time.
            replies.add(0, new DefectReply(solutionInfo.getAssignTime(), solution, 0, ""));
        }

        // The tip is added after sorting, so the comparator never sees its empty time and it
        // always stays at index 0.
        Collections.sort(replies, new ReplyTimeComparator());
        // the communication tip always comes first
        replies.add(0, new DefectReply("", getString(R.string.ticket_communication_tip), 0, ""));
        // The adapter is notified before the height is adjusted, so the height is computed for the
        // new entries.
        msgAdapter.notifyDataSetChanged();

        adjustListHeight(msgList);
    }

    public final void updateHeader(TicketInfo ticketInfo) {
        ticketNoView.setText(ticketInfo.getTicketNo());
        statusView.setText(ticketInfo.getStatusDesc(this));
        lastTimeView.setText(ticketInfo.getLastUpdateTime());

        GradientDrawable gd = new GradientDrawable();
        // A radius of 50 rounds the background of the status dot.
        gd.setCornerRadius(50);
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // for text it cannot parse.
        gd.setColor(Color.parseColor(ticketInfo.getStatusColor()));
        statusDotView.setBackground(gd);
    }

    public final void setRatingLevel(int level) {
        ratingLayout.setLevel(level);
    }

    /**
     * Asks the server to send a reminder for the loaded ticket. The error code "00083" gets its
     * own too-soon toast; every other error shows the retry-later toast.
     */
    public void remindTicket(View view) {
        ticketService.sendTicketEmail(1, ticketInfo.getId(), new PhotoCallback<BaseRsp>() {
            @Override
            public void onSuccess(BaseRsp data) {
                ToastManager.getInstance().showToast(hostActivity, R.string.toast_reminder_success);
            }

            @Override
            public void onError(String code) {
                if ("00083".equals(code)) {
                    ToastManager.getInstance().showToast(hostActivity, R.string.toast_reminder_time_short);
                } else {
                    ToastManager.getInstance().showToast(hostActivity, R.string.toast_retry_later);
                }
            }
        });
    }

    /**
     * Orders defect replies by their creation time.
     */
    public static class ReplyTimeComparator implements Serializable, Comparator<DefectReply> {
        private static final long serialVersionUID = 7008893193780704067L;

        /**
         * One formatter per comparator instance, reused across every comparison within a sort.
         */
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        @Override
        public int compare(DefectReply reply1, DefectReply reply2) {
            try {
                // Each create time is converted from UTC to local time in the same pattern and
                // then parsed, so the comparison gives ascending order with the earliest first.
                String lastTime0 = DateFormatUtils.utcToLocal(reply1.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                String lastTime1 = DateFormatUtils.utcToLocal(reply2.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                return f.parse(lastTime0).compareTo(f.parse(lastTime1));
            } catch (ParseException e) {
                // If either time cannot be parsed, the pair is treated as equal.
                return 0;
            }
        }
    }

}
