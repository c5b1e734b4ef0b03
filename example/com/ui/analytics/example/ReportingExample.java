/*
 * Builds one set of app metadata, offers sample crashes to a crash reporter and four traces to a
 * trace buffer, and prints what each offer returned. It flushes both only after every offer, so
 * each flush sends what was kept. A failed flush is printed instead of ending the program.
 */
package com.ui.analytics.example;

import com.ui.analytics.Environment;
import com.ui.analytics.new_.crash.Crash;
import com.ui.analytics.new_.crash.CrashReporter;
import com.ui.analytics.new_.crash.LogLevel;
import com.ui.analytics.new_.crash.ReportMeta;
import com.ui.analytics.reporting.ReportingException;
import com.ui.analytics.reporting.batch.BatchBuffer;
import com.ui.analytics.reporting.batch.Trace;
import com.ui.sanitizer.DefaultSanitizerRules;
import com.ui.sanitizer.Sanitizer;

import java.io.IOException;
import java.time.Instant;
import java.util.Optional;

/**
 * The caller's part: an application that reports its crashes and usage traces through the
 * library. The README says how to run it against the analytics service stand-in.
 */
public class ReportingExample {
  public static void main(String[] args) {
    ReportMeta meta = ReportMeta.builder()
        .withAppName("Example App").withPackage("com.example.app").withOs("Linux").withBuild("421")
        .withLocale("en_US").withSource("desktop").withVersion("1.4.2").build();
    Sanitizer sanitizer = new Sanitizer(DefaultSanitizerRules.RULES);
    CrashReporter crashes = new CrashReporter(meta, Environment.DEV, sanitizer);
    // Capacity 3: the tests show that an offer beyond capacity returns false, so of the four
    // traces below app.stop is refused.
    BatchBuffer traces = new BatchBuffer(Environment.DEV, meta, 3);

    Crash login = crash("Login failed for jane.doe@example.com after 3 tries", null);
    System.out.println("offer login crash: " + crashes.offer(login));
    // This has the same message format as the first offer, so it prints false; the tests show the
    // repeat is still counted, and the report goes out with count 2.
    System.out.println("offer login crash again: " + crashes.offer(login));
    Throwable saveFailure = new IllegalStateException("Save failed",
        new IOException("Disk of user 1000 is full, 0 bytes left"));
    System.out.println("offer crash with a cause: " + crashes.offer(crash("Could not save order 7", saveFailure)));
    for (String namespace : new String[] {"app.start", "order.open", "order.save", "app.stop"}) {
      System.out.println("offer trace " + namespace + ": " + traces.offer(new Event(namespace, "clicked")));
    }

    flush("crashes", crashes::flush);
    flush("traces", traces::flush);
  }

  private static Crash crash(String message, Throwable thrown) {
    // The builder's message attribute takes the thread name; the tests expect it as the first line
    // of the entry's thread name, ahead of the stack trace.
    return Crash.builder().messageFormat(message).date(Instant.now())
        .message(Thread.currentThread().getName()).thrown(Optional.ofNullable(thrown))
        .logLevel(LogLevel.ERROR).build();
  }

  private static void flush(String what, Runnable flush) {
    // Only ReportingException is caught here; any other runtime failure from a flush ends main.
    try {
      flush.run();
      System.out.println("flush of " + what + " accepted");
    } catch (ReportingException e) {
      System.out.println("flush of " + what + " failed: " + e);
    }
  }

  /**
   * The application's own trace event.
   */
  public static final class Event implements Trace {
    private final String namespace;
    private final String action;

    Event(String namespace, String action) {
      this.namespace = namespace;
      this.action = action;
    }

    @Override
    public String getNamespace() {
      return namespace;
    }

    /**
     * This getter is not part of Trace, but Jackson writes public getters, so the action goes out
     * beside the namespace.
     */
    public String getAction() {
      return action;
    }
  }
}
