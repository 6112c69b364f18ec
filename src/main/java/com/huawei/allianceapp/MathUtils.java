/*
 * Numeric helpers that return a fallback instead of failing, plus a random key that is read from
 * secure preferences or written there on first use.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;

import java.math.BigDecimal;

public class MathUtils {

    /**
     * 获取秘钥
     */
    public static byte[] getWaterKey(Context context){
        // Reads file "water_file", key "catch_a_water"; when that value is absent or empty, 32 new
        // random bytes are stored as Base64 without line breaks, so later calls decode the same
        // bytes.
        SecurePrefsStore store = new SecurePrefsStore();
        String result = store.getValue(context,"water_file","catch_a_water");
        if(TextUtils.isEmpty(result)){
            /**
             * 生成32字节的随机数
             */
            byte[] bytes = EncryptUtil.generateSecureRandom(32);
            /**
             * 存储并返回生成的随机数
             */
            store.setValue(context,"water_file","catch_a_water",Base64.encodeToString(bytes, Base64.NO_WRAP));
            return bytes;
        }
        return Base64.decode(result, Base64.NO_WRAP);
    }

    /**
     * 整数乘以浮点数，出错时返回0
     */
    public static int multiplyInt(int value,float times){
        int fin = 0;
        try{
            BigDecimal v1 = new BigDecimal(value);
            // new BigDecimal takes the float's exact binary value and intValue truncates: 10 ×
            // 0.7f is 6.99999988…, giving 6; a NaN or infinite factor makes the constructor throw,
            // and the result is 0.
            BigDecimal v2 = new BigDecimal(times);
            fin = v1.multiply(v2).intValue();
        }catch (NullPointerException e){
            AppLog.logDebug("MathUtil","multiplyInt NullPointerException");
        }catch (Exception e){
            AppLog.logDebug("MathUtil","multiplyInt Exception");
        }
        return fin;
    }

    /**
     * Returns defaultValue when a + b would leave the long range, for example
     * safeAdd(Long.MAX_VALUE - 1, 2, -1) returns -1; each bound subtracts b only in the branch
     * where that cannot overflow.
     */
    public static long safeAdd(long a,long b,long defaultValue){
        if(b>0){
            /**
             * 比较long最大值减b是否比a大
             */
            if(a > Long.MAX_VALUE-b){
                return defaultValue;
            }
        }else {
            /**
             * b小于等于0，检查相加是否低于long的最小值
             */
            if(a<Long.MIN_VALUE-b){
                return defaultValue;
            }
        }
        return a+b;
    }
}
