package com.huawei.allianceapp;

/**
 * Pairs a name with a conversion from Input to ByteCodec.
 */
public interface NamedConverter {
    /**
     * 名称
     */
    String getName();

    /**
     * 转换
     * @param input 输入
     */
    ByteCodec convert(Input input);
}
