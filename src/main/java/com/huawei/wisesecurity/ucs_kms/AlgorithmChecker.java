package com.huawei.wisesecurity.ucs_kms;

import com.huawei.wisesecurity.ucs.kms.request.KeyAlgorithm;

import java.util.Collections;
import java.util.List;

/**
 * Inner ids of the key algorithms a stored key may sign with.
 */
public final class AlgorithmChecker {
    public static final List<Integer> signKeyAlgorithms = Collections.singletonList(KeyAlgorithm.EC_NIST_P.getInnerIndex());

    private AlgorithmChecker() {
    }
}
