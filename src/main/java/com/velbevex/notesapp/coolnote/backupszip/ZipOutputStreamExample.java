/*
 * Writes a list of files into one zip stream. A single ZipParameters is built from the chosen
 * compression and encryption settings, the stream is opened with the password only when encryption
 * is on, and each file becomes an entry named after the file alone. Each entry is written in the
 * order putNextEntry, data copied in 4096-byte chunks, then closeEntry.
 */
package com.velbevex.notesapp.coolnote.backupszip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import net.lingala.zip4j.io.outputstream.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * An example of zipping a file using {@link ZipOutputStream}.
 */
public class ZipOutputStreamExample {

  /**
   * The password reaches the stream only when isEncrypted is true; otherwise it is ignored.
   */
  private ZipOutputStream initializeZipOutputStream(OutputStream fileOutputStream,
      boolean isEncrypted, char[] password) throws IOException {
    if (isEncrypted) {
      return new ZipOutputStream(fileOutputStream, password);
    }
    return new ZipOutputStream(fileOutputStream);
  }

  /**
   * The same parameters object is reused for every entry, with only the name and, for STORE, the
   * size changed per file.
   */
  private ZipParameters buildZipParameters(CompressionMethod compressionMethod,
      boolean isEncrypted, EncryptionMethod encryptionMethod, AesKeyStrength aesKeyStrength) {
    ZipParameters zipParameters = new ZipParameters();
    // set compression method
    zipParameters.setCompressionMethod(compressionMethod);
    // set encryption method
    zipParameters.setEncryptionMethod(encryptionMethod);
    zipParameters.setAesKeyStrength(aesKeyStrength);
    // set the encryption flag
    zipParameters.setEncryptFiles(isEncrypted);
    return zipParameters;
  }

  public void zipOutputStreamExample(File compressedFile, List<File> files, char[] password,
      CompressionMethod compressionMethod, boolean isEncrypted, EncryptionMethod encryptionMethod,
      AesKeyStrength aesKeyStrength) throws IOException {
    zipOutputStreamExample(new FileOutputStream(compressedFile), files, password, compressionMethod,
        isEncrypted, encryptionMethod, aesKeyStrength);
  }

  /**
   * Zips the files into the given stream, which is closed at the end.
   */
  public void zipOutputStreamExample(OutputStream compressedFile, List<File> files, char[] password,
      CompressionMethod compressionMethod, boolean isEncrypted, EncryptionMethod encryptionMethod,
      AesKeyStrength aesKeyStrength) throws IOException {
    ZipParameters zipParameters = buildZipParameters(compressionMethod, isEncrypted,
        encryptionMethod, aesKeyStrength);
    byte[] buffer = new byte[4096];
    try (ZipOutputStream zipOutputStream = initializeZipOutputStream(compressedFile, isEncrypted,
        password)) {
      // Entries are named by file.getName() alone, so no folders are kept, and two files with the
      // same name in different folders give two entries of that name.
      for (File file: files) {
        // uncompressed (STORE) entries get the file size set up front
        if (zipParameters.getCompressionMethod() == CompressionMethod.STORE) {
          zipParameters.setEntrySize(file.length());
        }
        zipParameters.setFileNameInZip(file.getName());
        zipOutputStream.putNextEntry(zipParameters);
        try (InputStream isInput = new FileInputStream(file)) {
          int len;
          while ((len = isInput.read(buffer)) != -1) {
            zipOutputStream.write(buffer, 0, len);
          }
        }
        // An entry must be closed before the next putNextEntry; after the last file, closing the
        // stream writes the zip's central directory.
        zipOutputStream.closeEntry();
      }
    }
  }
}
