package com.huawei.alliance.base.utils.thread;

/**
 * IThreadType
 */
public interface IThreadType {

}
