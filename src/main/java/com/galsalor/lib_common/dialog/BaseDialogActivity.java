/*
 * Base for activities shown as dialogs: onCreate binds the layout from getLayoutRes into
 * dataBinding, turns on uncaught exception catching in MobclickAgent, lays the window out full
 * screen over the notch, then calls initData, initView and onListener in that order.
 */
package com.galsalor.lib_common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.galsalor.lib_common.screen.NotchProperty;
import com.galsalor.lib_common.screen.NotchTools;
import com.galsalor.lib_common.screen.interfaces.OnNotchCallBack;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseDialogActivity<T extends ViewDataBinding> extends FragmentActivity implements OnNotchCallBack {

    protected T dataBinding;

    /**
     * Uses startActivityForResult, so the result comes back to the given activity's
     * onActivityResult under code.
     */
    public static void startDialog(Activity activity, Class cla, int code) {
        Intent intent = new Intent(activity, cla);
        activity.startActivityForResult(intent, code);
    }

    public static void startDialog(Context context, Class cla) {
        Intent intent = new Intent(context, cla);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the three hooks run, so every subclass hook can already use dataBinding.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutRes());
        MobclickAgent.setCatchUncaughtExceptions(true);
        NotchTools notchTools = new NotchTools();
        // Reports back through onNotchPropertyCallback, which does nothing here unless a subclass
        // overrides it.
        notchTools.fullScreenUseNotch(this, this);
        initData();
        initView();
        onListener();
    }

    protected abstract int getLayoutRes();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void onListener();

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {

    }

}
