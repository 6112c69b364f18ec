package com.huawei.allianceapp;

/**
 * The app's log (alliance.base AlianceAppLog, through Logger) under the name the AR, push and
 * file chooser screens use.
 */
public abstract class AppLogger extends Logger {
}
