// Stand-in for Google Mobile Ads: a request carries the child-directed tag.
package com.google.android.gms.ads;

public final class AdRequest {
    final boolean childDirected;

    private AdRequest(boolean childDirected) {
        this.childDirected = childDirected;
    }

    public static final class Builder {
        /**
         * Unset reads as false here, while the real builder leaves the tag unspecified.
         */
        private boolean childDirected;

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(childDirected);
        }
    }
}
