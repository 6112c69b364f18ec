package com.huawei.hms.framework.netdiag;

import com.huawei.hms.framework.netdiag.info.NetDiagnosisInfo;

/**
 * Answer of NetDiagnosisManager.getAyncNetDiagnosisInfo: the snapshot, or a failure when the query
 * could not run.
 */
public interface IQueryNetDiagnosisInfoCallBack {
    void onSuccess(NetDiagnosisInfo info);

    void onFail();
}
