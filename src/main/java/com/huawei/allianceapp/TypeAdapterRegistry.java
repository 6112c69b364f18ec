/*
 * Resolves, for a value type, the processor class registered for the annotation. register reads
 * each processor's value type through TypeArgumentResolver.getValueType and stores it in
 * classByType, or by component type in arrayClassByType. getProcessorClass boxes primitives, tries
 * an exact match, then an Object registration, then a walk up superclasses and interfaces through
 * findInType and findInMap, which call each other. Hits from the walk are written back into
 * classByType. All maps are concurrent.
 */
package com.huawei.allianceapp;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps value types to processor classes for the annotation type {@code A}.
 * Lookups walk superclasses and interfaces, and found results are cached.
 *
 * @param <A> the annotation type
 */
public class TypeAdapterRegistry<A extends Annotation> implements AnnotationProcessorMapper<A> {

    /**
     * Holds both registrations and cached lookup hits, so after a hit the type resolves by exact
     * match.
     */
    public final Map<Type, Class<? extends AnnotationValidator<A, ?>>> classByType =
            new ConcurrentHashMap<>();
    /**
     * Keyed by the component type of array-target processors. getProcessorClass searches it with
     * an array's component type.
     */
    public final Map<Type, Class<? extends AnnotationValidator<A, ?>>> arrayClassByType =
            new ConcurrentHashMap<>();
    /**
     * Lets a primitive lookup reach a processor registered for its wrapper, e.g. int.class is
     * looked up as Integer.class.
     */
    public final Map<Class<?>, Class<?>> boxedTypes =
            new ConcurrentHashMap<Class<?>, Class<?>>() {
                {
                    put(byte.class, Byte.class);
                    put(short.class, Short.class);
                    put(int.class, Integer.class);
                    put(long.class, Long.class);
                    put(float.class, Float.class);
                    put(double.class, Double.class);
                    put(char.class, Character.class);
                    put(boolean.class, Boolean.class);
                }
            };
    /**
     * Used by register to key generic-array targets by the matching primitive array class.
     */
    public final Map<Class<?>, Class<?>> primitiveArrayTypes =
            new ConcurrentHashMap<Class<?>, Class<?>>() {
                {
                    put(byte.class, byte[].class);
                    put(short.class, short[].class);
                    put(int.class, int[].class);
                    put(long.class, long[].class);
                    put(float.class, float[].class);
                    put(double.class, double[].class);
                    put(char.class, char[].class);
                    put(boolean.class, boolean[].class);
                }
            };

    /**
     * Registers each of the given processor classes.
     *
     * @param procs the processor classes
     */
    @SafeVarargs
    public TypeAdapterRegistry(Class<? extends AnnotationValidator<A, ?>>... procs) {
        // Registrations are made in argument order, so a later processor for the same type
        // replaces an earlier one.
        for (Class<? extends AnnotationValidator<A, ?>> proc : procs) {
            register(proc);
        }
    }

    /**
     * Returns the processor class for the given value type.
     *
     * @param clazz the value type. May be null.
     * @return processor class for the given value type, null if none found
     */
    @Override
    public Class<? extends AnnotationValidator<A, ?>> getProcessorClass(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }

        // Boxing happens before any lookup, so registrations for primitive classes are never hit
        // directly.
        clazz = toBoxed(clazz);

        if (classByType.containsKey(clazz)) {
            return classByType.get(clazz);
        }

        if (classByType.containsKey(Object.class)) {
            // A processor registered for Object serves every type without an exact registration
            return classByType.get(Object.class);
        }

        Class<? extends AnnotationValidator<A, ?>> processorClass = null;
        // An array such as String[] is matched by searching arrayClassByType for String and then
        // its supertypes.
        if (clazz.isArray()) {
            processorClass = findInType(arrayClassByType, clazz.getComponentType());
        } else {
            processorClass = findInType(classByType, clazz);
        }
        if (processorClass != null) {
            // Only hits are cached, so a type with no processor is searched again on every call.
            classByType.put(clazz, processorClass);
        }
        return processorClass;
    }

    public final Class<? extends AnnotationValidator<A, ?>> findInMap(
            Map<Type, Class<? extends AnnotationValidator<A, ?>>> mappings,
            Class<?> clazz) {
        // Order: exact key, then the whole superclass chain, then each interface in declaration
        // order, so a superclass match wins over an interface match.
        if (mappings.containsKey(clazz)) {
            return mappings.get(clazz);
        }

        // Handle superclass
        Type superClazz = clazz.getGenericSuperclass();
        // getGenericSuperclass is null for Object, interfaces and primitives, and findInType
        // returns null for it.
        Class<? extends AnnotationValidator<A, ?>> foundInSuperClazz = findInType(mappings, superClazz);
        if (foundInSuperClazz != null) {
            return foundInSuperClazz;
        }

        // Handle interfaces
        Type[] interfaces = clazz.getGenericInterfaces();
        for (Type interfaceType : interfaces) {
            Class<? extends AnnotationValidator<A, ?>> foundInInterfaceType =
                    findInType(mappings, interfaceType);
            if (foundInInterfaceType != null) {
                return foundInInterfaceType;
            }
        }
        return null;
    }

    /**
     * A Class or a ParameterizedType is searched by its raw class. Any other Type, such as a type
     * variable or wildcard, yields null.
     */
    public final Class<? extends AnnotationValidator<A, ?>> findInType(
            Map<Type, Class<? extends AnnotationValidator<A, ?>>> mappings, Type type) {
        if (type == null) {
            return null;
        }
        Class<?> actualClass = null;
        if (type instanceof Class) {
            actualClass = (Class<?>) type;
            Class<? extends AnnotationValidator<A, ?>> foundInMap = findInMap(mappings, actualClass);
            if (foundInMap != null) {
                return foundInMap;
            }
        }
        // A plain Class is not a ParameterizedType, so a miss in the first branch ends at the
        // final return null.
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            if (!(pt.getRawType() instanceof Class)) {
                return null;
            }

            actualClass = (Class<?>) pt.getRawType();
            return findInMap(mappings, actualClass);
        }

        return null;
    }

    public final Class<?> toBoxed(Class<?> clazz) {
        return boxedTypes.containsKey(clazz)
                ? boxedTypes.get(clazz)
                : clazz;
    }

    /**
     * An array-class target goes into both maps: its component type into arrayClassByType and the
     * array class itself into classByType. Other target types add nothing.
     */
    public final void register(Class<? extends AnnotationValidator<A, ?>> proc) {
        Type targetType = TypeArgumentResolver.getValueType(proc);
        if (targetType instanceof Class) {
            Class<?> clazz = (Class<?>) targetType;
            if (clazz.isArray()) {
                arrayClassByType.put(clazz.getComponentType(), proc);
            }
            classByType.put(targetType, proc);
        } else if (targetType instanceof GenericArrayType) {
            // Generic array targets are registered under the matching primitive array class
            GenericArrayType gat = (GenericArrayType) targetType;
            // The component type must be a Class. Components not listed in primitiveArrayTypes are
            // not registered.
            Class<?> primitiveClass = (Class<?>) gat.getGenericComponentType();
            if (primitiveArrayTypes.containsKey(primitiveClass)) {
                classByType.put(primitiveArrayTypes.get(primitiveClass), proc);
            }
        }
    }
}
