/*
 * Describes a field by name, size, kind and enabled flag, built either through the constructors or
 * through the nested Builder. The name carries ValidationError and NotBlank and the kind carries
 * ValidationError, so validators looked up from ConstraintRegistry can check them.
 */
package com.huawei.allianceapp;

/**
 * field descriptor
 *
 */
public class FieldDescriptor {
    @ValidationError
    @NotBlank
    public String name;

    public int size;

    @ValidationError
    public FieldKind kind;

    public boolean enabled;

    /**
     * FieldDescriptor
     *
     * @param name name
     * @param size size
     * @param kind kind
     */
    public FieldDescriptor(String name, int size, FieldKind kind) {
        // The three-argument form enables the field by default.
        this(name, size, kind, true);
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public FieldKind getKind() {
        return kind;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public FieldDescriptor(String name, int size, FieldKind kind, boolean enabled) {
        this.name = name;
        this.size = size;
        this.kind = kind;
        this.enabled = enabled;
    }

    /**
     * field descriptor builder
     *
     */
    public static class Builder {
        public String name;

        public int size;

        public FieldKind kind;

        /**
         * Builder has no setter for enabled, so build passes true unless the public field is
         * assigned directly.
         */
        public boolean enabled = true;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setKind(FieldKind kind) {
            this.kind = kind;
            return this;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor(name, size, kind, enabled);
        }
    }
}
