/*
 * Formats a stack frame as "on Class.method() at N"; it keeps no state, so the single INSTANCE is
 * shared.
 */
package app.call.service;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class StackFrameFormatter extends Lambda implements Function1 {
  public static final StackFrameFormatter INSTANCE = new StackFrameFormatter();

  public StackFrameFormatter() {
    super(1);
  }

  @Override
  public final Object invoke(Object o) {
    // Input that is not a StackTraceElement fails here with a ClassCastException.
    StackTraceElement it = (StackTraceElement) o;
    return "on " + it.getClassName() + "." + it.getMethodName() + "() at " + it.getLineNumber();
  }
}
