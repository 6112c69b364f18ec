package com.huawei.allianceapp;

/**
 * 请求构建
 * @param <T> T
 */
public abstract class RequestBuilder2<T extends AgConfigUpdateDelegate> extends BaseRequestBuilder<T> {
    public AlgorithmRegistry executor;

    public RequestBuilder2(CryptoContext signer) {
        super(signer);
    }

    /**
     * setExecutor
     * @param executor executor
     * @return RequestBuilder2
     */
    public RequestBuilder2<T> setExecutor(AlgorithmRegistry executor) {
        // Returns this for chaining. executor stays null until it is set.
        this.executor = executor;
        return this;
    }
}
