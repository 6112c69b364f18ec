package com.huawei.openplatform.abl.dynamictemplate;

/**
 * A template or a binding of a template could not be resolved.
 */
public class PlacementParseException extends Exception {
    public PlacementParseException(String message) {
        super(message);
    }
}
