package com.netease.nim.yunduo.ui.health_mall;

/** The health-mall model; the courseware presenters only hold a field of it. */
public class HeathMallModel {
}
