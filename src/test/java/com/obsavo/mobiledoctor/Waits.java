package com.obsavo.mobiledoctor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Waiting for the stand-in server, which answers on another thread, while the main looper runs. */
public final class Waits {

    private Waits() {
    }

    /**
     * Runs the main looper until the condition holds, for at most 10 s; each round the looper's clock moves on by
     * step (Duration.ZERO: only what is due now runs). On time-out the test fails with what state tells.
     */
    public static void await(BooleanSupplier condition, Duration step, Supplier<String> state) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out " + state.get());
            if (step.isZero()) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
