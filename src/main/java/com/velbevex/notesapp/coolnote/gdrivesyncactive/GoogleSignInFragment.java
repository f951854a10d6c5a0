/*
 * Wraps Google sign-in for a fragment. signIn launches the sign-in screen, and onActivityResult
 * turns the returned intent into an account, then calls onSignInSuccess or onSignInFail. signOut
 * calls onSignOut once the sign-out task finishes. Each call builds a fresh client with the same
 * options, asking for the email and the Drive file scope, so the account a subclass receives
 * carries access to the Drive files the app creates.
 */
package com.velbevex.notesapp.coolnote.gdrivesyncactive;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.api.services.drive.DriveScopes;

/**
 * A fragment that signs the user in to Google, with the email and the Drive scope that the backups
 * use, and out again; its subclass is told how it went.
 */
public abstract class GoogleSignInFragment extends Fragment {
    /**
     * Marks the sign-in result in onActivityResult; results with any other request code are passed
     * over.
     */
    private static final int REQUEST_CODE_SIGN_IN = 92;

    /**
     * The client is rebuilt from requireActivity on each call, so it throws IllegalStateException
     * when the fragment is not attached.
     */
    private GoogleSignInClient client() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
                .build();
        return GoogleSignIn.getClient(requireActivity(), options);
    }

    protected void signIn() {
        startActivityForResult(client().getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    /** May run off the main thread; onSignOut is called on the main thread. */
    protected void signOut() {
        client().signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // Runs on completion whether the sign-out succeeded or failed.
                onSignOut();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            // Any failure of the returned task, including a sign-in the user cancelled, ends in
            // onSignInFail.
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnSuccessListener(new OnSuccessListener<GoogleSignInAccount>() {
                        @Override
                        public void onSuccess(GoogleSignInAccount account) {
                            onSignInSuccess(account);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            onSignInFail();
                        }
                    });
        }
    }

    protected abstract void onSignInSuccess(GoogleSignInAccount googleSignInAccount);

    protected abstract void onSignInFail();

    protected abstract void onSignOut();
}
