/*
 * Pairs a product with its function description. Both getters create and store an empty object on
 * first access when the field is null, so they never return null. Setting a field to null only
 * makes the next get build a fresh object.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 商品和商品功能描述信息
 */
public class ProServiceInfo {
    /**
     * 商品信息
     */
    public ProductAbs productInfo;

    /**
     * 商品功能描述
     */
    public ServiceInfo serviceInfo;

    /**
     * 获取商品信息，为空时新建
     *
     * @return 商品信息
     */
    public ProductAbs getProductInfo() {
        // Because of this lazy creation, a plain read changes this object, and two calls in a row
        // return the same new instance.
        if (productInfo == null) {
            productInfo = new ProductAbs();
        }
        return productInfo;
    }

    /**
     * 获取商品功能信息，为空时新建
     *
     * @return 商品功能信息
     */
    public ServiceInfo getServiceInfo() {
        if (serviceInfo == null) {
            serviceInfo = new ServiceInfo();
        }
        return serviceInfo;
    }

    /**
     * 设置商品信息
     *
     * @param productInfo 商品信息
     */
    public void setProductInfo(ProductAbs productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * 设置商品功能信息
     *
     * @param serviceInfo 商品功能信息
     */
    public void setServiceInfo(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }
}
