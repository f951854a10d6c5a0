// Stand-in for Google Play Billing 3.x (com.android.billingclient:billing, not served here). The
// Play Store can't be reached from this machine: the stand-in lists the products asked for, but it
// sells nothing and knows no purchase, so every user is unpaid.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
