/*
 * Request object that sends a certCode to the previewCancel endpoint, asking whether that package
 * meets the cancel conditions.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 判断用户是否满足取消条件
 */

public final class MonthPreviewCancelApi implements IRequestApi {

    private String certCode;

    public String getCertCode() {
        return certCode;
    }

    public MonthPreviewCancelApi setCertCode(String certCode) {
        this.certCode = certCode;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/bag/previewCancel";
    }
}
