/*
 * Declares a tree of ObjectId constants. Six of them are built directly from dotted strings, and
 * every other constant calls branch on a constant declared earlier with a dotted suffix. Interface
 * fields are implicitly public, static and final, so all of these are shared constants.
 */
package com.huawei.allianceapp;

public interface ObjectIdentifiers {
    /**
     * Root of the first group. Most of the constants down to keyTypeSeven descend from it through
     * branch.
     */
    ObjectId ansiX962Root = new ObjectId("1.2.840.10045");
    /**
     * Interface fields initialize in textual order. A qualified reference such as
     * ObjectIdentifiers.x to a later field still compiles but reads null at that point, so each
     * parent must stay above its children.
     */
    ObjectId ansiX962KeyTypes = ObjectIdentifiers.ansiX962Root.branch("1");
    ObjectId ecPublicKeyType = ObjectIdentifiers.ansiX962KeyTypes.branch("1");
    ObjectId ansiX962Curves = ObjectIdentifiers.ansiX962KeyTypes.branch("2");
    /**
     * Suffixes may hold several parts, such as "3.1", so one branch call can go more than one
     * level down.
     */
    ObjectId primeCurves = ObjectIdentifiers.ansiX962Curves.branch("3.1");
    ObjectId characteristic2Curves = ObjectIdentifiers.ansiX962Curves.branch("3.2");
    ObjectId characteristic2Basis = ObjectIdentifiers.ansiX962Curves.branch("3.3");
    ObjectId ansiX962Signatures = ObjectIdentifiers.ansiX962Root.branch("4");
    ObjectId ecdsaWithSha1 = ObjectIdentifiers.ansiX962Signatures.branch("1");
    ObjectId ansiX962Fields = ObjectIdentifiers.ansiX962Root.branch("2");
    ObjectId primeFieldType = ObjectIdentifiers.ansiX962Fields.branch("1");
    /**
     * fieldTypes hangs off ansiX962Signatures with suffix 3, not off ansiX962Fields. The four
     * constants after it branch from fieldTypes.
     */
    ObjectId fieldTypes = ObjectIdentifiers.ansiX962Signatures.branch("3");
    ObjectId primeFieldId = ObjectIdentifiers.fieldTypes.branch("1");
    ObjectId characteristic2FieldId = ObjectIdentifiers.fieldTypes.branch("2");
    ObjectId characteristic2Type = ObjectIdentifiers.fieldTypes.branch("3");
    ObjectId characteristic2Basis2 = ObjectIdentifiers.fieldTypes.branch("4");
    ObjectId ansiX962Points = ObjectIdentifiers.ansiX962Root.branch("3");
    /**
     * pointEncodings is ansiX962Points with suffix 0. The next nineteen constants are its
     * children, numbered 1 to 19 in declaration order.
     */
    ObjectId pointEncodings = ObjectIdentifiers.ansiX962Points.branch("0");
    ObjectId compressedEvenPoint = ObjectIdentifiers.pointEncodings.branch("1");
    ObjectId compressedOddPoint = ObjectIdentifiers.pointEncodings.branch("2");
    ObjectId uncompressedPoint = ObjectIdentifiers.pointEncodings.branch("3");
    ObjectId hybridPoint = ObjectIdentifiers.pointEncodings.branch("4");
    ObjectId hybridEvenPoint = ObjectIdentifiers.pointEncodings.branch("5");
    ObjectId hybridOddPoint = ObjectIdentifiers.pointEncodings.branch("6");
    /**
     * curveParamA through curveReserved also branch from pointEncodings, not from a curve
     * constant, using suffixes 7 to 20.
     */
    ObjectId curveParamA = ObjectIdentifiers.pointEncodings.branch("7");
    ObjectId curveParamB = ObjectIdentifiers.pointEncodings.branch("8");
    ObjectId curveOrder = ObjectIdentifiers.pointEncodings.branch("9");
    ObjectId curveCofactor = ObjectIdentifiers.pointEncodings.branch("10");
    ObjectId curveSeed = ObjectIdentifiers.pointEncodings.branch("11");
    ObjectId curveFieldSize = ObjectIdentifiers.pointEncodings.branch("12");
    ObjectId curveSecurityLevel = ObjectIdentifiers.pointEncodings.branch("13");
    ObjectId curveGenerator = ObjectIdentifiers.pointEncodings.branch("14");
    ObjectId curveBasePoint = ObjectIdentifiers.pointEncodings.branch("15");
    ObjectId curveCoordinate = ObjectIdentifiers.pointEncodings.branch("16");
    ObjectId curveExtension = ObjectIdentifiers.pointEncodings.branch("17");
    ObjectId curveDomain = ObjectIdentifiers.pointEncodings.branch("18");
    ObjectId curveAuxiliary = ObjectIdentifiers.pointEncodings.branch("19");
    ObjectId curveReserved = ObjectIdentifiers.pointEncodings.branch("20");
    /**
     * ansiX962Keys uses suffix 1 under ansiX962Points, and keyTypeOne to keyTypeSeven take
     * suffixes 1 to 7 under it.
     */
    ObjectId ansiX962Keys = ObjectIdentifiers.ansiX962Points.branch("1");
    ObjectId keyTypeOne = ObjectIdentifiers.ansiX962Keys.branch("1");
    ObjectId keyTypeTwo = ObjectIdentifiers.ansiX962Keys.branch("2");
    ObjectId keyTypeThree = ObjectIdentifiers.ansiX962Keys.branch("3");
    ObjectId keyTypeFour = ObjectIdentifiers.ansiX962Keys.branch("4");
    ObjectId keyTypeFive = ObjectIdentifiers.ansiX962Keys.branch("5");
    ObjectId keyTypeSix = ObjectIdentifiers.ansiX962Keys.branch("6");
    ObjectId keyTypeSeven = ObjectIdentifiers.ansiX962Keys.branch("7");
    /**
     * These two are built directly from full dotted strings rather than through branch.
     */
    ObjectId dsaKeyType = new ObjectId("1.2.840.10040.4.1");
    ObjectId dsaSignature = new ObjectId("1.2.840.10040.4.3");
    /**
     * oiwRoot has three children, with suffixes 2, 3 and 16.
     */
    ObjectId oiwRoot = new ObjectId("1.3.133.16.840.63.0");
    ObjectId oiwSignatureType = ObjectIdentifiers.oiwRoot.branch("2");
    ObjectId oiwHashType = ObjectIdentifiers.oiwRoot.branch("3");
    ObjectId oiwSixteen = ObjectIdentifiers.oiwRoot.branch("16");
    /**
     * dhKeyRoot has two branches: dhPublicKey with the two-part suffix "2.1", and dhSchemes with
     * suffix 3.
     */
    ObjectId dhKeyRoot = new ObjectId("1.2.840.10046");
    ObjectId dhPublicKey = ObjectIdentifiers.dhKeyRoot.branch("2.1");
    ObjectId dhSchemes = ObjectIdentifiers.dhKeyRoot.branch("3");
    /**
     * dhSchemeOne to dhSchemeEight take suffixes 1 to 8 under dhSchemes.
     */
    ObjectId dhSchemeOne = ObjectIdentifiers.dhSchemes.branch("1");
    ObjectId dhSchemeTwo = ObjectIdentifiers.dhSchemes.branch("2");
    ObjectId dhSchemeThree = ObjectIdentifiers.dhSchemes.branch("3");
    ObjectId dhSchemeFour = ObjectIdentifiers.dhSchemes.branch("4");
    ObjectId dhSchemeFive = ObjectIdentifiers.dhSchemes.branch("5");
    ObjectId dhSchemeSix = ObjectIdentifiers.dhSchemes.branch("6");
    ObjectId dhSchemeSeven = ObjectIdentifiers.dhSchemes.branch("7");
    ObjectId dhSchemeEight = ObjectIdentifiers.dhSchemes.branch("8");
    /**
     * secgRoot leads to secgCurves with suffix 1, which has two children with suffixes 1 and 2.
     */
    ObjectId secgRoot = new ObjectId("1.3.133.16.840.9.44");
    ObjectId secgCurves = ObjectIdentifiers.secgRoot.branch("1");
    ObjectId secgCurveOne = ObjectIdentifiers.secgCurves.branch("1");
    ObjectId secgCurveTwo = ObjectIdentifiers.secgCurves.branch("2");
}
