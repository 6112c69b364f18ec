package com.huawei.allianceapp;

import java.lang.reflect.Type;

/**
 * add custom type deserialize api
 *
 * @param <T>
 *            param
 */
public interface JsonValueDeserializer<T> {
    /**
     * @param jsonElementIn
     *            the JSON value, for example:
     *            <ul>
     *            <li>""</li>
     *            <li>{"name":"cat","name1":"pig"}</li>
     *            <li>[0,1,2]</li>
     *            <li>[]</li>
     *            <li>1024</li>
     *            <li>-1024</li>
     *            <li>3.1415926</li>
     *            <li>2.99E+8</li>
     *            <li>2.99E-8</li>
     *            <li>true</li>
     *            <li>false</li>
     *            <li>null</li>
     *            </ul>
     * @param type
     *            param
     * @param jsonDeserializationContextIn
     *            param
     * @return param
     * @throws AppException
     *             param
     */
    T deserialize(
        JsonTreeNode jsonElementIn,
        Type type,
        JsonValueContext jsonDeserializationContextIn)
        throws AppException;
}
