/*
 * Holds one sanitized crash together with how many times it occurred. toReport expands it into a
 * CrashReport by adding the application details from ReportMeta.
 */
package com.ui.analytics.new_.crash;

import java.time.Instant;

import org.immutables.value.Value;

@Value.Immutable
interface ReportEntry {
  String getMessageFormat();

  String getType();

  Instant getTimestamp();

  String getThreadName();

  LogLevel getLevel();

  /**
   * A new entry starts at 1, and nextCount returns a copy with the count raised; for example,
   * three offers of one message give count 3.
   */
  @Value.Default
  default int getCount() {
    return 1;
  }

  default boolean isSingle() {
    return getCount() == 1;
  }

  default ReportEntry nextCount() {
    return ImmutableStoredCrash.builder()
        .withMessageFormat(getMessageFormat())
        .withType(getType())
        .withTimestamp(getTimestamp())
        .withThreadName(getThreadName())
        .withLevel(getLevel())
        .withCount(getCount() + 1).build();
  }

  /**
   * The message format is not copied into the report; only the type, timestamp, thread name, level
   * and count come from the entry, and the rest comes from meta.
   */
  default CrashReport toReport(ReportMeta meta) {
    return CrashReport.builder()
        .withAppName(meta.getAppName())
        .withType(getType())
        .withTimestamp(getTimestamp())
        .withThreadName(getThreadName())
        .withLevel(getLevel())
        .withPackage(meta.getPackage())
        .withOs(meta.getOs())
        .withBuild(meta.getBuild())
        .withLocale(meta.getLocale())
        .withFullName(meta.getFullName())
        .withSource(meta.getSource())
        .withCount(getCount())
        .withHost(meta.getHost())
        .withUser(meta.getUser())
        .withDevice(meta.getDevice())
        .withAppId(meta.getAppId())
        .withSdk(meta.getSdk())
        .build();
  }
}
