/*
 * Tests LiveDataObserverAdapter, which wraps a Kotlin Function1 as a LiveData observer. It checks
 * that an observed value reaches the function. It also checks that equality follows the wrapped
 * function instance, so removeObserver with a new adapter over the same function detaches the
 * registered one.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveDataObserverAdapterTest {
    @Test
    public void passesValuesOnAndCountsAsOneObserverPerFunction() {
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> function = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        LiveDataObserverAdapter adapter = new LiveDataObserverAdapter(function);
        MutableLiveData<String> data = new MutableLiveData<>();
        // observeForever needs no lifecycle owner, so setValue delivers "x" at once.
        data.observeForever(adapter);
        data.setValue("x");
        assertEquals(List.of("x"), seen);

        // A plain lambda (no function reference) must work as the delegate too.
        assertEquals(adapter, new LiveDataObserverAdapter(function));
        // A different lambda instance gives an unequal adapter, even though it behaves the same.
        assertNotEquals(adapter, new LiveDataObserverAdapter(value -> Unit.INSTANCE));
        // Removal uses a new, equal adapter. If equality did not follow the function, the original
        // adapter would stay registered and "y" would reach seen.
        data.removeObserver(new LiveDataObserverAdapter(function));
        data.setValue("y");
        assertEquals(List.of("x"), seen);
    }
}
