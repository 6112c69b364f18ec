/*
 * Base for Room entities that supplies an int id as the primary key.
 */
package com.huawei.allianceforum.overseas.data.model.base;

import androidx.room.PrimaryKey;

public class BaseEntity {
    @PrimaryKey
    public int id;
}
