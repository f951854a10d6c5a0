/*
 * Wraps Google's User Messaging Platform consent flow for an activity and decides from stored IAB
 * TCF strings whether ads may be shown. The constructor caches the activity, the consent
 * information and the default shared preferences, which every method then reads. initConsentCheck
 * requests a consent info update and, when a form is available, hands off to loadForm. loadForm
 * and loadFormoptionsfromUserlink show the form, and on dismissal both call AdsAreServing and,
 * when it passes, ask MainActivity to prepare its banner before calling loadForm again.
 * AdsAreServing re-reads the TCF preference strings on each call, so it reflects whatever the form
 * last stored.
 */
package com.velbevex.notesapp.coolnote.constentstuff;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.velbevex.notesapp.coolnote.ui.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class CheckConsentJava {
    private String CONSENTSTUFF = "Consentstuff";

    private ConsentInformation consentInformation;
    private SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private ConsentForm consentForm;
    private String consinfosaved;
    private String LegitimateInterests;

    private String vendorconsent;
    private Activity mActivity;

    /**
     * Only reads and logs the stored TCF strings; the activity passed in must be a MainActivity if
     * a form is later dismissed with ads allowed, since both dismissal handlers cast it.
     */
    public CheckConsentJava(Activity activity) {
        mActivity = activity;
        consentInformation = UserMessagingPlatform.getConsentInformation(mActivity);
        preferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        editor = preferences.edit();
        // A missing purpose consent key yields "0", which AdsAreServing treats as not accepted.
        consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0");
        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "");
        LegitimateInterests = preferences.getString(
                "IABTCF_PurposeLegitimateInterests", "");
        vendorconsent = preferences.getString("IABTCF_VendorConsents", "");
        String  LegitVendorInterests = preferences.getString(
                "IABTCF_VendorLegitimateInterests", "");
        Log.e(CONSENTSTUFF, " IABTCF_PurposeConsents " + "consinfo is " + consinfosaved);
        Log.e(CONSENTSTUFF, " IABTCF_PurposeLegitimateInterests consinfo interests is " + LegitimateInterests);
        Log.e(CONSENTSTUFF, " IABTCF_VendorConsents vendor consent is " + vendorconsent);
        Log.e(CONSENTSTUFF, " IABTCF_VendorLegitimateInterests vendor consent is " + LegitVendorInterests);

    }
    /////////////////////////
    // INIT CONSETUP
    ///////////////////////

    public  void initConsentCheck(){

        // Set tag for under age of consent. false means users are not under
        // age.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

       // The status logged here is the cached one from before the update below, so it can still
       // change once requestConsentInfoUpdate completes.
       int status =  consentInformation.getConsentStatus();
        Log.e(CONSENTSTUFF, " Consent Status is " + status);
        switch (consentInformation.getConsentStatus()) {
            case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                Log.e(CONSENTSTUFF, " Consent type is not required "+status);
                break;
            case ConsentInformation.ConsentStatus.REQUIRED:
                Log.e(CONSENTSTUFF, " Consent type required and cons nr is "+status);

                break;
            case ConsentInformation.ConsentStatus.OBTAINED:
                Log.e(CONSENTSTUFF, " Consent type is obtained and cons nr is "+status);
                break;
        }



        // The update runs asynchronously; only its success path continues the flow, and only when
        // the platform reports a form is available.
        consentInformation.requestConsentInfoUpdate(
                mActivity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is
                        // available.
                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                    }
                });

        }

    /////////////////////////
    // LOAD CONSENT FORM
    /////////////////////

    public  void loadForm(){

        // The loaded form is shown only while the status is REQUIRED, so once consent is obtained
        // the reload after each dismissal stops instead of looping.
        UserMessagingPlatform.loadConsentForm(
                mActivity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                               consentForm.show(
                                    mActivity,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        // On dismissal the ad check runs first, casting mActivity
                                        // to MainActivity to prepare the banner; any other
                                        // activity type would throw ClassCastException here.
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // Handle dismissal by reloading form.
                                            if(AdsAreServing()){
                                            ((MainActivity) mActivity).prepareAdmobBanner();}
                                            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                                Log.e("Znotes", "Consentstatus is obtained ");
                                            }
                                            Log.e(CONSENTSTUFF, " Consent form dissmissed callback");


                                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
                                            // Refreshes the cached purpose string from a fresh
                                            // preferences lookup, so the log below shows what the
                                            // form just stored.
                                            consinfosaved = sharedPreferences.getString("IABTCF_PurposeConsents", "0");


                                            Log.e(CONSENTSTUFF, "The saved " + "IABTCF_PurposeConsents is " + consinfosaved);

                                            // Reloading re-enters the REQUIRED check above, so the
                                            // form reappears only if consent is still required.
                                            loadForm();

                                        }
                                    }
                            );
                            }
                    }

                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );

    }
    /**
     * Returns true for every status other than NOT_REQUIRED, including an unknown status before
     * any update has finished.
     */
    public Boolean IsUserinEurope(){
        Boolean isineu = true;
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            isineu = false;
        }

        return isineu;
    }
    /////////////////////////
    // CHECK IF ADS ARE SERVING
    /////////////////////////
    public void CheckAdservingCustomDialog(){
        // Refreshes the vendor and purpose fields from preferences only when the status is not
        // NOT_REQUIRED; it returns nothing.
        if (consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            Boolean ads_can_show = false;

            vendorconsent = preferences.getString("IABTCF_VendorConsents", "");

            Boolean consentgiven = vendorconsent.contains("1");
            consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0");
        }
    }
        // Ads may serve when consent is not required, or when vendor consent, purpose
        // consents and legitimate interests all match one of the accepted values.
        public Boolean AdsAreServing() {
            Boolean ads_can_show = false;
            Boolean consentgiven = false;
            // The vendor string is re-read here as well, so a vendor choice just made in the form
            // is seen; a missing key gives an empty string.
            vendorconsent = preferences.getString("IABTCF_VendorConsents", "");
            LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "");
            // When consent is not required the method returns at once, skipping every string check
            // below.
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                consentgiven = true;
                return true;

            } else {

                // Consent from any one vendor is enough: "0010" passes, while "0000" or an empty
                // string fails.
                if (vendorconsent.contains("1")) {
                    consentgiven = true;
                } else {
                    consentgiven = false;
                }
                consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0");

                // The purpose string must equal one of these exactly; a match leaves consentgiven
                // as the vendor check set it, and anything else, including the default "0" or a
                // longer string with the same start, forces it false.
                switch (consinfosaved) {
                    case "1":
                    case "11":
                    case "1100001011":
                    case "1011":
                    case "1000001011":
                    case "1111001001":
                    case "1111001011":
                    case "1111111011":
                    case "1111111111":
                        break;
                    default:
                        consentgiven = false;
                        break;
                }


            }

            // Legitimate interests are checked only when both earlier checks passed; ads_can_show
            // is set true here and then overwritten by the switch below.
            if (consentgiven == true) {

                ads_can_show = true;

                // LegitimateInterests is read again above, so consent given in the form counts. An
                // empty value, meaning nothing was stored, makes this false even when consent
                // passed.
                switch (LegitimateInterests) {
                    case "0100111011":
                    case "0100001011":
                    case "0100111111":
                        ads_can_show = true;
                        break;
                    default:
                        ads_can_show = false;
                        break;
                }
            }
            // Example: status REQUIRED, vendors "0100", purposes "1011" and legitimate interests
            // "0100001011" give true; with legitimate interests "0100111010" the result is false.
            return ads_can_show;
        }


        /**
         * Lets the user reopen the form from a link: unlike loadForm it shows the form whenever it
         * loads, checking only that the status was not NOT_REQUIRED when called.
         */
        public void loadFormoptionsfromUserlink() {
            if (consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.NOT_REQUIRED) {

        UserMessagingPlatform.loadConsentForm(
                mActivity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {

                             // Shown with no REQUIRED check, so a user whose consent is already
                             // obtained still sees it.
                             consentForm.show(
                                    mActivity,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        // Same dismissal steps as loadForm, including the
                                        // MainActivity cast; the closing loadForm call shows the
                                        // form again only if the status is still REQUIRED.
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // Handle dismissal by reloading form.
                                            if(AdsAreServing()){
                                                ((MainActivity) mActivity).prepareAdmobBanner();}
                                            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                                Log.e("Znotes", "Consentstatus is obtained ");
                                            }
                                            Log.e(CONSENTSTUFF, " Consent form user reload dissmissed callback");



                                            PreferenceManager.getDefaultSharedPreferences(mActivity);

                                            loadForm();

                                        }
                                    }
                            );

                    }

                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );
            }
    }
}
