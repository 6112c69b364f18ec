/*
 * Applies the "ratio" attribute to a RatioView by parsing the string as a float and passing the
 * result to setRatio on the target.
 */
package com.huawei.allianceapp;

public class RatioAttributeHandler extends BaseAttribute<RatioView> {
    public RatioAttributeHandler(RatioView t) {
        super(t);
    }

    @Override
    public String getAttributeName() {
        return "ratio";
    }

    @Override
    public void applyValue(String name, String value) {
        if (value == null) {
            return;
        }
        // Input such as "abc" throws NumberFormatException, which is logged by exception class
        // name only, and the view's ratio stays as it was.
        try {
            float ratio = Float.parseFloat(value);
            target.setRatio(ratio);
        } catch (Exception e) {
            LogUtil.warn("RatioHandler", "parse " + e.getClass().getSimpleName());
        }
    }

}
