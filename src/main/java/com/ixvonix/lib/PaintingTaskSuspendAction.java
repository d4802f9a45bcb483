/*
 * Wraps one start of a PaintingTaskActivity's painting session as a Kotlin suspend lambda. create
 * binds a fresh instance to the same activity and a new continuation, invoke builds one and runs
 * its body at once, and invokeSuspend finishes without ever suspending.
 */
package com.ixvonix.lib;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import com.norsalix.art.activity.PaintingTaskActivity;

public final class PaintingTaskSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PaintingTaskActivity activity;

   public PaintingTaskSuspendAction(PaintingTaskActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PaintingTaskSuspendAction(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PaintingTaskSuspendAction)this.create(scope, (Continuation)continuation)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is thrown here, before the session is touched.
      ResultChecks.throwOnFailure(result);
      PaintingTaskActivity activity = this.activity;
      PaintingSession session = activity.paintingSession;
      // Starts the session and returns UnitValue.INSTANCE when one is set; with no session nothing
      // starts and the body returns null.
      if (session != null) {
         session.start(activity);
         return UnitValue.INSTANCE;
      }

      return null;
   }
}
