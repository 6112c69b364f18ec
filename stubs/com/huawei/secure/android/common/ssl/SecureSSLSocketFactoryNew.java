// Stand-in for the secure SDK's TLS socket factory: a TLS context over the platform trust manager.
package com.huawei.secure.android.common.ssl;

import android.content.Context;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class SecureSSLSocketFactoryNew {
    private SecureSSLSocketFactoryNew() {
    }

    public static SSLSocketFactory b(Context context) throws IOException, CertificateException,
        KeyStoreException, NoSuchAlgorithmException, IllegalAccessException, KeyManagementException {
        return c(context, new SecureRandom());
    }

    public static SSLSocketFactory c(Context context, SecureRandom random) throws IOException,
        CertificateException, KeyStoreException, NoSuchAlgorithmException, IllegalAccessException,
        KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[] {SecureX509SingleInstance.a(context)}, random);
        return sslContext.getSocketFactory();
    }
}
