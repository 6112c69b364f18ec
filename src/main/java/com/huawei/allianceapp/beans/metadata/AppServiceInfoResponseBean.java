/*
 * Pairs a ServiceInfo with a RetBean result; both are plain references that stay null until their
 * setters run.
 */
package com.huawei.allianceapp.beans.metadata;

public class AppServiceInfoResponseBean {

    private RetBean ret;
    private ServiceInfo serviceInfo;

    public RetBean getRet() {
        return ret;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setServiceInfo(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }
}
