package com.ui.analytics.common.immutables;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.immutables.value.Value;

/**
 * Style of the library's value types: strict builders, which refuse an attribute set twice. The
 * builders are checked in; Immutables' processor does not run.
 */
@Target({ElementType.PACKAGE, ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
@Value.Style(strictBuilder = true)
public @interface ImmutableStyle {
}
