/*
 * Holds two mutable public static int values, file_paths and remote_config, which are two apart.
 */
package com.huawei.allianceapp;

public final class XmlIds {
    public static int file_paths = 2132082688;
    public static int remote_config = 2132082690;
}
