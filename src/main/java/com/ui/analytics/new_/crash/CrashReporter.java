/*
 * Collects crashes in a map keyed by message, so repeated crashes collapse into one sanitized
 * entry whose count grows. offer adds a new entry or raises the count of an existing one. flush
 * drains every entry, converts each with the shared meta and hands the whole list to the transport
 * in one call. finalize flushes whatever is still pending when the reporter is collected.
 */
package com.ui.analytics.new_.crash;

import com.ui.analytics.Environment;
import com.ui.analytics.remote.sender.TraceSender;
import com.ui.analytics.remote.sender.http.HttpTraceSender;
import com.ui.analytics.reporting.EventBuffer;
import com.ui.sanitizer.DefaultSanitizerRules;
import com.ui.sanitizer.Sanitizer;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrashReporter implements EventBuffer<Crash> {
  static final Logger LOG = LoggerFactory.getLogger(CrashReporter.class);

  private final ReportMeta meta;
  private final TraceSender transport;
  private final Sanitizer sanitizer;
  /**
   * Keyed by Crash.getMessage; each value holds the sanitized first occurrence of that message and
   * its count.
   */
  private final ConcurrentHashMap<String, ReportEntry> pendingCrashes;

  private CrashReporter(ReportMeta meta, TraceSender transport, Sanitizer sanitizer) {
    this.meta = meta;
    this.transport = transport;
    this.pendingCrashes = new ConcurrentHashMap<>();
    this.sanitizer = sanitizer;
  }

  CrashReporter(ReportMeta meta, TraceSender transport) {
    // Uses the default sanitizer rules when no sanitizer is passed in.
    this(meta, transport, new Sanitizer(DefaultSanitizerRules.RULES));
  }

  public CrashReporter(ReportMeta meta, Environment env, Sanitizer sanitizer) {
    this(meta, new HttpTraceSender(env), sanitizer);
  }

  /**
   * Matches by message key only, so a crash with the same message but another timestamp or
   * throwable counts as contained.
   */
  @Override
  public boolean containsCrash(Crash crash) {
    return pendingCrashes.containsKey(crash.getMessage());
  }

  public boolean isEmpty() {
    return pendingCrashes.isEmpty();
  }

  @Override
  public int size() {
    return pendingCrashes.size();
  }

  @Override
  public boolean offer(Crash crash) {
    // repeated crashes with the same message only raise the count of the stored entry
    ReportEntry stored = pendingCrashes.compute(
        crash.getMessage(), (key, value) -> value == null ? crash.sanitize(sanitizer) : value.nextCount());
    // True only for the first crash with a given message, whose entry has count 1. A second offer
    // of the same message returns false because the count is then 2.
    return stored.isSingle();
  }

  @Override
  public synchronized void flush() {
    if (pendingCrashes.isEmpty())
      LOG.debug("Flush called when crash batch is empty");
    else {
      final List<CrashReport> crashesToSend = drainToReports();
      LOG.debug("Flushing crashes of size {}", crashesToSend.size());
      transport.sendCrashReports(crashesToSend);
    }
  }

  /**
   * Removes each key as it is read, so a crash offered after its key was removed starts a new
   * count and waits for the next flush.
   */
  private List<CrashReport> drainToReports() {
    return pendingCrashes.keySet().stream()
        .map(pendingCrashes::remove)
        .map(crash -> crash.toReport(meta))
        .collect(Collectors.toList());
  }

  @Override
  protected void finalize() {
    flush();
  }
}
