/*
 * Extends a shipment with the order code, the delivery address, the courier code and the trace as
 * a list of Info steps, each a time and a text. This is the object the detail view of
 * CheckLogisticsContract receives.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import java.util.List;

/** One shipment with its courier, order, address and trace. */
public class LogisticsDetailData extends DeliveryData {
    private String orderMainCode;
    private String address;
    /**
     * Holds the courier's code, beside the parent's logisCompanyName, which holds its name.
     */
    private String logisCompanyCode;
    private List<Info> info;

    public String getOrderMainCode() {
        return orderMainCode;
    }

    public void setOrderMainCode(String orderMainCode) {
        this.orderMainCode = orderMainCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogisCompanyCode() {
        return logisCompanyCode;
    }

    public void setLogisCompanyCode(String logisCompanyCode) {
        this.logisCompanyCode = logisCompanyCode;
    }

    public List<Info> getInfo() {
        return info;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }

    /** One step of the trace. */
    public static class Info {
        /**
         * The time is text as received; nothing here parses the steps or sorts them.
         */
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
