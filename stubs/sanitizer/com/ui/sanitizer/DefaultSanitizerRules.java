/*
 * Stand-in for the maker's sanitizer library, which no registry serves: a small working
 * replacement with only what this library calls.
 */
package com.ui.sanitizer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Masks the personal and variable parts of a message, so that equal crashes read the same and no
 * personal data leaves the app. Applied in this order: the wider patterns first.
 */
public final class DefaultSanitizerRules {
  public static final Map<Pattern, String> RULES;

  static {
    Map<Pattern, String> rules = new LinkedHashMap<>();
    rules.put(Pattern.compile("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)+"), "<email>");
    rules.put(Pattern.compile("\\b\\p{XDigit}{8}-\\p{XDigit}{4}-\\p{XDigit}{4}-\\p{XDigit}{4}-\\p{XDigit}{12}\\b"),
        "<uuid>");
    rules.put(Pattern.compile("\\b0[xX]\\p{XDigit}+\\b"), "<hex>");
    rules.put(Pattern.compile("\\d+"), "<number>");
    RULES = Collections.unmodifiableMap(rules);
  }

  private DefaultSanitizerRules() {
  }
}
