/*
 * Each method returns a newly constructed instance, and the factory keeps no state of its own.
 */
package com.huawei.allianceapp;

public class ServiceFactory {

    public RequestHandler createRequestHandler() {
        return new DefaultRequestHandler();
    }

    public AccountInfoLoader createHttpHelper() {
        return new AccountInfoLoader();
    }

    public SearchModel createSessionManager() {
        return new SearchModel();
    }

}
