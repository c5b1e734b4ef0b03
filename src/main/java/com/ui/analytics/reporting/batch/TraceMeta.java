/*
 * Copies a ReportMeta's values into final fields that Jackson writes directly, with packageName
 * written under the key package.
 */
package com.ui.analytics.reporting.batch;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ui.analytics.new_.crash.ReportMeta;

import java.util.Optional;

/**
 * The app's metadata as sent with each {@link MultiTrace}: the fields a crash report carries too.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public final class TraceMeta {
  private final String appName;
  @JsonProperty("package")
  private final String packageName;
  private final String os;
  private final String build;
  private final String locale;
  private final String fullName;
  private final String source;
  private final Optional<String> host;
  private final Optional<String> user;
  private final Optional<String> device;
  private final Optional<String> appId;
  private final Optional<Float> sdk;

  /**
   * Each getter is read once, at construction, so the result keeps these values. Only fullName is
   * copied, not version; the tests expect UNKNOWN there when no version is set. The Optional
   * attributes are passed on as they are.
   */
  private TraceMeta(ReportMeta meta) {
    this.appName = meta.getAppName();
    this.packageName = meta.getPackage();
    this.os = meta.getOs();
    this.build = meta.getBuild();
    this.locale = meta.getLocale();
    this.fullName = meta.getFullName();
    this.source = meta.getSource();
    this.host = meta.getHost();
    this.user = meta.getUser();
    this.device = meta.getDevice();
    this.appId = meta.getAppId();
    this.sdk = meta.getSdk();
  }

  /**
   * This is the only way to create one, as the constructor is private.
   */
  public static TraceMeta from(ReportMeta meta) {
    return new TraceMeta(meta);
  }
}
