/*
 * Wraps one TraceMeta and a list of traces; Jackson reads the two fields, which gives the keys
 * meta and traces.
 */
package com.ui.analytics.reporting.batch;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.List;

/**
 * One flush of a {@link BatchBuffer}: the app's metadata and the traces, sent as one JSON object.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public final class MultiTrace {
  private final TraceMeta meta;
  private final List<Trace> traces;

  private MultiTrace(TraceMeta meta, List<Trace> traces) {
    this.meta = meta;
    this.traces = traces;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TraceMeta meta;
    private List<Trace> traces;

    public Builder meta(TraceMeta meta) {
      this.meta = meta;
      return this;
    }

    public Builder traces(List<Trace> traces) {
      // The list is kept as given, not copied, so later changes to it show in the built object.
      this.traces = traces;
      return this;
    }

    /**
     * Does no check: an unset meta or traces stays null.
     */
    public MultiTrace build() {
      return new MultiTrace(meta, traces);
    }
  }
}
