/*
 * Builds an ASN.1 sequence from an EC curve's A and B coefficients through FieldElementEncoder,
 * followed by the key bytes as a DER bit string when they are present. The constructor stores the
 * key bytes and calls resolveCurve, which tags the curve with an object identifier according to
 * its node type; toPrimitive reads that tag to choose what to encode.
 */
package com.huawei.allianceapp;

/**
 * Asn1 encoder for an EC curve: its coefficients and optional extra bytes.
 *
 */
public class EcKeyEncoder extends EncodableObject implements ObjectIdentifiers {
    public ObjectIdentifier curveOid = null;

    public EcCurve keyParams;

    public byte[] encodedKey;

    /**
     * constructor
     *
     * @param keyParams keyParams
     * @param encodedKey encodedKey
     */
    public EcKeyEncoder(EcCurve keyParams, byte[] encodedKey) {
        this.keyParams = keyParams;
        this.encodedKey = ByteArrayUtils.copy(encodedKey);
        resolveCurve();
    }

    @Override
    public ASN1Primitive toPrimitive() {
        EncodableVector sequence = new EncodableVector(3);

        // If curveOid matches neither identifier, the sequence holds only the bit string, or
        // nothing when encodedKey is null.
        if (curveOid.matches(ObjectIdentifiers.ecPublicKeyType)) {
            sequence.add(new FieldElementEncoder(keyParams.getA()).encode());
            FieldElementEncoder dprimitive = new FieldElementEncoder(keyParams.getB());
            sequence.add(dprimitive.encode());
        } else if (curveOid.matches(ObjectIdentifiers.ansiX962Curves)) {
            sequence.add(new FieldElementEncoder(keyParams.getA()).encode());
            FieldElementEncoder dprimitive = new FieldElementEncoder(keyParams.getB());
            sequence.add(dprimitive.encode());
        }
        if (encodedKey != null) {
            sequence.add(new DerBitString(encodedKey));
        }
        return new EncodedSequence(sequence);
    }

    /**
     * A curve that is neither a single nor a multi-part node is rejected with
     * IllegalArgumentException, so construction fails instead of leaving curveOid null for
     * toPrimitive.
     */
    public final void resolveCurve() {
        if (NodeTypeChecks.isSingleNode(keyParams)) {
            curveOid = ObjectIdentifiers.ecPublicKeyType;
        } else if (NodeTypeChecks.isMultiPartNode(keyParams)) {
            curveOid = ObjectIdentifiers.ansiX962Curves;
        } else {
            throw new IllegalArgumentException("This type of ECCurve is not implemented");
        }
    }
}
