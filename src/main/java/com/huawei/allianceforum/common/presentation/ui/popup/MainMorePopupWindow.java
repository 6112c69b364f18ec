/*
 * Small dropdown with two text links, user agreement and privacy statement, anchored under a view.
 * The Builder collects the anchor, plus a text and click listener for each link. The constructor
 * copies them, inflates the layout and binds texts and clicks at once. show sets size, elevation
 * and position before displaying the window. A tap on either link runs its listener and then
 * dismisses the popup.
 */
package com.huawei.allianceforum.common.presentation.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.allianceforum.common.presentation.R;
import com.huawei.allianceforum.common.presentation.ui.PopupWindowWorkaround;
import com.huawei.allianceforum.common.presentation.util.ScreenUtils;

/**
 * 首页右上角"..."
 */
public class MainMorePopupWindow {

  public final Context context;

  public final View anchor;

  public final PopupWindowWorkaround popupWindow;

  public final String userAgreementText;

  public final String privacyText;

  public final View.OnClickListener userAgreementListener;

  public final View.OnClickListener privacyListener;

  public TextView userAgreementView;

  public TextView privacyView;

  public MainMorePopupWindow(Builder builder) {
    // Values are copied here, so changing the Builder after build does not affect this window.
    this.context = Builder.getAnchor(builder).getContext();
    this.anchor = Builder.getAnchor(builder);

    View containerView =
        LayoutInflater.from(Builder.getAnchor(builder).getContext()).inflate(R.layout.forum_common_dropdown_home_more, null, false);

    popupWindow = new PopupWindowWorkaround(containerView);
    this.userAgreementText = Builder.getUserAgreementText(builder);
    this.privacyText = Builder.getPrivacyText(builder);
    this.userAgreementListener = Builder.getUserAgreementListener(builder);
    this.privacyListener = Builder.getPrivacyListener(builder);

    userAgreementView = containerView.findViewById(R.id.user_agreement);
    privacyView = containerView.findViewById(R.id.privacy_statement);

    userAgreementView.setOnClickListener(this::onUserAgreementClick);
    privacyView.setOnClickListener(this::onPrivacyClick);

    bindText();
  }

  public void onUserAgreementClick(View view) {
    // The caller's listener runs first, with the tapped view, and only then is the popup
    // dismissed.
    userAgreementListener.onClick(view);
    popupWindow.dismiss();
  }

  public void onPrivacyClick(View view) {
    privacyListener.onClick(view);
    popupWindow.dismiss();
  }

  public final void bindText() {
    userAgreementView.setText(userAgreementText);
    privacyView.setText(privacyText);
  }

  /**
   * 展示下拉框，绘制内容
   */
  public void show() {
    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setElevation(ScreenUtils.dpToPx(context, 4));

    int[] location = new int[2];
    anchor.getLocationOnScreen(location);

    // With Gravity.END, x counts from the screen's right edge, so the popup's right edge sits 80%
    // of the way across the anchor. Example: screen 1080, anchor left 980, width 100 gives 1080 -
    // 980 - 80 = 20. y places the popup 4 dp below the anchor's bottom.
    int xOffset = ScreenUtils.getScreenWidth(context) - location[0] - (int) (anchor.getWidth() * 0.8);
    int yOffset = location[1] + anchor.getHeight() + ScreenUtils.dpToPx(context, 4);

    popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.END, xOffset, yOffset);
  }

  /**
   * 构建者
   */
  public static final class Builder {

    public View anchor;

    public String userAgreementText;

    public String privacyText;

    public View.OnClickListener userAgreementListener;

    public View.OnClickListener privacyListener;

    public Builder(View anchor) {
      this.anchor = anchor;
    }

    /**
     * Static accessors the window's constructor uses to read the builder's fields.
     */
    public static View getAnchor(Builder builder) {
      return builder.anchor;
    }

    public static String getUserAgreementText(Builder builder) {
      return builder.userAgreementText;
    }

    public static String getPrivacyText(Builder builder) {
      return builder.privacyText;
    }

    public static View.OnClickListener getUserAgreementListener(Builder builder) {
      return builder.userAgreementListener;
    }

    public static View.OnClickListener getPrivacyListener(Builder builder) {
      return builder.privacyListener;
    }

    public MainMorePopupWindow build() {
      return new MainMorePopupWindow(this);
    }

    /**
     * Text and listener are set together and the builder is returned for chaining. Both are read
     * only when build runs.
     */
    public Builder setPrivacy(String privacyText, View.OnClickListener listener) {
      this.privacyText = privacyText;
      this.privacyListener = listener;
      return this;
    }

    /**
     * 设置用户协议
     */
    public Builder setUserAgreement(String userAgreementText, View.OnClickListener listener) {
      this.userAgreementText = userAgreementText;
      this.userAgreementListener = listener;
      return this;
    }
  }
}
