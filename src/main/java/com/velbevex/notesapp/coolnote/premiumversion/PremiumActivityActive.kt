/*
 * Shows the same full-screen premium purchase screen, with the shared subscription layout and a
 * BillingHelperOneTime for the product ID from resources. This activity acts as the helper's
 * PriceInfo, so the reported price goes to ThePurchaseInfo and into the label. The buy button
 * starts a purchase only while Prefs.isPurchased is false.
 */
package com.velbevex.notesapp.coolnote.premiumversion

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.billing.BillingHelperOneTime
import com.velbevex.notesapp.coolnote.billing.PriceInfo
import com.velbevex.notesapp.coolnote.databinding.ActivityPremiumSubscriptionBinding
import com.velbevex.notesapp.coolnote.utils.Prefs

class PremiumActivityActive : AppCompatActivity(), PriceInfo {
    private lateinit var activityPremiumBinding: ActivityPremiumSubscriptionBinding
    private lateinit var mContext: Context
    private var preferences: SharedPreferences? = null
    private lateinit var billingHelperOneTime: BillingHelperOneTime
    private lateinit var prefs:com.velbevex.notesapp.coolnote.utils.Prefs
    private lateinit var priceInfo:PriceInfo
    companion object {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
        val decorView = window.decorView
        mContext=this
        prefs= com.velbevex.notesapp.coolnote.utils.Prefs(mContext)
        priceInfo=this
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        activityPremiumBinding = ActivityPremiumSubscriptionBinding.inflate(layoutInflater)
        setContentView(activityPremiumBinding!!.root)

        // The ID is passed to the helper here and read again inside the click handler.
        val type=resources.getString(R.string.product_id_purchase)

        billingHelperOneTime= BillingHelperOneTime(mContext,
            this,type,false,priceInfo)

        activityPremiumBinding.premiumbutton.setOnClickListener(View.OnClickListener {
            // When the flag is already true, the tap does nothing: unlike the other premium
            // screens, there is no toast.
            if (!prefs.isPurchased){
                val type=resources.getString(R.string.product_id_purchase)
                billingHelperOneTime!!.purchaseProduct(type)
            }

        })

    }
    /**
     * Prepends the title string and appends the info string around the price, each separated by a
     * single space.
     */
    override fun ThePurchaseInfo(sku: String?, price: String?) {
        activityPremiumBinding.priceinfo.setText(resources.getString(R.string.title_the_price_is) + " "
                + price + " " + resources.getString(R.string.title_the_price_is_info_two))
    }
}
