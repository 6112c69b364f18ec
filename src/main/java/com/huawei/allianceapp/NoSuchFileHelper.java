/*
 * Creates a NoSuchFileException carrying the given message and returns it without throwing, so the
 * caller decides whether and where to throw it.
 */
package com.huawei.allianceapp;

import java.nio.file.NoSuchFileException;

/**
 * 屏障类，用于创建NoSuchFileException实例
 */
public final class NoSuchFileHelper {
    public static NoSuchFileException create(String message) {
        return new NoSuchFileException(message);
    }
}
