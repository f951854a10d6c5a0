/*
 * Holds shared string constants, one of them used as a logging tag.
 */
package com.velbevex.notesapp.coolnote.configs

object ConstantValues {

    const val ZEROADID = "00000000-0000-0000-0000-000000000000"

    /*LOGGING*/
    const val APPTAG = "Bloodpressurediary"

}
