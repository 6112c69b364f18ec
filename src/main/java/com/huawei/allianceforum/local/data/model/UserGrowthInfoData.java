/*
 * Holds the creditsTrade value, kept as the string Gson reads from the server reply, set once by
 * the constructor and only read afterward.
 */
package com.huawei.allianceforum.local.data.model;

import com.google.gson.annotations.SerializedName;


/**
 * 积分交易信息 Data类
 */

public class UserGrowthInfoData {
    @SerializedName("creditsTrade")
    private String creditsTrade;

    public UserGrowthInfoData(String creditsTrade) {
        this.creditsTrade = creditsTrade;
    }

    public String getCreditsTrade() {
        return creditsTrade;
    }
}
