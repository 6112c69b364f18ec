/*
 * Binds the personal information screen's views onto fields of PersonalInformationActivity and
 * clears them again in unbind. The constructor resolves each id in source and assigns the typed
 * view to the target. unbind nulls the same fields and marks itself used by clearing target, so a
 * second call throws.
 */
package com.huawei.allianceapp.features.settings.personalinformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
    public PersonalInformationActivity target;

    /**
     * Runs on the UI thread once source holds the inflated layout; a missing id or a view of
     * another class makes the lookup throw instead of leaving a field null.
     */
    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
        this.target = target;

        // userType is taken from the id account_type, the same id the enterprise screen uses for
        // its accountType field.
        target.userType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'userType'", TextView.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
        target.accountId = Utils.findRequiredViewAsType(source, R.id.account_id, "field 'accountId'", TextView.class);
        target.englishName = Utils.findRequiredViewAsType(source, R.id.english_name, "field 'englishName'", TextView.class);
        target.personEmail = Utils.findRequiredViewAsType(source, R.id.person_email, "field 'personEmail'", TextView.class);
        target.personPhone = Utils.findRequiredViewAsType(source, R.id.person_phone, "field 'personPhone'", TextView.class);
        target.personPlace = Utils.findRequiredViewAsType(source, R.id.person_place, "field 'personPlace'", TextView.class);
        target.personAddr = Utils.findRequiredViewAsType(source, R.id.person_addr, "field 'personAddr'", TextView.class);
        target.personQQ = Utils.findRequiredViewAsType(source, R.id.person_QQ, "field 'personQQ'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        // This field keeps the id's spelling personanlcheckbox and is the only ImageView here;
        // every other field is a TextView.
        target.personanlcheckbox = Utils.findRequiredViewAsType(source, R.id.personanlcheckbox, "field 'personanlcheckbox'", ImageView.class);
        target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", TextView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy before nulling target keeps the fields reachable for clearing, while
        // any later unbind fails at the check.
        PersonalInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userType = null;
        target.realName = null;
        target.accountId = null;
        target.englishName = null;
        target.personEmail = null;
        target.personPhone = null;
        target.personPlace = null;
        target.personAddr = null;
        target.personQQ = null;
        target.remark = null;
        target.personanlcheckbox = null;
        target.province = null;
        target.city = null;
    }
}
