// Stand-in for Huawei's HMS.
package com.huawei.hms.support.api.entity.pay;

public class PayReq {
    public String productName;
    public String productDesc;
    public String applicationID;
    public String requestId;
    public String amount;
    public String merchantId;
    public String serviceCatalog;
    public String merchantName;
    public int sdkChannel;
    public String country;
    public String currency;
    public String extReserved;
    public String sign;

    public String getAmount() {
        return amount;
    }
}
