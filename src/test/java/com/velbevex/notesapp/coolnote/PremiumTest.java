/*
 * Robolectric tests for the premium screen and for how a purchase and the user's consent decide
 * whether ads load. premium() opens the purchase screen from the drawer, and
 * storeReportsPurchase() acts as the store by passing a bought purchase to that screen's private
 * billing listener. consentToAds() writes the consent strings into default shared preferences.
 * After that, the tests run the application's onCreate again so ad setup sees the new state. Ad
 * loading is checked through Robolectric's log, using logged().
 */
package com.velbevex.notesapp.coolnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdView;
import com.velbevex.notesapp.coolnote.constentstuff.CheckConsentJava;
import com.velbevex.notesapp.coolnote.constentstuff.ConsentFunctionsKotlin;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.premiumversion.OneTimePurchaseActivity;
import com.velbevex.notesapp.coolnote.ui.MainActivity;
import com.velbevex.notesapp.coolnote.utils.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

public class PremiumTest extends AppTest {

    private OneTimePurchaseActivity premium() throws Exception {
        MainActivity main = main();
        // Selecting the drawer item starts the purchase screen, and startNext returns that started
        // activity; the cast throws if the item opens anything else.
        main.onNavigationItemSelected(main.binding.navView.getMenu().findItem(R.id.nav_premium));
        return (OneTimePurchaseActivity) AppHost.startNext(main);
    }

    /** The test plays the store: it reports a completed purchase to the screen's billing helper. */
    private void storeReportsPurchase(OneTimePurchaseActivity premium) throws Exception {
        // Reflection ties the test to this exact private field name, so renaming the field fails
        // every purchase test with NoSuchFieldException.
        Field helper = OneTimePurchaseActivity.class.getDeclaredField("billingHelperOneTime");
        helper.setAccessible(true);
        // The productId comes from the same string resource the app uses, and purchaseState 0
        // makes the Purchase report itself as purchased and still unacknowledged.
        Purchase purchase = new Purchase("{\"productId\":\"" + context.getString(R.string.product_id_purchase)
                + "\",\"purchaseToken\":\"token-1\",\"purchaseState\":0,\"acknowledged\":false}", "");
        ((PurchasesUpdatedListener) helper.get(premium)).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        // Runs the work the listener queued, so the stored purchase flag is set before any
        // assertion reads it.
        idle();
    }

    /** Lets ads serve: what a user's consent in the consent form stores. */
    private void consentToAds() {
        // commit() writes synchronously, so the consent check sees these values as soon as the
        // method returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("IABTCF_PurposeConsents", "1111111111")
                .putString("IABTCF_VendorConsents", "1")
                .putString("IABTCF_PurposeLegitimateInterests", "0100001011").commit();
    }

    /**
     * True when any captured log message contains the text; entries without a message are skipped.
     */
    private boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void premiumScreenShowsThePriceBuysNothingHereAndSaysSoOnceBought() throws Exception {
        OneTimePurchaseActivity premium = premium();
        TextView price = premium.findViewById(R.id.priceinfo);
        // The actual price text is passed as the failure message, so a locale or format mismatch
        // shows what was displayed.
        assertTrue(price.getText().toString(), price.getText().toString().contains("1,99 €"));

        premium.findViewById(R.id.premiumbutton).performClick();
        idle();
        // Before the store reports anything, a click must neither mark the app as bought nor show
        // a toast.
        assertFalse(new Prefs(context).isPurchased());
        assertNull(ShadowToast.getTextOfLatestToast());

        storeReportsPurchase(premium);
        assertTrue(new Prefs(context).isPurchased());
        premium.findViewById(R.id.premiumbutton).performClick();
        assertEquals("You have already bought the premium version !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidUsersWhoseAdsServeGetTheBannerTheInterstitialAndTheAppOpenAd() throws Exception {
        consentToAds();
        // Running onCreate again repeats ad setup now that consent is stored; without it, setup
        // would keep the state from before consentToAds().
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = main();
        assertTrue(logged("app-open-ad-unit"));
        FrameLayout container = main.findViewById(R.id.ad_view_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The banner is expected as the container's second child; the purchased case below finds
        // only one child, so no AdView is added there.
        assertTrue(container.getChildAt(1) instanceof AdView);
        assertEquals(context.getString(R.string.banner_ad_unit_id), ((AdView) container.getChildAt(1)).getAdUnitId());
        assertTrue(logged("interstitial-ad-unit"));

        GridView grid = main.findViewById(R.id.frag_note_list);
        for (int tap = 1; tap <= 4; tap++) {
            grid.performItemClick(grid.getChildAt(0), 0, 0);
        }
        // After four taps on the first note, the interstitial counter reads 1, not 4.
        assertEquals(1, context.getSharedPreferences("Interstitad", 0).getInt("counternotebook", 0));
    }

    @Test
    public void aPurchasedUserSeesNoAds() throws Exception {
        consentToAds();
        storeReportsPurchase(premium());
        // Clears the logs written while premium() ran, so the check below sees only what the
        // repeated ad setup logs.
        ShadowLog.clear();
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = main();
        FrameLayout container = main.findViewById(R.id.ad_view_container);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // "ad-unit" matches both the app-open and the interstitial log texts, so neither ad may
        // load.
        assertFalse(logged("ad-unit"));
    }

    @Test
    public void consentDecidesWhereAdsServeAndTheFreeNoteLimitOnlyBindsWithoutThem() throws Exception {
        CheckConsentJava form = new CheckConsentJava(main());
        // Creating the form logs the starting consent status, 0.
        assertTrue(logged("Consent Status is 0"));
        ConsentFunctionsKotlin consent = new ConsentFunctionsKotlin(context);
        assertTrue(consent.IsUserinEurope());
        // Without stored consent strings, the user counts as in Europe but no ads serve.
        assertFalse(consent.AdsAreServing());
        assertFalse(form.AdsAreServing());

        consentToAds();
        assertTrue(consent.AdsAreServing());
        // What the form stores once the user consents counts as soon as the form closes.
        assertTrue(form.AdsAreServing());
        // A demo count of 0 would hit the free note limit, yet find must still locate the new
        // note, because the limit only binds while ads don't serve.
        new Prefs(context).setDemoAppCount(0);
        NotebookData note = new NotebookData();
        note.setContent("beyond the free notes");
        db.save(note);
        find("beyond the free notes");
    }
}
