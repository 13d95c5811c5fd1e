package com.google.android.libraries.places.api.net;

/** Stand-in for the Places SDK's FindAutocompletePredictionsRequest: only the members the app calls. */
public final class FindAutocompletePredictionsRequest {

    final String query;

    private FindAutocompletePredictionsRequest(String query) {
        this.query = query;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query;

        private Builder() {
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query);
        }
    }
}
