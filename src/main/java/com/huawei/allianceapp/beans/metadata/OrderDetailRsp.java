/*
 * Order-detail response that adds the order record and its payment details to the fields inherited
 * from BaseRsp, each through a plain getter and setter.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.http.BaseRsp;

/**
 * 查询订单详情回参
 */
public class OrderDetailRsp extends BaseRsp {

    private OrderInfoForRsp orderInfo;

    // 支付详情
    private PayInfo payInfo;

    public OrderInfoForRsp getOrderInfo() {
        return orderInfo;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setOrderInfo(OrderInfoForRsp orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }
}
