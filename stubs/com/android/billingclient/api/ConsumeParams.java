// Stand-in for Google Play Billing 3.x (com.android.billingclient:billing, not served here). The
// Play Store can't be reached from this machine: the stand-in lists the products asked for, but it
// sells nothing and knows no purchase, so every user is unpaid.
package com.android.billingclient.api;

public class ConsumeParams {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}
