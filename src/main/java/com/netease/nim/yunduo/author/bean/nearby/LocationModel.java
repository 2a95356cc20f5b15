package com.netease.nim.yunduo.author.bean.nearby;

import java.io.Serializable;

/** Where the user is, handed to the nearby stores screen. */
public class LocationModel implements Serializable {
    public String city;
    public double latitude;
    public double longitude;
}
