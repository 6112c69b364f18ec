/*
 * Holds the details of one cached file: a key, a name, a path, a last-modified time and a size. It
 * exposes them through public fields and through getters and setters. Equality and hashing use
 * only key and name, so entries that differ only in path, time or size are equal.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.overseas.data.model.base.BaseEntity;

import java.util.Objects;

public class CachedFile extends BaseEntity {
    public String key;
    public String name;
    public String path;
    public long lastModified;
    public long size;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CachedFile that = (CachedFile) o;
        // Key and name may both be null and still match another entry whose key and name are null.
        // Changing either field while the object sits in a hashed collection makes it unfindable
        // there.
        return Objects.equals(key, that.key) && Objects.equals(name, that.name);
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, name);
    }

    public String getKey() {
        return key;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
