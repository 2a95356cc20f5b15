/*
 * Lets a module get another module's topic list as a Fragment.
 */
package com.galsalor.lib_common.provider.api;

import androidx.fragment.app.Fragment;

public interface ITopicService {

    Fragment getTopicListFragment();
}
