/*
 * Declares a strategy that reads a Number from a Gson JsonReader.
 */
package com.huawei.allianceapp;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface NumberReader {

    Number readNumber(JsonReader jsonReader) throws IOException;
}
