/*
 * An empty final class that declares no state or behavior.
 */
package com.huawei.allianceapp;

public final class EmptyMarkerB2 {
}
