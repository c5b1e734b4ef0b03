/*
 * Extends NullPointerException, so handlers of NPE also catch it; ReportMetaBuilder's init throws
 * it.
 */
package com.ui.analytics.reporting;

/**
 * A builder attribute was given null; the message names the attribute.
 */
public class NullAttributeException extends NullPointerException {
  public NullAttributeException(String message) {
    super(message);
  }
}
