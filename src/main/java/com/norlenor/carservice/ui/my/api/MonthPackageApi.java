/*
 * Request object that asks for the rules of a monthly parking package, keyed by one certCode
 * string that stays null until set.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 停车月包规则查看
 */

public final class MonthPackageApi implements IRequestApi {

    private String certCode;

    public String getCertCode() {
        return certCode;
    }

    public MonthPackageApi setCertCode(String certCode) {
        this.certCode = certCode;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/bag/rule";
    }
}
