/*
 * Collects app metadata one attribute at a time and freezes it into a private read-only
 * ReportMeta. Every setter goes through init, which refuses null and repeats and records the
 * attribute's name. build compares those names with REQUIRED, then copies the fields into
 * ImmutableReportMeta and wraps the optional ones. build can be called again and gives a new
 * object with the same values.
 */
package com.ui.analytics.new_.crash;

import com.ui.analytics.reporting.BuildException;
import com.ui.analytics.reporting.NullAttributeException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Strict builder of {@link ReportMeta}: an attribute set twice or set to null fails, and build()
 * fails naming the required attributes that are not set.
 */
public final class ReportMetaBuilder {
  /**
   * Names here must match the strings the setters pass to init, so the package attribute is listed
   * as package, not packageName. Their order sets the order of the missing list in the build
   * error.
   */
  private static final List<String> REQUIRED = Arrays.asList("appName", "package", "os", "build", "locale", "source");

  /**
   * Names passed to init so far; this set drives both the duplicate check and the required check.
   */
  private final Set<String> initialized = new HashSet<>();
  private String appName;
  private String packageName;
  private String os;
  private String build;
  private String locale;
  private String source;
  private String version;
  private String host;
  private String user;
  private String device;
  private String appId;
  private Float sdk;

  public ReportMetaBuilder withAppName(String appName) {
    this.appName = init("appName", appName);
    return this;
  }

  public ReportMetaBuilder withPackage(String packageName) {
    this.packageName = init("package", packageName);
    return this;
  }

  public ReportMetaBuilder withOs(String os) {
    this.os = init("os", os);
    return this;
  }

  public ReportMetaBuilder withBuild(String build) {
    this.build = init("build", build);
    return this;
  }

  public ReportMetaBuilder withLocale(String locale) {
    this.locale = init("locale", locale);
    return this;
  }

  public ReportMetaBuilder withSource(String source) {
    this.source = init("source", source);
    return this;
  }

  public ReportMetaBuilder withVersion(String version) {
    this.version = init("version", version);
    return this;
  }

  public ReportMetaBuilder withHost(String host) {
    this.host = init("host", host);
    return this;
  }

  public ReportMetaBuilder withUser(String user) {
    this.user = init("user", user);
    return this;
  }

  public ReportMetaBuilder withDevice(String device) {
    this.device = init("device", device);
    return this;
  }

  public ReportMetaBuilder withAppId(String appId) {
    this.appId = init("appId", appId);
    return this;
  }

  /**
   * The float is boxed to a non-null Float, so this call never fails the null check, but a second
   * call still fails.
   */
  public ReportMetaBuilder withSdk(float sdk) {
    this.sdk = init("sdk", sdk);
    return this;
  }

  public ReportMeta build() {
    // For example, with every required attribute set except os, missing is [os] and the message
    // ends with [os], as the tests expect.
    List<String> missing = REQUIRED.stream().filter(name -> !initialized.contains(name)).collect(Collectors.toList());
    if (!missing.isEmpty()) {
      throw new BuildException("Cannot build ReportMeta, some of required attributes are not set " + missing);
    }
    return new ImmutableReportMeta(this);
  }

  private <T> T init(String name, T value) {
    // This is checked before the name is recorded, so a failed null call leaves the attribute
    // unset and a later call with a value still works.
    if (value == null) {
      throw new NullAttributeException(name);
    }
    // Set.add returns false when the name is already there, so a second withUser fails even if the
    // value is the same.
    if (!initialized.add(name)) {
      throw new IllegalStateException("Builder of ReportMeta is strict, attribute is already set: " + name);
    }
    return value;
  }

  /**
   * This class does not override getFullName, so ReportMeta's default applies; the tests expect
   * the version there, or UNKNOWN when no version is set.
   */
  private static final class ImmutableReportMeta implements ReportMeta {
    private final String appName;
    private final String packageName;
    private final String os;
    private final String build;
    private final String locale;
    private final String source;
    private final Optional<String> version;
    private final Optional<String> host;
    private final Optional<String> user;
    private final Optional<String> device;
    private final Optional<String> appId;
    private final Optional<Float> sdk;

    private ImmutableReportMeta(ReportMetaBuilder builder) {
      this.appName = builder.appName;
      this.packageName = builder.packageName;
      this.os = builder.os;
      this.build = builder.build;
      this.locale = builder.locale;
      this.source = builder.source;
      // Optional attributes that were never set are null in the builder and become Optional.empty
      // here; the required ones cannot be null, since init refused null and build checked they
      // were set.
      this.version = Optional.ofNullable(builder.version);
      this.host = Optional.ofNullable(builder.host);
      this.user = Optional.ofNullable(builder.user);
      this.device = Optional.ofNullable(builder.device);
      this.appId = Optional.ofNullable(builder.appId);
      this.sdk = Optional.ofNullable(builder.sdk);
    }

    @Override
    public String getAppName() {
      return appName;
    }

    @Override
    public String getPackage() {
      return packageName;
    }

    @Override
    public String getOs() {
      return os;
    }

    @Override
    public String getBuild() {
      return build;
    }

    @Override
    public String getLocale() {
      return locale;
    }

    @Override
    public String getSource() {
      return source;
    }

    @Override
    public Optional<String> getVersion() {
      return version;
    }

    @Override
    public Optional<String> getHost() {
      return host;
    }

    @Override
    public Optional<String> getUser() {
      return user;
    }

    @Override
    public Optional<String> getDevice() {
      return device;
    }

    @Override
    public Optional<String> getAppId() {
      return appId;
    }

    @Override
    public Optional<Float> getSdk() {
      return sdk;
    }
  }
}
