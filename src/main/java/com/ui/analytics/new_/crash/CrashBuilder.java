package com.ui.analytics.new_.crash;

import com.ui.analytics.reporting.BuildException;
import com.ui.analytics.reporting.NullAttributeException;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.immutables.value.Generated;

@Generated(from = "SimpleCrash", generator = "Immutables")
public final class CrashBuilder {
  private static final long INIT_BIT_MESSAGE_FORMAT = 0x1L;
  private static final long INIT_BIT_DATE = 0x2L;
  private static final long INIT_BIT_MESSAGE = 0x4L;
  private static final long INIT_BIT_LOG_LEVEL = 0x8L;
  private static final long OPT_BIT_THROWN = 0x1L;
  private long initBits = 0xfL;
  private long optBits;

  private String messageFormat;
  private Instant date;
  private String message;
  private Throwable thrown;
  private LogLevel logLevel;

  public final CrashBuilder messageFormat(String messageFormat) {
    checkNotSet(!messageFormatUnset(), "messageFormat");
    this.messageFormat = checkNotNull(messageFormat, "messageFormat");
    initBits &= ~INIT_BIT_MESSAGE_FORMAT;
    return this;
  }

  public final CrashBuilder date(Instant date) {
    checkNotSet(!dateUnset(), "date");
    this.date = checkNotNull(date, "date");
    initBits &= ~INIT_BIT_DATE;
    return this;
  }

  public final CrashBuilder message(String message) {
    checkNotSet(!messageUnset(), "message");
    this.message = checkNotNull(message, "message");
    initBits &= ~INIT_BIT_MESSAGE;
    return this;
  }

  public final CrashBuilder thrown(Throwable thrown) {
    checkNotSet(isThrownSet(), "thrown");
    this.thrown = checkNotNull(thrown, "thrown");
    optBits |= OPT_BIT_THROWN;
    return this;
  }

  public final CrashBuilder thrown(Optional<? extends Throwable> thrown) {
    checkNotSet(isThrownSet(), "thrown");
    this.thrown = thrown.orElse(null);
    optBits |= OPT_BIT_THROWN;
    return this;
  }

  public final CrashBuilder logLevel(LogLevel logLevel) {
    checkNotSet(!logLevelUnset(), "logLevel");
    this.logLevel = checkNotNull(logLevel, "logLevel");
    initBits &= ~INIT_BIT_LOG_LEVEL;
    return this;
  }

  public Crash build() {
    validate();
    return new ImmutableCrash(
        messageFormat,
        date,
        message,
        thrown,
        logLevel);
  }

  private boolean isThrownSet() {
    return (optBits & OPT_BIT_THROWN) != 0;
  }

  private boolean messageFormatUnset() {
    return (initBits & INIT_BIT_MESSAGE_FORMAT) != 0;
  }

  private boolean dateUnset() {
    return (initBits & INIT_BIT_DATE) != 0;
  }

  private boolean messageUnset() {
    return (initBits & INIT_BIT_MESSAGE) != 0;
  }

  private boolean logLevelUnset() {
    return (initBits & INIT_BIT_LOG_LEVEL) != 0;
  }

  private static void checkNotSet(boolean isSet, String name) {
    if (isSet) {
      throw new IllegalStateException("Builder of SimpleCrash is strict, attribute is already set: ".concat(name));
    }
  }

  private void validate() {
    if (initBits != 0) {
      throw new BuildException(missingAttributes());
    }
  }

  private String missingAttributes() {
    List<String> attributes = new ArrayList<>();
    if (messageFormatUnset()) {
      attributes.add("messageFormat");
    }
    if (dateUnset()) {
      attributes.add("date");
    }
    if (messageUnset()) {
      attributes.add("message");
    }
    if (logLevelUnset()) {
      attributes.add("logLevel");
    }
    return "Cannot build SimpleCrash, some of required attributes are not set " + attributes;
  }

  @Generated(from = "SimpleCrash", generator = "Immutables")
  static final class ImmutableCrash implements Crash {
    private final String messageFormat;
    private final Instant date;
    private final String message;
    private final Throwable thrown;
    private final LogLevel logLevel;

    private ImmutableCrash(
        String messageFormat,
        Instant date,
        String message,
        Throwable thrown,
        LogLevel logLevel) {
      this.messageFormat = messageFormat;
      this.date = date;
      this.message = message;
      this.thrown = thrown;
      this.logLevel = logLevel;
    }

    @Override
    public String getMessage() {
      return messageFormat;
    }

    @Override
    public Instant getTimestamp() {
      return date;
    }

    @Override
    public String getThreadName() {
      return message;
    }

    @Override
    public Optional<Throwable> getThrown() {
      return Optional.ofNullable(thrown);
    }

    @Override
    public LogLevel getLevel() {
      return logLevel;
    }

    public final ImmutableCrash withMessageFormat(String value) {
      String newValue = checkNotNull(value, "messageFormat");
      if (this.messageFormat.equals(newValue)) {
        return this;
      }
      return new ImmutableCrash(newValue, this.date, this.message, this.thrown, this.logLevel);
    }

    public final ImmutableCrash withDate(Instant value) {
      if (this.date == value) {
        return this;
      }
      Instant newValue = checkNotNull(value, "date");
      return new ImmutableCrash(this.messageFormat, newValue, this.message, this.thrown, this.logLevel);
    }

    public final ImmutableCrash withMessage(String value) {
      String newValue = checkNotNull(value, "message");
      if (this.message.equals(newValue)) {
        return this;
      }
      return new ImmutableCrash(this.messageFormat, this.date, newValue, this.thrown, this.logLevel);
    }

    public final ImmutableCrash withThrown(Throwable value) {
      Throwable newValue = checkNotNull(value, "thrown");
      if (this.thrown == newValue) {
        return this;
      }
      return new ImmutableCrash(this.messageFormat, this.date, this.message, newValue, this.logLevel);
    }

    public final ImmutableCrash withThrown(Optional<? extends Throwable> optional) {
      Throwable value = optional.orElse(null);
      if (this.thrown == value) {
        return this;
      }
      return new ImmutableCrash(this.messageFormat, this.date, this.message, value, this.logLevel);
    }

    public final ImmutableCrash withLogLevel(LogLevel value) {
      if (this.logLevel == value) {
        return this;
      }
      LogLevel newValue = checkNotNull(value, "logLevel");
      if (this.logLevel.equals(newValue)) {
        return this;
      }
      return new ImmutableCrash(this.messageFormat, this.date, this.message, this.thrown, newValue);
    }

    @Override
    public boolean equals(Object another) {
      if (this == another) {
        return true;
      }
      return another instanceof ImmutableCrash
          && equalTo((ImmutableCrash) another);
    }

    private boolean equalTo(ImmutableCrash another) {
      return messageFormat.equals(another.messageFormat)
          && date.equals(another.date)
          && message.equals(another.message)
          && Objects.equals(thrown, another.thrown)
          && logLevel.equals(another.logLevel);
    }

    @Override
    public int hashCode() {
      int h = 5381;
      h += (h << 5) + messageFormat.hashCode();
      h += (h << 5) + date.hashCode();
      h += (h << 5) + message.hashCode();
      h += (h << 5) + Objects.hashCode(thrown);
      h += (h << 5) + logLevel.hashCode();
      return h;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder("SimpleCrash{");
      builder.append("messageFormat=").append(messageFormat);
      builder.append(", ");
      builder.append("date=").append(date);
      builder.append(", ");
      builder.append("message=").append(message);
      if (thrown != null) {
        builder.append(", ");
        builder.append("thrown=").append(thrown);
      }
      builder.append(", ");
      builder.append("logLevel=").append(logLevel);
      return builder.append("}").toString();
    }

    public static Crash copyOf(Crash instance) {
      if (instance instanceof ImmutableCrash) {
        return instance;
      }
      return new CrashBuilder()
          .messageFormat(instance.getMessage())
          .date(instance.getTimestamp())
          .message(instance.getThreadName())
          .thrown(instance.getThrown())
          .logLevel(instance.getLevel())
          .build();
    }
  }

  private static <T> T checkNotNull(T object, String message) {
    if (object == null) {
      throw new NullAttributeException(message);
    }
    return object;
  }
}
