/*
 * Throwable helpers: one attaches another throwable as suppressed but skips itself, because
 * self-suppression throws IllegalArgumentException. The other renders the full stack trace into a
 * string.
 */
package core

import app.suppress.SuppressionAdder
import java.io.PrintWriter
import java.io.StringWriter

fun Throwable.suppressWith(exception: Throwable) {
    if (this !== exception) {
        SuppressionAdder().addSuppressed(this, exception)
    }
}

fun Throwable.stackTraceString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    printStackTrace(pw)
    pw.flush()
    return sw.toString()
}
