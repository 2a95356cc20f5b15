package com.netease.nim.yunduo.ui.home.bean;

import java.io.Serializable;

/** One category of the home category lists. */
public class HomeCategory implements Serializable {
}
