/*
 * Connects the fragment's annotated view fields to the inflated layout and later clears them. The
 * constructor finds each view by id in the source view and assigns it to the matching fragment
 * field as its declared type; unbind sets each of those fields back to null.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.EmailAuthCodeLayout;

public class DunsContactInformationFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  public DunsContactInformationFragment fragment;

  @UiThread
  public DunsContactInformationFragment_ViewBinding(DunsContactInformationFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.backButton =
        Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'backButton'", ImageView.class);
    fragment.nextBtn =
        Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
    fragment.cancelBtn =
        Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    fragment.contactName =
        Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", EditText.class);
    fragment.contactNameTip =
        Utils.findRequiredViewAsType(source, R.id.contactNameTip, "field 'contactNameTip'", TextView.class);
    fragment.contactJob =
        Utils.findRequiredViewAsType(source, R.id.contactJob, "field 'contactJob'", EditText.class);
    fragment.contactJobTip =
        Utils.findRequiredViewAsType(source, R.id.contactJobTip, "field 'contactJobTip'", TextView.class);
    fragment.contactBusinessPhone =
        Utils.findRequiredViewAsType(source, R.id.contactBusinessPhone, "field 'contactBusinessPhone'", EditText.class);
    fragment.contactBusinessTip =
        Utils.findRequiredViewAsType(source, R.id.contactBusinessTip, "field 'contactBusinessTip'", TextView.class);
    fragment.contactBusinessEmail =
        Utils.findRequiredViewAsType(source, R.id.contactBusinessEmail, "field 'contactBusinessEmail'", EditText.class);
    fragment.contactBusinessEmailTip =
        Utils.findRequiredViewAsType(source, R.id.contactBusinessEmailTip, "field 'contactBusinessEmailTip'", TextView.class);
    fragment.emailAuthCodeLayout =
        Utils.findRequiredViewAsType(source, R.id.emailAuthCodeLayout, "field 'emailAuthCodeLayout'", EmailAuthCodeLayout.class);
    fragment.contactEmailCodeTip =
        Utils.findRequiredViewAsType(source, R.id.contactEmailCodeTip, "field 'contactEmailCodeTip'", TextView.class);
    fragment.contactMessage =
        Utils.findRequiredViewAsType(source, R.id.contactMessage, "field 'contactMessage'", TextView.class);
    fragment.countryCode =
        Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", TextView.class);
    fragment.checkBox =
        Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DunsContactInformationFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.backButton = null;
    fragment.nextBtn = null;
    fragment.cancelBtn = null;
    fragment.contactName = null;
    fragment.contactNameTip = null;
    fragment.contactJob = null;
    fragment.contactJobTip = null;
    fragment.contactBusinessPhone = null;
    fragment.contactBusinessTip = null;
    fragment.contactBusinessEmail = null;
    fragment.contactBusinessEmailTip = null;
    fragment.emailAuthCodeLayout = null;
    fragment.contactEmailCodeTip = null;
    fragment.contactMessage = null;
    fragment.countryCode = null;
    fragment.checkBox = null;
  }
}
