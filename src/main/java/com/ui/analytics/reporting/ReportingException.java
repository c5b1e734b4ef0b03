/*
 * Takes either a message alone or a message with a wrapped cause, which getCause then returns.
 */
package com.ui.analytics.reporting;

/**
 * Base of the library's reporting failures. Unchecked, so buffers and senders throw it without
 * declaring it.
 */
public class ReportingException extends RuntimeException {
  public ReportingException(String message, Throwable e) {
    super(message, e);
  }

  public ReportingException(String message) {
    super(message);
  }
}
