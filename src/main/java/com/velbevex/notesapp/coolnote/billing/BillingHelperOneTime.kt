/*
 * Runs the Play Billing flow for one in-app product and keeps the Prefs purchased flag in step
 * with it. Construction adds the sku to the query list, builds a client with this object as the
 * purchase listener, and connects. Once setup reports OK, it fetches the product's details,
 * passing the price to PriceInfo, and scans existing purchases. For a non-consumable product,
 * purchases of the sku are acknowledged and set isPurchased; a consumable one is consumed instead
 * and never sets the flag. purchaseProduct can only launch a flow after the details query has
 * filled mSkuDetailsList.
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
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.utils.Prefs
import es.dmoral.toasty.Toasty

/**
 * mContext must be non-null, because init dereferences it for Prefs and resources. The three
 * listener interfaces make the client call back here for purchase updates, acknowledgements and
 * consumes.
 */
class BillingHelperOneTime(mContext: Context?,activity:Activity,sku:String,consumable:Boolean,priceIno:PriceInfo
):
    PurchasesUpdatedListener, AcknowledgePurchaseResponseListener,
    ConsumeResponseListener {
    private var mLastPurchaseClickTime: Long = 0
    private var skuname: String
    private  var mBillingClient: BillingClient? = null
    private var context:Context?
    private val prefs: Prefs
    private val mContext: Context?
    private val mSkuList: MutableList<String> = ArrayList()
    /**
     * Empty until querySkuDetailsAsync returns OK; then it is replaced by the returned list, which
     * purchaseProduct searches.
     */
    private var mSkuDetailsList: List<SkuDetails>? =
        ArrayList()
    private var theactivity:Activity
    private var isconsumable:Boolean
    private var res:Resources
    private var getthePriceInfo:PriceInfo

    /**
     * Every field is assigned before initBilling runs, since setup uses context and the callbacks
     * later read res, prefs and skuname.
     */
    init {
        this.mContext = mContext
        prefs = Prefs(mContext!!)
        theactivity = activity
        skuname = sku
        context = mContext
        this.isconsumable = consumable
        res = this.context!!.resources
        this.getthePriceInfo = priceIno
        initBilling()
    }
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
        // The connection is asynchronous, so the product and purchase queries start only from
        // onBillingSetupFinished with an OK result.
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    getAvailableProducts()
                    // The flag is cleared first and set again only if queryPurchaseList finds a
                    // matching acknowledged purchase.
                    prefs.isPurchased = false
                    queryPurchaseList()
                    mBillingClient?.queryPurchases(BillingClient.SkuType.INAPP)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e("Znotes", "onBillingServiceDisconnected")
            }
        })
    }

    fun queryPurchaseList(){
        // A null client gives a null result, and the loop below is skipped, leaving the flag as
        // cleared.
        val purchasesResult: Purchase.PurchasesResult? = mBillingClient?.queryPurchases(BillingClient.SkuType.INAPP)
        // Consumable products never set the purchased flag
        if (!isconsumable) {
            prefs.isPurchased = false
        }
        if(purchasesResult?.getPurchasesList() != null) {
            for (purchase in purchasesResult!!.getPurchasesList()!!) {
                // Only acknowledged purchases count here, so a purchase that is bought but not yet
                // acknowledged does not set the flag in this scan.
                if (purchase.isAcknowledged && purchase.getSku() == skuname) {
                    Log.e("Znotes", " Product is found and purchased")
                    if (!isconsumable) {
                        prefs.isPurchased = true
                    }
                }
            }
            if (!isconsumable) {
                prefs.isPurchased
            }
        }
    }

    /**
     * For each PURCHASED purchase of this sku: a non-consumable that is not yet acknowledged is
     * acknowledged and applied, while a consumable is consumed every time it is seen.
     */
    fun acknowledgeUnacknowledgedPurchases() {
        val purchasesResult: Purchase.PurchasesResult? = mBillingClient?.queryPurchases(BillingClient.SkuType.INAPP)

        if (purchasesResult?.getPurchasesList() != null) {
            for (purchase in purchasesResult!!.getPurchasesList()!!) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSku() == skuname
                ) {
                   if (!isconsumable) {
                       Log.e("Znotes", " Product onetimepurchase is purchased")
                       if (!purchase.isAcknowledged()) {
                           Log.e(
                               "Znotes",
                               " Product purchaseonetime is purchased but not acknowledged"
                           )
                           val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                               AcknowledgePurchaseParams.newBuilder()
                                   .setPurchaseToken(purchase.getPurchaseToken())
                                   .build()
                           mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this@BillingHelperOneTime)
                          // applyPurchase runs straight after the asynchronous acknowledge call,
                          // without waiting for its result.
                          applyPurchase(purchase)
                       }
                       }
                   else {
                       consumePurchase(purchase)
                   }
                }
            }
        }
    }


    private fun getAvailableProducts() {
        // Called only from the OK setup callback; if the client is not ready, nothing is queried
        // and mSkuDetailsList stays empty.
        if (mBillingClient!!.isReady()) {
            val params: SkuDetailsParams = SkuDetailsParams.newBuilder().setSkusList(mSkuList)
                .setType(BillingClient.SkuType.INAPP).build()
            mBillingClient!!.querySkuDetailsAsync(
                params
            ) { billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>? ->
                if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    mSkuDetailsList = skuDetailsList
                    // With an OK result the list is taken as non-null. Only the entry whose sku
                    // equals R.string.product_id_purchase reports a price; the check compares
                    // against that resource, not against skuname.
                    for (skuDetails in skuDetailsList!!) {
                        //This list should contain the products added above
                        val skuId = skuDetails.sku
                        val price = skuDetails.price
                        if (res.getString(R.string.product_id_purchase) == skuId) {
                           Log.e("Znotes", " The price is $price")
                            // An exception from the PriceInfo callback is printed and swallowed,
                            // so the loop carries on.
                            try {
                                getthePriceInfo.ThePurchaseInfo(skuId,price)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Called by the client after launchBillingFlow. An OK result with purchases hands each one
        // to handlePurchase; every other result, including a user cancel, changes nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Cancelled purchases are ignored
        } else {
            // Other errors are ignored
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        Log.e("Znotes", " Handle purchase called")
        // Only the PURCHASED state acts; PENDING and any other state do nothing here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!isconsumable) {
                if (!purchase.isAcknowledged()) {
                    Log.e("Znotes", " acknowleding purchase in handlepurchase ")
                    val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
                }
                // Applied whether or not the purchase was already acknowledged, so the flag is set
                // as soon as the purchase arrives.
                applyPurchase(purchase)
            }
           else {
               consumePurchase(purchase)
           }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            // Pending purchases are left alone
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        Log.e("Znotes", " onAcknowledgePurchaseResponse called")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Only the acknowledge path shows this message; consumed purchases only log.
            Toasty.error(context!!, res.getString(R.string.inapp_purchase_success), Toast.LENGTH_LONG).show()

        }
    }

    /**
     * Sets the flag only for this helper's sku; any other sku leaves it unchanged.
     */
    private fun applyPurchase(purchase: Purchase) {
        if (purchase.getSku() == skuname){
            prefs.isPurchased = true
        }
        prefs.isPurchased
    }


    /**
     * Consuming by token lets the consumable product be bought again; the result arrives in
     * onConsumeResponse.
     */
    fun consumePurchase(purchase: Purchase) {
        val consumeParams: ConsumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        mBillingClient?.consumeAsync(consumeParams, this)
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
           Log.e("Znotes" , " Purchase sucessfully consumed ")
        }
    }

    fun purchaseProduct(sku:String) {
        // mSkuDetailsList is empty until the details query succeeds, so a purchase attempted
        // before then only logs.
        if (!mSkuDetailsList!!.isEmpty()) {
            for (skuDetails in mSkuDetailsList!!) {
                //This list should contain the products added above
                Log.e("Znotes", " SKUDetailsList size is "+ mSkuDetailsList!!.size)
                // Launches the flow for the first entry with a matching sku; the outcome comes
                // back through onPurchasesUpdated.
                if (sku.equals(skuDetails.sku)) {
                    Log.e("Znotes", " SKU found")
                    val flowParams =
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
                            .build()
                    mBillingClient!!.launchBillingFlow(theactivity, flowParams)
                    break
                }
            }
        }
        else {
                Log.e("Znotes"," Purchasebutton skudetails is empty")
        }
    }

    fun queryPurchases(){
        acknowledgeUnacknowledgedPurchases()
    }
    fun endConnection(){
        if (mBillingClient != null) {
            mBillingClient!!.endConnection()
        }
    }

    private fun applyUpgrades() {
    }



}
