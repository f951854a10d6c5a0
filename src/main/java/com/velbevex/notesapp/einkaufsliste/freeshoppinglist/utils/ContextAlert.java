/*
 * Names eight alert kinds for goods, categories, purchase confirmation and number setting.
 */
package com.velbevex.notesapp.einkaufsliste.freeshoppinglist.utils;

public enum ContextAlert {
    EDIT_GOOD,
    DELETE_GOOD,
    SURE_BUY,
    ADD_GOOD,
    SET_NUMBER,
    ADD_CATEGORY,
    EDIT_CATEGORY,
    DELETE_CATEGORY
}
