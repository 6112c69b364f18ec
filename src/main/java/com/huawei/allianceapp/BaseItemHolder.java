/*
 * Fixes CourseHlFloorModel's type argument to LinkActionHandler and adds no members.
 */
package com.huawei.allianceapp;

public class BaseItemHolder extends CourseHlFloorModel<LinkActionHandler> {

}
