/*
 * Contract for an XML reader: it parses a Reader into handler events, marks the start of CDATA
 * sections, and accepts string-valued properties.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.io.Reader;

import org.xml.sax.SAXException;

/**
 * 读取 XML
 */
public interface XmlContentHandler {
    void parse(Reader reader, XmlEventHandler handler)
        throws IOException, SAXException;

    void startCDATA();

    void setProperty(String property, String value);
}
