/*
 * Declares overloaded start methods and one parameterless boolean check; the wider overloads add
 * payTo, orderTo, minDate, maxDate or isBook arguments.
 */
package com.galsalor.lib_common.provider.api;

import android.content.Context;

public interface IBuyService {

    void startOrderNewspaperActivity(Context context, String id, String title);

    void startOrderNewspaperActivity(Context context, String id, String title, String payTo, String orderTo, String minDate, String maxDate);

    void startSubscriptionNewspaperActivity(Context context, String id, String title, String payTo, String orderTo);

    /**
     * Differs from the five-argument overload only by the trailing isBook flag.
     */
    void startSubscriptionNewspaperActivity(Context context, String id, String title, String payTo, String orderTo, boolean isBook);

    boolean verificationLogin();
}
