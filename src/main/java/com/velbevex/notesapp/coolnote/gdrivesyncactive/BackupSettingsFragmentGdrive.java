/*
 * Shows the Google Drive backup settings: a switch that signs the user in or out, and backup and
 * restore buttons that start BackupServiceGDrive or RecoveryServiceGDrive. At view creation the
 * cached Google account sets the switch. Toggling the switch opens a confirm dialog that calls
 * signIn or signOut from GoogleSignInFragment, and the outcome comes back through onSignInSuccess,
 * onSignInFail or onSignOut. The backup-active and restore-active flags in Prefs gate both buttons
 * and block starting a second job. After sign-in, a background lookup of the backup file on Drive
 * decides whether to overwrite it, recover it or make a new backup, storing the file ID in Prefs
 * before a service starts.
 */
package com.velbevex.notesapp.coolnote.gdrivesyncactive;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.databinding.FragmentGdrivesettingsBinding;
import com.velbevex.notesapp.coolnote.utils.Prefs;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.model.File;

import es.dmoral.toasty.Toasty;

public class BackupSettingsFragmentGdrive extends GoogleSignInFragment
{
    private View view;
    /**
     * Set in onAttach, which runs before onCreateView, so it is non-null when onCreateView reads
     * it.
     */
    private Context mContext;
    private Spinner automaticBackupSpinner;
    /**
     * True only while the code flips the switch itself, so the change listener still updates the
     * buttons but opens no sign-in or sign-out dialog.
     */
    private boolean m_backupEnabledSwitchForced = false;
    /**
     * Holds the sign-in state read at view creation; setBackupEnabled's parameter of the same name
     * shadows it, so that method never writes this field.
     */
    private Boolean backupEnabled = false;

    private Prefs prefs;
    FragmentGdrivesettingsBinding fragmentGdrivesettingsBinding;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // The binding is kept in a field because the sign-in callbacks later reach the switch and
        // buttons through it.
        view = (fragmentGdrivesettingsBinding = FragmentGdrivesettingsBinding.inflate(getLayoutInflater(),null,false)).getRoot();

        Log.e("Znotes", " fragment backupsettingsfragmentgdrive loaded");

        // Signed-in here only means a cached account exists; no network call is made.
        backupEnabled = GoogleSignIn.getLastSignedInAccount(mContext) != null;
        // Must be created before initialiseBackupEnabledSwitch, because setBackupEnabled reads the
        // flags from it.
        prefs = new Prefs(mContext);
        if (backupEnabled) {
            Log.e("Znotes", " last google login is not null");
        }

        initialiseBackupEnabledSwitch(getActivity(), view, backupEnabled);

        fragmentGdrivesettingsBinding.backupButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Log.e("Znotes", " Backup button clicked");
                // The flags are read at click time, so a job already running blocks a second start
                // even if the buttons are still enabled.
                if(!prefs.getGdriveBackupActive() && !prefs.getGdriveRestoreActive()) {
                    startBackup(getActivity());
                }
                else {
                    Toasty.info(getActivity(), R.string.backuprestoreactive, Toast.LENGTH_LONG).show();
                }
            }
        });

        fragmentGdrivesettingsBinding.restoreButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(!prefs.getGdriveBackupActive() && !prefs.getGdriveRestoreActive()) {
                    // Passing true shows a confirmation dialog before recovery starts.
                    startRecovery(getActivity(), true);
                }
                else {
                    Toasty.info(getActivity(), R.string.backuprestoreactive, Toast.LENGTH_LONG).show();
                }
            }
        });

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onSignInSuccess(GoogleSignInAccount googleSignInAccount)
    {
        Toasty.info(getContext(), getString(R.string.sign_in_success_message, googleSignInAccount.getEmail()), Toast.LENGTH_LONG).show();
        // setBackupEnabled reaches the buttons through the binding; the view argument is not read.
        setBackupEnabled(fragmentGdrivesettingsBinding.backupEnabledSwitch.getRootView(), true);
        // The Drive lookup runs off the UI thread and may start a backup at once or ask the user
        // first.
        checkAutoBackupSafe(getActivity());
    }

    @Override
    protected void onSignInFail()
    {
        Activity activity = getActivity();
        // If the fragment is detached when the result arrives, the switch and buttons are left as
        // they are.
        if (activity != null)
        {
            Toasty.error(activity, R.string.sign_in_fail_message, Toast.LENGTH_LONG).show();

            Switch backupEnabledSwitch = activity.findViewById(R.id.backup_enabled_switch);
            // setChecked calls the listener synchronously, so the flag only needs to be set for
            // the length of this call.
            m_backupEnabledSwitchForced = true;
            backupEnabledSwitch.setChecked(false);
            m_backupEnabledSwitchForced = false;
            // If the switch was already off, setChecked fires no listener, so this call makes sure
            // the buttons are disabled.
            setBackupEnabled(backupEnabledSwitch.getRootView(), false);
        }
    }

    @Override
    protected void onSignOut()
    {
        Toasty.normal(getActivity(), R.string.sign_out_message, Toast.LENGTH_LONG).show();
        prefs.setGdriveBackupActive(false);
        prefs.setGdriveRestoreActive(false);
        // Clearing the ID means the next sign-in looks the backup file up again in
        // checkAutoBackupSafe.
        prefs.setGdriveFileID("");
        if (prefs.getGdriveFileID().isEmpty()) {
            Log.e("Znotes", " on singout fileid is empty");
        }
        setBackupEnabled(fragmentGdrivesettingsBinding.backupEnabledSwitch.getRootView(), false);
    }

    private void setBackupEnabled(View rootView, boolean backupEnabled)
    {

        if (prefs.getGdriveBackupActive()) {
            Log.e("Znotes", " prefs.getGdriveBackupActive() is true");
        }
        else {
            Log.e("Znotes", " prefs.getGdriveBackupActive() is false");
        }

        if (prefs.getGdriveRestoreActive()) {
            Log.e("Znotes", " prefs.getGdriveRestoreActive() is true");
        }
        else {
            Log.e("Znotes", " prefs.getGdriveRestoreActive() is false");
        }

        // Example: signed in (true) but the backup-active flag set gives false, so both buttons
        // are disabled; they are enabled only when signed in and neither job is active.
        backupEnabled = backupEnabled && !prefs.getGdriveBackupActive() && !prefs.getGdriveRestoreActive();
        if (!backupEnabled) {
            Log.e("Znotes", " Backup buttons not enabled");
        }

        fragmentGdrivesettingsBinding.restoreButton.setEnabled(backupEnabled);
        fragmentGdrivesettingsBinding.backupButton.setEnabled(backupEnabled);
    }

    private void initialiseBackupEnabledSwitch(final Activity activity, final View view, boolean isChecked)
    {
        final Switch backupEnabledSwitch = view.findViewById(R.id.backup_enabled_switch);
        // The state is set before the listener is attached, so the initial value opens no dialog.
        backupEnabledSwitch.setChecked(isChecked);
        setBackupEnabled(view, isChecked);
        backupEnabledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked)
            {
                // The buttons follow the switch at once, before the dialog is answered; cancelling
                // reverts both.
                setBackupEnabled(view, isChecked);
                if (!m_backupEnabledSwitchForced)
                {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    if (isChecked)
                    {
                        dialogBuilder
                                .setTitle(R.string.title_sign_in)
                                .setMessage(R.string.message_sign_in)
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which)
                                    {
                                        // Cancelling sign-in turns the switch back off under the
                                        // flag, so no sign-out dialog opens.
                                        m_backupEnabledSwitchForced = true;
                                        backupEnabledSwitch.setChecked(false);
                                        m_backupEnabledSwitchForced = false;
                                        setBackupEnabled(backupEnabledSwitch.getRootView(), false);
                                    }
                                })
                                .setPositiveButton(R.string.sign_in_dialog_option, new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which)
                                    {
                                        // The result arrives later through onSignInSuccess or
                                        // onSignInFail.
                                        signIn();
                                    }
                                });
                    }
                    else
                    {
                        dialogBuilder
                                .setTitle(R.string.title_sign_out)
                                .setMessage(R.string.message_sign_out)
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which)
                                    {
                                        // Cancelling sign-out turns the switch back on and
                                        // re-enables the buttons, unless a job is still active.
                                        m_backupEnabledSwitchForced = true;
                                        backupEnabledSwitch.setChecked(true);
                                        m_backupEnabledSwitchForced = false;
                                        setBackupEnabled(backupEnabledSwitch.getRootView(),true);
                                    }
                                })
                                .setPositiveButton(R.string.sign_out_dialog_option, new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which)
                                    {

                                        Runnable runnable = new Runnable() {
                                            public void run() {
                                                signOut();
                                            }
                                        };

                                        // signOut runs on a background thread through AsyncTask's
                                        // default executor, not on the UI thread.
                                        AsyncTask.execute(runnable);

                                    }
                                });
                    }
                    // Only the dialog's own buttons close it, so the switch never stays apart from
                    // the account.
                    dialogBuilder.setCancelable(false);
                    AlertDialog dialog = dialogBuilder.show();
                }
            }
        });
    }

    /**
     * Looks up the backup file on Drive in the background, then acts on the result code on the UI
     * thread.
     */
    private void checkAutoBackupSafe(final Activity activity)
    {
        Runnable runnable = new Runnable() {
            public void run() {
                // The account is read again here; if it is null, nothing happens and no backup
                // starts.
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
                if (account != null)
                {
                    GoogleDriveInterface gdriveInterface = new GoogleDriveInterface(activity, account);
                    // The name of the file to look up comes from the databasezipfile string
                    // resource.
                    final GoogleDriveInterface.Result result = gdriveInterface.getFileMetadata(getResources().getString(R.string.databasezipfile));

                    if (prefs.getGdriveFileID().isEmpty()) {
                        Log.e("Znotes", "fileid is empty");
                    }
                    else {
                        Log.e("Znotes","fileid is not empty");
                    }

                    // Dialogs, toasts and startService are run on the UI thread.
                    activity.runOnUiThread(new Runnable() {//run on UI thread
                        @Override
                        public void run() {
                            // Only codes 0, 1 and 2 are handled; any other result code does
                            // nothing, so no backup starts.
                            switch (result.result)
                            {
                                // an existing backup was found: ask whether to overwrite or recover it
                                case 0:
                                    AlertDialog dialog = new AlertDialog.Builder(activity)
                                            .setTitle(R.string.title_auto_backup_safe)
                                            .setMessage(R.string.message_auto_backup_safe)
                                            .setNegativeButton(R.string.overwrite_dialog_option, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // result.returned is cast to a Drive File, and its
                                                    // ID is stored before startBackup, so it is already
                                                    // in Prefs when the service starts.
                                                    String fileiddrive = ((File)result.returned).getId();
                                                    Log.e("Znotes", " Search gdrive fileid is " + fileiddrive);
                                                    prefs.setGdriveFileID(fileiddrive);
                                                    startBackup(activity);
                                                }
                                            })
                                            .setPositiveButton(R.string.recover_dialog_option, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Same ID handling as overwrite, but recovery starts
                                                    // without the extra confirmation, because this
                                                    // dialog already asked.
                                                    String fileiddrive = ((File)result.returned).getId();
                                                    Log.e("Znotes", " Search gdrive fileid is " + fileiddrive);
                                                    prefs.setGdriveFileID(fileiddrive);
                                                    startRecovery(activity, false);
                                                }
                                            })
                                            .create();
                                    // With no cancel and no outside touch, the user must pick
                                    // overwrite or recover.
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                    break;

                                case 1:
                                case 2:
                                    // Stores the same empty ID that onSignOut writes before a
                                    // fresh backup starts.
                                    prefs.setGdriveFileID("");
                                    startBackup(activity);
                                    break;
                            }
                        }
                    });


                }
            }
        };

        AsyncTask.execute(runnable);


    }



    private void startBackup(final Activity activity)
    {
        // Starts the service on every call; callers keep the check against the active flags.
        activity.startService(new Intent(activity, BackupServiceGDrive.class));
        Toasty.info(activity, R.string.backup_started_message, Toast.LENGTH_LONG).show();

    }


    /**
     * shouldConfirm true shows a dialog whose positive button calls this method once more with
     * false, which starts the service.
     */
    private void startRecovery(final Activity activity, boolean shouldConfirm)
    {
        if (shouldConfirm)
        {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.title_backup_recovery)
                    .setMessage(R.string.message_backup_recovery)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.recover_dialog_option, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startRecovery(activity, false);
                        }
                    })
                    .create();
            dialog.show();
        }
        else
        {
            Toasty.info(getContext(), getResources().getString(R.string.recovering_notification_title), Toast.LENGTH_LONG).show();
            // Recovery starts only after the toast is shown, and only in the unconfirmed branch.
            activity.startService(new Intent(activity, RecoveryServiceGDrive.class));
        }
    }

    /**
     * Enables both buttons only by whether an account exists, ignoring the active flags that
     * setBackupEnabled checks.
     */
    private void configureBackupButtonsEnabled(Activity activity)
    {
        boolean enabled = GoogleSignIn.getLastSignedInAccount(activity) != null;
        // Looked up through the activity, so the fragment's view must already be attached to the
        // activity's hierarchy.
        Button backupButton = activity.findViewById(R.id.backup_button);
        Button recoverButton = activity.findViewById(R.id.restore_button);

        backupButton.setEnabled(enabled);
        recoverButton.setEnabled(enabled);
    }

}
