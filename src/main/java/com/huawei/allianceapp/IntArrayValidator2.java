/*
 * Checks that a Short value is one of the ints listed in an IntArrayConstraint, with null always
 * accepted.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * check IntArrayConstraint
 *
 */
public class IntArrayValidator2 implements AnnotationValidator<IntArrayConstraint, Short> {
    public List<Integer> allowedValues;

    public String errorMessage;

    @Override
    public String getName() {
        return errorMessage;
    }

    @Override
    public void initialize(String name, IntArrayConstraint fieldMeta) {
        allowedValues = new ArrayList<>();
        for (int value : fieldMeta.intArr()) {
            allowedValues.add(value);
        }
        String defaultErrorMessage = name + " must in intArr:" + Arrays.toString(fieldMeta.intArr());
        errorMessage = ValidationMessages.orDefault(fieldMeta.message(), defaultErrorMessage);
    }

    @Override
    public boolean isValid(Short valueIn) {
        if (valueIn == null) {
            return true;
        }
        // Widening to int makes contains compare boxed Integers; a boxed Short never equals an
        // Integer.
        int value = valueIn;
        return allowedValues.contains(value);
    }
}
