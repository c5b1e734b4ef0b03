/*
 * Extends IllegalStateException, so handlers of that type also catch a failed build.
 */
package com.ui.analytics.reporting;

/**
 * A builder was asked to build while required attributes are not set.
 */
public class BuildException extends IllegalStateException {
  public BuildException(String message) {
    super(message);
  }
}
