/*
 * Renders a throwable with its stack, suppressed exceptions and causes in the layout of
 * Throwable.printStackTrace, but passes each exception message through the sanitizer. The static
 * format creates a fresh instance per call, since each instance writes into its own StringWriter.
 * appendTrace handles the top throwable, and appendCause recurses through the suppressed and cause
 * chains, passing each enclosing trace down so shared frames can be trimmed.
 */
package com.ui.analytics.new_.crash;

import com.ui.sanitizer.Sanitizer;

import java.io.PrintWriter;
import java.io.StringWriter;

class ThrowableFormatter {
  private static final String SUPPRESSED_CAPTION = "Suppressed: ";
  private static final String CAUSE_CAPTION = "Caused by: ";

  private final Sanitizer sanitizer;
  private final StringWriter stringWriter;
  private final PrintWriter printWriter;

  private ThrowableFormatter(Sanitizer sanitizer) {
    this.sanitizer = sanitizer;
    this.stringWriter = new StringWriter();
    this.printWriter = new PrintWriter(stringWriter);
  }

  static String format(Sanitizer sanitizer, Throwable t) {
    return new ThrowableFormatter(sanitizer).format(t);
  }

  public String format(Throwable t) {
    appendTrace(t);

    return stringWriter.toString();
  }

  private void appendTrace(Throwable t) {
    printWriter.println(describe(t));
    StackTraceElement[] trace = t.getStackTrace();
    for (StackTraceElement traceElement : trace) {
      printWriter.println("\tat " + traceElement);
    }

    for (Throwable se : t.getSuppressed()) {
      appendCause(trace, SUPPRESSED_CAPTION, "\t", se);
    }

    Throwable ourCause = t.getCause();
    if (ourCause != null) {
      appendCause(trace, CAUSE_CAPTION, "", ourCause);
    }
  }

  /**
   * Frames are compared from the bottom up. For example, a 5-frame trace whose last 3 frames equal
   * the enclosing trace ends with m = 1, so frames 0 and 1 print, followed by "... 3 more".
   */
  private void appendCause(StackTraceElement[] enclosingTrace, String caption, String prefix, Throwable t) {
    StackTraceElement[] trace = t.getStackTrace();
    // skip the frames shared with the enclosing trace
    int m = trace.length - 1, n = enclosingTrace.length - 1;
    while (m >= 0 && n >= 0 && trace[m].equals(enclosingTrace[n])) {
      m--;
      n--;
    }
    int framesInCommon = trace.length - 1 - m;

    printWriter.println(prefix + caption + describe(t));
    for (int i = 0; i <= m; i++) {
      printWriter.println(prefix + "\tat " + trace[i]);
    }
    if (framesInCommon != 0) {
      printWriter.println(prefix + "\t... " + framesInCommon + " more");
    }

    // Suppressed exceptions are indented one tab deeper than their holder, while a cause keeps the
    // same prefix.
    for (Throwable se : t.getSuppressed()) {
      appendCause(trace, SUPPRESSED_CAPTION, prefix + "\t", se);
    }

    Throwable ourCause = t.getCause();
    if (ourCause != null) {
      appendCause(trace, CAUSE_CAPTION, prefix, ourCause);
    }
  }

  /**
   * Only the message is sanitized; class names and stack frames are written as they are.
   */
  private String describe(Throwable t) {
    String className = t.getClass().getName();
    String message = t.getLocalizedMessage();
    return message != null ? describeWithMessage(className, message) : className;
  }

  private String describeWithMessage(String className, String message) {
    return className + ": " + sanitizer.sanitize(message);
  }
}
