/*
 * Classifies a curve by its field. Dimension 1 counts as single, while multi-part needs a
 * dimension above 1, a characteristic equal to two and an ExtensionFieldInfo field.
 */
package com.huawei.allianceapp;

public class NodeTypeChecks {
    public static boolean isSingleNode(CurveInfo curve) {
        return isSingle(curve.getField());
    }

    public static boolean isMultiPartNode(CurveInfo curve) {
        return isMultiPart(curve.getField());
    }

    public static boolean isSingle(FieldInfo field) {
        return field.getDimension() == 1;
    }

    public static boolean isMultiPart(FieldInfo field) {
        return field.getDimension() > 1 && field.getCharacteristic().equals(BigIntegerConstants.TWO) && (field instanceof ExtensionFieldInfo);
    }
}
