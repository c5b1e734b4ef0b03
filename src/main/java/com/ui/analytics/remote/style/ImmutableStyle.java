package com.ui.analytics.remote.style;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.immutables.value.Value;

/**
 * Style of the service's response types: strict builders with set* initializers. The builders
 * are checked in; Immutables' processor does not run.
 */
@Target({ElementType.PACKAGE, ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
@Value.Style(strictBuilder = true, init = "set*")
public @interface ImmutableStyle {
}
