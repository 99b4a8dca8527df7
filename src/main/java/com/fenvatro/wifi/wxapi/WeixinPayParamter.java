/*
 * Holds seven string parameters read from JSON. @Keep stops code shrinking from removing or
 * renaming the fields that Gson fills by reflection. The no-argument constructor sets every field
 * to an empty string, so a key missing from the JSON leaves that field empty rather than null.
 */
package com.fenvatro.wifi.wxapi;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class WeixinPayParamter {

    private final String appid;
    private final String noncestr;
    /**
     * "package" is a Java keyword, so the JSON key is mapped onto a differently named field.
     */
    @SerializedName("package")
    private final String packageValue;
    private final String partnerid;
    private final String prepayid;
    private final String sign;
    private final String timestamp;

    public WeixinPayParamter() {
        this.appid = "";
        this.noncestr = "";
        this.packageValue = "";
        this.partnerid = "";
        this.prepayid = "";
        this.sign = "";
        this.timestamp = "";
    }

    public final String getAppid() {
        return appid;
    }

    public final String getNoncestr() {
        return noncestr;
    }

    public final String getPackageValue() {
        return packageValue;
    }

    public final String getPartnerid() {
        return partnerid;
    }

    public final String getPrepayid() {
        return prepayid;
    }

    public final String getSign() {
        return sign;
    }

    public final String getTimestamp() {
        return timestamp;
    }

}
