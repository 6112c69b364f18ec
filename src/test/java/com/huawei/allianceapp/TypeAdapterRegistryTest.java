/*
 * Runs on plain JUnit without Robolectric. A registry built from an Object validator and a String
 * validator is asked which processor class fits a value type. The validators' method bodies play
 * no part; only their generic value types matter for the lookup.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * A registry picks the processor for a value's type: an exact registration first, then what
 * serves its supertypes.
 */
public class TypeAdapterRegistryTest {
    public static class AnyValueValidator implements AnnotationValidator<Deprecated, Object> {
        @Override
        public void applyAnnotation(String str, Deprecated annotation) {
        }

        @Override
        public String getName() {
            return "any";
        }

        @Override
        public boolean isValid(Object value) {
            return true;
        }
    }

    public static class StringValueValidator implements AnnotationValidator<Deprecated, String> {
        @Override
        public boolean isValid(String value) {
            return !value.isEmpty();
        }

        @Override
        public String getName() {
            return "string";
        }

        @Override
        public void applyAnnotation(String str, Deprecated annotation) {
        }
    }

    @Test
    public void aTypeRegisteredBesideObjectGetsItsOwnProcessor() {
        // String has its own registration. Integer has none, so its lookup falls back to the
        // validator registered for its supertype Object.
        TypeAdapterRegistry<Deprecated> registry = new TypeAdapterRegistry<>(AnyValueValidator.class,
            StringValueValidator.class);

        assertSame(StringValueValidator.class, registry.getProcessorClass(String.class));
        assertSame(AnyValueValidator.class, registry.getProcessorClass(Integer.class));
    }
}
