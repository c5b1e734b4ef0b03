/*
 * Extends NullPointerException, so handlers of NPE catch it as well.
 */
package com.ui.analytics.reporting;

/**
 * A field of a parsed response was null; the message names the field.
 */
public class NullFieldException extends NullPointerException {
  public NullFieldException(String message) {
    super(message);
  }
}
