/*
 * Wraps an ASN.1 octet string's raw bytes, compares and hashes instances by byte content, and
 * builds its DER object as a LiteralByteString over the same array.
 */
package com.huawei.allianceapp;

/**
 * ASN.1 表示二进制 octets 类型的字符串。方法给出了如何从此类中读取二进制数据。
 */
public abstract class ASN1OctetString extends ASN1Primitive implements ModelProvider {
    public static final ClassBoundHolder OCTET_STRING_TYPE = new ClassBoundHolder(ASN1OctetString.class,4) {};

    public static final byte[] EMPTY_OCTETS = new byte[0];

    public byte[] octets;

    /**
     * basic constructor - byte encoded string.
     */
    public ASN1OctetString(byte[] string) {
        if (string == null) {
            throw new NullPointerException("'string' cannot be null");
        }

        // The array is kept as given, not copied, so later writes to the caller's array change
        // this object's equality and hash.
        this.octets = string;
    }

    @Override
    public boolean asn1Equals(ASN1Primitive o) {
        if (!(o instanceof ASN1OctetString)) {
            return false;
        }

        ASN1OctetString other = (ASN1OctetString) o;

        return ByteArrayUtils.contentEquals(this.octets, other.octets);
    }

    @Override
    public ASN1Primitive toDERObject() {
        return new LiteralByteString(octets);
    }

    @Override
    public int hashCode() {
        // Hashes the same bytes that asn1Equals compares, so equal values get equal hashes.
        return ByteArrayUtils.hash(getOctets());
    }

    public byte[] getOctets() {
        return octets;
    }

    public String toString() {
        return "#" + Hex.fromByteArray(Encoder.encode(octets));
    }
}
