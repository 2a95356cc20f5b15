/*
 * A login answer: the customer record and a version string. Only getters exist and nothing in the
 * class assigns the fields, so they stay null unless filled from outside by reflection.
 */
package com.netease.nim.yunduo.author.bean;

import java.io.Serializable;

/** A login's answer: the customer and the server's app version. */
public class UserInfoBean {
    private CustomerInfo customerInfo;
    private String version;

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Serializable, unlike the outer class, so the customer alone can be put in an Intent or
     * Bundle; all of its fields are Strings.
     */
    public static class CustomerInfo implements Serializable {
        private String customerUuid;
        private String idCard;
        private String realName;
        private String city;
        private String tokenId;
        private String sessionId;
        private String yxToken;

        public String getCustomerUuid() {
            return customerUuid;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getRealName() {
            return realName;
        }

        public String getCity() {
            return city;
        }

        public String getTokenId() {
            return tokenId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getYxToken() {
            return yxToken;
        }
    }
}
