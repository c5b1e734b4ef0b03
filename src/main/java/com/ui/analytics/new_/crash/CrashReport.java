/*
 * Holds one outgoing crash report as plain mutable fields, filled only through Builder, since the
 * constructor is private and there are no setters or getters. Jackson reads the fields directly,
 * so each field name becomes its JSON key.
 */
package com.ui.analytics.new_.crash;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.Optional;

/**
 * One crash as the crash service receives it: a pending entry's own fields merged with the app's
 * metadata. Its fields are written as one JSON object; the timestamp goes as ISO-8601 text, as the
 * sender's mapper has no module for java.time.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public final class CrashReport {
  private String appName;
  private String type;
  private String timestamp;
  private String threadName;
  private LogLevel level;
  /**
   * package is a Java keyword, so the field is named packageName and this annotation maps it back;
   * the tests read the key package.
   */
  @JsonProperty("package")
  private String packageName;
  private String os;
  private String build;
  private String locale;
  private String fullName;
  private String source;
  /**
   * Number of times the crash was offered; it stays 0 unless withCount is called. The tests expect
   * 2 after two offers of one message.
   */
  private int count;
  private Optional<String> host;
  private Optional<String> user;
  private Optional<String> device;
  private Optional<String> appId;
  private Optional<Float> sdk;

  private CrashReport() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills one report; build() hands it out, so a builder serves one report only.
   */
  public static final class Builder {
    /**
     * Every setter writes into this one object, so a with call made after build() still changes
     * the report already returned.
     */
    private final CrashReport report = new CrashReport();

    public Builder withAppName(String appName) {
      report.appName = appName;
      return this;
    }

    public Builder withType(String type) {
      report.type = type;
      return this;
    }

    public Builder withTimestamp(Instant timestamp) {
      // Instant.toString gives ISO-8601 text in UTC with a trailing Z; a null timestamp throws
      // NullPointerException here, while every other setter stores null as given.
      report.timestamp = timestamp.toString();
      return this;
    }

    public Builder withThreadName(String threadName) {
      report.threadName = threadName;
      return this;
    }

    public Builder withLevel(LogLevel level) {
      report.level = level;
      return this;
    }

    public Builder withPackage(String packageName) {
      report.packageName = packageName;
      return this;
    }

    public Builder withOs(String os) {
      report.os = os;
      return this;
    }

    public Builder withBuild(String build) {
      report.build = build;
      return this;
    }

    public Builder withLocale(String locale) {
      report.locale = locale;
      return this;
    }

    public Builder withFullName(String fullName) {
      report.fullName = fullName;
      return this;
    }

    public Builder withSource(String source) {
      report.source = source;
      return this;
    }

    public Builder withCount(int count) {
      report.count = count;
      return this;
    }

    public Builder withHost(Optional<String> host) {
      report.host = host;
      return this;
    }

    public Builder withUser(Optional<String> user) {
      report.user = user;
      return this;
    }

    public Builder withDevice(Optional<String> device) {
      report.device = device;
      return this;
    }

    public Builder withAppId(Optional<String> appId) {
      report.appId = appId;
      return this;
    }

    public Builder withSdk(Optional<Float> sdk) {
      report.sdk = sdk;
      return this;
    }

    /**
     * Does no check: unset fields stay null and count stays 0.
     */
    public CrashReport build() {
      return report;
    }
  }
}
