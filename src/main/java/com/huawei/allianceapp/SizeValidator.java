/*
 * Checks that a collection's size lies within an IntRange2's inclusive bounds, which configure
 * validates and copies first.
 */
package com.huawei.allianceapp;

import java.util.Collection;

public class SizeValidator implements AnnotationValidator<IntRange2, Collection> {
    public int min;
    public int max;
    public String message;

    @Override
    public String getName() {
        return message;
    }

    @Override
    public void configure(String name, IntRange2 range) throws ValidationException {
        RangeValidator.validateRange(range);
        min = range.min();
        max = range.max();
        message = MessageFormatter.format(range, name);
    }

    @Override
    public boolean validate(Collection object) {
        // A null collection passes; before configure, min and max are both 0, so only empty
        // collections pass, while bounds 1..3 accept sizes 1, 2 and 3.
        if(object == null){
            return true;
        }
        int size = object.size();
        return size >= min && size <= max;
    }
}
