/*
 * Callback interface that reports sync and backup-restore completion to its implementer.
 */
package com.velbevex.notesapp.coolnote.backups

interface SyncCheck {
    fun onSynckDone(syncvalue : Boolean?)
    fun onSynckBackupRestoreDone(syncvalue : Boolean?)
}
