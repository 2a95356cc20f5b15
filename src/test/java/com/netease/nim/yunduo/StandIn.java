package com.netease.nim.yunduo;

import android.os.Looper;

import com.galsalor.lib_common.base.BaseHttpRequest;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import backend.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the stand-in server for a test, with the app pointed at it. */
public class StandIn extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = StandInServer.start();
        System.setProperty(BaseHttpRequest.SERVER_SETTING, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(BaseHttpRequest.SERVER_SETTING);
        server.stop();
    }

    /** Runs the main looper, and with it the answers of the requests, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            sleep(10);
        }
    }

    /** Runs the main looper until no request has come for the given quiet time. */
    public void idleUntilQuiet(long quietMillis) {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < quietMillis) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = server.received().size();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            }
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
