// Stand-in for Play Billing (not served here): product details; nothing is for sale here, so no instance is made.
package com.android.billingclient.api;

import java.util.List;

public abstract class ProductDetails {
    public abstract String getProductId();

    public abstract OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();

    public abstract List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    public abstract static class OneTimePurchaseOfferDetails {
        public abstract String getFormattedPrice();
    }

    public abstract static class SubscriptionOfferDetails {
        public abstract String getOfferToken();

        public abstract PricingPhases getPricingPhases();
    }

    public abstract static class PricingPhases {
        public abstract List<PricingPhase> getPricingPhaseList();
    }

    public abstract static class PricingPhase {
        public abstract String getFormattedPrice();
    }
}
