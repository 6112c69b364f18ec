package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.List;

/**
 * Each scalar and each list is built once, in the static block, when the class is initialised.
 * Several names share one number. TYPE_DEFAULT and TYPE_ALT are 1, TYPE_NONE is 0, and the
 * ALT_TWO, ALT_THREE and ALT_SIX names are 2, 3 and 6. Their lists are still separate objects,
 * though they hold equal contents.
 */
public class OrderStatusCodes {

    /**
     * The TYPE_THREE_LIST field.
     */
    public static final List<Integer> TYPE_THREE_LIST;

    /**
     * The TYPE_FOURTEEN_LIST field.
     */
    public static final List<Integer> TYPE_FOURTEEN_LIST;

    /**
     * The TYPE_ALT_SIX_LIST field.
     */
    public static final List<Integer> TYPE_ALT_SIX_LIST;

    /**
     * The TYPE_ALT_THREE_LIST field.
     */
    public static final List<Integer> TYPE_ALT_THREE_LIST;

    /**
     * The TYPE_FOUR_LIST field.
     */
    public static final List<Integer> TYPE_FOUR_LIST;

    /**
     * The TYPE_THIRTEEN_LIST field.
     */
    public static final List<Integer> TYPE_THIRTEEN_LIST;

    /**
     * The TYPE_ALT_ONE_LIST field.
     */
    public static final List<Integer> TYPE_ALT_ONE_LIST;

    /**
     * The TYPE_TWELVE_LIST field.
     */
    public static final List<Integer> TYPE_TWELVE_LIST;

    /**
     * The TYPE_SEVEN_LIST field.
     */
    public static final List<Integer> TYPE_SEVEN_LIST;

    /**
     * The TYPE_EIGHT_LIST field.
     */
    public static final List<Integer> TYPE_EIGHT_LIST;

    /**
     * The TYPE_ELEVEN_LIST field.
     */
    public static final List<Integer> TYPE_ELEVEN_LIST;

    /**
     * The TYPE_ALT_TWO_LIST field.
     */
    public static final List<Integer> TYPE_ALT_TWO_LIST;

    /**
     * The TYPE_ONE field.
     */
    public static final Integer TYPE_ONE;

    /**
     * The TYPE_THREE field.
     */
    public static final Integer TYPE_THREE;

    /**
     * The TYPE_ALT_TWO field.
     */
    public static final Integer TYPE_ALT_TWO;

    /**
     * The TYPE_ALT_THREE field.
     */
    public static final Integer TYPE_ALT_THREE;

    /**
     * The TYPE_FOUR field.
     */
    public static final Integer TYPE_FOUR;

    /**
     * The TYPE_ALT_SIX field.
     */
    public static final Integer TYPE_ALT_SIX;

    /**
     * The TYPE_SEVEN field.
     */
    public static final Integer TYPE_SEVEN;

    /**
     * The TYPE_EIGHT field.
     */
    public static final Integer TYPE_EIGHT;

    /**
     * The TYPE_ELEVEN field.
     */
    public static final Integer TYPE_ELEVEN;

    /**
     * The TYPE_TWELVE field.
     */
    public static final Integer TYPE_TWELVE;

    /**
     * The TYPE_FOURTEEN field.
     */
    public static final Integer TYPE_FOURTEEN;

    /**
     * The TYPE_FIVE field.
     */
    public static final Integer TYPE_FIVE;

    /**
     * The TYPE_SIX field.
     */
    public static final Integer TYPE_SIX;

    /**
     * The TYPE_ZERO field.
     */
    public static final Integer TYPE_ZERO;

    /**
     * The TYPE_DEFAULT field.
     */
    public static final Integer TYPE_DEFAULT;

    /**
     * The TYPE_NONE field.
     */
    public static final Integer TYPE_NONE;

    /**
     * The TYPE_TWO field.
     */
    public static final Integer TYPE_TWO;

    /**
     * The TYPE_ALT field.
     */
    public static final Integer TYPE_ALT;

    /**
     * The TYPE_THIRTEEN field.
     */
    public static final Integer TYPE_THIRTEEN;

    /**
     * The TYPE_ONE_LIST field.
     */
    public static final List<Integer> TYPE_ONE_LIST;

    /**
     * The TYPE_SIX_LIST field.
     */
    public static final List<Integer> TYPE_SIX_LIST;

    /**
     * The TYPE_ZERO_LIST field.
     */
    public static final List<Integer> TYPE_ZERO_LIST;

    /**
     * The TYPE_DEFAULT_LIST field.
     */
    public static final List<Integer> TYPE_DEFAULT_LIST;

    /**
     * The TYPE_FIVE_LIST field.
     */
    public static final List<Integer> TYPE_FIVE_LIST;

    /**
     * The TYPE_NONE_LIST field.
     */
    public static final List<Integer> TYPE_NONE_LIST;

    /**
     * The TYPE_TWO_LIST field.
     */
    public static final List<Integer> TYPE_TWO_LIST;

    static {
        // The scalars must be assigned before any alias or list. Reading a blank final by its
        // simple name before it is assigned does not compile. The lists, though, read values
        // through getters, which the compiler does not check. So a list built above its scalar
        // would quietly hold null.
        TYPE_ONE = 1;
        TYPE_THREE = 3;
        TYPE_FIVE = 5;
        TYPE_SIX = 6;
        TYPE_ZERO = 0;
        // This copies the boxed value, so TYPE_DEFAULT equals TYPE_ONE (1). It is not a live link:
        // changing TYPE_ONE's literal also changes TYPE_DEFAULT and TYPE_ALT.
        TYPE_DEFAULT = TYPE_ONE;
        TYPE_NONE = TYPE_ZERO;
        TYPE_TWO = 2;
        // TYPE_ALT takes TYPE_DEFAULT, which took TYPE_ONE, so all three are 1. Values between
        // -128 and 127 come from the Integer cache, so these are also the same object.
        TYPE_ALT = TYPE_DEFAULT;
        TYPE_THIRTEEN = 13;
        TYPE_ALT_TWO = TYPE_TWO;
        TYPE_ALT_THREE = TYPE_THREE;
        TYPE_FOUR = 4;
        TYPE_ALT_SIX = TYPE_SIX;
        TYPE_SEVEN = 7;
        TYPE_EIGHT = 8;
        TYPE_ELEVEN = 11;
        TYPE_TWELVE = 12;
        TYPE_FOURTEEN = 14;
        // Every list is built after all the scalars, so each getter returns a set value. Each
        // double-brace block creates its own anonymous ArrayList subclass. Each list holds exactly
        // one element, for example [1] here.
        TYPE_ONE_LIST = new ArrayList<Integer>() {
            {
                add(getTypeOne());
            }
        };
        TYPE_THREE_LIST = new ArrayList<Integer>() {
            {
                add(getTypeThree());
            }
        };
        TYPE_FIVE_LIST = new ArrayList<Integer>() {
            {
                add(getTypeFive());
            }
        };
        TYPE_SIX_LIST = new ArrayList<Integer>() {
            {
                add(getTypeSix());
            }
        };
        TYPE_ZERO_LIST = new ArrayList<Integer>() {
            {
                add(getTypeZero());
            }
        };
        TYPE_DEFAULT_LIST = new ArrayList<Integer>() {
            {
                add(getTypeDefault());
            }
        };
        TYPE_NONE_LIST = new ArrayList<Integer>() {
            {
                add(getTypeNone());
            }
        };
        TYPE_TWO_LIST = new ArrayList<Integer>() {
            {
                add(getTypeTwo());
            }
        };
        // getTypeAlt() gives 1, so this list equals TYPE_ONE_LIST and TYPE_DEFAULT_LIST by
        // equals(), but it is a different object.
        TYPE_ALT_ONE_LIST = new ArrayList<Integer>() {
            {
                add(getTypeAlt());
            }
        };
        TYPE_THIRTEEN_LIST = new ArrayList<Integer>() {
            {
                add(getTypeThirteen());
            }
        };
        TYPE_ALT_TWO_LIST = new ArrayList<Integer>() {
            {
                add(getTypeAltTwo());
            }
        };
        TYPE_ALT_THREE_LIST = new ArrayList<Integer>() {
            {
                add(getTypeAltThree());
            }
        };
        TYPE_FOUR_LIST = new ArrayList<Integer>() {
            {
                add(getTypeFour());
            }
        };
        TYPE_ALT_SIX_LIST = new ArrayList<Integer>() {
            {
                add(getTypeAltSix());
            }
        };
        TYPE_SEVEN_LIST = new ArrayList<Integer>() {
            {
                add(getTypeSeven());
            }
        };
        TYPE_EIGHT_LIST = new ArrayList<Integer>() {
            {
                add(getTypeEight());
            }
        };
        TYPE_ELEVEN_LIST = new ArrayList<Integer>() {
            {
                add(getTypeEleven());
            }
        };
        TYPE_TWELVE_LIST = new ArrayList<Integer>() {
            {
                add(getTypeTwelve());
            }
        };
        TYPE_FOURTEEN_LIST = new ArrayList<Integer>() {
            {
                add(getTypeFourteen());
            }
        };
    }

    /**
     * getTypeThreeList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeThreeList() {
        // Every list getter returns the shared mutable instance, not a copy. An add or remove by
        // any caller changes the list for every later reader.
        return TYPE_THREE_LIST;
    }

    /**
     * getTypeFourteenList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeFourteenList() {
        return TYPE_FOURTEEN_LIST;
    }

    /**
     * getTypeAltSixList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeAltSixList() {
        return TYPE_ALT_SIX_LIST;
    }

    /**
     * getTypeAltThreeList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeAltThreeList() {
        return TYPE_ALT_THREE_LIST;
    }

    /**
     * getTypeFourList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeFourList() {
        return TYPE_FOUR_LIST;
    }

    /**
     * getTypeThirteenList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeThirteenList() {
        return TYPE_THIRTEEN_LIST;
    }

    /**
     * getTypeAltOneList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeAltOneList() {
        return TYPE_ALT_ONE_LIST;
    }

    /**
     * getTypeTwelveList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeTwelveList() {
        return TYPE_TWELVE_LIST;
    }

    /**
     * getTypeSevenList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeSevenList() {
        return TYPE_SEVEN_LIST;
    }

    /**
     * getTypeEightList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeEightList() {
        return TYPE_EIGHT_LIST;
    }

    /**
     * getTypeElevenList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeElevenList() {
        return TYPE_ELEVEN_LIST;
    }

    /**
     * getTypeAltTwoList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeAltTwoList() {
        return TYPE_ALT_TWO_LIST;
    }

    /**
     * getTypeOne
     *
     * @return {@link Integer}
     */
    public static Integer getTypeOne() {
        // Every scalar getter returns the boxed constant. It returns null only if called from the
        // static block before that constant is assigned.
        return TYPE_ONE;
    }

    /**
     * getTypeThree
     *
     * @return {@link Integer}
     */
    public static Integer getTypeThree() {
        return TYPE_THREE;
    }

    /**
     * getTypeAltTwo
     *
     * @return {@link Integer}
     */
    public static Integer getTypeAltTwo() {
        return TYPE_ALT_TWO;
    }

    /**
     * getTypeAltThree
     *
     * @return {@link Integer}
     */
    public static Integer getTypeAltThree() {
        return TYPE_ALT_THREE;
    }

    /**
     * getTypeFour
     *
     * @return {@link Integer}
     */
    public static Integer getTypeFour() {
        return TYPE_FOUR;
    }

    /**
     * getTypeAltSix
     *
     * @return {@link Integer}
     */
    public static Integer getTypeAltSix() {
        return TYPE_ALT_SIX;
    }

    /**
     * getTypeSeven
     *
     * @return {@link Integer}
     */
    public static Integer getTypeSeven() {
        return TYPE_SEVEN;
    }

    /**
     * getTypeEight
     *
     * @return {@link Integer}
     */
    public static Integer getTypeEight() {
        return TYPE_EIGHT;
    }

    /**
     * getTypeEleven
     *
     * @return {@link Integer}
     */
    public static Integer getTypeEleven() {
        return TYPE_ELEVEN;
    }

    /**
     * getTypeTwelve
     *
     * @return {@link Integer}
     */
    public static Integer getTypeTwelve() {
        return TYPE_TWELVE;
    }

    /**
     * getTypeFourteen
     *
     * @return {@link Integer}
     */
    public static Integer getTypeFourteen() {
        return TYPE_FOURTEEN;
    }

    /**
     * getTypeFive
     *
     * @return {@link Integer}
     */
    public static Integer getTypeFive() {
        return TYPE_FIVE;
    }

    /**
     * getTypeSix
     *
     * @return {@link Integer}
     */
    public static Integer getTypeSix() {
        return TYPE_SIX;
    }

    /**
     * getTypeZero
     *
     * @return {@link Integer}
     */
    public static Integer getTypeZero() {
        return TYPE_ZERO;
    }

    /**
     * getTypeDefault
     *
     * @return {@link Integer}
     */
    public static Integer getTypeDefault() {
        return TYPE_DEFAULT;
    }

    /**
     * getTypeNone
     *
     * @return {@link Integer}
     */
    public static Integer getTypeNone() {
        return TYPE_NONE;
    }

    /**
     * getTypeTwo
     *
     * @return {@link Integer}
     */
    public static Integer getTypeTwo() {
        return TYPE_TWO;
    }

    /**
     * getTypeAlt
     *
     * @return {@link Integer}
     */
    public static Integer getTypeAlt() {
        return TYPE_ALT;
    }

    /**
     * getTypeThirteen
     *
     * @return {@link Integer}
     */
    public static Integer getTypeThirteen() {
        return TYPE_THIRTEEN;
    }

    /**
     * getTypeOneList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeOneList() {
        return TYPE_ONE_LIST;
    }

    /**
     * getTypeSixList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeSixList() {
        return TYPE_SIX_LIST;
    }

    /**
     * getTypeZeroList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeZeroList() {
        return TYPE_ZERO_LIST;
    }

    /**
     * getTypeDefaultList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeDefaultList() {
        return TYPE_DEFAULT_LIST;
    }

    /**
     * getTypeFiveList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeFiveList() {
        return TYPE_FIVE_LIST;
    }

    /**
     * getTypeNoneList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeNoneList() {
        return TYPE_NONE_LIST;
    }

    /**
     * getTypeTwoList
     *
     * @return {@link List}
     */
    public static List<Integer> getTypeTwoList() {
        return TYPE_TWO_LIST;
    }
}
