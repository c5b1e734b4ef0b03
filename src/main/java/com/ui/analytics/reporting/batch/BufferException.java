/*
 * Reporting failure raised by the batch buffer, keeping the underlying cause.
 */
package com.ui.analytics.reporting.batch;

import com.ui.analytics.reporting.ReportingException;

public class BufferException extends ReportingException {
  public BufferException(String message, Throwable e) {
    super(message, e);
  }
}
