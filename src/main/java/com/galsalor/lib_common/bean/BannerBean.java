package com.galsalor.lib_common.bean;

/** One banner of the home page (cached under "banner_data"). */
public class BannerBean {
}
