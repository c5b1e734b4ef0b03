package com.ui.analytics.remote.sender.http.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ui.analytics.reporting.BuildException;
import com.ui.analytics.reporting.NullFieldException;

import java.util.ArrayList;
import java.util.List;

import org.immutables.value.Generated;

/**
 * Strict builder for {@link CrashResponseData} values. It is also used in Jackson deserialization.
 */
@Generated(from = "CrashResponse", generator = "Immutables")
public final class CrashResponse {
    private static final long STATUS_BIT = 0x1L;
    private static final long ID_BIT = 0x2L;
    private static final long UPLOAD_URL_BIT = 0x4L;

    private long initBits = 0x7L;

    private String status;
    private String id;
    private String uploadUrl;

    @JsonProperty("status")
    public final CrashResponse setStatus(String status) {
        checkNotSet(isStatusSet(), "status");
        this.status = checkNotNull(status, "status");
        initBits &= ~STATUS_BIT;
        return this;
    }

    @JsonProperty("id")
    public final CrashResponse setId(String id) {
        checkNotSet(isIdSet(), "id");
        this.id = checkNotNull(id, "id");
        initBits &= ~ID_BIT;
        return this;
    }

    @JsonProperty("upload_url")
    public final CrashResponse setUploadUrl(String uploadUrl) {
        checkNotSet(isUploadUrlSet(), "uploadUrl");
        this.uploadUrl = checkNotNull(uploadUrl, "uploadUrl");
        initBits &= ~UPLOAD_URL_BIT;
        return this;
    }

    public CrashResponseData build() {
        validateRequired();
        return new ImmutableCrashResponse(status, id, uploadUrl);
    }

    private boolean isStatusSet() {
        return (initBits & STATUS_BIT) == 0;
    }

    private boolean isIdSet() {
        return (initBits & ID_BIT) == 0;
    }

    private boolean isUploadUrlSet() {
        return (initBits & UPLOAD_URL_BIT) == 0;
    }

    private static void checkNotSet(boolean isSet, String name) {
        if (isSet) {
            throw new IllegalStateException("Builder of CrashResponse is strict, attribute is already set: " + name);
        }
    }

    private void validateRequired() {
        if (initBits != 0) {
            throw new BuildException(requiredAttributesMessage());
        }
    }

    private String requiredAttributesMessage() {
        List<String> attributes = new ArrayList<>();
        if (!isStatusSet()) {
            attributes.add("status");
        }
        if (!isIdSet()) {
            attributes.add("id");
        }
        if (!isUploadUrlSet()) {
            attributes.add("uploadUrl");
        }
        return "Cannot build CrashResponse, some of required attributes are not set " + attributes;
    }

    @Generated(from = "CrashResponse", generator = "Immutables")
    static final class ImmutableCrashResponse implements CrashResponseData {
        private final String status;
        private final String id;
        private final String uploadUrl;

        private ImmutableCrashResponse(String status, String id, String uploadUrl) {
            this.status = status;
            this.id = id;
            this.uploadUrl = uploadUrl;
        }

        /**
         * @return The value of the {@code status} attribute
         */
        @JsonProperty("status")
        @Override
        public String status() {
            return status;
        }

        /**
         * @return The value of the {@code id} attribute
         */
        @JsonProperty("id")
        @Override
        public String id() {
            return id;
        }

        /**
         * @return The value of the {@code uploadUrl} attribute
         */
        @JsonProperty("upload_url")
        @Override
        public String uploadUrl() {
            return uploadUrl;
        }

        /**
         * Copy the current immutable object by setting a value for the {@link CrashResponseData#status() status} attribute.
         * An equals check is used to prevent copying of the same value by returning {@code this}.
         *
         * @param value A new value for status
         * @return A modified copy of the {@code this} object
         */
        public final ImmutableCrashResponse withStatus(String value) {
            String newValue = checkNotNull(value, "status");
            if (this.status.equals(newValue)) {
                return this;
            }
            return new ImmutableCrashResponse(newValue, this.id, this.uploadUrl);
        }

        /**
         * Copy the current immutable object by setting a value for the {@link CrashResponseData#id() id} attribute.
         * An equals check is used to prevent copying of the same value by returning {@code this}.
         *
         * @param value A new value for id
         * @return A modified copy of the {@code this} object
         */
        public final ImmutableCrashResponse withId(String value) {
            String newValue = checkNotNull(value, "id");
            if (this.id.equals(newValue)) {
                return this;
            }
            return new ImmutableCrashResponse(this.status, newValue, this.uploadUrl);
        }

        /**
         * Copy the current immutable object by setting a value for the {@link CrashResponseData#uploadUrl() uploadUrl} attribute.
         * An equals check is used to prevent copying of the same value by returning {@code this}.
         *
         * @param value A new value for uploadUrl
         * @return A modified copy of the {@code this} object
         */
        public final ImmutableCrashResponse withUploadUrl(String value) {
            String newValue = checkNotNull(value, "uploadUrl");
            if (this.uploadUrl.equals(newValue)) {
                return this;
            }
            return new ImmutableCrashResponse(this.status, this.id, newValue);
        }

        /**
         * This instance is equal to all instances of {@code ImmutableCrashResponse} that have equal attribute values.
         *
         * @return {@code true} if {@code this} is equal to {@code another} instance
         */
        @Override
        public boolean equals(Object another) {
            if (this == another) {
                return true;
            }
            return another instanceof ImmutableCrashResponse
                    && equalTo((ImmutableCrashResponse) another);
        }

        private boolean equalTo(ImmutableCrashResponse another) {
            return status.equals(another.status)
                    && id.equals(another.id)
                    && uploadUrl.equals(another.uploadUrl);
        }

        /**
         * Computes a hash code from attributes: {@code status}, {@code id}, {@code uploadUrl}.
         *
         * @return hashCode value
         */
        @Override
        public int hashCode() {
            int h = 5381;
            h += (h << 5) + status.hashCode();
            h += (h << 5) + id.hashCode();
            h += (h << 5) + uploadUrl.hashCode();
            return h;
        }

        /**
         * Prints the immutable value {@code CrashResponse} with attribute values.
         *
         * @return A string representation of the value
         */
        @Override
        public String toString() {
            return "CrashResponse{status=" + status + ", id=" + id + ", uploadUrl=" + uploadUrl + "}";
        }

        /**
         * Holder for the JSON properties during Jackson deserialization.
         * Should not be used directly.
         */
        @Deprecated
        @JsonDeserialize
        @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
        @Generated(from = "CrashResponse", generator = "Immutables")
        static final class CrashResponseJson implements CrashResponseData {
            String status;
            String id;
            String uploadUrl;

            @JsonProperty("status")
            public void setStatus(String status) {
                this.status = status;
            }

            @JsonProperty("id")
            public void setId(String id) {
                this.id = id;
            }

            @JsonProperty("upload_url")
            public void setUploadUrl(String uploadUrl) {
                this.uploadUrl = uploadUrl;
            }

            @Override
            public String status() {
                throw new UnsupportedOperationException();
            }

            @Override
            public String id() {
                throw new UnsupportedOperationException();
            }

            @Override
            public String uploadUrl() {
                throw new UnsupportedOperationException();
            }
        }

        /**
         * Builds the immutable value from the JSON holder during Jackson deserialization.
         * Should not be used directly.
         */
        @Deprecated
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        static ImmutableCrashResponse fromJson(CrashResponseJson json) {
            CrashResponse builder = new CrashResponse();
            if (json.status != null) {
                builder.setStatus(json.status);
            }
            if (json.id != null) {
                builder.setId(json.id);
            }
            if (json.uploadUrl != null) {
                builder.setUploadUrl(json.uploadUrl);
            }
            return (ImmutableCrashResponse) builder.build();
        }

        /**
         * Creates an immutable copy of a {@link CrashResponseData} value.
         * Uses accessors to get values to initialize the new immutable instance.
         * If an instance is already immutable, it is returned as is.
         *
         * @param instance The instance to copy
         * @return A copied immutable CrashResponse instance
         */
        public static CrashResponseData copyOf(CrashResponseData instance) {
            if (instance instanceof ImmutableCrashResponse) {
                return instance;
            }
            return new CrashResponse()
                    .setStatus(instance.status())
                    .setId(instance.id())
                    .setUploadUrl(instance.uploadUrl())
                    .build();
        }
    }

    private static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullFieldException(message);
        }
        return object;
    }
}
