package com.velbevex.notesapp.coolnote.models;

/**
 * One row of the Categorie table: icon is "standart_cat_icon" or an image path, catcolor a colour
 * string such as "#AAFFFFFF".
 */
public class Categorie {
    private int id;
    private String icon;
    private String title;
    private String catcolor;

    public Categorie() {
    }

    public Categorie(int id, String icon, String title, String catcolor) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.catcolor = catcolor;
    }

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getCatcolor() {
        return catcolor;
    }
}
