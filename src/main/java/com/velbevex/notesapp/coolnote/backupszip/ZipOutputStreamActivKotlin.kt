package com.velbevex.notesapp.coolnote.backupszip

/**
 * Zips files into a stream for the backups: the stream form of ZipOutputStreamExample.
 */
class ZipOutputStreamActivKotlin : ZipOutputStreamExample()
