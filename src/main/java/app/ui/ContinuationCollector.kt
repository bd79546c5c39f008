/*
 * Runs a press handler as a hand-written suspend state machine. invoke copies the event and
 * position into a fresh instance and starts it through n. On the first pass, n checks that owner
 * is enabled and has an interaction source, then passes a CollectStep to a suspending call. label
 * records the resume point, so a later resume only finishes.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspending press handler: while [owner] is enabled and has an interaction source,
 * runs [CollectStep] in a new coroutine scope for the pressed [position].
 */
@Suppress("UNCHECKED_CAST")
class ContinuationCollector(
    val owner: PressNode,
    completion: Continuation<Any?>?,
) : d5.i_2(3, completion), (Any?, Any?, Any?) -> Any? {
    var label: Int = 0
    var event: r.S_2? = null
    var position: Long = 0L

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val ev = p1 as r.S_2
        val pos = (p2 as h0.c_2).a
        val cont = p3 as Continuation<Any?>
        // Each press gets its own instance, so label, event and position are never shared between
        // presses.
        val collector = ContinuationCollector(owner, cont)
        collector.event = ev
        collector.position = pos
        return collector.n(Unit)
    }

    override fun n(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val step = label
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            M5.l_2.L(result)
            return Unit
        }
        M5.l_2.L(result)
        val ev = event
        val pos = position
        val owner = this.owner
        if (owner.enabled) {
            // label becomes 1 before the call, so resuming after suspension takes the finishing
            // branch rather than rerunning the check.
            label = 1
            val source = owner.interactionSource
            if (source != null &&
                v5.w_2.g(CollectStep(ev, pos, source, owner, null), this) === suspended
            ) {
                return suspended
            }
        }
        return Unit
    }
}
