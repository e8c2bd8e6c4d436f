// Stand-in for Google's User Messaging Platform (consent SDK, not served here): the parameters of a consent request.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
