/*
 * Gives a suspend lambda's continuation a fixed arity, and a toString that renders the lambda
 * itself while no completion is attached and the continuation's own text otherwise.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityLambda(final override val arity: Int, completion: Continuation<Any>?) :
    ContinuationWithContext(completion), FunctionBase<Any?> {


    final override fun toString(): String =
        if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
}
