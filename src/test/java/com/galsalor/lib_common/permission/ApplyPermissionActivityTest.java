/*
 * Drives ApplyPermissionActivity through the same static launcher an app screen uses. It then
 * checks which PermissionRequestCallback method is reported for five cases: an already granted
 * permission, a granted answer, a denial with a rationale, a denial without one, and the default
 * request code. Every callback call is appended to reported, so the list shows both which outcomes
 * fired and their order. The screen under test is built from the intent the host activity actually
 * started, so it reads exactly the extras the launcher wrote.
 */
package com.galsalor.lib_common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyPermissionActivityTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    /**
     * Holds one entry per callback call, in arrival order. JUnit creates a new test instance for
     * each test method, so every test starts with an empty list.
     */
    private final List<String> reported = new ArrayList<>();
    private final PermissionRequestCallback callback = new PermissionRequestCallback() {
        @Override
        public void permissionSuccess() {
            reported.add("success");
        }

        @Override
        public void permissionDenied() {
            reported.add("denied");
        }

        @Override
        public void permissionCancled() {
            reported.add("cancelled");
        }
    };

    /** Asks through a screen, as the app would, and opens the permission screen it started. */
    private ApplyPermissionActivity ask(int requestCode) {
        // A plain resumed Activity acts as the caller, giving the launcher a context whose shadow
        // records the intent it starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyPermissionActivity.luanchActivity(host, CAMERA, requestCode, callback);
        Intent started = shadowOf(host).getNextStartedActivity();
        // setup runs create, start and resume, so any permission request or finish made in those
        // callbacks has already happened when ask returns.
        return Robolectric.buildActivity(ApplyPermissionActivity.class, started).setup().get();
    }

    @Test
    public void aGrantedPermissionIsReportedWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        ApplyPermissionActivity screen = ask(7);
        assertEquals(List.of("success"), reported);
        // No request reached the system because the camera grant was already in place before the
        // screen opened.
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theUsersAnswerIsReported() {
        ApplyPermissionActivity screen = ask(7);
        assertArrayEquals(CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertEquals(7, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertTrue(reported.isEmpty());

        // Simulates the system delivering the user's answer with the same code 7 that was
        // requested; the screen then finishes.
        screen.onRequestPermissionsResult(7, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("success"), reported);
        assertTrue(screen.isFinishing());

        // With the rationale flag set to true, a denial is reported as permissionDenied. With the
        // flag set to false, the same denial is reported as permissionCancled. Each ask builds a
        // new screen but shares the callback, so the list keeps growing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        ask(8).onRequestPermissionsResult(8, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("success", "denied"), reported);

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        ask(9).onRequestPermissionsResult(9, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("success", "denied", "cancelled"), reported);
    }

    @Test
    public void withoutARequestCodeNothingIsAsked() {
        // With DEFAULT_REQUEST_CODE the screen asks for nothing, finishes at once and reports no
        // outcome.
        ApplyPermissionActivity screen = ask(ApplyPermissionActivity.DEFAULT_REQUEST_CODE);
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertTrue(screen.isFinishing());
        assertTrue(reported.isEmpty());
    }
}
