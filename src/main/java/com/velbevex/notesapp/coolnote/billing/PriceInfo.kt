package com.velbevex.notesapp.coolnote.billing

/**
 * Told the price of a product once the billing client has looked it up.
 */
interface PriceInfo {
    fun ThePurchaseInfo(sku: String?, price: String?)
}
