/*
 * Tests LoginChain, the ordered list of login steps that link to one another through their next
 * fields. linkFiltered leaves out the steps named by the given keys and relinks the remaining
 * ones. executeLoginChain runs the steps in order and stops at the first one that fails, reporting
 * a single result on the main thread. Step is a stub that passes or fails as soon as it runs and
 * counts its runs.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginChainTest {
    @Test
    public void skippedStepIsLeftOutAndTheRestRelinked() {
        LoginChain chain = new LoginChain();

        // The key AppLoginProcedureActivity passes when the team was already chosen.
        List<LoginStep> steps = chain.linkFiltered(Collections.singletonList(TeamSelectHelper.class.getSimpleName()));

        // After the team-selection key is filtered out, three steps remain, and the chain's first
        // step is still first.
        assertEquals(3, steps.size());
        assertSame(chain.steps.get(0), steps.get(0));
        assertSame(steps.get(1), steps.get(0).next);
        assertSame(steps.get(2), steps.get(1).next);
        // The last kept step has a null next, which ends the chain.
        assertNull(steps.get(2).next);
    }

    @Test
    public void failingStepEndsTheChainOnce() {
        LoginChain chain = new LoginChain();
        Step first = new Step(true);
        Step second = new Step(false);
        Step third = new Step(true);
        // Swapping in the stubs makes the chain run them instead of the real login steps.
        chain.steps = new ArrayList<>(Arrays.asList(first, second, third));
        List<String> results = new ArrayList<>();

        chain.executeLoginChain(new ApiCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailure(int code) {
                results.add("failure " + code);
            }
        }, null, true);

        // ThreadUtils hands the result to the main thread (at once when already on it).
        shadowOf(Looper.getMainLooper()).idle();
        // The second stub fails, so the callback gets exactly one failure with code -1 and no
        // success.
        assertEquals(Collections.singletonList("failure -1"), results);
        // The third stub never runs because the chain stops at the failing second step.
        assertEquals(0, third.runs);

        // Once the chain has ended, a late result of a step reaches nobody.
        first.finish(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
    }

    private static class Step extends LoginStep {
        private final boolean passes;

        private int runs;

        Step(boolean passes) {
            this.passes = passes;
        }

        @Override
        public void execute(ApiCallback callback) {
            // LoginStep's proceed and finish report through this field, so each stub must store
            // the callback before calling either of them.
            this.callback = callback;
            runs++;
            if (passes) {
                // A passing stub hands on to the next step at once, within the same execute call.
                proceed();
            } else {
                finish(false);
            }
        }
    }
}
