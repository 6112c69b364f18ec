/*
 * Holds one serial number in decrypted and encrypted form as two independent strings; the setters
 * do no conversion between them.
 */
package com.huawei.hms.hem.scanner.data;

/**
 * snrecord 有关信息
 *
 */
public class CacheSNRecord {
    private String snDecrypted; // 解密后sn
    private String snEncrypted; // 加密sn

    public String getSnDecrypted() {
        return snDecrypted;
    }

    public String getSnEncrypted() {
        return snEncrypted;
    }

    public void setSnDecrypted(String snDecrypted) {
        this.snDecrypted = snDecrypted;
    }

    public void setSnEncrypted(String snEncrypted) {
        this.snEncrypted = snEncrypted;
    }
}
