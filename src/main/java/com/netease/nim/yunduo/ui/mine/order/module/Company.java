/*
 * Holds one company an invoice can be made out to. InvoiceActivity lists it by companyName and,
 * when it is picked, copies companyName and taxNo into the title and tax-number fields.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/** A company an invoice can be made out to. */
public class Company {
    private String id;
    private String companyName;
    private String taxNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }
}
