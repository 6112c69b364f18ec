package com.huawei.allianceapp;

/**
 *
 * This class is empty file.
 */
public final class EmptyHolderB2 {
}
