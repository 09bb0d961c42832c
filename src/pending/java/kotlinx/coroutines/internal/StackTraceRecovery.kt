package kotlinx.coroutines.internal

import a.a_2

@JvmField
val a: Int = run {
    // These values are computed for their side effects only and are not kept.
    val exception = Exception()
    val element = exception.stackTrace[0]
    StackTraceElement("_COROUTINE." + a_2::class.java.simpleName, "_", element.fileName, element.lineNumber)
    runCatching { w9.a_2::class.java.canonicalName }
        .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
    runCatching { Class.forName("kotlinx.coroutines.internal.StackTraceRecoveryKt").canonicalName }
        .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    0
}
