/*
 * Bridges a runtime permission request to a callback: luanchActivity stores the callback in a
 * static field and starts this activity with the permissions and request code as extras. onCreate
 * finishes at once if those are missing, reports success without asking if
 * PermissionUtil.hasPermission says they are held, and otherwise asks the system.
 * onRequestPermissionsResult then picks one of three callback methods and finishes.
 */
package com.galsalor.lib_common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

public class ApplyPermissionActivity extends Activity {

    public static final String REQUEST_CODE = "request_code";
    public static final String REQUEST_PERMISSIONS = "request_permission";

    public static final int DEFAULT_REQUEST_CODE = -1;

    /**
     * Static and shared by every launch: each luanchActivity call replaces it, so only the latest
     * caller is notified.
     */
    private static PermissionRequestCallback requestCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null){
            finish();
            return;
        }
        String[] permissions = intent.getStringArrayExtra(REQUEST_PERMISSIONS);
        int requestCode = intent.getIntExtra(REQUEST_CODE, DEFAULT_REQUEST_CODE);
        // A request code of -1 counts as missing, so passing -1 finishes the activity without any
        // callback.
        if (permissions  == null || requestCode == DEFAULT_REQUEST_CODE || requestCallback == null){
            finish();
            return;
        }
        if (PermissionUtil.hasPermission(this,permissions)){
            requestCallback.permissionSuccess();
            finish();
        }else {
            ActivityCompat.requestPermissions(this,permissions,requestCode);
        }
    }

    public static void luanchActivity(Context context, String[] permissions, int requestCode, PermissionRequestCallback callback){
        requestCallback = callback;
        Bundle bundle = new Bundle();
        bundle.putStringArray(REQUEST_PERMISSIONS,permissions);
        bundle.putInt(REQUEST_CODE,requestCode);
        Intent intent = new Intent(context,ApplyPermissionActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Success when PermissionUtil.isGranted accepts grantResults, else permissionDenied when
        // the rationale check is true, else permissionCancled; each path finishes the activity.
        if (PermissionUtil.isGranted(grantResults)){
            requestCallback.permissionSuccess();
            finish();
        }else if (PermissionUtil.shouldShowRequestPermissionRationale(this,permissions)){
            requestCallback.permissionDenied();
            finish();
        }else {
            requestCallback.permissionCancled();
            finish();
        }
    }
}
