package com.huawei.allianceapp;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * JSON reader access utilities for internal use.
 */
public abstract class JsonReaderAccess {

    /**
     * Volatile, so an implementation installed by one thread is seen by all threads that read it.
     */
    public static volatile JsonReaderAccess INSTANCE;

    /**
     * Promotes the reader's name token to a value token.
     *
     * @param reader the JSON reader
     * @throws IOException if an I/O error occurs
     */
    public abstract void promoteNameToValue(JsonReader reader) throws IOException;
}
