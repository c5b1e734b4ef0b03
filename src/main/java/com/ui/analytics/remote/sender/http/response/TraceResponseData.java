/*
 * Parsed reply to a trace upload: a list of integer error entries, deserialized through the
 * generated immutable class.
 */
package com.ui.analytics.remote.sender.http.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ui.analytics.remote.style.ImmutableStyle;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle
@JsonDeserialize(as = TraceResponseBuilder.ImmutableTraceResponse.class)
public interface TraceResponseData extends Response {
    @JsonProperty("errors")
    List<Integer> errors();

    @Override
    default boolean isSuccess() {
        // A reply with no errors field, or an empty list, counts as success; {"errors":[3]} fails.
        return errors().isEmpty();
    }
}
