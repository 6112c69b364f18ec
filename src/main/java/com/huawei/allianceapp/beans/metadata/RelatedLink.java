/*
 * An empty class with no fields or methods of its own.
 */
package com.huawei.allianceapp.beans.metadata;

public class RelatedLink {
}
