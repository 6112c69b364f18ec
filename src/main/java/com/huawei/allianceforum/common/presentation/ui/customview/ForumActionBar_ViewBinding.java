/*
 * Connects a ForumActionBar to six child views found inside the given source view, and later
 * disconnects them. The constructor looks up each view by resource id and stores it in the
 * matching field of the target. unbind clears its own target first and then nulls the same six
 * fields, so it can run only once per binding.
 */
package com.huawei.allianceforum.common.presentation.ui.customview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.R;


public class ForumActionBar_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the binding has already been
     * released.
     */
    public ForumActionBar target;

    @UiThread
    public ForumActionBar_ViewBinding(ForumActionBar target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if source has no view with the id, or if the
        // view is not of the requested class. The quoted text is used only in that message.
        target.container = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageButton.class);
        target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftTextView'", TextView.class);
        target.promptButton = Utils.findRequiredViewAsType(source, R.id.prompt_button, "field 'promptButton'", ImageButton.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextView'", TextView.class);
        target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightButton'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumActionBar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields are nulled makes a second unbind fail at the null
        // check above.
        this.target = null;

        target.container = null;
        target.backButton = null;
        target.leftText = null;
        target.promptButton = null;
        target.rightText = null;
        target.rightButton = null;
    }
}
