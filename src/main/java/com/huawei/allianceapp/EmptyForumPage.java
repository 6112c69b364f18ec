/*
 * Declares a forum page type that adds nothing to BaseForumPage.
 */
package com.huawei.allianceapp;

public class EmptyForumPage extends BaseForumPage {
}
