/*
 * Holds the resume state for a suspended FlowCollector.emit call. When resumed, invokeSuspend
 * stores the incoming result, sets the top bit of labelBits and calls emit again with null and
 * this same object.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation2 extends ContinuationImpl
{
  public FlowCollector collector;
  public Object result;
  public int labelBits;
  public final FlowCollector flow;

  public EmitContinuation2(FlowCollector paramEmitTarget, Continuation paramContinuation2)
  {
    super(paramContinuation2);
    this.flow = paramEmitTarget;
  }

  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    this.result = paramObject;
    this.labelBits = (0x80000000 | this.labelBits);
    return this.flow.emit(null, this);
  }
}
