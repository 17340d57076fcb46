/*
 * Defines the request that creates an invoice title. Each field has a getter and a setter that
 * returns this, so the whole request is built in one chained expression.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 添加发票抬头
 */

public final class AddReceiptHeaderApi implements IRequestApi {

    /**
     * Every field starts null, and a setter that is never called leaves its field null.
     */
    private String name;

    private String phone;

    private String account;

    private String address;

    private String bank;

    private String taxNumber;

    public String getName() {
        return name;
    }

    public AddReceiptHeaderApi setName(String name) {
        this.name = name;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public AddReceiptHeaderApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public AddReceiptHeaderApi setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public AddReceiptHeaderApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getBank() {
        return bank;
    }

    public AddReceiptHeaderApi setBank(String bank) {
        this.bank = bank;
        return this;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public AddReceiptHeaderApi setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
        return this;
    }

    @Override
    public String getApi() {
        // This path sits under hpc/ like the other invoice requests, while the car and wallet
        // requests use ugc/.
        return "hpc/invoice/title/add";
    }
}
