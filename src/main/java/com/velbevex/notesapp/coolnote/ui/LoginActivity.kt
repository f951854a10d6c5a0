/*
 * Keeps the user at a lock screen until one of three unlocks succeeds: typing the stored password
 * exactly, passing a biometric prompt, or confirming the device credential. onCreate reads the
 * stored password and sets the keyboard type from it. It opens the biometric prompt when the
 * device can authenticate, and it forwards at once when no password is stored. Each unlock ends in
 * the same routing on startintent, which onCreate sets from the launch extras before any unlock
 * path can run. Separately, a granted storage permission relaunches the activity through
 * AlarmManager and then ends the process.
 */
package com.velbevex.notesapp.coolnote.ui

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.admobstuff.InterstitAdvertising
import com.velbevex.notesapp.coolnote.app.Application
import com.velbevex.notesapp.coolnote.constentstuff.ConsentFunctionsKotlin
import com.velbevex.notesapp.coolnote.databinding.ActivityLoginBinding
import com.velbevex.notesapp.coolnote.fragments.SettingsFragment
import com.velbevex.notesapp.coolnote.models.NotebookData
import com.velbevex.notesapp.coolnote.utils.Prefs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.squareup.picasso.Picasso
import es.dmoral.toasty.Toasty
import java.util.concurrent.Executor

/**
 * Entry gate activity; it finishes itself as soon as it routes onward, so it never stays below the
 * next screen.
 */
class LoginActivity : AppCompatActivity() {
    var loginBtn: MaterialButton? = null
    var imagebackground: ImageView? = null
    var registerBtn: TextView? = null
    var loginName: EditText? = null
    /**
     * Notebook taken from the launch intent, passed unchanged to NoteEditActivity on the widget
     * route.
     */
    var model: NotebookData? = null
    var preferences: SharedPreferences? = null
    private var mContext: Context? = null
    lateinit var passwordField: TextInputEditText
    var images: SharedPreferences? = null

    private lateinit var consentFunctionsKotlin: ConsentFunctionsKotlin
    private var interstitAdvertising: InterstitAdvertising? = null

    /**
     * Routing key read by checkstartintent and the biometric callback: "" opens MainActivity, the
     * other two values open NoteEditActivity.
     */
    private var startintent: String? = null
    /**
     * Stored password that typed text must equal exactly; null or empty means no lock.
     */
    private var match: String? = null

    // biometric variables
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    private lateinit var prefs: Prefs

    private lateinit var activityLoginBinding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the content view is inflated so the login screen draws without the status
        // bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        activityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(activityLoginBinding.root)


        imagebackground = findViewById(R.id.imagebackground)
        loginBtn = activityLoginBinding.btnLogin
        mContext = this@LoginActivity

        prefs = Prefs(this)
        consentFunctionsKotlin = ConsentFunctionsKotlin(this)
        // interstitAdvertising stays null unless the app is not purchased and either the user is
        // outside Europe or AdsAreServing is true; a purchased user outside Europe still gets
        // null.
        if (!prefs.isPurchased) {
            if (!consentFunctionsKotlin.IsUserinEurope()) {
                interstitAdvertising = InterstitAdvertising(this)
            } else if (consentFunctionsKotlin.AdsAreServing()) {
                interstitAdvertising = InterstitAdvertising(this)
            }
        }

        // Only purchased users see the rating bar and premium title; otherwise they keep their
        // layout visibility.
        var purchased = prefs.isPurchased
        if (purchased){
            activityLoginBinding.ratingBar.visibility = View.VISIBLE
            activityLoginBinding.appPremiumtitle.visibility = View.VISIBLE
        }
        passwordField = activityLoginBinding.loginPwd
        match = ""
        initBgPic()
        startintent = ""
        // Any of these three extras takes the widget route, so the caller must also put a
        // NotebookData under notebook_key, because the non-null cast fails without it.
        if (intent.hasExtra("comesfromlockscreenwidget") || intent.hasExtra("comesfromreminder") || intent.hasExtra(
                "comesfromnotesnotification"
            )
        ) {
            Log.e("Intent has", "idforwidget")
            model = intent.getSerializableExtra("notebook_key") as NotebookData
            startintent = "comesfromlockscreenwidget"
        }
        // Checked after the widget extras, so an intent with both shortcutnewnote and a widget
        // extra ends on the new-note route.
        if (intent.hasExtra("shortcutnewnote")) {
            startintent = "shortcutnewnote"
        }

        // PIN button is wired before the password checks, so device-credential unlock works
        // whether or not biometrics are offered.
        activityLoginBinding.pinlogin.setOnClickListener {
            enterPinCode()
        }

        match = Application.getUserPassword()
        if (match != null && match != "") {
            // Matches digits with an optional decimal part, so "1234" or "12.5" gets a numeric
            // password keypad, while "abc1" or "12." gets a text password keyboard.
            if (match!!.matches("\\d+(?:\\.\\d+)?".toRegex())) {
                passwordField.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_NUMBER_FLAG_DECIMAL
            } else {
                passwordField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            // BiometricManager checks run only from API 23 upward; older devices rely on typing or
            // the PIN button.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (match != null && match!!.isNotEmpty()) {
                    val biometricManager = BiometricManager.from(this)
                    // The prompt opens only on BIOMETRIC_SUCCESS; the listed error codes just log,
                    // and any other code also leaves the user with typing and the PIN button.
                    when (biometricManager.canAuthenticate()) {
                        BiometricManager.BIOMETRIC_SUCCESS ->             // try activate biometric prompt
                            {
                                activatebiometric()
                                Log.d("MY_APP_TAG", "App can authenticate using biometrics.")
                            }
                        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                            Log.e("MY_APP_TAG", "Biometric features are currently unavailable.")
                        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                            Log.e("MY_APP_TAG", "The user hasn't associated any biometric credentials with their account.")
                        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                            Log.e("MY_APP_TAG", "No biometric features available on this device.")
                    }
                }
            }
        }

        // Re-reads the password so the watcher compares against the latest stored value.
        if (match != null && match != "") {
            match = Application.getUserPassword()
            passwordField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Compares the whole field on every edit, so no button press is needed: with
                // "1234" stored, unlock fires on the fourth digit, and a prefix such as "123"
                // never matches.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (passwordField.text.toString() == match) {
                        checkstartintent()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        } else {
            // With no stored password there is nothing to check, so the activity routes onward and
            // finishes during onCreate.
            checkstartintent()
        }
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so each drawable gets 45×45 pixel
     * bounds first.
     */
    private fun initDrawableSize() {
        val img_account = resources.getDrawable(R.drawable.login_icon_account)
        img_account.setBounds(0, 0, 45, 45)
        val img_pwd = resources.getDrawable(R.drawable.login_icon_password)
        img_pwd.setBounds(0, 0, 45, 45)
        passwordField.setCompoundDrawables(img_pwd, null, null, null)
    }

    private fun login() {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // grantResults is empty when the request is cancelled, which is treated the same as a
            // denial.
            PERMISSION_WRITE_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission", "Granted")
                Log.i("Restart", "Restarting application")
                val mPendingIntentId = 0
                // Reuses this activity's own intent, so the relaunch keeps the original extras and
                // the same route; FLAG_CANCEL_CURRENT replaces any pending intent with request
                // code 0.
                val mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT)
                val mgr = getSystemService(ALARM_SERVICE) as AlarmManager
                // RTC fires one second from now by wall clock; the process is ended right after,
                // and the alarm starts the activity again.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent)
                System.exit(0)
            } else {
                Log.e("Permission", "Denied")
            }
            // For this request code, a grant is only logged; there is no restart.
            PERMISSION_WRITE_STORAGELOCK -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission", "Granted")
                Log.i("Restart", "Restarting application")
            } else {
                Log.e("Permission", "Denied")
            }
        }
    }

    companion object {
        const val PERMISSION_WRITE_STORAGE = 29
        const val PERMISSION_WRITE_STORAGELOCK = 30
        /**
         * Returns true below API 23 or with a null context; otherwise returns false on the first
         * permission not granted. An empty list returns true, and every entry must be non-null.
         */
        fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
                for (permission in permissions) {
                    if (ActivityCompat.checkSelfPermission(context, permission!!) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Request code for the device-credential screen, matched in onActivityResult.
         */
        private const val INTENT_AUTHENTICATE = 9504
    }

    /**
     * Loads the chosen image by name from the bkgs assets folder; an empty name keeps the layout's
     * background, and the name must be non-null.
     */
    fun initBgPic() {
        val bgPicture = Application.getBgPicture()
        Log.e("BGPath", " $bgPicture")
        if (bgPicture!!.isNotEmpty()) {
            Picasso.get().load("file:///android_asset/bkgs/$bgPicture").into(imagebackground)
        }
    }

    /**
     * Replaces the background with the bundled black image, through the same ImageView as
     * initBgPic.
     */
    fun initBgPicBlack() {
        Log.e("Znotes", " Init bg pic black")
        Picasso.get().load(R.drawable.blacklogin).into(imagebackground)
    }

    override fun onResume() {
        super.onResume()
    }


    private fun activatebiometric() {
        // The main executor delivers the callbacks on the UI thread, so they can start activities
        // and show toasts directly.
        executor = ContextCompat.getMainExecutor(this)
        biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Only calls super, so cancelling or dismissing the prompt leaves the user on this
                // screen to type the password or use the PIN.
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    // Repeats the same three-way routing as checkstartintent inline.
                    super.onAuthenticationSucceeded(result)
                    if (startintent == "") {
                        val i = Intent(this@LoginActivity, MainActivity::class.java)
                        startActivity(i)
                        finish()
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        if (!SettingsFragment.getIsPurchased(this@LoginActivity)) {
                            prefs.isPurchased
                        }
                    } else if (startintent == "comesfromlockscreenwidget") {
                        val data = Bundle() //Use bundle to pass data
                        data.putInt("fromwhere_key", 1) //put string, int, etc in bundle with a key value
                        data.putSerializable("notebook_key", model)
                        data.putString("comesfromlockscreenwidget", "comesfromlockscreenwidget")
                        val newIntent = Intent(this@LoginActivity, NoteEditActivity::class.java)
                        newIntent.putExtra("BUNDLE_KEY_ARGS", data)
                        startActivity(newIntent)
                        finish()
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        if (!SettingsFragment.getIsPurchased(this@LoginActivity)) {
                            prefs.isPurchased
                        }
                    } else if (startintent == "shortcutnewnote") {
                        val intentshortcut = Intent(this@LoginActivity, NoteEditActivity::class.java)
                        val datashortcut = Bundle() //Use bundle to pass data
                        datashortcut.putInt("fromwhere_key", 0) //put string, int, etc in bundle with a key value
                        intentshortcut.putExtra("BUNDLE_KEY_ARGS", datashortcut)
                        startActivity(intentshortcut)
                        finish()
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        if (!SettingsFragment.getIsPurchased(this@LoginActivity)) {
                            prefs.isPurchased
                        }
                    }
                }

                // Called for each unrecognised attempt while the prompt stays open, so a toast
                // appears per failed try.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Toasty.error(applicationContext, "Authentication failed", Toast.LENGTH_SHORT).show()
                }
            })
        // A negative button text is required when the prompt does not allow device credentials;
        // that path is offered by the PIN button instead.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_login_title))
            .setNegativeButtonText(resources.getString(R.string.fprint_cancel))
            .build()

        // Shows the prompt immediately, so users with enrolled biometrics see it as the screen
        // opens.
        biometricPrompt.authenticate(promptInfo)
    }


    fun enterPinCode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val km = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            // With no secure lock screen set, the PIN button does nothing.
            if (km.isKeyguardSecure) {
                val i = km.createConfirmDeviceCredentialIntent(getString(R.string.enter_system_code_title),
                    getString(R.string.enter_system_code_summary))
                startActivityForResult(i, INTENT_AUTHENTICATE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK unlocks; backing out of the credential screen returns here still locked.
        if (requestCode == INTENT_AUTHENTICATE) {
            if (resultCode == RESULT_OK) {
                checkstartintent()
            }
        }
    }

    /**
     * Shared by the password watcher, the no-password path and the device-credential result; an
     * unknown startintent value routes nowhere and leaves the activity open.
     */
    fun checkstartintent() {
        if (startintent == "") {
            val i = Intent(this@LoginActivity, MainActivity::class.java)
            startActivity(i)
            // finish() comes before overridePendingTransition so the fade applies to this closing
            // transition.
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            if (!SettingsFragment.getIsPurchased(this@LoginActivity)) {
                prefs.isPurchased
            }
        } else if (startintent == "comesfromlockscreenwidget") {
            val data = Bundle() //Use bundle to pass data
            // fromwhere_key 1 with the notebook opens that notebook; the shortcut route sends 0
            // with no notebook.
            data.putInt("fromwhere_key", 1) //put string, int, etc in bundle with a key value
            data.putSerializable("notebook_key", model)
            data.putString("comesfromlockscreenwidget", "comesfromlockscreenwidget")
            val newIntent = Intent(this@LoginActivity, NoteEditActivity::class.java)
            newIntent.putExtra("BUNDLE_KEY_ARGS", data)
            startActivity(newIntent)
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            if (!SettingsFragment.getIsPurchased(this@LoginActivity)) {
                prefs.isPurchased
            }
        } else if (startintent == "shortcutnewnote") {
            val intentshortcut = Intent(this@LoginActivity, NoteEditActivity::class.java)
            val datashortcut = Bundle() //Use bundle to pass data
            datashortcut.putInt("fromwhere_key", 0) //put string, int, etc in bundle with a key value
            intentshortcut.putExtra("BUNDLE_KEY_ARGS", datashortcut)
            startActivity(intentshortcut)
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            if (!SettingsFragment.getIsPurchased(this@LoginActivity)) {
                prefs.isPurchased
            }
        }
    }
}
