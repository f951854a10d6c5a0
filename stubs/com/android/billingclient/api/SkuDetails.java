// Stand-in for Google Play Billing 3.x (com.android.billingclient:billing, not served here). The
// Play Store can't be reached from this machine: the stand-in lists the products asked for, but it
// sells nothing and knows no purchase, so every user is unpaid.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String price;

    SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
