/*
 * Maps a class to one of four access decisions.
 */
package com.huawei.allianceapp;

public interface ResolutionPolicyProvider {
    AccessDecision resolve(Class<?> cls);

    public enum AccessDecision {
        ALLOW,
        INDECISIVE,
        BLOCK_INACCESSIBLE,
        BLOCK_ALL
    }
}
