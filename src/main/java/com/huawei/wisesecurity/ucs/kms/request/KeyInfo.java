package com.huawei.wisesecurity.ucs.kms.request;

/**
 * A stored key of the key management client: its alias and algorithm.
 */
public class KeyInfo {
    private final String alias;

    private final KeyAlgorithm keyAlgorithm;

    public KeyInfo(String alias, KeyAlgorithm keyAlgorithm) {
        this.alias = alias;
        this.keyAlgorithm = keyAlgorithm;
    }

    public String getAlias() {
        return alias;
    }

    public KeyAlgorithm getKeyAlgorithm() {
        return keyAlgorithm;
    }
}
