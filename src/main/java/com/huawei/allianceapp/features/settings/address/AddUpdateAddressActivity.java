/*
 * Lets the user add a new delivery address or edit or delete an existing one. onCreate reads
 * openType from the intent: 1 means edit, in which case the form is filled from the address JSON
 * and the delete icon shows; any other value means add. The area picker cascades from province to
 * city to county and writes the chosen names into shared fields. The save button checks the input,
 * builds an add or update bean and sends it through PersonalServerManager. A successful add,
 * update or delete sets RESULT_OK and finishes the activity; failures only show a toast.
 */
package com.huawei.allianceapp.features.settings.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.util.ValidateUtil;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.features.settings.address.bean.AddNewAddressBean;
import com.huawei.allianceapp.features.settings.address.bean.OperateAddressResp;
import com.huawei.allianceapp.features.settings.address.bean.UpdateAddressBean;
import com.huawei.allianceapp.features.settings.address.bean.UserAddress;
import com.huawei.allianceapp.identityverify.listener.OnAddressSelectedListener;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.identityverify.bean.metadata.City;
import com.huawei.allianceapp.identityverify.bean.metadata.County;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;
import com.huawei.allianceapp.features.settings.address.addressselect.AddressSelectorDialog;
import com.huawei.allianceapp.network.base.BaseRequestBean;
import com.huawei.allianceapp.network.presonal.AddAddressRequest;
import com.huawei.allianceapp.network.presonal.DeleteAddressRequest;
import com.huawei.allianceapp.network.presonal.PersonalServerManager;
import com.huawei.allianceapp.network.presonal.UpdateAddressRequest;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.features.settings.address.addressselect.AddresseeAreaAdapterModel;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwswitch.widget.HwSwitch;

public class AddUpdateAddressActivity extends BaseSecondActivity {
    private static final String TAG = "AddUpdateAddressActivity";

    /**
     * Tag codes "0" to "3" are sent as the address tag; onTagClicked maps radio buttons to them
     * and fillFromIntent maps them back.
     */
    private static final String TAG_HOME_STRING = "0";

    private static final String TAG_COMPANY_STRING = "1";

    private static final String TAG_SCHOOL_STRING = "2";

    private static final String TAG_OTHER_STRING = "3";

    /**
     * Always written into addressField1 for both add and update; the phone country code below is
     * sent only with new addresses.
     */
    private static final String COUNTRY_CODE = "CN";

    private static final String PHONE_NUMBER_COUNTRY_CODE = "0086";

    /**
     * Update and delete succeed on "0", while add succeeds only on "00000"; each response handler
     * checks its own code.
     */
    private static final String SUCCESSFUL_RESPONSE_CODE = "0";

    private static final String SUCCESSFUL_RESPONSE_CODE_FIVE = "00000";

    /**
     * Returned by the add request when the user already has too many addresses; the toast shows
     * MAX_ADDRESS_SIZE (30) as the limit.
     */
    private static final String AMOUNT_OF_EXCEEDING_ADDRESS_CODE = "92180013";

    private static final int MAX_ADDRESS_SIZE = 30;

    /**
     * Compared with the "openType" intent extra; the extra defaults to 0, which selects add mode.
     */
    private static final int UPDATE_EXISTING_ADDRESS = 1;

    /**
     * province, city and county are set only when the picker reaches a county and stay null until
     * then.
     */
    public String province;

    public String city;

    public String county;

    /**
     * Null means no tag is selected; it is sent as is in both beans.
     */
    public String addressTag;

    /**
     * Created once in initViews and reused by every showAreaPicker call.
     */
    public AddressSelectorDialog pickerDialog;

    public EditText nameEdit;

    public EditText phoneEdit;

    public TextView areaText;

    public EditText detailEdit;

    public RadioGroup tagRadioGroup;

    public HwSwitch defaultSwitch;

    public Button addButton;

    public ImageView deleteIcon;

    public DeleteAddressDialog deleteDialog;

    public int openType;

    public AddNewAddressBean addBean;

    /**
     * In edit mode it comes from the intent JSON and is changed in place by buildUpdateBean; it
     * stays null if the JSON cannot be parsed.
     */
    public UpdateAddressBean updateBean;

    public UserAddress userAddress;

    /**
     * Reads the current form state; the area fields come from the picker fields, not from
     * areaText, so they are null if no area was picked.
     */
    public final AddNewAddressBean buildAddBean() {
        AddNewAddressBean bean = new AddNewAddressBean();
        bean.setName(nameEdit.getText().toString());
        bean.setPhoneNumber(phoneEdit.getText().toString());
        bean.setAddressField1(COUNTRY_CODE);
        bean.setAddressField2(province);
        bean.setAddressField3(city);
        bean.setAddressField4(county);
        bean.setDetailAddress(detailEdit.getText().toString());
        bean.setIsDefault(defaultSwitch.isChecked() ? 1 : 0);
        bean.setTag(addressTag);
        bean.setPhoneNumberCountryCode(PHONE_NUMBER_COUNTRY_CODE);
        return bean;
    }

    /**
     * Joins province, city and county with no separator, the same way onCountySelected fills
     * areaText, so the two strings can be compared.
     */
    public final String joinAddressFields(UpdateAddressBean bean) {
        return bean.getAddressField2() + bean.getAddressField3() + bean.getAddressField4();
    }

    /**
     * Returns null when no address was loaded; requestUpdateAddress then shows the save-failure
     * toast.
     */
    public final UpdateAddressBean buildUpdateBean() {
        if (updateBean != null) {
            updateBean.setName(nameEdit.getText().toString());
            updateBean.setPhoneNumber(phoneEdit.getText().toString());
            updateBean.setAddressField1(COUNTRY_CODE);
            // Only replace the region fields when a different area was picked
            if (!joinAddressFields(updateBean).equals(areaText.getText().toString())) {
                updateBean.setAddressField2(province);
                updateBean.setAddressField3(city);
                updateBean.setAddressField4(county);
            }
            updateBean.setDetailAddress(detailEdit.getText().toString());
            updateBean.setIsDefault(defaultSwitch.isChecked() ? 1 : 0);
            updateBean.setTag(addressTag);
            return updateBean;
        }
        return null;
    }

    /**
     * The picker dialog is only created if absent, so calling this again keeps the existing one.
     */
    public final void initViews() {
        deleteIcon = findViewById(R.id.delete_address);
        deleteIcon.setOnClickListener((v) -> onDeleteClicked(v));
        nameEdit = findViewById(R.id.addressee_name);
        phoneEdit = findViewById(R.id.phone_number);
        if (pickerDialog == null) {
            pickerDialog = new AddressSelectorDialog(this);
        }
        areaText = findViewById(R.id.address_area);
        areaText.setOnClickListener((v) -> onAreaClicked(v));
        detailEdit = findViewById(R.id.detail_address);
        tagRadioGroup = findViewById(R.id.tag_radio_group);
        bindTagListeners(tagRadioGroup);
        defaultSwitch = findViewById(R.id.default_switch);
        addButton = findViewById(R.id.add_new_address);
        addButton.setOnClickListener((v) -> onSaveClicked(v));
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast is shown; text is
     * trimmed, so blanks-only counts as empty.
     */
    public final boolean validateInput() {
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastManager.getInstance().showToast(this, R.string.addressee_hint);
            return false;
        }
        if (!ValidateUtil.isValidPhoneNumber(phoneEdit.getText().toString().trim())) {
            ToastManager.getInstance().showToast(this, R.string.phone_number_hint);
            return false;
        }
        if (TextUtils.isEmpty(areaText.getText().toString().trim())) {
            ToastManager.getInstance().showToast(this, R.string.no_address_area_msg);
            return false;
        }
        if (TextUtils.isEmpty(detailEdit.getText().toString().trim())) {
            ToastManager.getInstance().showToast(this, R.string.no_detail_address_msg);
            return false;
        }
        return true;
    }

    /**
     * Uses updateBean, which is null in add mode or after a JSON failure; requestDeleteAddress
     * handles that case.
     */
    public final void deleteAddress() {
        requestDeleteAddress(updateBean);
    }

    /**
     * The dialog is created once and reused, but its delete listener is set again on every click.
     */
    public final void onDeleteClicked(View view) {
        if (deleteDialog == null) {
            deleteDialog = new DeleteAddressDialog(this);
        }
        deleteDialog.setDeleteListener(() -> deleteAddress());
        deleteDialog.show();
    }

    public final void onAreaClicked(View view) {
        showAreaPicker();
    }

    /**
     * Nothing is sent until validateInput passes; edit mode rebuilds updateBean in place before
     * the request.
     */
    public final void onSaveClicked(View view) {
        if (!validateInput()) {
            return;
        }
        if (openType == UPDATE_EXISTING_ADDRESS) {
            updateBean = buildUpdateBean();
            requestUpdateAddress(updateBean);
        } else {
            addBean = buildAddBean();
            requestAddAddress(addBean);
        }
    }

    /**
     * Any view not matching the four radio ids is only logged and leaves the tag unchanged.
     */
    public final void onTagClicked(View view) {
        if (view.getId() == R.id.radio_home) {
            selectTag(view, TAG_HOME_STRING);
        } else if (view.getId() == R.id.radio_company) {
            selectTag(view, TAG_COMPANY_STRING);
        } else if (view.getId() == R.id.radio_school) {
            selectTag(view, TAG_SCHOOL_STRING);
        } else if (view.getId() == R.id.radio_other) {
            selectTag(view, TAG_OTHER_STRING);
        } else {
            AppLog.logWarning(TAG, "click radiobutton id invalid");
        }
    }

    /**
     * Fills the form from the "originalAddress" JSON extra; if parsing gives null, the form stays
     * empty and updateBean stays null.
     */
    public final void fillFromIntent(SafeIntent intent) {
        String addressJson = intent.getStringExtra("originalAddress");
        userAddress = JsonUtils.fromJson(addressJson, UserAddress.class);
        if (userAddress == null) {
            AppLog.logWarning(TAG, "addressJson exception");
            return;
        }
        updateBean = new UpdateAddressBean(userAddress);
        nameEdit.setText(updateBean.getName());
        phoneEdit.setText(updateBean.getPhoneNumber());
        areaText.setText(joinAddressFields(updateBean));
        detailEdit.setText(updateBean.getDetailAddress());
        // A null or unknown tag leaves the radio group unchecked and addressTag null.
        if (updateBean.getTag() != null) {
            switch (updateBean.getTag()) {
                case TAG_HOME_STRING :
                    tagRadioGroup.check(R.id.radio_home);
                    addressTag = TAG_HOME_STRING;
                    break;
                case TAG_COMPANY_STRING :
                    tagRadioGroup.check(R.id.radio_company);
                    addressTag = TAG_COMPANY_STRING;
                    break;
                case TAG_SCHOOL_STRING :
                    tagRadioGroup.check(R.id.radio_school);
                    addressTag = TAG_SCHOOL_STRING;
                    break;
                case TAG_OTHER_STRING :
                    tagRadioGroup.check(R.id.radio_other);
                    addressTag = TAG_OTHER_STRING;
                    break;
                default :
                    AppLog.logVerbose(TAG, "tag is not set");
                    break;
            }
        }
        // Only the value 1 turns the switch on; any other value leaves it off.
        defaultSwitch.setChecked(updateBean.getIsDefault() == 1);
    }

    /**
     * Click listeners go on each child instead of a checked-change listener, because a RadioGroup
     * sends no change event when its checked button is tapped again, and selectTag needs that tap
     * to clear the tag.
     */
    public final void bindTagListeners(RadioGroup tagRadioGroup) {
        for (int i = 0; i < tagRadioGroup.getChildCount(); i++) {
            tagRadioGroup.getChildAt(i).setOnClickListener((v) -> onTagClicked(v));
        }
    }

    public final void selectTag(View view, String tag) {
        // Clicking the already selected tag clears the selection
        if (tag.equals(addressTag)) {
            tagRadioGroup.clearCheck();
            addressTag = null;
        } else {
            addressTag = tag;
            tagRadioGroup.check(view.getId());
        }
    }

    /**
     * Loads the province list and registers a fresh listener each time it opens; each pick loads
     * the next level, keyed by its Chinese name.
     */
    public final void showAreaPicker() {
        AddresseeAreaAdapterModel.loadProvinces(pickerDialog);
        pickerDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onProvinceSelected(Province province) {
                AddresseeAreaAdapterModel.loadCities(province.getChineseName(), pickerDialog);
            }
            @Override
            public void onCitySelected(Province province, City city) {
                AddresseeAreaAdapterModel.loadCounties(city.getChineseName(), pickerDialog);
            }
            @Override
            public void onCountySelected(Province province, City city, County county) {
                AddUpdateAddressActivity.this.province = province.getChineseName();
                AddUpdateAddressActivity.this.city = city.getChineseName();
                // A null county becomes "", so neither areaText nor the stored field contains
                // "null".
                AddUpdateAddressActivity.this.county = (county == null) ? "" : county.getChineseName();
                // Same join as joinAddressFields, so an unchanged area compares equal in
                // buildUpdateBean.
                areaText.setText(AddUpdateAddressActivity.this.province + AddUpdateAddressActivity.this.city + AddUpdateAddressActivity.this.county);
                pickerDialog.dismiss();
            }
        });
        pickerDialog.show();
    }

    /**
     * The network check comes first, so with no network a null bean only gets the network toast. A
     * response that is not an OperateAddressResp is only logged, with no toast to the user.
     */
    public final void requestUpdateAddress(UpdateAddressBean updateBean) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastManager.getInstance().showToast(this, R.string.no_available_network_prompt_toast);
            return;
        }
        if (updateBean == null) {
            AppLog.logWarning(TAG, "updateAddressBean is null");
            ToastManager.getInstance().showToast(this, R.string.save_fail);
            return;
        }
        BaseRequestBean request = new UpdateAddressRequest(this);
        request.setRequestBody(updateBean);
        PersonalServerManager.requestServer(request, new PersonalServerManager.IServerCallback() {
            @Override
            public void onFailure() {
                ToastManager.getInstance().showToast(AddUpdateAddressActivity.this, R.string.save_fail);
            }

            @Override
            public void onSuccess(Object bean) {
                if (bean instanceof OperateAddressResp) {
                    OperateAddressResp addressResp = (OperateAddressResp) bean;
                    if (SUCCESSFUL_RESPONSE_CODE.equals(addressResp.getCode())) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastManager.getInstance().showToast(AddUpdateAddressActivity.this, R.string.save_fail);
                    }
                } else {
                    AppLog.logDebug(TAG, "Update result is not OperateAddressResp object");
                }
            }
        }, OperateAddressResp.class);
    }

    @Override
    public String getPageId() {
        return "empty";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add_layout);
        getWindow().setStatusBarColor(getColor(R.color.line_f1f3f5));
        // Extras are read through SafeIntent; a missing openType gives 0, which selects add mode.
        SafeIntent intent = new SafeIntent(getIntent());
        openType = intent.getIntExtra("openType", 0);
        if (openType == UPDATE_EXISTING_ADDRESS) {
            setupActionBar(getString(R.string.edit_address));
        } else {
            setupActionBar(getString(R.string.add_new_address));
        }
        // The views must exist before fillFromIntent writes into them and before the delete icon
        // visibility is set.
        initViews();
        if (openType == UPDATE_EXISTING_ADDRESS) {
            fillFromIntent(intent);
            deleteIcon.setVisibility(View.VISIBLE);
        } else {
            deleteIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike update and delete, there is no null check here, since onSaveClicked always builds a
     * new bean just before calling it.
     */
    public final void requestAddAddress(AddNewAddressBean addBean) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastManager.getInstance().showToast(this, R.string.no_available_network_prompt_toast);
            return;
        }
        BaseRequestBean request = new AddAddressRequest(this);
        request.setRequestBody(addBean);
        PersonalServerManager.requestServer(request, new PersonalServerManager.IServerCallback() {
            @Override
            public void onFailure() {
                ToastManager.getInstance().showToast(AddUpdateAddressActivity.this, R.string.save_fail);
            }

            @Override
            public void onSuccess(Object bean) {
                if (bean instanceof OperateAddressResp) {
                    OperateAddressResp addressResp = (OperateAddressResp) bean;
                    if (SUCCESSFUL_RESPONSE_CODE_FIVE.equals(addressResp.getCode())) {
                        setResult(RESULT_OK);
                        finish();
                    } else if (AMOUNT_OF_EXCEEDING_ADDRESS_CODE.equals(addressResp.getCode())) {
                        // The limit is formatted into the message string, giving for example a
                        // text that mentions 30 addresses.
                        ToastManager.getInstance().showTextToast(AddUpdateAddressActivity.this, getString(R.string.over_address_msg, MAX_ADDRESS_SIZE));
                    } else {
                        ToastManager.getInstance().showToast(AddUpdateAddressActivity.this, R.string.save_fail);
                    }
                } else {
                    AppLog.logDebug(TAG, "Add result is not OperateAddressResp object");
                }
            }
        }, OperateAddressResp.class);
    }

    /**
     * The same checks as update: network first, then the null bean, each with its own toast.
     * Success shows a confirmation toast before returning RESULT_OK and finishing.
     */
    public final void requestDeleteAddress(UpdateAddressBean addressBean) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastManager.getInstance().showToast(this, R.string.no_available_network_prompt_toast);
            return;
        }
        if (addressBean == null) {
            AppLog.logWarning(TAG, "delete address bean is null");
            ToastManager.getInstance().showToast(this, R.string.delete_fail);
            return;
        }
        BaseRequestBean request = new DeleteAddressRequest(this);
        request.setRequestBody(addressBean);
        PersonalServerManager.requestServer(request, new PersonalServerManager.IServerCallback() {
            @Override
            public void onFailure() {
                ToastManager.getInstance().showToast(AddUpdateAddressActivity.this, R.string.delete_fail);
            }

            @Override
            public void onSuccess(Object bean) {
                if (bean instanceof OperateAddressResp) {
                    OperateAddressResp addressResp = (OperateAddressResp) bean;
                    if (SUCCESSFUL_RESPONSE_CODE.equals(addressResp.getCode())) {
                        ToastManager.getInstance().showToast(AddUpdateAddressActivity.this, R.string.address_delete_succ);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastManager.getInstance().showToast(AddUpdateAddressActivity.this, R.string.delete_fail);
                    }
                } else {
                    AppLog.logDebug(TAG, "delete result is not OperateAddressResp object");
                }
            }
        }, OperateAddressResp.class);
    }
}
