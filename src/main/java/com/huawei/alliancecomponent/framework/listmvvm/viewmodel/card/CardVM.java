/*
 * Card view model with no fields or behaviour of its own.
 */
package com.huawei.alliancecomponent.framework.listmvvm.viewmodel.card;

public class CardVM {
}
