/*
 * Holds a fixed-size list of four card name strings; Arrays.asList allows set but rejects add and
 * remove.
 */
package com.huawei.allianceapp.course.constants;

import java.util.Arrays;
import java.util.List;

public class CourseConstant {
    /*
        满屏card 名称
     */
    public static final List<String> fullPicCardNames = Arrays.asList("fullPicCardOne", "fullPicCardTwo", "fullPicCardThree", "fullPicCardFour");
}
