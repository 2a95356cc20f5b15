package com.netease.nim.yunduo.entity;

/** A city of the city list, under the letter of its group. */
public class City {
    private String letter;
    private String city;
    private String province;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
