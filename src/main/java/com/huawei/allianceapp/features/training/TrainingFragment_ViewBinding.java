/*
 * Finds five views of the training fragment in an inflated layout and stores them on the
 * fragment's fields, then sets those fields back to null on unbind. The constructor does every
 * lookup at once, so each id must exist in the source view. Unbind clears the target reference, so
 * it can run only once per binding object; a second call throws.
 */
package com.huawei.allianceapp.features.training;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class TrainingFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the binding as already
     * released.
     */
    public TrainingFragment target;

    @UiThread
    public TrainingFragment_ViewBinding(TrainingFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not of
        // the given class. The quoted field name only goes into that error message.
        target.trainingOrderTextview = Utils.findRequiredViewAsType(source, R.id.training_order, "field 'trainingOrderTextview'", TextView.class);
        target.learningRecordView = Utils.findRequiredViewAsType(source, R.id.learning_record, "field 'learningRecordView'", TextView.class);
        target.learningPathView = Utils.findRequiredViewAsType(source, R.id.learing_path, "field 'learningPathView'", TextView.class);
        target.coursesCollectionsView = Utils.findRequiredViewAsType(source, R.id.courses_collections, "field 'coursesCollectionsView'", TextView.class);
        target.myTrainingContent = Utils.findRequiredViewAsType(source, R.id.my_training_content, "field 'myTrainingContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fragment fields are nulled, so any repeat call hits the guard above
        // instead of running twice.
        this.target = null;

        target.trainingOrderTextview = null;
        target.learningRecordView = null;
        target.learningPathView = null;
        target.coursesCollectionsView = null;
        target.myTrainingContent = null;
    }
}
