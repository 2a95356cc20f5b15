package com.galsalor.lib_common.base;

import android.app.Application;

/** The Application the modules' services are set up with (IMainService.nimInit). */
public class BaseApp extends Application {
}
