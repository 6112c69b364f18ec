package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The welcome consent of the start path: the application's listener hears onWelcomeSigned once,
 * when the user accepts (or at once when consent was given earlier).
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementManagerTest {
    @Test
    public void listenerHearsTheConsentOnce() {
        AgreementManager manager = AgreementManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        AtomicInteger signed = new AtomicInteger();
        AgreementManager.OnSignedListener listener = signed::incrementAndGet;

        manager.addListener(listener);
        assertFalse(manager.isAccepted());
        assertEquals(0, signed.get());

        manager.setAgreed(true);
        manager.setAgreed(true);
        assertTrue(manager.isAccepted());
        assertEquals(1, signed.get());

        // Consent given earlier: a new listener hears it at once.
        AtomicInteger late = new AtomicInteger();
        manager.addListener(late::incrementAndGet);
        assertEquals(1, late.get());
    }
}
