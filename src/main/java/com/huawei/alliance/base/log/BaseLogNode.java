/*
 * Base for chain nodes: holds the next node, and setNext swaps in a new one and returns the one it
 * replaced.
 */
package com.huawei.alliance.base.log;

abstract class BaseLogNode implements LogNode{
    public LogNode next;
    public BaseLogNode(){}
    @Override
    public LogNode setNext(LogNode node) {
        LogNode nextNode = this.next;
        this.next = node;
        return nextNode;
    }
}
