/*
 * Holds a list of check items and a list of categories, and answers whether any item is enabled or
 * checked. The getters create empty lists on first use. The two query methods read the fields
 * directly, so a list that was never set or fetched counts as null there. Both queries treat an
 * item list that is shorter than the category list as incomplete: hasAnyEnabled then reports true
 * and hasAnyChecked reports false.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.List;

public class AuthCheckResult extends BaseBean {

    public List<AuthCheckItem> items;

    public List<AuthCheckCategory> categories;

    public List<AuthCheckItem> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }

        return items;
    }

    public List<AuthCheckCategory> getCategories() {
        if (categories == null) {
            categories = new ArrayList<>();
        }

        return categories;
    }

    /**
     * 检查是否有已启用的项；项列表为空或项数少于分类数时也返回true
     *
     * @return 是否有已启用的项
     */
    public boolean hasAnyEnabled() {
        // Reads categories.size() whenever items is non-null, so categories must be set by then.
        // For example, 2 items against 3 categories returns true without looking at any item.
        if (items == null || items.size() < categories.size()) {
            return true;
        }

        for (AuthCheckItem item : items) {
            if (AuthCheckItem.isEnabled(item)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 检查是否有已勾选的项
     *
     * @return 是否有已勾选的项
     */
    public boolean hasAnyChecked() {
        // Takes the opposite default to hasAnyEnabled: a null or short item list yields false, for
        // example 2 items against 3 categories.
        if (items != null && items.size() >= categories.size()) {
            for (AuthCheckItem item : items) {
                if (item.isChecked()) {
                    return true;
                }
            }
        }

        return false;
    }

    public void setItems(List<AuthCheckItem> items) {
        this.items = items;
    }

    public void setCategories(List<AuthCheckCategory> categories) {
        this.categories = categories;
    }

    public static class AuthCheckCategory extends BaseBean {
        public int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class AuthCheckItem extends BaseBean {
        public int priority;

        public String name;

        public String description;

        public boolean enabled;

        public boolean checked;

        public boolean required;

        public int getPriority() {
            return priority;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public boolean isRequired() {
            return required;
        }

        /**
         * Static and takes the item as an argument, so the caller must pass a non-null item.
         */
        public static boolean isEnabled(AuthCheckItem item) {
            return item.enabled;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
