/*
 * Page loading states: in progress, success, empty, and several kinds of failure.
 */
package com.huawei.hms.hem.scanner.data;

/**
 * 页面状态
 *
 */
public enum LoadingState {
    LOADING,
    LOAD_SUCCESS,
    LOAD_EMPTY,
    NETWORK_ERROR,
    AUTH_FAILED,
    LOAD_FAILED
}
