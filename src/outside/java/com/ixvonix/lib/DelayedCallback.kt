/*
 * Each invoke builds a fresh copy through create, so every run keeps its own state label, and
 * invokeSuspend then moves from state 0 to state 1 across the suspension in Delays.suspendFor. A
 * failure passed in on either entry is thrown before the callback, so the callback is then
 * skipped.
 */
package com.ixvonix.lib

/** Waits 800 ms, then runs the callback. */
class DelayedCallback(
    @JvmField val callback: NoArgFunction,
    frame: SuspendFrame?
) : SuspendBlock(2, frame), TwoArgFunction {
    /**
     * 0 before the delay starts; 1 once it is pending or resumed.
     */
    @JvmField
    var label: Int = 0

    /**
     * The copy keeps the same callback; value is ignored.
     */
    override fun create(value: Any?, frame: SuspendFrame?): SuspendFrame {
        return DelayedCallback(callback, frame)
    }

    override fun invoke(scope: Any?, frame: Any?): Any? {
        return (create(scope as TaskScope?, frame as SuspendFrame?) as DelayedCallback).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwIfFailure(result)
        } else {
            ResultChecks.throwIfFailure(result)
            this.label = 1
            // If the delay completes without suspending, control falls through and the callback
            // runs in this same call.
            if (Delays.suspendFor(800L, this) === suspended) {
                return suspended
            }
        }
        callback.invoke()
        return UnitValue.INSTANCE
    }
}
