/*
 * Octet string value that writes its bytes as a field with tag 4 and serves as its own DER
 * primitive form.
 */
package com.huawei.allianceapp;

import java.io.IOException;

public class LiteralByteString extends OctetStringValue {
    public LiteralByteString(byte[] octets) {
        super(octets);
    }

    @Override
    public void encode(VarintOutputStream out, boolean withTag) throws IOException {
        // 4 is the octet string tag
    	out.writeBytesField(withTag, 4, octets);
    }

    @Override
    public int encodedLength(boolean withTag) {
        // The size depends only on the byte count and withTag, so it must agree with what encode
        // writes for the same flag.
        return VarintOutputStream.computeFieldSize(withTag, octets.length);
    }

    @Override
    public PrimitiveValue toDerPrimitive() {
    	// The value is already primitive, so it is returned without conversion.
    	return this;
    }
}
