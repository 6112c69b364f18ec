/*
 * A StreamWriter over the given output stream that adds no behavior of its own.
 */
package com.huawei.allianceapp;

import java.io.OutputStream;

public class JsonStreamWriter extends StreamWriter {
    public JsonStreamWriter(OutputStream outputStream) {
        super(outputStream);
    }
}
