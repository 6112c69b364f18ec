/*
 * Unchecked exception carrying a fixed message for when no project is found.
 */
package com.huawei.hms.hem.scanner.exception;

public class ProjectNotFoundException extends RuntimeException {
    public ProjectNotFoundException() {
        super("no project found");
    }
}
