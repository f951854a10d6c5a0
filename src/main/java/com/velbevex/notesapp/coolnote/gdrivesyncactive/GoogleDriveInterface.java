package com.velbevex.notesapp.coolnote.gdrivesyncactive;

import android.app.Activity;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.util.List;

/**
 * Blocking lookups on the signed-in user's Drive; call them off the main thread.
 */
public class GoogleDriveInterface {
    /** result 0: found, and returned is the Drive File; 1: no such file; 2: the lookup failed. */
    public static class Result {
        public int result;
        public Object returned;

        Result(int result, Object returned) {
            this.result = result;
            this.returned = returned;
        }
    }

    private final Activity activity;
    private final GoogleSignInAccount account;

    public GoogleDriveInterface(Activity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }

    /** The newest Drive file with this name. */
    public Result getFileMetadata(String name) {
        try {
            Drive drive = BackupServiceGDrive.Companion.getGoogleDriveService(activity, account,
                    activity.getString(R.string.app_name));
            List<File> files = drive.files().list()
                    .setQ("name = '" + name.replace("'", "\\'") + "' and trashed = false")
                    .setOrderBy("modifiedTime desc")
                    .setFields("files(id, name)").execute().getFiles();
            return files.isEmpty() ? new Result(1, null) : new Result(0, files.get(0));
        } catch (Exception e) {
            e.printStackTrace();
            return new Result(2, e);
        }
    }
}
