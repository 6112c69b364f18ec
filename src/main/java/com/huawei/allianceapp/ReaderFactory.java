/*
 * Creates a Reader over a given InputStream.
 */
package com.huawei.allianceapp;

import java.io.InputStream;
import java.io.Reader;

public interface ReaderFactory {
    Reader createReader(InputStream inputStream);
}
