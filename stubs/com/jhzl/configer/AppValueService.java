package com.jhzl.configer;

/**
 * Stand-in for the app configuration module's service interface (not served): the values that
 * tell one build of the app from another. The app implements it.
 */
public interface AppValueService {
    String getPublishChannel();

    int getAppType();
}
