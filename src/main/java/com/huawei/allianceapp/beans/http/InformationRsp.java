/*
 * Response holding a list of banners, a list of information snapshots and a total count, with
 * plain getters and setters.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.Banner;
import com.huawei.allianceapp.beans.metadata.InformationSnapshot;

import java.util.List;

public class InformationRsp {

    private List<Banner> banners;
    private List<InformationSnapshot> informations;
    /**
     * Whatever value was set, 0 if never set; it is not derived from informations.size().
     */
    private int totalCount;

    public List<Banner> getBanners() {
        return banners;
    }

    public List<InformationSnapshot> getInformations() {
        return informations;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setInformations(List<InformationSnapshot> informations) {
        this.informations = informations;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
