/*
 * Declares nothing of its own beyond what it inherits from IndicatorStyle.
 */
package com.huawei.allianceapp;

public interface ExtendedListener extends IndicatorStyle {
}
