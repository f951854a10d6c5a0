package com.velbevex.notesapp.coolnote.gdrivesyncactive;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the Drive calls that the backup and the restore need on a worker thread, each as a Task:
 * upload a file, update it in place, find it by name and download it.
 */
public class DriveServiceHelperGdrive {
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Drive mDriveService;

    public DriveServiceHelperGdrive(Drive driveService) {
        mDriveService = driveService;
    }

    /** Uploads localFile as a new Drive file called name, inside folderId when one is given. */
    public Task<GoogleDriveFileHolder> uploadFile(final java.io.File localFile, final String mimeType,
                                                  final String folderId, final String name) {
        return Tasks.call(mExecutor, new Callable<GoogleDriveFileHolder>() {
            @Override
            public GoogleDriveFileHolder call() throws Exception {
                File metadata = new File().setName(name).setMimeType(mimeType)
                        .setParents(folderId == null ? null : Collections.singletonList(folderId));
                File file = mDriveService.files().create(metadata, new FileContent(mimeType, localFile))
                        .setFields("id, name").execute();
                return new GoogleDriveFileHolder(file.getId(), file.getName());
            }
        });
    }

    /** Replaces the content of the Drive file fileId with localFile, keeping its id. */
    public Task<GoogleDriveFileHolder> updateFile(final java.io.File localFile, final String mimeType,
                                                  final String folderId, final String fileId, final String name) {
        return Tasks.call(mExecutor, new Callable<GoogleDriveFileHolder>() {
            @Override
            public GoogleDriveFileHolder call() throws Exception {
                File metadata = new File().setName(name).setMimeType(mimeType);
                File file = mDriveService.files().update(fileId, metadata, new FileContent(mimeType, localFile))
                        .setFields("id, name").execute();
                return new GoogleDriveFileHolder(file.getId(), file.getName());
            }
        });
    }

    /** The Drive files called fileName of this mime type, newest first. */
    public Task<List<GoogleDriveFileHolder>> searchFile(final String fileName, final String mimeType) {
        return Tasks.call(mExecutor, new Callable<List<GoogleDriveFileHolder>>() {
            @Override
            public List<GoogleDriveFileHolder> call() throws Exception {
                FileList result = mDriveService.files().list()
                        .setQ("name = '" + fileName.replace("'", "\\'") + "' and mimeType = '" + mimeType
                                + "' and trashed = false")
                        .setOrderBy("modifiedTime desc")
                        .setFields("files(id, name)").execute();
                List<GoogleDriveFileHolder> holders = new ArrayList<>();
                for (File file : result.getFiles()) {
                    holders.add(new GoogleDriveFileHolder(file.getId(), file.getName()));
                }
                return holders;
            }
        });
    }

    /** Writes the content of the Drive file fileId into targetFile. */
    public Task<Void> downloadFile(final java.io.File targetFile, final String fileId) {
        return Tasks.call(mExecutor, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try (OutputStream out = new FileOutputStream(targetFile)) {
                    mDriveService.files().get(fileId).executeMediaAndDownloadTo(out);
                }
                return null;
            }
        });
    }
}
