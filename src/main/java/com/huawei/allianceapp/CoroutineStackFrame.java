/*
 * Declares a stack frame that can return the frame that called it.
 */
package com.huawei.allianceapp;

public interface CoroutineStackFrame {

    CoroutineStackFrame getCallerFrame();
}
