/*
 * Answers two consent questions for ad code from the User Messaging Platform status and the IAB
 * TCF strings in default shared preferences, without showing any form. IsUserinEurope checks only
 * the status, while AdsAreServing re-reads the stored strings on every call, so it sees what a
 * consent form last wrote.
 */
package com.velbevex.notesapp.coolnote.constentstuff;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentFunctionsKotlin {
    private String CONSENTSTUFF = "Consentinfos";
    private Context mContext;
    private ConsentInformation consentInformation;
    private SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private ConsentForm consentForm;

    private String consinfosaved;
    private String LegitimateInterests;
    private String vendorconsent;

    public ConsentFunctionsKotlin(Context context) {
        mContext = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = preferences.edit();
        consentInformation = UserMessagingPlatform.getConsentInformation(mContext);

    }

    /**
     * True for any status other than NOT_REQUIRED, including unknown.
     */
    public Boolean IsUserinEurope() {
        return consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }

    public Boolean AdsAreServing() {
        vendorconsent = preferences.getString("IABTCF_VendorConsents", "");
        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "");


        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            return true;

        }

        // Computed before the purpose check but applied only after it; a failure in either returns
        // false.
        boolean verdone = vendorconsent.contains("1");
        consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0");

        switch (consinfosaved) {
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
                return false;
        }

        if (!verdone) {
            return false;
        }

        // Example: status REQUIRED, purposes "1111001001", vendors "001" and legitimate interests
        // "0100001011" return true; an empty legitimate interests string returns false.
        switch (LegitimateInterests) {
            case "0100111011":
            case "0100001011":
                return true;
            default:
                return false;
        }
    }
}
