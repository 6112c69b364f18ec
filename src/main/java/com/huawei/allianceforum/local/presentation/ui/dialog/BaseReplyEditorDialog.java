/*
 * Shows a bottom-anchored, full-window dialog for writing a forum reply inside a web-view
 * activity. onCreateView wires the editor views. onResume attaches a keyboard watcher whose height
 * changes go through refreshEditorHeight, and the expand button switches the editor between a
 * fixed height and one stretched to the measured root height. Sending runs submitReply, which
 * checks the network and the text, builds a Comment, shows a loading dialog and syncs permissions
 * before postReply hands it to a view model. handleReplyResult then turns the returned Comment's
 * flags into toasts or subclass hooks, and drafts are kept in shared preferences under getDraftKey
 * whenever the dialog is closed by back press or a tap on the root.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceforum.local.data.source.local.SharedPreferencesHelper;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.NoteDialog;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceforum.local.presentation.model.event.ReplyEvent;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceforum.local.domain.model.Comment;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.presentation.dialog.LoadingDialog;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseWebViewActivity;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.viewmodel.ReplyTopicViewModel;

import java.util.Optional;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses must implement onReplySuccess and may override postReply, getDraftKey, restoreDraft
 * and the empty failure hooks to change where the reply is sent and how errors are shown.
 */
public abstract class BaseReplyEditorDialog extends ForumBaseDialogFragment {

    /**
     * Copied into the request's topic id and into the draft key.
     */
    public String topicId;

    /**
     * Sent as the request's post id; EditCommentDialog also adds it to its draft key.
     */
    public String replyId;

    /**
     * forum section Id
     */
    public String forumId;

    /**
     * the reply to reply
     */
    public String parentId;

    /**
     * the comment the user wants to edit
     */
    public String defaultContent;

    /**
     * Set only when the host activity is a ForumCommonBaseWebViewActivity and stays null
     * otherwise; onCreateDialog and getWebView both read it directly.
     */
    public ForumCommonBaseWebViewActivity webViewActivity;

    public ImageView expandButton;

    public EditText replyEditText;

    public TextView replyAuthorView;

    public AppCompatCheckBox anonymousCheckBox;

    public LoadingDialog loadingDialog;

    /**
     * Its layout params are cast to RelativeLayout.LayoutParams and rewritten by expandEditor and
     * collapseEditor, so its parent in the layout must be a RelativeLayout.
     */
    public View editorRoot;

    /**
     * Whether the view is collapsed
     */
    public boolean isCollapsed;

    /**
     * Whether the keyboard is displayed
     */
    public boolean isKeyboardVisible;

    /**
     * root height
     */
    public int rootHeight;

    /**
     * keyboard height
     */
    public int keyboardHeight;

    /**
     * Created once in initKeyboardWatcher; onDestroy detaches its listener so keyboard events stop
     * reaching this fragment.
     */
    public SoftKeyboardHandler keyboardWatcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof ForumCommonBaseWebViewActivity) {
            webViewActivity = (ForumCommonBaseWebViewActivity) activity;
        }
        // The style has to be set here, before onCreateDialog reads getTheme().
        setStyle(STYLE_NO_FRAME, R.style.ForumCommonDialogTheme);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press is overridden so that closing with back also saves the draft, the same as a
        // tap on the dialog root.
        return new Dialog(webViewActivity, getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
                onDismissWithDraft();
            }
        };
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceLayoutIds.forum_local_reply_topic_dialog, container, false);
        replyAuthorView = view.findViewById(ViewIds3.reply_author);
        replyEditText = view.findViewById(ViewIds3.relay_edit_text);
        editorRoot = view.findViewById(ViewIds3.editor_root);
        expandButton = view.findViewById(ViewIds3.expand);
        anonymousCheckBox = view.findViewById(ViewIds3.anonymous_check);

        ViewGroup dialogRoot = view.findViewById(ViewIds3.dialog_root);
        // The global layout listener runs on every layout pass and is never removed, so rootHeight
        // always holds the latest measured height that collapseEditor uses.
        dialogRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> onRootLayoutMeasured(dialogRoot));
        // Outside touches on the window are turned off in configureDialogWindow, so a tap on this
        // full-screen root closes the dialog through this listener and saves the draft.
        dialogRoot.setOnClickListener(v -> {
            dismiss();
            onDismissWithDraft();
        });

        expandButton.setOnClickListener(this::onExpandToggleClicked);
        // The maximum input length is whatever Comment.getMaxLength() returns.
        replyEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(Comment.getMaxLength())});
        // Subclasses can override bindSendButton to add more behaviour, but they must call super
        // so that clicks still reach onSendClicked.
        bindSendButton(view.findViewById(ViewIds3.send));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keyboardWatcher != null) {
            keyboardWatcher.setListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity can be null here, in which case no watcher is created; a watcher that
        // already exists is reused on later resumes.
        Optional.ofNullable(getActivity()).ifPresent(this::initKeyboardWatcher);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Called after super.onStart so that getDialog returns the dialog built in onCreateDialog.
        configureDialogWindow(getDialog());
    }

    private void configureDialogWindow(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // With ADJUST_NOTHING the window keeps its size when the keyboard opens, so the editor
        // makes room for it itself by setting bottomMargin to keyboardHeight.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Filling the whole screen in both directions makes the root cover everything, which gives
        // the tap-to-close area and the height that collapseEditor stretches to.
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    public final void onRootLayoutMeasured(ViewGroup dialogRoot) {
        rootHeight = dialogRoot.getMeasuredHeight();
        ForumLogger2.errorFormatted("dialogRootHeight: %s", rootHeight);
    }

    public final void initKeyboardWatcher(FragmentActivity activity) {
        if (keyboardWatcher == null) {
            // The watcher observes the activity's decor view, not the dialog's window.
            keyboardWatcher = new SoftKeyboardHandler(activity.getWindow().getDecorView());
            keyboardWatcher.setListener(new SoftKeyboardHandler.OnSoftKeyboardChangeListener() {
                @Override
                public void onKeyboardShown(int inputMethodHeight, int keyBoardHeight) {
                    onKeyboardHeightChanged(keyBoardHeight);
                }

                @Override
                public void onKeyboardHidden(int inputMethodHeight) {
                    // A hidden keyboard is reported as height 0, which sets isKeyboardVisible to
                    // false and removes the bottom margin.
                    onKeyboardHeightChanged(0);
                }
            });
        }
    }

    public final void onKeyboardHeightChanged(Integer height) {
        ForumLogger2.errorFormatted("keyboardHeightChanged to %s", height);
        // For example, a height of 800 marks the keyboard as visible and, after
        // refreshEditorHeight, gives the editor a bottom margin of 800.
        isKeyboardVisible = height > 0;
        keyboardHeight = height;
        refreshEditorHeight();
    }

    /**
     * Reapplies the current mode with the new keyboard height; it never switches between expanded
     * and collapsed.
     */
    public final void refreshEditorHeight() {
        if (isCollapsed) {
            collapseEditor();
        } else {
            expandEditor();
        }
    }

    /**
     * Sizes the editor for a first- or second-level comment
     */
    public final void expandEditor() {
        if (getContext() == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editorRoot.getLayoutParams();
        // The height depends only on the author view: VISIBLE picks the second-level dimension,
        // and INVISIBLE or any other state picks the first-level one.
        params.height = replyAuthorView.getVisibility() == View.VISIBLE
            ? getResources().getDimensionPixelSize(R.dimen.forum_local_reply_editor_dialog_second_level_comment)
            : getResources().getDimensionPixelSize(R.dimen.forum_local_reply_editor_dialog_first_level_comment);
        if (isKeyboardVisible) {
            params.bottomMargin = keyboardHeight;
        } else {
            params.bottomMargin = 0;
        }
        editorRoot.setLayoutParams(params);
        // The flag and the icon change last, so the next toggle click collapses the editor.
        isCollapsed = false;
        expandButton.setImageResource(DrawableResIds.forum_local_ic_arrow_expand);
    }

    /**
     * Stretches the editor to the dialog root height
     */
    public final void collapseEditor() {
        if (getContext() == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editorRoot.getLayoutParams();
        // Until the root has been measured, fall back to the display height
        if (this.attachedContext != null) {
            // A rootHeight of 0 means no layout pass has been measured yet. If attachedContext is
            // null, the height from the previous params is kept.
            params.height = this.rootHeight == 0 ? DisplayUtils.getScreenHeight(this.attachedContext) : this.rootHeight;
        }
        if (isKeyboardVisible) {
            // For example, with a root of 2000 and a keyboard of 800, the editor gets height 1200
            // and bottom margin 800, filling exactly the space above the keyboard.
            params.height -= keyboardHeight;
            params.bottomMargin = keyboardHeight;
        } else {
            params.bottomMargin = 0;
        }
        editorRoot.setLayoutParams(params);
        isCollapsed = true;
        expandButton.setImageResource(DrawableResIds.forum_local_ic_arrow_col);
    }

    private void onExpandToggleClicked(View v) {
        if (isCollapsed) {
            expandEditor();
        } else {
            collapseEditor();
        }
    }

    @Override
    public final void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // replyEditText exists only after onCreateView, which runs after the fragment transaction
        // started by show; showKeyboard is posted to the main looper 200 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(this::showKeyboard, 200L);
    }

    @CallSuper
    public void bindSendButton(TextView sendButton) {
        ViewClicks.setThrottledClickListener(sendButton, this::onSendViewClicked);
    }

    public final void onSendViewClicked(View view) {
        onSendClicked();
    }

    /**
     * This is the hook for the send action, and by default it goes straight to submitReply.
     */
    public void onSendClicked() {
        submitReply();
    }

    public void onDismissWithDraft() {
        saveDraft();
    }

    public void setReplyAuthor(String author) {
        replyAuthorView.setText(author);
    }

    public void setAuthorVisible(boolean visible) {
        // INVISIBLE keeps the view's space in the layout, and this visibility also decides which
        // height expandEditor picks.
        replyAuthorView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public String getReplyContent() {
        return replyEditText.getText().toString();
    }

    /**
     * Set reply text content
     */
    public void setReplyContent(String content) {
        // A null or empty content leaves the current text as it is.
        if (!TextUtils.isEmpty(content)) {
            replyEditText.setText(content);
            try {
                // The caret is moved to the end. setSelection can throw when the length filter has
                // shortened the text below content.length(); that error is caught and only logged.
                replyEditText.setSelection(content.length());
            } catch (Throwable e) {
                ForumLogger2.debug("setReplyContent setSelection error.");
            }
        }
    }

    public WebView getWebView() {
        return webViewActivity.getWebView();
    }

    public void saveDraft() {
        // The old entry is removed first, so closing the dialog with empty text deletes any stored
        // draft instead of keeping the old one.
        clearDraft();
        String reply = getReplyContent();
        if (!TextUtils.isEmpty(reply)) {
            ForumLogger2.error("recordComment");
            SharedPreferencesHelper.getInstance(requireContext()).putString(getDraftKey(), reply);
        }
    }

    public void clearDraft() {
        // Removes only the entry under getDraftKey().
        SharedPreferencesHelper.getInstance(requireContext()).remove(getDraftKey());
    }

    /**
     * send reply(comment)
     */
    public void submitReply() {
        // The network check and the blank check come first; each shows a toast and returns before
        // the keyboard is hidden or the loading dialog is shown.
        if (!NetworkUtils2.isNetworkConnected(requireContext())) {
            ToastUtils.showToastById(attachedContext, StringResources.forum_local_toast_no_network);
            return;
        }
        if (PluralFormatter.isBlank(getReplyContent())) {
            ToastUtils.showToastById(attachedContext, StringResources.forum_local_post_comment_content_empty);
            return;
        }
        String content = getReplyContent();
        Comment request = new Comment();
        request.setPostId(replyId);
        request.setSectionId(forumId);
        request.setTopicId(topicId);
        request.setParentPostId(parentId);
        request.setContent(content);
        // The anonymous checkbox is sent as 1 when checked and 0 otherwise.
        request.setAnonymous(anonymousCheckBox.isChecked() ? 1 : 0);
        // Permissions are synced asynchronously after the loading dialog appears. Each rejecting
        // path in onPermissionsSynced and onPermissionsError dismisses it, and on the success path
        // handleReplyResult does.
        hideKeyboard();
        showLoadingDialog();
        permissionHelper.syncPermissions(
            permission -> onPermissionsSynced(request, permission),
            this::onPermissionsError);
    }

    public final void onPermissionsSynced(Comment request, ForumPermission permission) {
        // Three checks run in order: reply permission in this section, reply permission in
        // general, then the ban flag. The first one that fails shows its toast and stops the send.
        if (!permission.canReplyInSection(forumId)) {
            ToastUtils.showToastById(attachedContext,
                StringResources.forum_local_post_comment_content_no_perm_in_this_section);
            dismissLoadingDialog();
            return;
        }

        if (!permission.canReply()) {
            ToastUtils.showToastById(attachedContext,
                StringResources.forum_local_post_comment_content_no_perm_in_this_section);
            dismissLoadingDialog();
            return;
        }

        if (permission.isBanned()) {
            ToastUtils.showToastById(attachedContext, StringResources.forum_local_user_ban_tips);
            dismissLoadingDialog();
            return;
        }

        postReply(request);
    }

    public final void onPermissionsError(Throwable throwable) {
        ForumLogger2.debugError("ReplyTopicDialog#syncPermissions error", throwable);
        // A failed permission sync is shown to the user as a server-busy toast, and the draft and
        // the dialog stay as they are.
        ToastUtils.showToastById(attachedContext, StringResources.forum_local_toast_server_busy_try_later);
        dismissLoadingDialog();
    }

    /**
     * Restores a saved draft into the editor.
     */
    public void restoreDraft() {
        final String draftContent =
            SharedPreferencesHelper.getInstance(requireContext()).getString(getDraftKey(), null);
        // An empty stored value is removed so that no empty key is left behind, and the editor
        // keeps its current text.
        if (TextUtils.isEmpty(draftContent)) {
            clearDraft();
            return;
        }
        setReplyContent(draftContent);
    }

    public abstract void onReplySuccess(Comment config);

    public void onTopicNotExist() {
    }

    public void onCommentNotExist() {
    }

    /**
     * The base version shows a toast only when defaultContent is set; EditCommentDialog replaces
     * this method.
     */
    public void onReplyNotAllowed() {
        if (defaultContent != null) {
            ToastUtils.showToastById(attachedContext, StringResources.forum_local_post_comment_cannot_reply);
        }
    }

    public void onParentReferenceDeleted() {
    }

    public void postReply(Comment requestConfig) {
        // The view model is scoped to this fragment, so repeated sends use the same
        // ReplyTopicViewModel instance.
        new ViewModelProvider(this, viewModelFactory).get(ReplyTopicViewModel.class)
            .replyTopic(requestConfig, b -> onReplySubmitted(requestConfig, b));
    }

    public final void onReplySubmitted(Comment request, Boolean success) {
        handleReplyResult(request, success);
    }

    public void handleReplyResult(Comment request, boolean success) {
        // The loading dialog is dismissed first on both success and failure.
        dismissLoadingDialog();
        if (success) {
            clearDraft();
            // dismissAllowingStateLoss lets the dialog close even if the result arrives after the
            // fragment's state has been saved.
            dismissAllowingStateLoss();
            // The review status decides: 4 shows the URL warning and defers onReplySuccess
            // until that dialog closes. 1 and 2 skip the success toast and the event. Any other
            // value toasts and posts ReplyEvent.
            int reviewStatus = request.getReviewStatus();
            if (reviewStatus == 4) {
                showUrlWarningDialog(request);
                return;
            } else if (reviewStatus != 2
                && reviewStatus != 1) {
                ToastUtils.showToastById(attachedContext, StringResources.forum_local_post_comment_success);
                EventBus.getDefault().post(new ReplyEvent());
            }
            onReplySuccess(request);
            return;
        }
        // This status code clears the draft and closes the dialog, and its message goes to the web
        // page instead of a native toast.
        if (request.getStatusCode() == 92211300) {
            clearDraft();
            dismissAllowingStateLoss();
            String content = attachedContext.getString(StringResources.forum_not_reply_temporarily);
            ViewUtils.postToastToWebView(getWebView(), content);
            return;
        } else if (request.isPostedTooFrequently()) {
            ToastUtils.showToastById(attachedContext, StringResources.forum_local_comment_post_too_frequently);
            return;
        } else if (request.isTopicNotExist()) {
            onTopicNotExist();
            return;
        } else if (request.isCommentNotExist()) {
            onCommentNotExist();
            return;
        } else if (request.isParentDeleted()) {
            onParentReferenceDeleted();
            return;
        } else if (request.isTopicClosed()) {
            ToastUtils.showToastById(attachedContext, StringResources.forum_local_post_comment_topic_closed);
            return;
        } else if (request.isReplyNotAllowed()) {
            onReplyNotAllowed();
            return;
        } else if (request.isTimesLimited()) {
            int timesLimit = request.getTimesLimit();
            // A positive limit is put into the message; zero or a negative value falls back to the
            // generic text.
            if (timesLimit > 0) {
                ToastUtils.showToastOnUiThread(attachedContext,
                    getString(StringResources.forum_local_post_comment_times_limited, timesLimit));
            } else {
                ToastUtils.showToastOnUiThread(attachedContext,
                    getString(StringResources.forum_local_post_comment_times_limited_generic));
            }
            return;
        } else if (request.isIntervalLimited()) {
            int coolDownSec = request.getIntervalSeconds();
            // A positive cool-down in seconds is put into the message; otherwise the general
            // interval text is shown.
            if (coolDownSec > 0) {
                ToastUtils.showToastOnUiThread(attachedContext,
                    getString(StringResources.forum_local_send_topic_interval_limit, coolDownSec));
            } else {
                ToastUtils.showToastOnUiThread(attachedContext,
                    getString(StringResources.forum_local_send_topic_interval_limit_general));
            }
            return;
        }
        String banTime = request.getBanTime();
        if (!TextUtils.isEmpty(banTime)) {
            // The first two hyphens are replaced with the localized year and month words and the
            // day word is added at the end, so a value shaped A-B-C is shown as A, year, B, month,
            // C, day inside the ban message.
            String banTimeDate = banTime
                .replaceFirst("-", getString(StringResources.forum_local_year))
                .replaceFirst("-", getString(StringResources.forum_local_month));

            ToastUtils.showToastOnUiThread(attachedContext,
                getString(StringResources.forum_local_gag, banTimeDate) + getString(StringResources.forum_local_day));
            return;
        }
        // catch all
        ToastUtils.showToastById(attachedContext, StringResources.forum_local_toast_server_busy_try_later);
    }

    public void hideKeyboard() {
        SoftKeyboardHandler.hideKeyboard(replyEditText);
    }

    public final void showKeyboard() {
        SoftKeyboardHandler.showKeyboard(replyEditText);
    }

    /**
     * Show warning that we will ignore any URLs in the message
     */
    public void showUrlWarningDialog(Comment request) {
        // After a successful send that needs the URL warning, this dialog opens on the activity,
        // because the editor itself has already been dismissed.
        NoteDialog dialog = new NoteDialog(requireActivity(),
            getString(StringResources.forum_local_post_comment_success_with_url_dialog_title),
            getString(StringResources.forum_local_post_comment_ignored_dialog_message),
            getString(StringResources.forum_local_post_comment_success_with_url_dialog_ok));
        dialog.setCancelable(true);
        // The warning can be closed with back but not with a tap outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Every way of closing the warning leads to onReplySuccess, so the success hook always
        // runs after the warning.
        dialog.setOnDismissListener(dialogInterface -> onUrlWarningDismissed(request, dialogInterface));
    }

    public final void onUrlWarningDismissed(Comment request, DialogInterface dialogInterface) {
        onReplySuccess(request);
    }

    public void showLoadingDialog() {
        // Any loading dialog that is already showing is closed before the field is replaced, so an
        // earlier one is not left on screen.
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog(requireActivity());
        loadingDialog.setMessageRes(StringResources.forum_local_posting);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public String getDraftKey() {
        // The key is built by joining forumId, topicId and parentId as they are, with no
        // separator.
        return "local_comment_draft_new_key_" + forumId + topicId + parentId;
    }
}
