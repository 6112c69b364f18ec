/*
 * Writes tag-length-value fields to an OutputStream: an optional one-byte tag, a length, then the
 * bytes. Lengths under 128 take one byte; larger ones take a byte of 0x80 plus the count of
 * big-endian length bytes that follow. varintSize and computeFieldSize predict these byte counts,
 * so callers can size nested fields before writing them.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.io.OutputStream;

public class VarintOutputStream {
    public OutputStream out;

    public VarintOutputStream(OutputStream out2) {
        out = out2;
    }

    public static VarintOutputStream of(OutputStream out2) {
        return new VarintOutputStream(out2);
    }

    /**
     * Does nothing; bytes go straight to the wrapped stream, which is not flushed here.
     */
    public void flush() throws IOException {
    }

    public DerOutputStream newEncoder() {
        return new DerOutputStream(out);
    }

    public final void writeOptionalTag(boolean withTag, int tag) throws IOException {
        if (withTag) {
            writeRawByte(tag);
        }
    }

    public final void writeBytesField(boolean withTag, int tag, byte[] values) throws IOException {
        writeOptionalTag(withTag, tag);
        // The length prefix is the whole array length, and the whole array follows it.
        writeRawVarint32(values.length);
        writeRawBytes(values, 0, values.length);
    }

    public final void writeBytesWithTrailer(boolean withTag, int tag, byte[] values, int offset, int length, byte trailer) throws IOException {
        writeOptionalTag(withTag, tag);
        // The length counts the trailer byte, so 4 data bytes plus the trailer are written with
        // length 5.
        writeRawVarint32(length + 1);
        writeRawBytes(values, offset, length);
        writeRawByte(trailer);
    }

    public final void writeRawVarint32(int value) throws IOException {
        if (value >= 128) {
            // Long form: value bytes are filled from the end, then prefixed with 0x80 | their count
            int pos = 5;
            byte[] writeBuffer = new byte[5];
            // Example, 300: bytes 0x2C then 0x01 fill slots 4 and 3, slot 2 then gets 0x82, and
            // the three bytes 0x82 0x01 0x2C are written.
            while (true) {
                int pos2 = pos - 1;
                writeBuffer[pos2] = (byte) value;
                value >>>= 8;
                if (value == 0) {
                    pos -= 2;
                    writeBuffer[pos] = (byte) (5 - pos2 | 0x80);
                    writeRawBytes(writeBuffer, pos, 6 - pos2);
                    return;
                }
                pos = pos2;
            }
        }
        writeRawByte(value);
    }

    public final void writeRawByte(int value) throws IOException {
        out.write(value);
    }

    public final void writeRawBytes(byte[] value, int offset, int length) throws IOException {
        out.write(value, offset, length);
    }

    public static int varintSize(int value) {
        if (value < 128) {
            return 1;
        }
        // Starts at 2 for the count byte plus the first value byte; 300 shifts to 1 and then 0,
        // giving 3, the same count writeRawVarint32 writes.
        int numBytes = 2;
        while (true) {
            value >>>= 8;
            if (value == 0) {
                return numBytes;
            }
            numBytes++;
        }
    }

    public static int computeFieldSize(boolean withTag, int valueLen) {
        // Example: a tagged 200-byte field needs 1 + 2 + 200 = 203 bytes.
        return (withTag ? 1 : 0) + varintSize(valueLen) + valueLen;
    }

    public void accept(ASN1Primitive node, boolean withTag) throws IOException {
        node.d(this, withTag);
    }
}
