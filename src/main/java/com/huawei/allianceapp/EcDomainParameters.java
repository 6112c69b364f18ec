/*
 * Holds elliptic-curve domain values (modulus, base and order) plus a curve object, exposed
 * through public fields and getters. Equality and hashing use only the three BigInteger values.
 * Two instances that differ only in curve therefore compare equal and hash alike.
 */
package com.huawei.allianceapp;

import java.math.BigInteger;

public class EcDomainParameters implements CipherParameters {
    public BigInteger order;
    public BigInteger modulus;
    public BigInteger base;
    public CurveParameters curve;

    public EcDomainParameters(BigInteger modulus2, BigInteger base2, BigInteger order2, CurveParameters curve2) {
        this.modulus = modulus2;
        this.base = base2;
        this.order = order2;
        this.curve = curve2;
    }

    public BigInteger getOrder() {
        return this.order;
    }

    public BigInteger getModulus() {
        return this.modulus;
    }

    public BigInteger getBase() {
        return this.base;
    }

    public CurveParameters getCurve() {
        return this.curve;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EcDomainParameters)) {
            return false;
        }
        EcDomainParameters other = (EcDomainParameters) o;
        // A null field in the other object throws NullPointerException here, because each of its
        // getter results is dereferenced.
        if (!other.getModulus().equals(this.modulus) || !other.getBase().equals(this.base) || !other.getOrder().equals(this.order)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // XOR of the same three values that equals compares keeps hashCode consistent with equals;
        // the curve is left out here too.
        return getModulus().hashCode() ^ getBase().hashCode() ^ getOrder().hashCode();
    }
}
