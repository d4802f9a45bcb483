/*
 * Checks that a FunctionObserverWrapper passes each LiveData value to the Kotlin function it
 * wraps, and that a second wrapper around the same function removes the first one, so later values
 * are not seen.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FunctionObserverWrapperTest {
    @Test
    public void forwardsValuesAndTwoWrappersOfOneFunctionAreOneObserver() {
        List<Integer> seen = new ArrayList<>();
        Function1<Integer, Unit> function = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        MutableLiveData<Integer> data = new MutableLiveData<>();
        data.observeForever(new FunctionObserverWrapper<>(function));
        data.setValue(1);
        // A new wrapper is passed here, not the registered one, so the removal only takes effect
        // if two wrappers of one function compare equal; that is why value 2 never reaches seen.
        data.removeObserver(new FunctionObserverWrapper<>(function));
        data.setValue(2);
        assertEquals(List.of(1), seen);
    }
}
