package com.huawei.allianceapp;

/**
 * 反射操作类
 */
public class Reflection {
    /**
     * Reflection Factory Object
     */
    public static final ReflectionFactory reflectionFactory;

    /**
     * 大小为0的PropertyMarker数组
     */
    public static final MutablePropertyMarker[] emptyArray;

    static {
        ReflectionFactory factory = null;

        try {
            // The full Kotlin reflection implementation is used when it can be loaded and cast.
            // Any of the caught failures leaves factory null and falls back to the basic
            // ReflectionFactory.
            Object e = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
            factory = (ReflectionFactory) e;
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
            // 可抛出异常忽视
        }

        if (factory == null) {
            reflectionFactory = new ReflectionFactory();
        } else {
            reflectionFactory = factory;
        }

        // A single shared zero-length array, so callers never need to allocate an empty one.
        emptyArray = new MutablePropertyMarker[0];
    }

    /**
     * 创建类
     *
     * @param classInfo classInfo
     * @return kotlinClass
     */
    public static KotlinClass createKotlinClass(ClassInfo classInfo) {
        // This and every method below delegate to whichever factory the static block chose.
        return reflectionFactory.createKotlinClass(classInfo);
    }

    /**
     * getOrCreateKotlinClass
     *
     * @param clazz class
     * @return kotlinClass
     */
    public static MutablePropertyMarker getOrCreateKotlinClass(Class clazz) {
        return reflectionFactory.getOrCreateKotlinClass(clazz);
    }

    /**
     * getOrCreateKotlinPackage
     *
     * @param clazz class
     * @return kotlinPackage
     */
    public static KotlinPackage getOrCreateKotlinPackage(Class clazz) {
        // The second argument is always passed as the empty string.
        return reflectionFactory.getOrCreateKotlinPackage(clazz, "");
    }

    /**
     * function
     *
     * @param p functionBase
     * @return functionBase
     */
    public static FunctionRef function(PropertyReferenceBase p) {
        return reflectionFactory.function(p);
    }

    /**
     * property0
     *
     * @param p property0
     * @return property0
     */
    public static Property0Ref property0(ReflectivePropertyBase p) {
        return reflectionFactory.property0(p);
    }

    /**
     * property1
     *
     * @param p property1
     * @return property1
     */
    public static PropertyAccessor property1(MutablePropertyRef p) {
        return reflectionFactory.property1(p);
    }

    /**
     * renderLambdaToString
     *
     * @param lambda functionalInterface
     * @return string
     */
    public static String renderLambdaToString(ArityFunction lambda) {
        return reflectionFactory.renderLambdaToString(lambda);
    }

    /**
     * renderTypeToString
     *
     * @param type reflectionBase
     * @return string
     */
    public static String renderTypeToString(TypeRef type) {
        return reflectionFactory.renderTypeToString(type);
    }
}
