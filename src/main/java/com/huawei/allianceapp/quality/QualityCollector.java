package com.huawei.allianceapp.quality;

/**
 * QualityCollector
 */
public interface QualityCollector {
    /**
     * reloadWithCountry
     *
     * @param country country
     */
    void reloadWithCountry(String country);

    /**
     * onURLChange
     *
     * @param url url
     */
    void onUrlChange(String url);
}
