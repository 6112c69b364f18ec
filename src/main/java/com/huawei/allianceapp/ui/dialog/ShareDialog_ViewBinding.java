/*
 * Binds a ShareDialog to its layout. share_moments, share_friends and report become TextView
 * fields on the dialog, view_line becomes a plain View field, and share_cancel and share_links are
 * wired for clicks only. Every clickable view forwards to the same dialog onClick, so that method
 * must tell them apart by the clicked view's id. unbind works once, nulling the four dialog fields
 * and detaching all five listeners through the references this binding keeps.
 */
package com.huawei.allianceapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class ShareDialog_ViewBinding implements Unbinder {
  public ShareDialog target;

  /**
   * One reference per clickable view; shareCancelView and shareLinksView are the only references
   * to views that have no field on the dialog.
   */
  public View shareMomentsView;

  public View shareFriendsView;

  public View reportView;

  public View shareCancelView;

  public View shareLinksView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_moments, "field 'shareMoments' and method 'onClick'");
    // castView reuses the view already found and fails if it is not a TextView, so the field and
    // the listener refer to the same instance.
    target.shareMoments = Utils.castView(view, R.id.share_moments, "field 'shareMoments'", TextView.class);
    shareMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends, "field 'shareFriends' and method 'onClick'");
    target.shareFriends = Utils.castView(view, R.id.share_friends, "field 'shareFriends'", TextView.class);
    shareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Fetched without a type check because the dialog field takes any View; it gets no listener.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.share_cancel, "method 'onClick'");
    shareCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_links, "method 'onClick'");
    shareLinksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareMoments = null;
    target.shareFriends = null;
    target.report = null;
    target.viewLine = null;

    // Removing the listeners takes the anonymous listeners' captured reference to the dialog off
    // the views.
    shareMomentsView.setOnClickListener(null);
    shareMomentsView = null;
    shareFriendsView.setOnClickListener(null);
    shareFriendsView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    shareCancelView.setOnClickListener(null);
    shareCancelView = null;
    shareLinksView.setOnClickListener(null);
    shareLinksView = null;
  }
}
