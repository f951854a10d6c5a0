/*
 * Five constants named in lowercase, so name() returns strings like "my_list".
 */
package com.velbevex.notesapp.einkaufsliste.freeshoppinglist.utils;

public enum UriSegment {
    my_list,
    popular,
    avg_popular,
    max_popular,
    all_goods
}
