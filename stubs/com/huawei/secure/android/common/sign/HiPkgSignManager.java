// Stand-in for the secure SDK's package signature check: compares the SHA-256 digest of each
// signing certificate of the installed package with the expected hex digest. A package that
// can't be read, or carries no matching certificate, fails the check.
package com.huawei.secure.android.common.sign;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HiPkgSignManager {
    private HiPkgSignManager() {
    }

    public static boolean doCheckInstalled(Context context, String expectedSha256, String packageName) {
        if (context == null || expectedSha256 == null || packageName == null) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            if (info.signingInfo == null) {
                return false;
            }
            Signature[] signatures = info.signingInfo.getApkContentsSigners();
            if (signatures == null) {
                return false;
            }
            for (Signature signature : signatures) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02X", b & 0xff));
                }
                if (hex.toString().equalsIgnoreCase(expectedSha256)) {
                    return true;
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException | RuntimeException e) {
            return false;
        }
    }
}
