/*
 * Declared from least to most severe; a report carries the constant's name, such as ERROR.
 */
package com.ui.analytics.new_.crash;

/**
 * Severity of a crash, sent with its report.
 */
public enum LogLevel {
  TRACE, DEBUG, INFO, WARN, ERROR, FATAL
}
