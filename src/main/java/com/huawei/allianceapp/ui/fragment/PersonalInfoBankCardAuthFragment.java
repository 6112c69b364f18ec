/*
 * Drives a form where the user enters a real name, an identity code in ctfCode, a bank card number
 * and a phone number, proves the phone with an SMS code and submits it all for bank card
 * authentication. onCreateView inflates and binds the layout once, wires the listeners and asks
 * AuthStateFetcher for saved card data; that data prefills the fields and triggers a repeat check
 * of the identity code. The Next button runs isFormValid and then submitCardAuth. A reply with an
 * error code opens an explanation dialog that leads either to manual certification or to an inline
 * error, while a clean reply moves the host activity to its next page. Async replies that arrive
 * after detach are dropped by checking attachedContext.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.TipTextWatcher;
import com.huawei.allianceapp.beans.http.GetSubmitCardReq;
import com.huawei.allianceapp.beans.metadata.UserInfo4Card;
import com.huawei.allianceapp.AuthCodeSendCallback;
import com.huawei.allianceapp.features.realnameauthentication.personal.PersonalBankCardAuthenticationActivity;
import com.huawei.allianceapp.features.realnameauthentication.personal.manual.ManualCertifyActivity;
import com.huawei.allianceapp.errormessage.ErrorMessage;
import com.huawei.allianceapp.EmailValidator;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.PhoneTextWatcher;
import com.huawei.allianceapp.CtfCodeValidator;
import com.huawei.allianceapp.AuthStateFetcher;
import com.huawei.allianceapp.ui.dialog.ExplainDailog;
import com.huawei.allianceapp.ui.fragment.base.BaseAuthCodeFragment;
import com.huawei.allianceapp.ui.widget.VerificationCodeLayout;
import com.huawei.allianceapp.AuthCodeRequest;
import com.huawei.alliance.base.log.AlianceAppLog;

import java.util.Locale;

public class PersonalInfoBankCardAuthFragment extends BaseAuthCodeFragment {
  private static final String TAG = "PersonalInfoBankCardAuthFragment";

  @BindView(R2.id.individual_basic_back_button)
  public ImageView backButton;

  @BindView(R2.id.image_cancle)
  public ImageView imageCancle;

  @BindView(R2.id.previousBtn)
  public LinearLayout previousBtn;

  @BindView(R2.id.nextBtn)
  public LinearLayout nextBtn;

  @BindView(R2.id.realName)
  public EditText realName;

  @BindView(R2.id.realNameTip)
  public TextView realNameTip;

  @BindView(R2.id.ctfCode)
  public EditText ctfCode;

  @BindView(R2.id.ctfCodeTip)
  public TextView ctfCodeTip;

  @BindView(R2.id.bankCardNum)
  public EditText bankCardNum;

  @BindView(R2.id.bankCardNumTip)
  public TextView bankCardNumTip;

  @BindView(R2.id.contactPhoneInput)
  public EditText contactPhoneInput;

  @BindView(R2.id.ll_modify)
  public LinearLayout llModify;

  @BindView(R2.id.modification_comments)
  public TextView modificationComments;

  @BindView(R2.id.contactPhoneTip)
  public TextView contactPhoneTip;

  @BindView(R2.id.btn_next)
  public TextView btnNext;

  @BindView(R2.id.smsAuthCodeLayout)
  public VerificationCodeLayout smsAuthCodeLayout;

  @BindView(R2.id.waitLayout)
  public LinearLayout mWaitLayout;

  @BindView(R2.id.authCodeButton)
  public TextView smsAuthCodeButton;

  @BindView(R2.id.authCodeInput)
  public EditText smsAuthCodeInput;

  /**
   * Host activity, cast in onCreateView, so this fragment only works inside a
   * PersonalBankCardAuthenticationActivity. submitCardAuth calls its goNextPage after a successful
   * submission.
   */
  public PersonalBankCardAuthenticationActivity authActivity;

  /**
   * Kept across onCreateView calls so the layout is inflated, bound and wired only once per
   * fragment instance.
   */
  public View rootView;

  /**
   * True only after the server check in checkCtfCodeRepeated reports that the code is not
   * repeated. It is set false when ctfCode gains focus, and isFormValid refuses to pass while it
   * is false.
   */
  public boolean ctfCodeAvailable;
  /**
   * Ensures the AuthCodeRequest text watcher is attached to smsAuthCodeLayout on the first
   * successful code request only, so repeated taps do not stack watchers.
   */
  private boolean smsAuthCodeLayoutWatcherAdded;
  public String mobile;
  public String email;

  /**
   * Non-null between onAttach and onDetach. Async callbacks test it and return early when it is
   * null, since getString and view updates need an attached fragment.
   */
  public Context attachedContext;

  public int authCodeSendCount = 1;
  public boolean smsCodeVerified = false;
  /**
   * Countdown length is 2*60*1000 = 120000 ms, with 1000 ms ticks. Both fields must stay declared
   * above smsCountDownTimer: field initializers run top to bottom, so moving them below would
   * build the timer with 0 values.
   */
  public long countDownInterval = 2 * 60 * 1000;
  public long onTickInterval = 1000;

  public CountDownTimer smsCountDownTimer =
      new CountDownTimer(countDownInterval, onTickInterval) {
        @Override
        public void onTick(long l) {
          // Remaining time is shown in whole seconds, e.g. l = 119000 gives 119. The button stays
          // disabled until onFinish re-enables it with the default label.
          String text = String.format(Locale.ENGLISH,
              getString(R.string.validation_code_retry), l / onTickInterval);

          smsAuthCodeLayout.setAuthCodeButtonState(text, false);
        }

        @Override
        public void onFinish() {
          smsAuthCodeLayout.setAuthCodeButtonState(getString(R.string.get_validation_code), true);
        }
      };
  // error codes for which the user is offered manual authentication instead
  public String manualAuthErrorCode1 = "70007503";
  public String manualAuthErrorCode2 = "70007504";
  public String manualAuthErrorCode3 = "70003015";
  public String manualAuthErrorCode4 = "70009060";
  /**
   * Decided in showExplainDialog from the error code. The dialog's onAction reads it later to
   * choose between manual certification and the inline error.
   */
  public boolean manualAuthRequired = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_personal_info_bankcard_auth, container, false);
      ButterKnife.bind(this, rootView);
      authActivity = (PersonalBankCardAuthenticationActivity) getActivity();
      // The wait layout stays visible until the user-info reply arrives in loadUserInfo.
      mWaitLayout.setVisibility(View.VISIBLE);
      initListeners();
      loadUserInfo();
    }
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the countdown so onTick and onFinish no longer call getString or touch
    // smsAuthCodeLayout after the fragment is destroyed.
    smsCountDownTimer.cancel();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    attachedContext = context;
    AlianceAppLog.info(TAG, "onAttach");
  }

  @Override
  public void onDetach() {
    super.onDetach();
    attachedContext = null;
    AlianceAppLog.info(TAG, "onDetach");
  }

  /**
   * Evaluates every check without stopping at the first failure, so all relevant tips become
   * visible at once. An empty name, an empty card number or a blank phone shows its own tip. The
   * identity code and SMS code checks delegate to their validators, which manage their own tips.
   * Even with every field valid, the result is false until ctfCodeAvailable is true, e.g. while
   * the repeat check is still pending.
   */
  public final boolean isFormValid() {
    boolean allValid = true;

    if (StringUtils.isEmpty(realName.getText().toString())) {
      realNameTip.setVisibility(View.VISIBLE);
      allValid = false;
    }

    if (!CtfCodeValidator.validate(ctfCode.getText().toString(), ctfCodeTip)) {
      allValid = false;
    }

    if (StringUtils.isEmpty(bankCardNum.getText().toString())) {
      bankCardNumTip.setVisibility(View.VISIBLE);
      allValid = false;
    }

    if (StringUtils.isBlank(contactPhoneInput.getText().toString())) {
      contactPhoneTip.setVisibility(View.VISIBLE);
      allValid = false;
    }

    if (!smsAuthCodeLayout.validateAuthCodeInput()) {
      allValid = false;
    }

    return allValid && ctfCodeAvailable;
  }

  /**
   * Only queries the server when the code passes local validation; an invalid code leaves
   * ctfCodeAvailable as it was. A reply with isRepeat 1 marks the code unavailable and shows the
   * full repeated-code tip. Any other value hides the tip and allows submission.
   */
  public final void checkCtfCodeRepeated() {
    if (CtfCodeValidator.validate(ctfCode.getText().toString(), ctfCodeTip)) {
      checkUser(ctfCode.getText().toString().trim(), rsp -> {
        if (attachedContext == null) {
          AlianceAppLog.warn(TAG, "checkUser fragment has detached, return");
          return;
        }
        if (rsp.getIsRepeat() == 1) {
          ctfCodeAvailable = false;
          ctfCodeTip.setText(getString(R.string.repeated_ctf_code_full_tip));
          ctfCodeTip.setVisibility(View.VISIBLE);
        } else {
          ctfCodeTip.setVisibility(View.GONE);
          ctfCodeAvailable = true;
        }
      });
    }
  }

  /**
   * Reads mobile and email from the arguments, to be forwarded later to manual certification. The
   * wait layout is hidden on every reply, even a null one. Only a reply carrying card data fills
   * the form and runs the repeat check, so a prefilled code can be accepted without the user
   * touching the field.
   */
  public final void loadUserInfo() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      mobile = bundle.getString("mobile");
      email = bundle.getString("email");
    }
    btnNext.setText(R.string.next_step);
    AuthStateFetcher.queryUserInfoCard(getContext(), rsp -> {
      mWaitLayout.setVisibility(View.GONE);
      if (rsp != null && rsp.getUserInfo4Card() != null) {
        fillUserInfo(rsp.getUserInfo4Card());
        checkCtfCodeRepeated();
      }
    });
  }

  /**
   * errorStr must not be null, because equals is called on it. submitCardAuth only passes codes it
   * has already found non-empty.
   */
  public final boolean isManualAuthErrorCode(String errorStr) {
    return errorStr.equals(manualAuthErrorCode1) || errorStr.equals(manualAuthErrorCode2) ||
        errorStr.equals(manualAuthErrorCode3) || errorStr.equals(manualAuthErrorCode4);
  }

  public final void initListeners() {
    smsAuthCodeLayoutWatcherAdded = false;
    realName.addTextChangedListener(new TipTextWatcher(realNameTip));
    ctfCode.addTextChangedListener(new CtfCodeValidator(ctfCodeTip));
    bankCardNum.addTextChangedListener(new TipTextWatcher(bankCardNumTip));
    contactPhoneInput.addTextChangedListener(new PhoneTextWatcher(contactPhoneTip, false));
    // Leaving the field starts a server repeat check. Focusing it clears ctfCodeAvailable, so an
    // edited code cannot be submitted before it is checked again.
    ctfCode.setOnFocusChangeListener((view, isFocused) -> {
      if (!isFocused) {
        checkCtfCodeRepeated();
      } else {
        ctfCodeAvailable = false;
      }
    });
    backButton.setOnClickListener(view -> {

      Activity activity = getActivity();

      if (activity != null) {
        activity.finish();
      }
    });

    // Previous and back both close the host activity rather than moving to an earlier page.
    previousBtn.setOnClickListener(view -> {
      Activity activity = getActivity();
      if (activity != null) {
        activity.finish();
      }
    });

    nextBtn.setOnClickListener(view -> {
      if (!isFormValid()) {
        return;
      }
      submitCardAuth();
    });

    // A blank phone only shows its tip. Otherwise every tap sends a code through the inherited
    // sendSmsAuthCode with the countdown timer. The watcher that reacts to the typed code, built
    // with authCodeSendCount, is attached only on the first such tap.
    smsAuthCodeLayout.setAuthCodeButtonOnClick(view -> {
      String phone = contactPhoneInput.getText().toString();
      if (StringUtils.isBlank(phone)) {
        contactPhoneTip.setVisibility(View.VISIBLE);
      } else {
        sendSmsAuthCode(phone, null, smsAuthCodeLayout, smsCountDownTimer);
        if (smsAuthCodeLayoutWatcherAdded) {
          return;
        }
        smsAuthCodeLayoutWatcherAdded = true;
        AuthCodeRequest authCodeRequest =
            new AuthCodeRequest(smsAuthCodeLayout.getAuthCodeTip(), new AuthCodeSendCallback(this), authCodeSendCount);
        smsAuthCodeLayout.addTextWatcher(authCodeRequest);
      }
    });

    imageCancle.setOnClickListener(view -> {
      llModify.setVisibility(View.GONE);
    });
  }

  /**
   * Only non-empty stored values overwrite fields, so empty ones leave the layout's current text.
   * A stored phone starting with 0086 is shown without those four characters, e.g. 0086 followed
   * by digits shows just the digits, and buildSubmitCardRequest adds the prefix back. Setting the
   * ctfCode text also fires its CtfCodeValidator watcher.
   */
  public final void fillUserInfo(UserInfo4Card userInfo4Card) {

    if (StringUtils.isNotEmpty(userInfo4Card.getRealName())) {
      realName.setText(userInfo4Card.getRealName());
    }
    if (StringUtils.isNotEmpty(userInfo4Card.getIdCard())) {
      ctfCode.setText(userInfo4Card.getIdCard());
    }
    if (StringUtils.isNotEmpty(userInfo4Card.getBankAccNo())) {
      bankCardNum.setText(userInfo4Card.getBankAccNo());
    }
    if (StringUtils.isNotEmpty(userInfo4Card.getCellPhone())) {
      String cr = userInfo4Card.getCellPhone();
      if (userInfo4Card.getCellPhone().startsWith("0086")) {
        cr = userInfo4Card.getCellPhone().substring(4);
      }
      contactPhoneInput.setText(cr);
    }
  }

  /**
   * Both button labels and manualAuthRequired derive from the same check of errorCode, so the
   * manual-certification label matches what onAction does. manualAuthRequired must be set before
   * show(), since onAction reads it when the user acts.
   */
  public final void showExplainDialog(String errorMessage, String errorCode) {
    ExplainDailog explainDailog = new ExplainDailog(getContext(),
        new ExplainDailog.ActionListener() {
          @Override
          public void onAction() {
            if (manualAuthRequired) {
              Activity activity = getActivity();
              if (activity != null) {
                activity.finish();
              }
              // The activity is finished before ManualCertifyActivity starts, and the mobile and
              // email taken from the arguments are passed on.
              Intent intent = new Intent(getContext(), ManualCertifyActivity.class);
              intent.putExtra("mobile", mobile);
              intent.putExtra("email", email);
              ActivityNavigator.startActivity(getContext(), intent);
            } else {
              llModify.setVisibility(View.VISIBLE);
              modificationComments.setText(errorMessage);
            }
          }
        });
    explainDailog.setContent(errorMessage);
    explainDailog.setLeftText(getString(isManualAuthErrorCode(errorCode) ? R.string.authentication_sure
        : R.string.cancel_zh));
    explainDailog.setRightText(getString(isManualAuthErrorCode(errorCode) ? R.string.change_manual_authentication
        : R.string.btn_recertification));
    manualAuthRequired = isManualAuthErrorCode(errorCode);
    explainDailog.show();
  }

  public final GetSubmitCardReq buildSubmitCardRequest() {
    GetSubmitCardReq request = new GetSubmitCardReq();
    request.setRealName(realName.getText().toString());
    request.setIdCard(ctfCode.getText().toString());
    request.setBankAccNo(bankCardNum.getText().toString());
    // Prefixes 0086 to the typed phone, the inverse of the stripping done in fillUserInfo.
    request.setCellPhone("0086" + contactPhoneInput.getText().toString());
    request.setSmsAuthCode(smsAuthCodeLayout.getAuthCodeInput());
    return request;
  }

  /**
   * A null response is ignored with no message. A non-empty error code is turned into a localized
   * message by ErrorMessage and shown in the explain dialog. Otherwise the host moves on with
   * goNextPage.
   */
  public final void submitCardAuth() {
    AuthStateFetcher.submitCardInfo(getContext(), buildSubmitCardRequest(), response -> {
      if (response != null) {
        if (!StringUtils.isEmpty(response.getErrorCode())) {
          showExplainDialog(ErrorMessage.getInstance().getErrorMessage(response.getErrorCode()), response.getErrorCode());
          return;
        }
        if (authActivity != null) {
          authActivity.goNextPage();
        }
      }
    });
  }

  /**
   * Passes the trimmed phone and the entered code to the inherited three-argument overload. Any
   * non-empty error code marks the code unverified. On success the phone input is disabled, so the
   * verified code stays tied to that number, and the layout tip reflects the result either way.
   */
  public final void verifySmsAuthCode(CharSequence text) {
    verifySmsAuthCode(contactPhoneInput.getText().toString().trim(), text, rsp -> {
      if (attachedContext == null) {
        AlianceAppLog.warn(TAG, "verifySmsAuthCode fragment has detached, return");
        return;
      }
      if (!StringUtils.isEmpty(rsp.getErrorCode())) {
        smsCodeVerified = false;
      } else {
        smsCodeVerified = true;
      }
      if (smsCodeVerified) {

        contactPhoneInput.setEnabled(false);
      }
      smsAuthCodeLayout.setAuthCodeTip(smsCodeVerified);
    });
  }
}
