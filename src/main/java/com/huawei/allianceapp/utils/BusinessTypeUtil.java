/*
 * Builds a new map on every call from numeric business type code strings to labels read from the
 * given Resources, so the labels follow the locale of those Resources. The thirteen codes are
 * fixed, and looking up any other code in the returned map gives null.
 */
package com.huawei.allianceapp.utils;

import android.content.res.Resources;

import com.huawei.allianceapp.R;

import java.util.HashMap;
import java.util.Map;

public class BusinessTypeUtil {

    /**
     * Each call reads all thirteen strings and returns an independent HashMap, so a caller may
     * change its copy without affecting others. The initial capacity of 12 only sizes the table
     * and does not limit the number of entries.
     */
    public static Map<String, String> getBusinessTypeMap(Resources rs) {
        Map<String, String> businessTypeMap = new HashMap<>(12);
        businessTypeMap.put("54", rs.getString(R.string.business_type_video));
        businessTypeMap.put("55", rs.getString(R.string.business_type_music));
        businessTypeMap.put("56", rs.getString(R.string.business_type_reading));
        businessTypeMap.put("3", rs.getString(R.string.business_type_cloud_floder));
        businessTypeMap.put("40", rs.getString(R.string.business_type_pre_install));
        businessTypeMap.put("57", rs.getString(R.string.business_type_life_service));
        businessTypeMap.put("58", rs.getString(R.string.business_type_explorer));
        businessTypeMap.put("45", rs.getString(R.string.business_type_lock_screen));
        businessTypeMap.put("60", rs.getString(R.string.business_type_huawei_assitant));
        businessTypeMap.put("61", rs.getString(R.string.business_type_huawei_pay));
        businessTypeMap.put("62", rs.getString(R.string.business_type_reading_sell));
        businessTypeMap.put("41", rs.getString(R.string.business_type_pps));
        businessTypeMap.put("118", rs.getString(R.string.business_type_pay_agc));
        return businessTypeMap;
    }
}
