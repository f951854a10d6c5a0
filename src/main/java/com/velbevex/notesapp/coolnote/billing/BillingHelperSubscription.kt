/*
 * Wraps the Play Billing client for one subscription id passed to the constructor and mirrors
 * whether it is owned into Prefs.isPurchased. Building the object connects at once; after a
 * successful setup it requests SkuDetails for that id asynchronously and scans the client's cached
 * subscriptions for an acknowledged match. purchaseProduct can only start a purchase once those
 * details have arrived. Purchase results come back through onPurchasesUpdated, which acknowledges
 * and sets the flag, and the acknowledgement result then shows a toast. endConnection releases the
 * client when the caller is finished.
 */
package com.velbevex.notesapp.coolnote.billing

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.utils.Prefs
import es.dmoral.toasty.Toasty

/**
 * The context parameter is nullable in the signature, but init dereferences it with !!, so passing
 * null throws during construction.
 */
class BillingHelperSubscription(mContext: Context?,activity:Activity,sku:String): PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    private var mLastPurchaseClickTime: Long = 0
    private var skuname: String
    private  var mBillingClient: BillingClient? = null
    private var context:Context?
    private val prefs: Prefs
    private val mContext: Context?
    private val mSkuList: MutableList<String> = ArrayList()
    /**
     * Starts empty and is replaced only by a successful details query, so purchaseProduct has
     * nothing to launch until that callback has run.
     */
    private var mSkuDetailsList: List<SkuDetails> =
        ArrayList()
    private var theactivity:Activity
    private var res:Resources

    init {
        this.mContext = mContext
        prefs = Prefs(mContext!!)
        theactivity = activity
        skuname = sku
        context = mContext
        res = this.context!!.resources
        initBilling()
    }


    /**
     * Each call also builds a new BillingClient and overwrites mBillingClient with it.
     */
    fun initBilling() {
        mSkuList.add(skuname)
        setupBillingClient()
        applyUpgrades()
    }


    private fun setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(context!!)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // Setup is asynchronous, and every query below runs only when setup reports OK. After a
        // failure or a disconnect nothing is retried, and the flag keeps whatever value it already
        // had.
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    getAvailableProducts()
                   prefs.isPurchased = false
                    queryPurchaseList()
                    mBillingClient?.queryPurchases(BillingClient.SkuType.SUBS)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e("Znotes", "onBillingServiceDisconnected")
            }
        })
    }

    /**
     * The flag is cleared first, so it ends true only if the cached list holds an acknowledged
     * subscription for skuname. A null result or a null list leaves it false.
     */
    fun queryPurchaseList() {
        val purchasesResult: Purchase.PurchasesResult? = mBillingClient?.queryPurchases(BillingClient.SkuType.SUBS)
       prefs.isPurchased = false
        if(purchasesResult?.getPurchasesList() != null) {
            for (purchase in purchasesResult!!.getPurchasesList()!!) {
                // An unacknowledged purchase does not count here; it sets the flag only once
                // handlePurchase or acknowledgeUnacknowledgedPurchases processes it.
                if (purchase.isAcknowledged && purchase.getSku() == skuname) {
                    Log.e("Znotes", " Product is found and subscribed")
                    prefs.isPurchased = true
                }
            }
            prefs.isPurchased
        }
    }

    /**
     * Finds cached subscriptions for skuname that are PURCHASED but not yet acknowledged, sends an
     * acknowledgement for each, and marks them owned.
     */
    fun acknowledgeUnacknowledgedPurchases() {
        val purchasesResult: Purchase.PurchasesResult? = mBillingClient?.queryPurchases(BillingClient.SkuType.SUBS)

        if (purchasesResult?.getPurchasesList() != null) {
            for (purchase in purchasesResult!!.getPurchasesList()!!) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSku() == skuname
                ) {
                    Log.e("Znotes", " Product purchasequery is purchased")
                  if (!purchase.isAcknowledged()) {
                        Log.e(
                             "Znotes",
                            " Product purchasequery is purchased but not acknowledged"
                        )
                        val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build()
                        mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this@BillingHelperSubscription)
                        // The flag is set immediately, without waiting for
                        // onAcknowledgePurchaseResponse to report whether the acknowledgement
                        // succeeded.
                        applyPurchase(purchase)
                    }
                }
            }
        }
    }


    private fun getAvailableProducts() {
        // This method is called only from the OK branch of setup, so the client is normally ready
        // by this point.
        if (mBillingClient!!.isReady()) {
            val params: SkuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(mSkuList)
                .setType(BillingClient.SkuType.SUBS)
                .build()
            mBillingClient!!.querySkuDetailsAsync(
                params
            ) { billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>? ->
                if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    mSkuDetailsList = skuDetailsList!!

                   if(skuDetailsList != null && !skuDetailsList.isEmpty()) {
                       Log.e("Znotes", " SKU Detailist is not emptry")

                   }
                }
            }
        }
    }


   override fun onPurchasesUpdated(
       billingResult: BillingResult,
       purchases: List<Purchase>?
   ) {
       // A non-OK code, such as the user cancelling, or an OK code with a null list, shows the
       // error toast.
       if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
           for (purchase in purchases) {
               handlePurchase(purchase)
           }
       } else {
           Toasty.error(context!!, res.getString(R.string.sub_purchase_problem), Toast.LENGTH_LONG).show()
       }
   }


    private fun handlePurchase(purchase: Purchase) {
        Log.e("Znotes", " Handle purchase called")
        // PENDING purchases change nothing; the flag waits for a later update that reports
        // PURCHASED.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build()
                mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
            }
            // The purchase is applied whether or not an acknowledgement was just sent, because the
            // acknowledgement result arrives later and separately.
            applyPurchase(purchase)
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            // Pending purchases are left alone
        }
    }

    /**
     * Only an OK result produces a toast, which shows the success string; any other result is
     * silent.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Toasty.error(context!!, res.getString(R.string.sub_purchase_success), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A purchase for a different id leaves the flag as it was; this method can set the flag but
     * never clears it.
     */
    private fun applyPurchase(purchase: Purchase) {
        if (purchase.getSku() == skuname){
            prefs.isPurchased = true
        }
        prefs.isPurchased
    }


    /**
     * Relies on a connected client. Before setup completes, the query yields no list and nothing
     * happens.
     */
    fun queryPurchases(){
        acknowledgeUnacknowledgedPurchases()
    }
    /**
     * Does nothing when no client has been built.
     */
    fun endConnection(){
        if (mBillingClient != null) {
            mBillingClient!!.endConnection()
        }
    }

    /**
     * The argument is matched against the loaded details, which only ever cover the constructor's
     * id. For example, if details were loaded for "x", calling purchaseProduct("y") loops through
     * them and launches nothing.
     */
    fun purchaseProduct(sku:String) {
        if (!mSkuDetailsList.isEmpty()) {
            for (skuDetails in mSkuDetailsList) {
                //This list should contain the products added above
                Log.e("Znotes", " SKUDetailsList size is "+ mSkuDetailsList.size)
                if (sku.equals(skuDetails.sku)) {
                    Log.e("Znotes", " SKU found")
                    val flowParams =
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
                            .build()
                    // The outcome is delivered to onPurchasesUpdated, because this object was
                    // registered as the client's listener.
                    mBillingClient!!.launchBillingFlow(theactivity, flowParams)
                    break
                }
            }
        }
        else {
            Log.e("Znotes"," Purchasebutton skudetails is empty")
        }
    }
    private fun applyUpgrades() {
    }

}
