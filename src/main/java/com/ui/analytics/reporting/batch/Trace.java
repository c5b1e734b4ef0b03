/*
 * It has a single abstract method, so the tests implement it with lambdas.
 */
package com.ui.analytics.reporting.batch;

/**
 * A usage trace event of the caller's, handed to {@link BatchBuffer#offer}. It is sent as Jackson
 * writes it, so its getters make its JSON.
 */
public interface Trace {
  String getNamespace();
}
