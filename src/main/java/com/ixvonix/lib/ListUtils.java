package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

/** List and collection helpers of the app, after Kotlin's collection functions. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A read-only list of the given elements. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return elements.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(elements));
    }

    /** A new, growable list holding the given elements in order. */
    @SafeVarargs
    public static <T> List<T> mutableListOf(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }

    /** Whether the id list holds the id; a null id is looked up like any other value. */
    public static boolean containsId(Iterable<String> ids, String id) {
        return CollectionsKt.contains(ids, id);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** One element picked at random; throws NoSuchElementException for an empty collection. */
    public static <T> T pickRandom(Collection<? extends T> items, Random random) {
        return CollectionsKt.random(items, random);
    }

    public static int[] toIntArray(Collection<Integer> items) {
        int[] result = new int[items.size()];
        int i = 0;
        for (Integer item : items) {
            result[i++] = item;
        }
        return result;
    }

    public static <T> ArrayList<T> toArrayList(Iterable<? extends T> items) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : items) {
            result.add(item);
        }
        return result;
    }

    /** The elements in a new list, in iteration order. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return toArrayList(items);
    }

    /** The distinct elements in first-seen order. */
    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        Set<T> result = new LinkedHashSet<>();
        for (T item : items) {
            result.add(item);
        }
        return result;
    }

    /** A new list of the elements sorted by the comparator; equal elements keep their order. */
    public static <T> List<T> sortedWith(Comparator<? super T> comparator, Iterable<? extends T> items) {
        ArrayList<T> result = toArrayList(items);
        result.sort(comparator);
        return result;
    }

    /**
     * Joins the elements into one string, each turned into text by the transform (or by
     * toString()). Bits of {@code defaults} choose the default for a left-out argument, as Kotlin's
     * joinToString does: 1 separator ", ", 2 prefix "", 4 postfix "", 32 no transform (8 and 16
     * stand for the limit arguments, which are always "no limit" here).
     */
    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ?> transform, int defaults) {
        CharSequence sep = (defaults & 1) != 0 ? ", " : separator;
        CharSequence pre = (defaults & 2) != 0 ? "" : prefix;
        CharSequence post = (defaults & 4) != 0 ? "" : postfix;
        Function1<? super T, ?> fn = (defaults & 32) != 0 ? null : transform;
        StringBuilder builder = new StringBuilder(pre);
        Iterator<? extends T> iterator = items.iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (!first) {
                builder.append(sep);
            }
            first = false;
            if (fn != null) {
                builder.append(fn.invoke(item));
            } else {
                builder.append(item);
            }
        }
        builder.append(post);
        return builder.toString();
    }
}
