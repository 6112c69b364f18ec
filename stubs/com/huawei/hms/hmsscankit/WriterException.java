// Stand-in for the HMS scan kit's error when a code can't be drawn from the given content.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
