/*
 * Maps each constraint annotation type to a TypeAdapterRegistry that lists candidate validator
 * classes, fills the map once in a static block, and works out which validator class applies to a
 * given annotation and target type. findValidatorClass looks up the annotation's registry and asks
 * it for the processor class that matches the target class, failing with a ValidationException
 * when none matches. The map is a public ConcurrentHashMap, so entries can be read or added from
 * several threads.
 */
package com.huawei.allianceapp;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ConstraintRegistry
 *
 */
public class ConstraintRegistry {
    /**
     * Keyed by annotation class; each value holds the validator classes that can check that
     * annotation, one for each supported target type.
     */
    public static final Map<Class<? extends Annotation>, AnnotationProcessorMapper<?>> validatorMap =
            new ConcurrentHashMap<>();

    static {
        // ValidationError has a single validator class, NotNullValidator.
        validatorMap.put(ValidationError.class, new TypeAdapterRegistry<>(
                NotNullValidator.class));
        validatorMap.put(ValidatedAnnotation.class, new TypeAdapterRegistry<>(
                ValidatedDoubleArrayValidator.class,
                ValidatedFloatArrayValidator.class,
                ValidatedCharSequenceValidator.class,
                ValidatedBooleanArrayValidator.class,
                ValidatedByteArrayValidator.class,
                ValidatedCharArrayValidator.class,
                ValidatedIntArrayValidator.class,
                ValidatedLongArrayValidator.class,
                ValidatedObjectArrayValidator.class,
                ValidatedShortArrayValidator.class,
                ValidatedMapValidator.class,
                ValidatedCollectionValidator.class));
        validatorMap.put(ValueRange.class, new TypeAdapterRegistry<>(
                ValueRangeLongValidator.class,
                ValueRangeDoubleValidator.class,
                ValueRangeFloatValidator.class,
                ValueRangeIntegerValidator.class
        ));
        // IntRange2 lists twelve length or size validators, CharArrayLengthValidator among them;
        // getProcessorClass picks one from the target class.
        validatorMap.put(IntRange2.class, new TypeAdapterRegistry<>(
                DoubleArrayLengthValidator.class,
                SizeValidator.class,
                CharSequenceLengthValidator.class,
                BooleanArrayLengthValidator.class,
                ByteArrayLengthValidator.class,
                CharArrayLengthValidator.class,
                IntArrayLengthValidator.class,
                LongArrayLengthValidator.class,
                ObjectArrayLengthValidator.class,
                LengthRangeValidator.class,
                MapSizeValidator.class,
                ArrayLengthRule.class));
        validatorMap.put(NotBlank.class, new TypeAdapterRegistry<>(
                MessageBlankValidator.class));
        validatorMap.put(FieldTag.class, new TypeAdapterRegistry<>(
                FieldTagStringValidator.class,
                FieldTagNumberValidator.class
        ));
        // MaxValue offers MaxValueValidator, which takes Integer targets, and also
        // LongMaxValueValidator.
        validatorMap.put(MaxValue.class, new TypeAdapterRegistry<>(
                MaxValueValidator.class,
                LongMaxValueValidator.class
        ));
        validatorMap.put(BooleanCheck.class, new TypeAdapterRegistry<>(
                BooleanCheckValidator.class
        ));
        validatorMap.put(LongRange.class, new TypeAdapterRegistry<>(
                LongRangeValidator.class
        ));
        validatorMap.put(FormatCheck.class, new TypeAdapterRegistry<>(
                FormatCheckValidator.class
        ));
        validatorMap.put(ErrorMessage.class, new TypeAdapterRegistry<>(
                ErrorMessageValidator.class
        ));
        validatorMap.put(RegexPattern.class, new TypeAdapterRegistry<>(
                RegexPatternValidator.class
        ));
    }

    /**
     * find validator with specified constraint
     *
     * @param annotation constraint
     * @param targetClass target to match with
     * @param <A> constraint generic type
     * @return validator
     * @throws ValidationException failed
     */
    public static <A extends Annotation> Class<? extends AnnotationValidator<A, ?>> findValidatorClass(
            Class<A> annotation, Class<?> targetClass) throws ValidationException {
        // The annotation must be one of the keys filled in above; an unregistered one gives a null
        // registry from get.
        Class<? extends AnnotationValidator<A, ?>> validatorCls =
                (Class<? extends AnnotationValidator<A, ?>>) validatorMap.get(annotation)
                        .getProcessorClass(targetClass);
        // A null result means no registered validator fits the target class, for example a target
        // type that has no entry in that annotation's registry; the message names both simple
        // names.
        if (validatorCls == null) {
            throw new ValidationException("unsupported target class:" + targetClass.getSimpleName()
                    + " for constraint:" + annotation.getSimpleName());
        }
        return validatorCls;
    }
}
