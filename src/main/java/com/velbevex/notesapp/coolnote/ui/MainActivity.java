/*
 * Builds the main screen from view binding, ties a drawer toggle to the toolbar, and sends each
 * drawer choice either to a fragment swapped into the content frame or to a separate activity.
 * Banner ads are created lazily in prepareAdmobBanner, and that one AdmobAdsAdaptive instance is
 * then paused and resumed along with the activity. The back key closes an open drawer before it
 * leaves the screen.
 */
package com.velbevex.notesapp.coolnote.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.admobstuff.AdmobAdsAdaptive;
import com.velbevex.notesapp.coolnote.apptipps.SudokuActivity;
import com.velbevex.notesapp.coolnote.apptipps.WordSearchActivity;
import com.velbevex.notesapp.coolnote.backupszip.ActivityLocalBackup;
import com.velbevex.notesapp.coolnote.constentstuff.CheckConsentJava;
import com.velbevex.notesapp.coolnote.databinding.ActivityMainBinding;
import com.velbevex.notesapp.coolnote.fragments.SettingsFragment;
import com.velbevex.notesapp.coolnote.gdrivesyncactive.BackupSettingsFragmentGdrive;
import com.velbevex.notesapp.coolnote.premiumversion.OneTimePurchaseActivity;
import com.velbevex.notesapp.coolnote.utils.Prefs;
import com.google.android.material.navigation.NavigationView;

/**
 * The main screen: a navigation drawer over the app bar, whose content frame shows the notes list
 * at start and the screen chosen in the drawer afterwards. The FAB opens a new note.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public ActivityMainBinding binding;
    /**
     * Stays null until prepareAdmobBanner first runs, so purchased or non-consenting sessions
     * never create it; onResume and onPause check it for that reason.
     */
    private AdmobAdsAdaptive admobAdsAdaptive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.mainbar.toolbar);

        // The toggle draws the drawer icon in the toolbar; syncState after registering it makes
        // the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.mainbar.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);

        binding.mainbar.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NoteEditActivity.class));
            }
        });

        // Only on a fresh start, because after recreation the fragment manager restores whatever
        // fragment was shown, and showing the notes list here would replace it.
        if (savedInstanceState == null) {
            showFragment(new NoteBookFragment(), R.string.notes);
        }

        // Banner ads, as for the interstitials: none for purchased users, and in Europe only when
        // the consent lets ads serve.
        CheckConsentJava checkConsent = new CheckConsentJava(this);
        checkConsent.initConsentCheck();
        if (!new Prefs(this).isPurchased()) {
            if (!checkConsent.IsUserinEurope() || checkConsent.AdsAreServing()) {
                prepareAdmobBanner();
            }
        }
    }

    /**
     * Shows the adaptive banner in the ad container; the consent form calls it once ads may serve.
     */
    public void prepareAdmobBanner() {
        // Created once and then reused, so repeated calls, such as a later one from the consent
        // form, work on the same banner object.
        if (admobAdsAdaptive == null) {
            FrameLayout container = findViewById(R.id.ad_view_container);
            admobAdsAdaptive = new AdmobAdsAdaptive(this, container);
        }
        admobAdsAdaptive.prepareAdmobBanner();
    }

    /**
     * replace leaves one fragment in the frame, and without addToBackStack the back key leaves the
     * activity instead of returning to the previous screen. The title is a string resource id.
     */
    private void showFragment(Fragment fragment, int title) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fraglayout, fragment).commit();
        setTitle(title);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Screens inside the app replace the frame's fragment, while backup, premium and the two
        // games open their own activities over this one. An id matching no case only closes the
        // drawer.
        switch (item.getItemId()) {
            case R.id.nav_notes:
                showFragment(new NoteBookFragment(), R.string.notes);
                break;
            case R.id.nav_categories:
                showFragment(new CategorieFragment(), R.string.categories);
                break;
            case R.id.nav_favorites:
                showFragment(new NoteFavoritesFragment(), R.string.favourites);
                break;
            case R.id.nav_trash:
                showFragment(new NoteTrashFragment(), R.string.trash);
                break;
            case R.id.nav_localbackup:
                startActivity(new Intent(this, ActivityLocalBackup.class));
                break;
            case R.id.nav_premium:
                startActivity(new Intent(this, OneTimePurchaseActivity.class));
                break;
            case R.id.nav_sudoku:
                startActivity(new Intent(this, SudokuActivity.class));
                break;
            case R.id.nav_wordsearch:
                startActivity(new Intent(this, WordSearchActivity.class));
                break;
            case R.id.nav_gdrive:
                showFragment(new BackupSettingsFragmentGdrive(), R.string.google_drive);
                break;
            case R.id.nav_settings:
                showFragment(new SettingsFragment(), R.string.setting);
                break;
        }
        // Runs for every item, including the ones that start another activity, so the drawer is
        // shut when the user comes back; returning true marks the item as selected in the drawer.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back key first; only a closed drawer lets back reach the
        // activity.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (admobAdsAdaptive != null) {
            admobAdsAdaptive.resume();
        }
    }

    @Override
    protected void onPause() {
        // The ad is paused before super.onPause, the reverse of onResume, where it resumes after
        // super.onResume.
        if (admobAdsAdaptive != null) {
            admobAdsAdaptive.pause();
        }
        super.onPause();
    }
}
