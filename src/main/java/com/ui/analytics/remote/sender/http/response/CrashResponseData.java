/*
 * Parsed reply to a crash report upload, deserialized through the generated immutable class;
 * success means a status of OK.
 */
package com.ui.analytics.remote.sender.http.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ui.analytics.remote.style.ImmutableStyle;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle
@JsonDeserialize(as = CrashResponse.ImmutableCrashResponse.class)
public interface CrashResponseData extends Response {

    @JsonProperty("status")
    String status();

    @JsonProperty("id")
    String id();

    @JsonProperty("upload_url")
    String uploadUrl();

    @Override
    default boolean isSuccess() {
        // Comparing from the literal makes a null status count as failure rather than throw; the
        // match is case-sensitive.
        return "OK".equals(status());
    }
}
