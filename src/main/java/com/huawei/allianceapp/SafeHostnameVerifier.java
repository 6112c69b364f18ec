/*
 * HostnameVerifier that checks the requested hostname against the first certificate in the peer
 * chain, using OkHttp's OkHostnameVerifier, and logs that certificate's subject first. Any
 * SSLException is logged and yields false; this includes the SSLPeerUnverifiedException thrown on
 * a mismatch or by getPeerCertificates for an unverified peer.
 */
package com.huawei.allianceapp;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

// HostnameVerifer实现类,用以增强HTTPS的安全性
public class SafeHostnameVerifier implements HostnameVerifier {

    // 验证主机名和服务器验证方案是否匹配。
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        try {
            Certificate[] certs = session.getPeerCertificates();
            X509Certificate x509Cert = (X509Certificate) certs[0];

            SecurityLog2.logInfo("", "verify: certificate is : " + x509Cert.getSubjectDN().getName());
            if (!OkHostnameVerifier.INSTANCE.verify(hostname, x509Cert)) {
                // Thrown only to reach the catch below, which turns it into a logged false result.
                throw new SSLPeerUnverifiedException("hostname does not match the certificate");
            }
            return true;
        } catch (SSLException e) {
            SecurityLog2.logErrorMessage("", "SSLException : " + e.getMessage());
            return false;
        }
    }
}
