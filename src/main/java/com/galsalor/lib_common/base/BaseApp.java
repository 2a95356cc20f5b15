package com.galsalor.lib_common.base;

import android.app.Application;

/** The Application that the modules' services are handed (IMainService.nimInit). */
public class BaseApp extends Application {
}
