package com.ui.analytics.remote.sender.http.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ui.analytics.reporting.NullFieldException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.immutables.value.Generated;

/**
 * Builder for {@link TraceResponseData} values. It is also used in Jackson deserialization.
 */
@Generated(from = "TraceResponse", generator = "Immutables")
public final class TraceResponseBuilder {
    private final List<Integer> errors = new ArrayList<>();

    public final TraceResponseBuilder addError(int element) {
        errors.add(element);
        return this;
    }

    public final TraceResponseBuilder addErrors(int... elements) {
        for (int element : elements) {
            errors.add(element);
        }

        return this;
    }

    public final TraceResponseBuilder addAllErrors(Iterable<Integer> elements) {
        for (Integer element : elements) {
            errors.add(checkNotNull(element, "errors element"));
        }
        return this;
    }

    public TraceResponseData build() {
        return new ImmutableTraceResponse(createUnmodifiableList(true, errors));
    }

    @Generated(from = "TraceResponse", generator = "Immutables")
    static final class ImmutableTraceResponse implements TraceResponseData {
        private final List<Integer> errors;

        private ImmutableTraceResponse(List<Integer> errors) {
            this.errors = errors;
        }

        /**
         * @return The value of the {@code errors} attribute
         */
        @JsonProperty("errors")
        @Override
        public List<Integer> errors() {
            return errors;
        }

        /**
         * Copy the current immutable object with elements that replace the content of {@link TraceResponseData#errors() errors}.
         *
         * @param elements The elements to set
         * @return A modified copy of {@code this} object
         */
        public final ImmutableTraceResponse withErrors(int... elements) {
            ArrayList<Integer> wrappedList = new ArrayList<>(elements.length);
            for (int element : elements) {
                wrappedList.add(element);
            }
            return new ImmutableTraceResponse(createUnmodifiableList(false, wrappedList));
        }

        /**
         * Copy the current immutable object with elements that replace the content of {@link TraceResponseData#errors() errors}.
         * A reference equality check against the current list is used to prevent copying of the same value by
         * returning {@code this}.
         *
         * @param elements An iterable of errors elements to set
         * @return A modified copy of {@code this} object
         */
        public final ImmutableTraceResponse withErrors(Iterable<Integer> elements) {
            if (this.errors == elements) {
                return this;
            }
            return new ImmutableTraceResponse(createUnmodifiableList(false, createSafeList(elements, true, false)));
        }

        /**
         * This instance is equal to all instances of {@code ImmutableTraceResponse} that have equal attribute values.
         *
         * @return {@code true} if {@code this} is equal to {@code another} instance
         */
        @Override
        public boolean equals(Object another) {
            if (this == another) {
                return true;
            }
            return another instanceof ImmutableTraceResponse
                    && equalTo((ImmutableTraceResponse) another);
        }

        private boolean equalTo(ImmutableTraceResponse another) {
            return errors.equals(another.errors);
        }

        /**
         * Computes a hash code from attributes: {@code errors}.
         *
         * @return hashCode value
         */
        @Override
        public int hashCode() {
            int h = 5381;
            h += (h << 5) + errors.hashCode();
            return h;
        }

        /**
         * Prints the immutable value {@code TraceResponse} with attribute values.
         *
         * @return A string representation of the value
         */
        @Override
        public String toString() {
            return "TraceResponse{errors=" + errors + "}";
        }

        /**
         * Holder for the JSON properties during Jackson deserialization.
         * Should not be used directly.
         */
        @Deprecated
        @JsonDeserialize
        @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
        @Generated(from = "TraceResponse", generator = "Immutables")
        static final class TraceResponseJson implements TraceResponseData {
            List<Integer> errors = Collections.emptyList();

            @JsonProperty("errors")
            public void setErrors(List<Integer> errors) {
                this.errors = errors;
            }

            @Override
            public List<Integer> errors() {
                throw new UnsupportedOperationException();
            }
        }

        /**
         * Builds the immutable value from the JSON holder during Jackson deserialization.
         * Should not be used directly.
         */
        @Deprecated
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        static ImmutableTraceResponse fromJson(TraceResponseJson json) {
            TraceResponseBuilder builder = new TraceResponseBuilder();
            if (json.errors != null) {
                builder.addAllErrors(json.errors);
            }
            return (ImmutableTraceResponse) builder.build();
        }

        /**
         * Creates an immutable copy of a {@link TraceResponseData} value.
         * Uses accessors to get values to initialize the new immutable instance.
         * If an instance is already immutable, it is returned as is.
         *
         * @param instance The instance to copy
         * @return A copied immutable TraceResponse instance
         */
        public static TraceResponseData copyOf(TraceResponseData instance) {
            if (instance instanceof ImmutableTraceResponse) {
                return instance;
            }
            return new TraceResponseBuilder()
                    .addAllErrors(instance.errors())
                    .build();
        }
    }

    private static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullFieldException(message);
        }
        return object;
    }

    private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
        ArrayList<T> list;
        if (iterable instanceof Collection<?>) {
            if (((Collection<?>) iterable).isEmpty()) {
                return Collections.emptyList();
            }
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>();
        }
        for (T element : iterable) {
            if (skipNulls && element == null) {
                continue;
            }
            if (checkNulls) {
                checkNotNull(element, "element");
            }
            list.add(element);
        }
        return list;
    }

    private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                if (clone) {
                    return Collections.unmodifiableList(new ArrayList<>(list));
                } else {
                    if (list instanceof ArrayList<?>) {
                        ((ArrayList<?>) list).trimToSize();
                    }
                    return Collections.unmodifiableList(list);
                }
        }
    }
}
