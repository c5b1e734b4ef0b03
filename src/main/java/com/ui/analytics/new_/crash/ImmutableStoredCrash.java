package com.ui.analytics.new_.crash;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ReportEntry}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableStoredCrash.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableStoredCrash.copyOf()}.
 */
@Generated(from = "StoredCrash", generator = "Immutables")
final class ImmutableStoredCrash implements ReportEntry {
  private final String messageFormat;
  private final String type;
  private final Instant date;
  private final String crashLog;
  private final LogLevel logLevel;
  private final int count;

  private ImmutableStoredCrash(Builder builder) {
    this.messageFormat = builder.messageFormat;
    this.type = builder.type;
    this.date = builder.date;
    this.crashLog = builder.crashLog;
    this.logLevel = builder.logLevel;
    this.count = builder.isCountSet()
        ? builder.count
        : ReportEntry.super.getCount();
  }

  private ImmutableStoredCrash(
      String messageFormat,
      String type,
      Instant date,
      String crashLog,
      LogLevel logLevel,
      int count) {
    this.messageFormat = messageFormat;
    this.type = type;
    this.date = date;
    this.crashLog = crashLog;
    this.logLevel = logLevel;
    this.count = count;
  }

  /**
   * @return The value of the {@code messageFormat} attribute
   */
  @Override
  public String getMessageFormat() {
    return messageFormat;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @Override
  public String getType() {
    return type;
  }

  /**
   * @return The value of the {@code date} attribute
   */
  @Override
  public Instant getTimestamp() {
    return date;
  }

  /**
   * @return The value of the {@code crashLog} attribute
   */
  @Override
  public String getThreadName() {
    return crashLog;
  }

  /**
   * @return The value of the {@code logLevel} attribute
   */
  @Override
  public LogLevel getLevel() {
    return logLevel;
  }

  /**
   * @return The value of the {@code count} attribute
   */
  @Override
  public int getCount() {
    return count;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ReportEntry#getMessageFormat() messageFormat} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for messageFormat
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStoredCrash withMessageFormat(String value) {
    String newValue = Objects.requireNonNull(value, "messageFormat");
    if (this.messageFormat.equals(newValue)) return this;
    return new ImmutableStoredCrash(newValue, this.type, this.date, this.crashLog, this.logLevel, this.count);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ReportEntry#getType() type} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStoredCrash withType(String value) {
    String newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableStoredCrash(this.messageFormat, newValue, this.date, this.crashLog, this.logLevel, this.count);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ReportEntry#getTimestamp() date} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStoredCrash withDate(Instant value) {
    if (this.date == value) return this;
    Instant newValue = Objects.requireNonNull(value, "date");
    return new ImmutableStoredCrash(this.messageFormat, this.type, newValue, this.crashLog, this.logLevel, this.count);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ReportEntry#getThreadName() crashLog} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for crashLog
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStoredCrash withCrashLog(String value) {
    String newValue = Objects.requireNonNull(value, "crashLog");
    if (this.crashLog.equals(newValue)) return this;
    return new ImmutableStoredCrash(this.messageFormat, this.type, this.date, newValue, this.logLevel, this.count);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ReportEntry#getLevel() logLevel} attribute.
   * Reference and equality checks are used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for logLevel
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStoredCrash withLogLevel(LogLevel value) {
    if (this.logLevel == value) return this;
    LogLevel newValue = Objects.requireNonNull(value, "logLevel");
    if (this.logLevel.equals(newValue)) return this;
    return new ImmutableStoredCrash(this.messageFormat, this.type, this.date, this.crashLog, newValue, this.count);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ReportEntry#getCount() count} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for count
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStoredCrash withCount(int value) {
    if (this.count == value) return this;
    return new ImmutableStoredCrash(this.messageFormat, this.type, this.date, this.crashLog, this.logLevel, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStoredCrash} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStoredCrash
        && equalTo((ImmutableStoredCrash) another);
  }

  private boolean equalTo(ImmutableStoredCrash another) {
    return messageFormat.equals(another.messageFormat)
        && type.equals(another.type)
        && date.equals(another.date)
        && crashLog.equals(another.crashLog)
        && logLevel.equals(another.logLevel)
        && count == another.count;
  }

  /**
   * Computes a hash code from attributes: {@code messageFormat}, {@code type}, {@code date}, {@code crashLog}, {@code logLevel}, {@code count}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + messageFormat.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + date.hashCode();
    h += (h << 5) + crashLog.hashCode();
    h += (h << 5) + logLevel.hashCode();
    h += (h << 5) + count;
    return h;
  }

  /**
   * Prints the immutable value {@code StoredCrash} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "StoredCrash{"
        + "messageFormat=" + messageFormat
        + ", type=" + type
        + ", date=" + date
        + ", crashLog=" + crashLog
        + ", logLevel=" + logLevel
        + ", count=" + count
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link ReportEntry} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StoredCrash instance
   */
  public static ImmutableStoredCrash copyOf(ReportEntry instance) {
    if (instance instanceof ImmutableStoredCrash) {
      return (ImmutableStoredCrash) instance;
    }
    return ImmutableStoredCrash.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableStoredCrash ImmutableStoredCrash}.
   * <pre>
   * ImmutableStoredCrash.builder()
   *    .withMessageFormat(String) // required {@link ReportEntry#getMessageFormat() messageFormat}
   *    .withType(String) // required {@link ReportEntry#getType() type}
   *    .withTimestamp(Instant) // required {@link ReportEntry#getTimestamp() date}
   *    .withThreadName(String) // required {@link ReportEntry#getThreadName() crashLog}
   *    .withLevel(com.ui.analytics.new_.crash.LogLevel) // required {@link ReportEntry#getLevel() logLevel}
   *    .withCount(int) // optional {@link ReportEntry#getCount() count}
   *    .build();
   * </pre>
   * @return A new ImmutableStoredCrash builder
   */
  public static ImmutableStoredCrash.Builder builder() {
    return new ImmutableStoredCrash.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableStoredCrash ImmutableStoredCrash}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "StoredCrash", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_MESSAGE_FORMAT = 0x1L;
    private static final long INIT_BIT_TYPE = 0x2L;
    private static final long INIT_BIT_DATE = 0x4L;
    private static final long INIT_BIT_CRASH_LOG = 0x8L;
    private static final long INIT_BIT_LOG_LEVEL = 0x10L;
    private static final long OPT_BIT_COUNT = 0x1L;
    private long initBits = 0x1f;
    private long optBits;

    private String messageFormat;
    private String type;
    private Instant date;
    private String crashLog;
    private LogLevel logLevel;
    private int count;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@link ReportEntry} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(ReportEntry instance) {
      Objects.requireNonNull(instance, "instance");
      withMessageFormat(instance.getMessageFormat());
      withType(instance.getType());
      withTimestamp(instance.getTimestamp());
      withThreadName(instance.getThreadName());
      withLevel(instance.getLevel());
      withCount(instance.getCount());
      return this;
    }

    /**
     * Initializes the value for the {@link ReportEntry#getMessageFormat() messageFormat} attribute.
     * @param messageFormat The value for messageFormat 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder withMessageFormat(String messageFormat) {
      this.messageFormat = Objects.requireNonNull(messageFormat, "messageFormat");
      initBits &= ~INIT_BIT_MESSAGE_FORMAT;
      return this;
    }

    /**
     * Initializes the value for the {@link ReportEntry#getType() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder withType(String type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link ReportEntry#getTimestamp() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder withTimestamp(Instant date) {
      this.date = Objects.requireNonNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link ReportEntry#getThreadName() crashLog} attribute.
     * @param crashLog The value for crashLog 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder withThreadName(String crashLog) {
      this.crashLog = Objects.requireNonNull(crashLog, "crashLog");
      initBits &= ~INIT_BIT_CRASH_LOG;
      return this;
    }

    /**
     * Initializes the value for the {@link ReportEntry#getLevel() logLevel} attribute.
     * @param logLevel The value for logLevel 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder withLevel(LogLevel logLevel) {
      this.logLevel = Objects.requireNonNull(logLevel, "logLevel");
      initBits &= ~INIT_BIT_LOG_LEVEL;
      return this;
    }

    /**
     * Initializes the value for the {@link ReportEntry#getCount() count} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link ReportEntry#getCount() count}.</em>
     * @param count The value for count 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder withCount(int count) {
      this.count = count;
      optBits |= OPT_BIT_COUNT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableStoredCrash ImmutableStoredCrash}.
     * @return An immutable instance of StoredCrash
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableStoredCrash build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableStoredCrash(this);
    }

    private boolean isCountSet() {
      return (optBits & OPT_BIT_COUNT) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_MESSAGE_FORMAT) != 0) attributes.add("messageFormat");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_CRASH_LOG) != 0) attributes.add("crashLog");
      if ((initBits & INIT_BIT_LOG_LEVEL) != 0) attributes.add("logLevel");
      return "Cannot build StoredCrash, some of required attributes are not set " + attributes;
    }
  }
}
