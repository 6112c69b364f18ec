package com.huawei.wisesecurity.ucs_kms;

import com.huawei.wisesecurity.ucs.kms.request.KeyAlgorithm;

import java.util.Collections;
import java.util.List;

/**
 * Inner ids of the key algorithms that have a public key to hand out.
 */
public final class SupportedAlgorithms {
    public static final List<Integer> algorithmIds = Collections.singletonList(KeyAlgorithm.EC_NIST_P.getInnerIndex());

    private SupportedAlgorithms() {
    }
}
