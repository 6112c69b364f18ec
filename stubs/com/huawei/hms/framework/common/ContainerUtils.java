// Stand-in for the network SDK's container helper: a list written as one string, its elements
// joined with "&" (the readers split stored values on "&").
package com.huawei.hms.framework.common;

import java.util.List;

public final class ContainerUtils {
    private ContainerUtils() {
    }

    public static String toString(List<?> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
