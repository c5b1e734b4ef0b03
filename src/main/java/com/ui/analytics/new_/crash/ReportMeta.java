/*
 * Carries the application and environment details that are copied into every crash report and
 * every trace batch.
 */
package com.ui.analytics.new_.crash;

import com.ui.analytics.common.immutables.ImmutableStyle;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle
public interface ReportMeta {
  String getAppName();

  String getPackage();

  String getOs();

  String getBuild();

  String getLocale();

  String getSource();

  /**
   * Computed from the version; for example, an absent version gives UNKNOWN and version 2.1 gives
   * 2.1.
   */
  @Value.Derived
  default String getFullName() {
    return getVersion().orElse("UNKNOWN");
  }

  Optional<String> getVersion();

  Optional<String> getHost();

  Optional<String> getUser();

  Optional<String> getDevice();

  Optional<String> getAppId();

  Optional<Float> getSdk();

  static ReportMetaBuilder builder() {
    return new ReportMetaBuilder();
  }

}
