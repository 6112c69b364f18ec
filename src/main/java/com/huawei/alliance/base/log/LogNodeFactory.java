/*
 * Builds the default chain: logcat output first, then the file node.
 */
package com.huawei.alliance.base.log;

public class LogNodeFactory {
    public static LogNode create() {
        LogNode node = LogCatNode.create();
        node.setNext(FileLogNode.create());
        return node;
    }
}
