/*
 * Shows a full-screen premium screen that sells a one-time product. onCreate creates a
 * BillingHelperOneTime for the product ID from resources and passes this activity as its
 * PriceInfo, so price updates come back through ThePurchaseInfo and are written to the price
 * label. The buy button checks Prefs.isPurchased when it is tapped and either starts the purchase
 * or shows a toast. onResume resets isPurchased from the saved one-time and subscription flags
 * each time the screen returns.
 */
package com.velbevex.notesapp.coolnote.premiumversion

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.billing.BillingHelperOneTime
import com.velbevex.notesapp.coolnote.billing.PriceInfo
import com.velbevex.notesapp.coolnote.databinding.ActivityPremiumSubscriptionBinding
import com.velbevex.notesapp.coolnote.utils.Prefs

import es.dmoral.toasty.Toasty

class OneTimePurchaseActivity : AppCompatActivity(), PriceInfo {
    private lateinit var activityPremiumOnetimeBinding: ActivityPremiumSubscriptionBinding
    private lateinit var mContext: Context
    private var preferences: SharedPreferences? = null
    private lateinit var billingHelperOneTime: BillingHelperOneTime
    private lateinit var prefs: com.velbevex.notesapp.coolnote.utils.Prefs
    /**
     * Set to this activity, so the billing helper's price callback goes to ThePurchaseInfo below.
     */
    private lateinit var priceInfo: PriceInfo

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
                // Window features must be requested before setContentView, so this has to come
                // before the binding is set.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
        val decorView = window.decorView
        mContext = this
        prefs = com.velbevex.notesapp.coolnote.utils.Prefs(mContext)
        priceInfo = this
        // Hides the status bar as well, in addition to the fullscreen window flag.
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        activityPremiumOnetimeBinding = ActivityPremiumSubscriptionBinding.inflate(layoutInflater)
        setContentView(activityPremiumOnetimeBinding!!.root)

        val ProductID = resources.getString(R.string.product_id_purchase)

        // Built once for each onCreate with the product ID from resources; purchaseProduct below
        // uses the same ID again.
        billingHelperOneTime =
            BillingHelperOneTime(mContext, this, ProductID, false, priceInfo)

        activityPremiumOnetimeBinding.premiumbutton.setOnClickListener(View.OnClickListener {

            // The flag is read on each tap, so a purchase saved after the screen opened stops a
            // second purchase.
            if (!prefs.isPurchased) {
                val type = resources.getString(R.string.product_id_purchase)
                billingHelperOneTime!!.purchaseProduct(type)
            } else {
                Toasty.info(
                    mContext,
                    "You have already bought the premium version !",
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        })
    }

    /**
     * A null price is joined as the text "null"; for price "2,99 €" the label reads title, a
     * space, "2,99 €", a space, then the second info string.
     */
    override fun ThePurchaseInfo(sku: String?, price: String?) {
        activityPremiumOnetimeBinding!!.priceinfo.setText(
            resources.getString(R.string.title_the_price_is) + " "
                    + price + " " + resources.getString(R.string.title_the_price_is_info_two)
        )
    }

    /**
     * isPurchased stays true if either the one-time purchase (which the billing helper keeps in
     * isPurchased itself) or the subscription flag is set, and becomes false only when both are
     * unset.
     */
    override fun onResume() {
        super.onResume()
        if (prefs.isPurchased) {
            prefs.isPurchased = true
        } else {
            if (prefs.subscriptionPurchase) {
                prefs.isPurchased = true
            } else {
                prefs.isPurchased = false
            }
        }
    }
}
