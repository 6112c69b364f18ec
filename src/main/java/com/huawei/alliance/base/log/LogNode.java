package com.huawei.alliance.base.log;

/**
 * Nodes form a singly linked chain. Each node handles a call and passes it to its successor.
 */
public interface LogNode {
    /**
     * Sets next.
     * 绑定 日志执行  节点间 绑定 ；
     * @param node the node
     * @return the previous next node
     */
    LogNode setNext(LogNode node);

    /**
     * Println.
     * @param record the record
     * @param level  the level
     * @param tag    the tag
     */
    void println(LogRecord record, int level, String tag);

    /**
     * Passes a message on along the node chain.
     * @param level the level
     * @param msg the msg
     * @return the node
     */
    LogNode printMessage(String level, String msg);
}
