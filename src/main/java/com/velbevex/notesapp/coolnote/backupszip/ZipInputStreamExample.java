package com.velbevex.notesapp.coolnote.backupszip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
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
    byte[] buffer = new byte[4096];
    try (FileInputStream fis = new FileInputStream(compressedFile);
        ZipInputStream zis = new ZipInputStream(fis, password)) {
      LocalFileHeader lfh = zis.getNextEntry();
      while (lfh != null) {
        File newFile = resolveEntryFile(lfh.getFileName());
        try (OutputStream fos = new FileOutputStream(newFile)) {
          int len;
          while ((len = zis.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
          }
        }
        lfh = zis.getNextEntry();
      }
    }
  }

  /**
   * Entry paths are resolved against the working directory, and a canonical path outside it, such
   * as one reached through "../", is rejected. The trailing separator keeps "/base" from also
   * accepting "/base2".
   */
  private File resolveEntryFile(String entryName) throws IOException {
    String basePath = new File("").getCanonicalPath();
    if (!basePath.endsWith(File.separator)) {
      basePath = basePath + File.separator;
    }
    File newFile = new File(entryName);
    if (!newFile.getCanonicalPath().startsWith(basePath)) {
      throw new IOException("Entry is outside of the target directory: " + entryName);
    }
    return newFile;
  }
}
