package com.huawei.allianceapp;

public enum HashAlgorithm {
    /**
     * <p> SHA-256 hash algorithm;
     */
    SHA256("sha-256");
    /**
     * Kept lowercase, exactly as passed in; getTransformation returns it without any case change.
     */
    private final String alg;

    HashAlgorithm(String alg) {
        this.alg = alg;
    }

    /**
     * get the algorithm;
     *
     * @return the algorithm
     */
    public String getTransformation() {
        return alg;
    }
}
