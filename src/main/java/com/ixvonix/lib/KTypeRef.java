/*
 * Holds a Kotlin type as three fixed parts, its classifier, argument projections and nullability,
 * and turns them into text. renderType writes the classifier name, then the arguments inside angle
 * brackets via renderArgument, then '?' when the type is nullable. renderArgument recurses into
 * renderType for nested KTypeRef arguments. Annotations are always an empty list.
 */
package com.ixvonix.lib;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

/**
 * A Kotlin type written out from its classifier, type arguments and nullability, rendered as Kotlin
 * source would spell it ("kotlin.collections.List<out kotlin.String>?").
 */
public final class KTypeRef implements KType {
    private final KClassifier classifier;
    private final List<KTypeProjection> arguments;
    private final boolean markedNullable;

    public KTypeRef(KClassifier classifier, List<KTypeProjection> arguments, boolean markedNullable) {
        this.classifier = classifier;
        this.arguments = arguments;
        this.markedNullable = markedNullable;
    }

    @Override
    public KClassifier getClassifier() {
        return classifier;
    }

    @Override
    public List<KTypeProjection> getArguments() {
        return arguments;
    }

    @Override
    public boolean isMarkedNullable() {
        return markedNullable;
    }

    @Override
    public List<Annotation> getAnnotations() {
        return Collections.emptyList();
    }

    /**
     * The type's text. With convertPrimitiveToWrapper a primitive classifier is named by its
     * wrapper class (java.lang.Integer rather than int).
     */
    public String renderType(boolean convertPrimitiveToWrapper) {
        String name;
        if (classifier instanceof KClass) {
            // getJavaObjectType gives the boxed class for a primitive KClass (Int becomes
            // java.lang.Integer), while getJavaClass keeps the primitive (int).
            Class<?> javaClass = convertPrimitiveToWrapper
                    ? JvmClassMappingKt.getJavaObjectType((KClass<?>) classifier)
                    : JvmClassMappingKt.getJavaClass((KClass<?>) classifier);
            // An array is spelled as its component name plus brackets, so a String array renders
            // as java.lang.String[] rather than the JVM's [Ljava.lang.String; form.
            name = javaClass.isArray() ? javaClass.getComponentType().getName() + "[]" : javaClass.getName();
        } else {
            // A classifier that is not a KClass, such as a type parameter, is written by its own
            // toString.
            name = String.valueOf(classifier);
        }
        StringBuilder text = new StringBuilder(name);
        if (!arguments.isEmpty()) {
            text.append('<');
            for (int i = 0; i < arguments.size(); i++) {
                if (i > 0) {
                    text.append(", ");
                }
                text.append(renderArgument(arguments.get(i)));
            }
            text.append('>');
        }
        if (markedNullable) {
            text.append('?');
        }
        return text.toString();
    }

    private static String renderArgument(KTypeProjection projection) {
        KVariance variance = projection.getVariance();
        // A null variance marks a star projection, which carries no type, so it prints as * alone.
        if (variance == null) {
            return "*";
        }
        KType type = projection.getType();
        // Nested arguments always render with wrappers, so List<Int> reads with java.lang.Integer
        // even when the outer call passed false; any other KType falls back to its toString.
        String typeText = type instanceof KTypeRef ? ((KTypeRef) type).renderType(true) : String.valueOf(type);
        switch (variance) {
            case IN:
                return "in " + typeText;
            case OUT:
                return "out " + typeText;
            default:
                // INVARIANT, the only case left, prints the bare type text with no modifier.
                return typeText;
        }
    }

    @Override
    public String toString() {
        // toString keeps primitives as they are: a non-null Int type prints int.
        return renderType(false);
    }
}
