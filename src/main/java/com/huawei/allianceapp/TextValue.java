package com.huawei.allianceapp;

/**
 * 自定义文本值接口
 */
public interface TextValue {
    /**
     * 根据文本构造对象
     *
     * @param text 文本
     * @return 对象
     * @throws DecryptException 解密异常
     */
    TextValue from(String text) throws DecryptException;

    /**
     * 获取文本值
     *
     * @return 文本值
     * @throws DecryptException 解密异常
     */
    String getText() throws DecryptException;
}
