/*
 * Queues traces in a bounded buffer and, when flushed, sends them all as one MultiTrace tagged
 * with metadata from ReportMeta. offer rejects traces once the queue is full instead of blocking,
 * and flush empties the queue before building the batch.
 */
package com.ui.analytics.reporting.batch;

import com.ui.analytics.Environment;
import com.ui.analytics.new_.crash.ReportMeta;
import com.ui.analytics.remote.sender.TraceSender;
import com.ui.analytics.remote.sender.http.HttpTraceSender;
import com.ui.analytics.reporting.EventBuffer;
import com.ui.analytics.reporting.ReportingException;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BatchBuffer implements EventBuffer<Trace> {
  static final Logger LOG = LoggerFactory.getLogger(BatchBuffer.class);
  /**
   * Capacity used when no size is given; ArrayBlockingQueue rejects a size below 1 with
   * IllegalArgumentException.
   */
  private static final int DEFAULT_SIZE = 256;
  private final TraceSender transport;
  private final ReportMeta meta;
  private final Queue<Trace> queue;

  public BatchBuffer(Environment env, ReportMeta meta, int size) {
    this(new HttpTraceSender(env), meta, size);
  }

  BatchBuffer(Environment env, ReportMeta meta) {
    this(env, meta, DEFAULT_SIZE);
  }

  BatchBuffer(TraceSender transport, ReportMeta meta, int size) {
    this.transport = transport;
    this.meta = meta;
    this.queue = new ArrayBlockingQueue<>(size);
  }

  @Override
  public int size() {
    return queue.size();
  }

  @Override
  public boolean containsCrash(Trace event) {
    // Uses the traces' equals, unlike the crash reporter, which matches on the message key.
    return queue.contains(event);
  }

  @Override
  public boolean offer(Trace trace) throws BufferException {
    try {
      LOG.debug("Added new trace of namespace [{}]", trace.getNamespace());
      // add throws IllegalStateException on a full queue, and that exception is turned into a
      // false result below.
      queue.add(trace);
      return true;
    } catch (IllegalStateException ignore) {
      // the queue is full
      return false;
    }
  }

  @Override
  public synchronized void flush() throws ReportingException {
    if (queue.isEmpty()) {
      LOG.debug("Flushing empty traces");
    } else {
      LOG.debug("Flushing traces of size {}", queue.size());
      final List<Trace> traces = drain();
      final MultiTrace multiTrace = MultiTrace.builder()
          .meta(TraceMeta.from(meta))
          .traces(traces)
          .build();
      transport.sendTrace(multiTrace);
    }
  }

  private List<Trace> drain() {
    List<Trace> traces = new ArrayList<>();
    // Polls until the queue is empty, so traces offered while draining may be sent in this batch.
    for (Trace trace;
        (trace = queue.poll()) != null;) {
      traces.add(trace);
    }
    return traces;
  }
}
