package com.galsalor.lib_common.provider;

import io.github.prototypez.appjoint.AppJoint;

/** The modules' services (provider.api interfaces and AppValueService), as the app registers them with AppJoint. */
public class JGServiceFactory {
    private static final JGServiceFactory INSTANCE = new JGServiceFactory();

    public static JGServiceFactory getInstance() {
        return INSTANCE;
    }

    public <T> T getService(Class<T> type) {
        return AppJoint.service(type);
    }
}
