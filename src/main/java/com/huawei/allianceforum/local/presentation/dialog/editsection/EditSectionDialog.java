/*
 * Shows a full-screen, bottom-anchored dialog that lays sections out in a three-column grid, moved
 * by touch through an ItemTouchHelper and switched into and out of an editing mode. The
 * constructor turns the caller's list into a display list with headers and footers and has the
 * component inject its EventReporter. onCreate then inflates the layout, binds the views and wires
 * the RecyclerView, adapter, touch helper and show/dismiss reporting, in that order. Leaving edit
 * mode through the finish button passes the current normal sections to the listener set by
 * setSectionsListener.
 */
package com.huawei.allianceforum.local.presentation.dialog.editsection;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.ScreenUtils;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.di.DaggerComponentManager;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * Edit Section Dialog
 *
 */
public class EditSectionDialog extends Dialog {

    /**
     * The display list, including header and footer markers; the same reference is handed to both
     * the adapter and the touch-helper callback.
     */
    public final List<EditSectionBehavior> sections;

    public TextView finishButton;

    public RecyclerView recyclerView;

    public EditSectionAdapter adapter;

    /**
     * Assigned by EditSectionDialog_MembersInjector.injectEventReporter; in this class it is read
     * only by the show and dismiss reports.
     */
    public EventReporter eventReporter;

    /**
     * Optional; while null, leaving edit mode reports nothing.
     */
    public Consumer<List<EditSectionBehavior>> sectionsListener;

    /**
     * constructor
     *
     * @param context  Context
     * @param sections List of EditSectionBehavior
     */
    public EditSectionDialog(@NonNull Context context, List<EditSectionBehavior> sections) {
        super(context, R.style.ForumCommonDialogTheme);
        // A null argument gives an empty display list with no headers or footers.
        this.sections = EditSectionUtil.buildDisplayList(sections);
        // Injection runs in the constructor, so eventReporter is set before onCreate registers the
        // show listener that uses it.
        DaggerComponentManager.getInstance()
            .getForumComponent(context)
            .injectEditSectionDialog(this);
    }

    private void dispatchVisibleSections(Consumer<List<EditSectionBehavior>> callback) {
        // Reads the list held by the adapter, so the listener receives the order as it stands at
        // that moment, with header and footer markers filtered out.
        List<EditSectionBehavior> visibleSections = EditSectionUtil.getNormalSections(adapter.getSections());
        callback.accept(visibleSections);
    }

    private void onShowReport(DialogInterface dialog) {
        eventReporter.reportEventExtra("page.forum.local.section_edit");
    }

    private void onDismissReport(DialogInterface dialog) {
        // The dismiss report uses the same page key as the show report, so both ends of the
        // dialog's visibility are tied to one page name.
        eventReporter.reportEventCached("page.forum.local.section_edit");
    }

    public void onCloseClicked(View view) {
        closeDialog();
    }

    public void onFinishClicked(View view) {
        updateFinishButton();
    }

    public static void configureWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT in both directions makes the window fill the screen, so the bottom gravity
        // only has an effect if the layout is later reduced.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void closeDialog() {
        dismiss();
    }

    public final EditSectionAdapter createAdapter(ItemTouchHelper itemTouchHelper,
        EditSectionItemTouchHelperCallback callback) {
        EditSectionAdapter adapterResult = new EditSectionAdapter(sections, itemTouchHelper, callback);
        // The cell geometry uses the screen width minus 16dp on each side, 8dp between items and 3
        // spans, the same span count createLayoutManager gives the grid.
        adapterResult.setTotalWidth(ScreenUtils.getScreenWidth(getContext()));
        adapterResult.setLeftPadding(ScreenUtils.dpToPx(getContext(), 16));
        adapterResult.setRightPadding(ScreenUtils.dpToPx(getContext(), 16));
        adapterResult.setSpanCount(3);
        adapterResult.setItemSpacing(ScreenUtils.dpToPx(getContext(), 8));
        return adapterResult;
    }

    public final GridLayoutManager createLayoutManager(EditSectionAdapter adapter) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items the adapter reports as fixed take all 3 spans and fill a row of their own;
                // every other item takes one of the three columns.
                return adapter.isFixedItem(position) ? 3 : 1;
            }
        });
        return manager;
    }

    public final void updateFinishButton() {
        // The state is read before toggling. When not editing, the button shows the finish label
        // in blue. When editing, it returns to the edit label in black and the listener gets the
        // sections. toggleEditing then flips the mode.
        if (!adapter.isEditing()) {
            finishButton.setText(R.string.forum_local_finish_edit_section);
            finishButton.setTextColor(ContextCompat.getColor(getContext(), R.color.forum_common_primary_blue));
        } else {
            finishButton.setText(R.string.forum_local_edit_section);
            finishButton.setTextColor(ContextCompat.getColor(getContext(), R.color.forum_common_primary_black));
            // Sections are dispatched only when leaving edit mode, and only if a listener is set.
            Optional.ofNullable(sectionsListener)
                .ifPresent(this::dispatchVisibleSections);
        }
        adapter.toggleEditing();
        // A full rebind, so every cell redraws for the new mode.
        adapter.notifyDataSetChanged();
    }

    public final void setupRecyclerView() {
        // The callback and helper are created first because the adapter takes both. Attaching
        // needs recyclerView, which bindViews must already have set.
        EditSectionItemTouchHelperCallback callback = new EditSectionItemTouchHelperCallback(sections);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        adapter = createAdapter(itemTouchHelper, callback);
        GridLayoutManager manager = createLayoutManager(adapter);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        setOnShowListener(this::onShowReport);
        setOnDismissListener(this::onDismissReport);
    }

    public final void bindViews() {
        finishButton = (TextView) findViewById(R.id.edit_section_finish);
        recyclerView = (RecyclerView) findViewById(R.id.edit_section_recyclerview);
        ((RelativeLayout) findViewById(R.id.closed_layout)).setOnClickListener(this::onCloseClicked);
        finishButton.setOnClickListener(this::onFinishClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bindViews for findViewById to succeed, and bindViews
        // before setupRecyclerView, which uses recyclerView and finishButton.
        setContentView(R.layout.forum_local_dialog_edit_section);
        bindViews();
        setupRecyclerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is resized on every start; the Optional skips configuration if getWindow
        // returns null.
        Optional.ofNullable(getWindow())
            .ifPresent(EditSectionDialog::configureWindow);
    }

    public void setSectionsListener(Consumer<List<EditSectionBehavior>> sectionsListener) {
        this.sectionsListener = sectionsListener;
    }
}
