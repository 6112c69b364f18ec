/*
 * Holds integer state codes as boxed Integer constants and, for each one, a one-element list
 * holding the same value, all reached through static getters. Each list is filled during class
 * initialization by calling the matching getter, so each constant must be assigned before its list
 * is built. Declaring the constants above the lists gives that order. Several names share a value,
 * so code that matches a state by value cannot tell those names apart.
 */
package com.huawei.allianceapp.constant;

import java.util.ArrayList;
import java.util.List;

public class RechangeRecordState {

    /**
     * These are Integer, not int, so they are not compile-time constants. They are assigned during
     * static initialization in declaration order, and a getter read before its field is assigned
     * returns null.
     */
    public static final Integer stateOne = 1;

    public static final Integer stateThree = 3;

    public static final Integer stateFive = 5;

    public static final Integer stateSix = 6;

    public static final Integer stateZero = 0;

    /**
     * Same value as stateOne and stateOneC, so matching by value treats all three alike.
     * Autoboxing caches small values, so the three fields point to one Integer object, but
     * List.contains compares with equals.
     */
    public static final Integer stateOneB = 1;

    /**
     * Same value as stateZero.
     */
    public static final Integer stateZeroB = 0;

    public static final Integer stateTwo = 2;

    public static final Integer stateOneC = 1;

    public static final Integer stateThirteen = 13;

    /**
     * Same value as stateTwo.
     */
    public static final Integer stateTwoB = 2;

    /**
     * Same value as stateThree.
     */
    public static final Integer stateThreeB = 3;

    public static final Integer stateFour = 4;

    /**
     * Same value as stateSix.
     */
    public static final Integer stateSixB = 6;

    public static final Integer stateSeven = 7;

    public static final Integer stateEight = 8;

    public static final Integer stateEleven = 11;

    public static final Integer stateTwelve = 12;

    public static final Integer stateFourteen = 14;


    /**
     * Every member is static, so an instance made here holds no state of its own.
     */
    public RechangeRecordState() {

    }

    /**
     * Each list is an anonymous ArrayList subclass whose instance initializer adds one element.
     * The list can still be changed, and the getter hands out this one shared instance, so an add
     * or remove by any caller is seen by every other caller.
     */
    public static final List<Integer> stateOneList = new ArrayList<Integer>() {
        {
            // This runs during static initialization. It adds 1 only because stateOne is declared
            // above this field; declared below, it would add null.
            add(getStateOne());
        }
    };

    public static final List<Integer> stateThreeList = new ArrayList<Integer>() {
        {
            add(getStateThree());
        }
    };

    public static final List<Integer> stateFiveList = new ArrayList<Integer>() {
        {
            add(getStateFive());
        }
    };

    public static final List<Integer> stateSixList = new ArrayList<Integer>() {
        {
            add(getStateSix());
        }
    };

    public static final List<Integer> stateZeroList = new ArrayList<Integer>() {
        {
            add(getStateZero());
        }
    };

    /**
     * Holds 1, the same content as stateOneList and stateOneCList. equals between these lists
     * returns true even though they are distinct objects of different anonymous classes.
     */
    public static final List<Integer> stateOneBList = new ArrayList<Integer>() {
        {
            add(getStateOneB());
        }
    };

    /**
     * Holds 0, like stateZeroList.
     */
    public static final List<Integer> stateZeroBList = new ArrayList<Integer>() {
        {
            add(getStateZeroB());
        }
    };

    public static final List<Integer> stateTwoList = new ArrayList<Integer>() {
        {
            add(getStateTwo());
        }
    };

    public static final List<Integer> stateOneCList = new ArrayList<Integer>() {
        {
            add(getStateOneC());
        }
    };

    public static final List<Integer> stateThirteenList = new ArrayList<Integer>() {
        {
            add(getStateThirteen());
        }
    };

    public static final List<Integer> stateTwoBList = new ArrayList<Integer>() {
        {
            add(getStateTwoB());
        }
    };

    public static final List<Integer> stateThreeBList = new ArrayList<Integer>() {
        {
            add(getStateThreeB());
        }
    };

    public static final List<Integer> stateFourList = new ArrayList<Integer>() {
        {
            add(getStateFour());
        }
    };

    public static final List<Integer> stateSixBList = new ArrayList<Integer>() {
        {
            add(getStateSixB());
        }
    };

    public static final List<Integer> stateSevenList = new ArrayList<Integer>() {
        {
            add(getStateSeven());
        }
    };

    public static final List<Integer> stateEightList = new ArrayList<Integer>() {
        {
            add(getStateEight());
        }
    };

    public static final List<Integer> stateElevenList = new ArrayList<Integer>() {
        {
            add(getStateEleven());
        }
    };

    public static final List<Integer> stateTwelveList = new ArrayList<Integer>() {
        {
            add(getStateTwelve());
        }
    };

    public static final List<Integer> stateFourteenList = new ArrayList<Integer>() {
        {
            add(getStateFourteen());
        }
    };

    /**
     * Returns the shared list itself, not a copy.
     */
    public static List<Integer> getStateThreeList() {
        return stateThreeList;
    }

    public static List<Integer> getStateFourteenList() {
        return stateFourteenList;
    }

    public static List<Integer> getStateSixBList() {
        return stateSixBList;
    }

    public static List<Integer> getStateThreeBList() {
        return stateThreeBList;
    }

    public static List<Integer> getStateFourList() {
        return stateFourList;
    }

    public static List<Integer> getStateThirteenList() {
        return stateThirteenList;
    }

    public static List<Integer> getStateOneCList() {
        return stateOneCList;
    }

    public static List<Integer> getStateTwelveList() {
        return stateTwelveList;
    }

    public static List<Integer> getStateSevenList() {
        return stateSevenList;
    }

    public static List<Integer> getStateEightList() {
        return stateEightList;
    }

    public static List<Integer> getStateElevenList() {
        return stateElevenList;
    }

    public static List<Integer> getStateTwoBList() {
        return stateTwoBList;
    }

    /**
     * After class initialization every constant is non-null, so unboxing the result to int cannot
     * throw.
     */
    public static Integer getStateOne() {
        return stateOne;
    }

    public static Integer getStateThree() {
        return stateThree;
    }

    public static Integer getStateTwoB() {
        return stateTwoB;
    }

    public static Integer getStateThreeB() {
        return stateThreeB;
    }

    public static Integer getStateFour() {
        return stateFour;
    }

    public static Integer getStateSixB() {
        return stateSixB;
    }

    public static Integer getStateSeven() {
        return stateSeven;
    }

    public static Integer getStateEight() {
        return stateEight;
    }

    public static Integer getStateEleven() {
        return stateEleven;
    }

    public static Integer getStateTwelve() {
        return stateTwelve;
    }

    public static Integer getStateFourteen() {
        return stateFourteen;
    }

    public static Integer getStateFive() {
        return stateFive;
    }

    public static Integer getStateSix() {
        return stateSix;
    }

    public static Integer getStateZero() {
        return stateZero;
    }

    public static Integer getStateOneB() {
        return stateOneB;
    }

    public static Integer getStateZeroB() {
        return stateZeroB;
    }

    public static Integer getStateTwo() {
        return stateTwo;
    }

    public static Integer getStateOneC() {
        return stateOneC;
    }

    public static Integer getStateThirteen() {
        return stateThirteen;
    }

    public static List<Integer> getStateOneList() {
        return stateOneList;
    }

    public static List<Integer> getStateSixList() {
        return stateSixList;
    }

    public static List<Integer> getStateZeroList() {
        return stateZeroList;
    }

    public static List<Integer> getStateOneBList() {
        return stateOneBList;
    }

    public static List<Integer> getStateFiveList() {
        return stateFiveList;
    }

    public static List<Integer> getStateZeroBList() {
        return stateZeroBList;
    }

    public static List<Integer> getStateTwoList() {
        return stateTwoList;
    }
}
