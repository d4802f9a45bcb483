/*
 * Wraps one runnable for two callback styles: a Play services task continuation and the g4.b
 * interface.
 */
package com.ixvonix.lib;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RunnableContinuation implements Continuation, com.applovin.impl.g4.b {
   public final Runnable runnable;

   public RunnableContinuation(Runnable runnable) {
      this.runnable = runnable;
   }

   @Override
   public void a(boolean success, Object first, Object second) {
      com.applovin.impl.g4.b(this.runnable, success, first, second);
   }

   @Override
   public Object then(Task task) {
      // The runnable runs first, and the returned task is already complete with a null result.
      this.runnable.run();
      return Tasks.forResult((Object)null);
   }
}
