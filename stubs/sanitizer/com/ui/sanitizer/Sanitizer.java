/*
 * Stand-in for the maker's sanitizer library, which no registry serves: a small working
 * replacement with only what this library calls.
 */
package com.ui.sanitizer;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Applies each rule in turn: every match of its pattern is replaced by its mask.
 */
public class Sanitizer {
  private final Map<Pattern, String> rules;

  public Sanitizer(Map<Pattern, String> rules) {
    this.rules = rules;
  }

  public String sanitize(String text) {
    String sanitized = text;
    for (Map.Entry<Pattern, String> rule : rules.entrySet()) {
      sanitized = rule.getKey().matcher(sanitized).replaceAll(rule.getValue());
    }
    return sanitized;
  }
}
