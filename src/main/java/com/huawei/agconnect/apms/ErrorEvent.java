/*
 * Event that carries an exception and its timestamp for ErrorListener callbacks.
 */
package com.huawei.agconnect.apms;

import java.io.IOException;
import java.util.EventObject;

public final class ErrorEvent extends EventObject {
    public Exception error;
    public long timestamp;

    /**
     * The field is typed Exception, but this constructor only accepts an IOException.
     */
    public ErrorEvent(Object source, long timestamp, IOException error) {
        super(source);
        this.timestamp = timestamp;
        this.error = error;
    }
}
