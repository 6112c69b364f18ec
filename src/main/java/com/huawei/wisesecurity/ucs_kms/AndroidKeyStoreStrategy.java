/*
 * Reads and creates keys through the Android key store and records each alias in AliasStore with
 * the store tag "android" and the algorithm index. Both methods catch any exception, log it and
 * hand the call to the fallback strategy inherited from KeyStrategy. With no fallback set, that
 * fallback throws code 300024 for reads and 4002 for generation.
 */
package com.huawei.wisesecurity.ucs_kms;

import android.content.Context;

import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.allianceapp.AliasStore;
import com.huawei.allianceapp.Preconditions2;
import com.huawei.wisesecurity.ucs.kms.request.KeyInfo;
import com.huawei.wisesecurity.ucs.kms.request.KmsKeyCtx;

public class AndroidKeyStoreStrategy extends KeyStrategy {
    public Context context;

    public AndroidKeyStoreStrategy(Context context) {
        this.context = context;
    }

    @Override
    public KeyInfo getKey(String alias, String componentName) throws ErrorCodeException {
        Preconditions2.logInfo("AndroidGenerateKeyStrategy", "Start to get key use android key store.");
        try {
            KeyInfo key = KeyProviders.providerFor("android").fetchKey(alias, context, componentName);
            // Records the store and algorithm under componentName_alias, so later lookups can tell
            // how the key was made.
            AliasStore.put(componentName + "_" + alias,
                    KeyNameUtil.buildStoreInfo("android", key.getKeyAlgorithm().getInnerIndex()),
                    context);
            return key;
        } catch (Exception e) {
            Preconditions2.logError("AndroidGenerateKeyStrategy", "Android get key error. Msg is {0}", e.getMessage());
            return fallbackGetKey(alias, componentName, e);
        }
    }

    @Override
    public void generateKey(KmsKeyCtx kmsKeyCtx, String alias) throws ErrorCodeException {
        Preconditions2.logInfo("AndroidGenerateKeyStrategy", "Start to generate key use android key store.");
        try {
            String innerKeyAlg = String.valueOf(kmsKeyCtx.innerGetKeyAlg());
            // The algorithm index, as a string, picks a generator from GeneratorRegistry. An
            // unknown index throws 4014 inside the try, so the catch below turns it into a
            // fallback attempt rather than a direct failure.
            if (GeneratorRegistry.generators.get(innerKeyAlg) == null) {
                throw new ErrorCodeException(4014L, "Unknown generateKeyType.");
            }
            // The key store alias is the component name and the context alias joined by an
            // underscore; "pkg" and "k1" give "pkg_k1". The AliasStore entry below uses the same
            // name.
            GeneratorRegistry.generators.get(innerKeyAlg)
                    .generateKey(alias + "_" + kmsKeyCtx.getAlias(), kmsKeyCtx.getKeyLen());
            AliasStore.put(alias + "_" + kmsKeyCtx.getAlias(),
                    KeyNameUtil.buildStoreInfo("android", kmsKeyCtx.innerGetKeyAlg()),
                    context);
        } catch (Exception e) {
            Preconditions2.logError("AndroidGenerateKeyStrategy", "Android generate key error. Msg is {0}", e.getMessage());
            fallbackGenerateKey(kmsKeyCtx, alias, e);
        }
    }
}
