// Stand-in for the secure SDK's WebView TLS check: a page whose certificate the platform trust
// manager accepts goes on, any other is cancelled.
package com.huawei.secure.android.common.ssl;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

public final class WebViewSSLCheck {
    private WebViewSSLCheck() {
    }

    public static void checkServerCertificateNew(SslErrorHandler handler, SslError error, Context context) {
        X509Certificate certificate = error.getCertificate() == null ? null
            : error.getCertificate().getX509Certificate();
        if (certificate == null) {
            handler.cancel();
            return;
        }
        try {
            certificate.checkValidity();
            SecureX509SingleInstance.a(context)
                .checkServerTrusted(new X509Certificate[] {certificate}, certificate.getPublicKey().getAlgorithm());
            handler.proceed();
        } catch (GeneralSecurityException | java.io.IOException | IllegalAccessException | RuntimeException e) {
            handler.cancel();
        }
    }
}
