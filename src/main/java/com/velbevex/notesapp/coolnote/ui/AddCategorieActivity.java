/*
 * Lets the user add or edit a category. In edit mode onCreate fills the fields from the intent.
 * Tapping the round image button opens a colour picker; the choice is kept as a string in catcolor
 * and painted onto the preview. The confirm button checks the name and inserts or updates the row.
 * Only onCreate ever sets icon, so it keeps either the default or the value the intent brought.
 */
package com.velbevex.notesapp.coolnote.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.colorpicker.ColorPickerPreference;
import com.velbevex.notesapp.coolnote.colorpicker.ColorPickerView;
import com.velbevex.notesapp.coolnote.databinding.AddCategorieActivityLayoutNeuBinding;
import com.velbevex.notesapp.coolnote.db.NoteDatabase;

import es.dmoral.toasty.Toasty;

/**
 * Adds a category ("addCategory") or edits one ("editCategory" with "categoryID",
 * "categoryName", "categoryImage" and "catcolor"): its name and its colour. The round button saves
 * it through NoteDatabase.
 */
public class AddCategorieActivity extends AppCompatActivity {

    private AddCategorieActivityLayoutNeuBinding binding;
    private boolean editCategory;
    private int categoryId;
    /**
     * Defaults for a new category; edit mode replaces both with the intent's values.
     */
    private String icon = "standart_cat_icon";
    private String catcolor = "#AAFFFFFF";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddCategorieActivityLayoutNeuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        Intent intent = getIntent();
        editCategory = intent.getBooleanExtra("editCategory", false);
        if (editCategory) {
            categoryId = intent.getIntExtra("categoryID", 0);
            icon = intent.getStringExtra("categoryImage");
            // Edit mode needs a catcolor extra that Color.parseColor accepts, such as "#AAFFFFFF",
            // because showColor parses it right away.
            catcolor = intent.getStringExtra("catcolor");
            binding.categoryNameEditText.setText(intent.getStringExtra("categoryName"));
        }
        setTitle(editCategory ? R.string.category_edit : R.string.category_add);
        showColor();

        binding.categoryImageCircularButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseColor();
            }
        });
        binding.categoryCancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.categoryConfirmationCircularButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void showColor() {
        binding.categoryImageLayout.setBackgroundColor(Color.parseColor(catcolor));
    }

    private void chooseColor() {
        ColorPickerPreference.showDialog(this, null, Color.parseColor(catcolor),
                new ColorPickerView.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        // hex turns the picked int into the string form that is kept in catcolor
                        // and later handed to NoteDatabase.
                        catcolor = ColorPickerPreference.hex(color);
                        showColor();
                    }
                });
    }

    private void save() {
        // The trimmed name is both checked and stored, so a name of only spaces counts as empty
        // and is refused with an error toast.
        String name = binding.categoryNameEditText.getText().toString().trim();
        if (name.isEmpty()) {
            Toasty.error(this, getString(R.string.category_name_missing), Toast.LENGTH_SHORT).show();
            return;
        }
        NoteDatabase noteDb = new NoteDatabase(this);
        // The same flag read in onCreate decides the save: update the row with categoryId, or
        // insert a new one.
        if (editCategory) {
            noteDb.updateCategory(categoryId, name, icon, catcolor);
        } else {
            noteDb.insertCategorie(name, icon, catcolor);
        }
        noteDb.destroy();
        finish();
    }
}
