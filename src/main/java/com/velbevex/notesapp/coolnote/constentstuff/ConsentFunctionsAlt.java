/*
 * Decides whether ads may be served from the consent status and the IAB TCF strings kept in
 * default shared preferences.
 */
package com.velbevex.notesapp.coolnote.constentstuff;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Same checks as ConsentFunctionsKotlin, re-reading preferences on every call, but with narrower
 * accepted sets.
 */
public class ConsentFunctionsAlt {
    private String CONSENTSTUFF = "Consentstuff";
    private Context mContext;
    private ConsentInformation consentInformation;
    private SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private ConsentForm consentForm;

    private String consinfosaved;
    private String LegitimateInterests;
    private String vendorconsent;

    public ConsentFunctionsAlt(Context context) {
        mContext = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = preferences.edit();
        consentInformation = UserMessagingPlatform.getConsentInformation(mContext);
    }
    /**
     * Checks run in a fixed order: a NOT_REQUIRED status returns true at once, then the purpose
     * string must match exactly, then some vendor must have consented, and last the legitimate
     * interests string must equal the single value below.
     */
    public Boolean AdsAreServing() {
        vendorconsent = preferences.getString("IABTCF_VendorConsents", "");
        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "");


        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            return true;
        }

        boolean verdone = vendorconsent.contains("1");
        consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0");


        // "1111001001" and "1" are both rejected here, though CheckConsentJava accepts each.
        switch (consinfosaved) {
            case "11":
            case "1100001011":
            case "1011":
            case "1000001011":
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

        // Example: purposes "1011", vendors "01" and legitimate interests "0100001011" return
        // false here, though ConsentFunctionsKotlin would return true.
        if (LegitimateInterests.equals("0100111011")) {
            return true;
        }

        return false;
    }
}
