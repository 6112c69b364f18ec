/*
 * Joins ItemReader and FlowCloser into one interface and adds no members.
 */
package com.huawei.allianceapp;

public interface ItemSource<E> extends ItemReader, FlowCloser<E> {
}
