/*
 * Holds a packet type and two byte arrays. The getters and setters copy the arrays in both
 * directions, and a null array becomes an empty one. Because the fields are public, direct field
 * access skips this copying.
 */
package com.huawei.allianceapp;

public class DataPacket {

    public PacketType type;

    public byte[] primaryBytes;

    public byte[] secondaryBytes;

    public DataPacket() {
//请将类型设置为未知
        type = PacketType.UNKNOWN;
    }

    /**
     * Returns the stored reference itself, with no copy, unlike the array getters.
     */
    public PacketType getType() {
        return type;
    }

    public byte[] getSecondaryBytes() {
        // Returns a new array on each call, so changes to it leave the packet unchanged.
        return ByteArrays.defensiveCopy(this.secondaryBytes);
    }

    public byte[] getPrimaryBytes() {
        return ByteArrays.defensiveCopy(this.primaryBytes);
    }

    public void setType(PacketType type) {
        this.type = type;
    }

    public void setSecondaryBytes(byte[] bytes) {
        // Stores a copy, so later changes to the caller's array do not reach the packet.
        this.secondaryBytes = ByteArrays.defensiveCopy(bytes);
    }

    public void setPrimaryBytes(byte[] bytes) {
        this.primaryBytes = ByteArrays.defensiveCopy(bytes);
    }
}
