/*
 * Shows the same full-screen premium purchase screen as OneTimePurchaseActivity, but without
 * refreshing the purchase flag in onResume. onCreate inflates the shared subscription layout and
 * creates a BillingHelperOneTime for the product ID from resources, with this activity as its
 * PriceInfo so the price reaches ThePurchaseInfo. On each tap the button checks Prefs.isPurchased,
 * then either starts a purchase or shows a toast.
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

class PremiumActivity : AppCompatActivity(), PriceInfo {
    private lateinit var activityPremiumBinding: ActivityPremiumSubscriptionBinding
    private lateinit var mContext: Context
    private var preferences: SharedPreferences? = null
    private lateinit var billingHelperOneTime: BillingHelperOneTime
    private lateinit var prefs:Prefs
    private lateinit var priceInfo:PriceInfo
    companion object {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView; the fullscreen flag and the decor view flag below
        // together hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = window.decorView
        mContext=this
        prefs= Prefs(mContext)
        priceInfo=this
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        activityPremiumBinding = ActivityPremiumSubscriptionBinding.inflate(layoutInflater)
        setContentView(activityPremiumBinding!!.root)

        val ProductID=resources.getString(R.string.product_id_purchase)

        // The same product ID is read again in the click handler and passed to purchaseProduct.
        billingHelperOneTime=BillingHelperOneTime(mContext,
            this,ProductID,false,priceInfo)

        activityPremiumBinding.premiumbutton.setOnClickListener(View.OnClickListener {
            // The flag is only read here; this activity never writes it, so it depends on whatever
            // the billing code stored.
            if (!prefs.isPurchased){
                val type=resources.getString(R.string.product_id_purchase)
                billingHelperOneTime!!.purchaseProduct(type)
            }else{
                Toasty.info(mContext, "You have already bought the premium version !", Toast.LENGTH_LONG).show()
            }

        })

    }
    /**
     * Runs whenever the billing helper reports a price; it rewrites the whole label, so only the
     * most recent price is shown.
     */
    override fun ThePurchaseInfo(sku: String?, price: String?) {
        activityPremiumBinding!!.priceinfo.setText(resources.getString(R.string.title_the_price_is) + " "
                + price + " " + resources.getString(R.string.title_the_price_is_info_two))
    }
}
