/*
 * Holds three unrelated numeric helpers. The first makes a 32-byte random key once and keeps it as
 * hex in secure file storage. The second multiplies an int by a float and keeps the whole part.
 * The third adds two longs, returning a caller-supplied default instead of overflowing.
 */
package com.huawei.alliance.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.math.BigDecimal;

/**
 * 数学计算工具类
 *
 */
public class MathUtil {
    /**
     * 获取或创建随机密钥
     *
     * @param context context
     * @return byte[]
     */
    public static byte[] getOrCreateWaterKey(Context context) {
        SecureFileUtil secureFileUtil = new SecureFileUtil();
        String waterKey = secureFileUtil.getValue(context, "water_file", "catch_a_water");
        // The first call finds no stored value, so it creates and saves a key. Later calls decode
        // the saved hex, so they return the same bytes for as long as the stored value remains.
        if (TextUtils.isEmpty(waterKey)) {
            byte[] keyBytes = SecretUtil.generateSecureRandom(32);
            // 32 bytes become 64 hex characters.
            secureFileUtil.setValue(context, "water_file", "catch_a_water", HexUtil.bytesToHex(keyBytes));
            return keyBytes;
        }
        return HexUtil.hexToBytes(waterKey);
    }

    /**
     * int  计算
     *
     * @param paramA param1
     * @param paramB param2
     * @return int
     */
    public static int multiplyInt(int paramA, float paramB) {
        try {
            BigDecimal bigDecimalParamA = new BigDecimal(paramA);
            // A float becomes its exact binary value, so 0.1f is about 0.1000000015, and 10 * 0.1f
            // gives about 1.000000015, which becomes 1.
            BigDecimal bigDecimalParamB = new BigDecimal(paramB);
            BigDecimal result = bigDecimalParamA.multiply(bigDecimalParamB);
            // intValue drops the fraction toward zero, and results beyond the int range keep only
            // their low 32 bits.
            return result.intValue();
        } catch (NullPointerException e) {
            AlianceAppLog.logDebug("MathUtil", "multiplyInt NullPointerException");
        } catch (Exception e) {
            AlianceAppLog.logDebug("MathUtil", "multiplyInt Exception");
        }
        return 0;
    }

    /**
     * 进行安全的相加处理和判断，
     * 防止溢出，若出现溢出，则使用默认值
     *
     * @param addMore    加值
     * @param value      被加的值
     * @param def        默认值
     * @return long
     */
    public static long addOrDefault(long addMore, long value, long def) {
        long res;
        if (value > 0) {
            // With a positive value only the upper bound can be crossed; for example, value =
            // Long.MAX_VALUE - 5 and addMore = 6 returns def.
            if (addMore > Long.MAX_VALUE - value) {
                return def;
            } else {
                res = addMore + value;
            }
        } else {
            // For a value of zero or less, Long.MIN_VALUE - value cannot overflow. For example,
            // value = -10 rejects any addMore below Long.MIN_VALUE + 10.
            if (addMore < Long.MIN_VALUE - value) {
                return def;
            } else {
                res = addMore + value;
            }
        }
        return res;
    }
}
