/*
 * Static helpers over integer type codes: a membership test for four codes, a rewrite of a code
 * into a C-prefixed string, and a many-to-one mapping; none keep state.
 */
package com.huawei.allianceapp.utils;

public class AgcUtil {

    public AgcUtil() {
    }

    public static boolean isSpecialType(int typeCode){
        return 19 == typeCode || 23 == typeCode || 28 == typeCode || 42 == typeCode;
    }




    /**
     * Values below 1000000 gain 2000000, so 5 gives "C2000005". Values strictly between 1000000
     * and 10000000 lose 1000000, so 1700000 gives "C700000". Exactly 1000000, and anything from
     * 10000000 up, pass through unchanged.
     */
    public static String formatCode(long typeCode) {
        if (typeCode < 1000000L) {
            typeCode = typeCode + 2000000L;
        } else if (typeCode > 1000000L
                && typeCode < 10000000L) {
            // 1700000#301#1 转 C700000
            typeCode = typeCode - 1000000L;
        }
        return "C" + typeCode;
    }

    public static int mapTypeCode(int typeCode) {
        switch (typeCode) {
            case 4:
            case 19:
            case 42:
            case 8:
            case 30:
            case 1:
                return 4;
            case 23:
            case 2:
                return 24;
            case 29:
                return 77;
            case 27:
            case 28:
                return 74;
            case 9:
                return 53;
            default:
                // Any code not listed above maps to 0.
                return 0;
        }
    }


}
