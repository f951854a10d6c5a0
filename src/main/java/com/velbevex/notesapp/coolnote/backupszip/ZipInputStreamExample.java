package com.velbevex.notesapp.coolnote.backupszip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.LocalFileHeader;

/**
 * An example of unzipping a file using {@link ZipInputStream}.
 */
public class ZipInputStreamExample {

  /**
   * read returns -1 at the end of the current entry, not of the archive, so each inner loop copies
   * exactly one entry.
   */
  public void extractWithZipInputStream(File compressedFile, char[] password) throws IOException {
    extractWithZipInputStream(new FileInputStream(compressedFile), password, new File(""));
  }

  /**
   * Extracts the zip that the stream holds into targetDir, and closes the stream.
   */
  public void extractWithZipInputStream(InputStream fis, char[] password, File targetDir)
      throws IOException {
    byte[] buffer = new byte[4096];
    try (ZipInputStream zis = new ZipInputStream(fis, password)) {
      LocalFileHeader lfh = zis.getNextEntry();
      while (lfh != null) {
        File newFile = resolveEntryFile(targetDir, lfh.getFileName());
        // A folder entry only makes the folder; a file's folders are made before it is written.
        if (lfh.isDirectory()) {
          newFile.mkdirs();
        } else {
          newFile.getParentFile().mkdirs();
          try (OutputStream fos = new FileOutputStream(newFile)) {
            int len;
            while ((len = zis.read(buffer)) != -1) {
              fos.write(buffer, 0, len);
            }
          }
        }
        lfh = zis.getNextEntry();
      }
    }
  }

  /**
   * Entry paths are resolved against the target directory, and a canonical path outside it, such
   * as one reached through "../", is rejected. The trailing separator keeps "/base" from also
   * accepting "/base2".
   */
  private File resolveEntryFile(File targetDir, String entryName) throws IOException {
    String basePath = targetDir.getCanonicalPath();
    if (!basePath.endsWith(File.separator)) {
      basePath = basePath + File.separator;
    }
    File newFile = new File(targetDir.getAbsoluteFile(), entryName);
    if (!newFile.getCanonicalPath().startsWith(basePath)) {
      throw new IOException("Entry is outside of the target directory: " + entryName);
    }
    return newFile;
  }
}
