/*
 * Checks how ScannerActivity starts under Robolectric, with ScannerServer answering the facade
 * calls. A fresh launch first starts the app's sign-in for a result. Feeding that result back lets
 * ProjectViewModel load the list; the test then finds the RecyclerView in the window and lays it
 * out to count rows. A launch from saved state instead only restarts the scanner, with no sign-in.
 */
package com.huawei.hms.hem.scanner.ui;

import static com.huawei.hms.hem.scanner.ScannerServer.awaitMain;
import static com.huawei.hms.hem.scanner.ScannerServer.enqueueJson;
import static com.huawei.hms.hem.scanner.ScannerServer.nextRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.features.applogin.AppLoginProcedureActivity;
import com.huawei.hms.hem.scanner.ScannerServer;
import com.huawei.hms.hem.scanner.data.LoadingState;
import com.huawei.hms.hem.scanner.viewmodels.ProjectViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The scanner opens on its project list (the navigation graph's start), loaded from the facade
 * service once the sign-in it asks for first succeeds, a row drawn for each project.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    /**
     * Depth-first search of the view tree that returns the first RecyclerView it meets, or null
     * when the tree has none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensOnProjectList() throws Exception {
        ScannerServer.get();
        enqueueJson("{\"rtnCode\":0,\"result\":[{\"projectId\":\"P1\",\"projectName\":\"Campus\"}]}");

        // Not signed in: the scanner first opens the app's sign-in; the list loads once it succeeds.
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // Taking the next intent started for a result also removes it from the shadow's queue.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AppLoginProcedureActivity.class.getName(), signIn.getComponent().getClassName());
        shadowOf(activity).receiveResult(signIn, 200, new Intent());
        // ViewModelProvider on the activity returns the ProjectViewModel already held in the
        // activity's store if the screen created one there; the test relies on this to watch the
        // screen's own loading state.
        ProjectViewModel model = new ViewModelProvider(activity).get(ProjectViewModel.class);
        awaitMain(() -> model.getLoadingState().getValue() == LoadingState.LOAD_SUCCESS);

        assertEquals("/partnerfacadeservice/project/v1/list", nextRequest().getPath());
        RecyclerView list = findList(activity.getWindow().getDecorView());
        awaitMain(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Campus", model.getProjectById("P1").getProjectName());
        View page = activity.getWindow().getDecorView();
        // RecyclerView makes row views only during layout, so the window is measured and laid out
        // at a fixed 320 by 470 before its children are counted; one project gives one row.
        page.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 320, 470);
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void restoredScannerHandsOverWithoutSigningInItself() throws Exception {
        ScannerServer.get();
        Bundle saved = new Bundle();
        Robolectric.buildActivity(ScannerActivity.class).setup().saveInstanceState(saved);
        // Clears the intents the first activity started, so the reads below see only those of the
        // restored one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Restored after the process was killed: a fresh scanner takes over and signs in; this one
        // only finishes.
        ScannerActivity restored = Robolectric.buildActivity(ScannerActivity.class).create(saved).get();
        assertEquals(ScannerActivity.class.getName(),
            shadowOf(restored).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes each intent it returns, so null here means the restored
        // scanner started nothing else, sign-in included.
        assertNull(shadowOf(restored).getNextStartedActivity());
    }
}
