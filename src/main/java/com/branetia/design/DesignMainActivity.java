/*
 * Main screen with a navigation drawer and one content container whose fragment switches between
 * the categories, favourites and about views. cTag records which of these is shown. It is restored
 * from the fragment's tag after recreation, compared in onSliderItemClick so that reselecting the
 * current view is ignored, and checked by onBackPressed to return to categories before offering to
 * exit. onCreate initializes the ad SDK splash and SdkImpl, and onDestroy tears SdkImpl down.
 * Drawer buttons and the exit dialog pass sharing, rating and similar actions to SdkImpl.
 */
package com.branetia.design;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.branetia.design.common.DBUtil;
import com.branetia.design.fragments.AboutFragment;
import com.branetia.design.fragments.CategoriesFragment;
import com.branetia.design.fragments.FavouriteFragments;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

/**
 * Declared abstract, so only subclasses of it are instantiated.
 */
public abstract class DesignMainActivity extends AppCompatActivity {

    private DrawerLayout mDrawerLayout;
    private Toolbar mToolbar;
    /**
     * These strings serve as fragment tags, toolbar titles and cTag values at the same time, so
     * they must stay distinct from each other.
     */
    private static final String _CATEGORY = "Categories";
    private static final String _FAVORITE = "Favourites";
    private static final String _ABOUT = "About";

    /**
     * Starts as categories because that is the fragment added on a fresh start.
     */
    private String cTag = _CATEGORY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The ad SDK is initialized and its splash shown before super.onCreate and setContentView
        // run.
        SplashConfig config = SplashConfig.getDefaultSplashConfig();
        config.setTheme(SplashConfig.Theme.GLOOMY);
        StartAppSDK.init(this, getString(R.string.startapp), true);
        StartAppAd.showSplash(this, savedInstanceState, config);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        setTitle(_CATEGORY);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Receives this activity; onDestroy makes the matching SdkImpl.destroy call.
        SdkImpl.init(this);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.abc_toolbar_collapse_description, R.string.abc_toolbar_collapse_description) {

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // With the drawer indicator off, the toolbar shows the custom drawable below, and
        // navigation taps go to the listener set further down instead of toggling the drawer
        // automatically.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_drawer_toggle);
        // Added only on first creation; on recreation the FragmentManager restores the previous
        // fragment, and its tag becomes cTag. Adding again would put a second fragment on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, CategoriesFragment.getInstance(false), _CATEGORY).commit();
        } else {
            cTag = getSupportFragmentManager().findFragmentById(R.id.content).getTag();
        }
        actionBarDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only opens the drawer; closing is done by back press or by item clicks through
                // hideSlider.
                if (!mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        actionBarDrawerToggle.syncState();
        // After recreation this shows the restored tag, for example "Favourites" after a rotation.
        setTitle(cTag);
    }

    @Override
    protected void onDestroy() {
        SdkImpl.destroy();
        super.onDestroy();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Checked once per creation; the indefinite snackbar stays until Ok is pressed.
        if (!DBUtil.isOnline(this)) {
            final Snackbar snackbar = Snackbar.make(findViewById(R.id.content_frame), "No Internet Connection!!\nYou can see only cached/saved images", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Ok", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                }
            });
            snackbar.show();
        }

    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first and consumes the back press.
        if (hideSlider()) {
            return;
        }
        if (!cTag.equals(_CATEGORY)) {
            // performClick runs that row's click handling through onSliderItemClick, so the
            // fragment, the title and cTag change together.
            findViewById(R.id.lin_categories).performClick();
        } else {
            exit();
        }
    }

    private void exit() {
        // nextInt(4) == 0 gives about a one-in-four chance of the rate prompt; otherwise a plain
        // exit confirmation is shown. The buttons with null listeners only dismiss the dialog.
        if (new Random().nextInt(4) == 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Thanks :)");
            builder.setMessage(String.format("If you like %s, Please take a moment to rate it.Thanks for your support", Helper._APP_NAME));
            builder.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SdkImpl.getInstance().onRate();
                }
            });
            builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DesignMainActivity.this.finish();
                }
            });
            builder.setNeutralButton("Cancel", null);
            builder.create().show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Thanks :)");
            builder.setMessage("Do you want to exit from " + Helper._APP_NAME + "?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DesignMainActivity.this.finish();
                }
            });
            builder.setNegativeButton("No", null);
            builder.create().show();
        }
    }

    /**
     * Closes the drawer first, then dispatches by view id; any other id only closes the drawer.
     */
    public void onMenuClick(View view) {
        hideSlider();
        switch (view.getId()) {
            case R.id.btn_facebook:
                SdkImpl.getInstance().onFacebookLike();
                break;
            case R.id.btn_share_app:
                SdkImpl.getInstance().onShareApp();
                break;
            case R.id.btn_whatsapp_app:
                SdkImpl.getInstance().onWhatsAppShareApp();
                break;
            case R.id.btn_developer:
                SdkImpl.getInstance().onDeveloper();
                break;

        }
    }

    public void onSliderItemClick(View view) {
        hideSlider();
        // Placeholder values that the matching case overwrites.
        Fragment fragment = new Fragment();
        String tag = "None";
        switch (view.getId()) {
            case R.id.lin_categories:
                fragment = CategoriesFragment.getInstance(false);
                tag = _CATEGORY;
                break;
            case R.id.lin_favourites:
                fragment = FavouriteFragments.getInstance();
                tag = _FAVORITE;
                break;
            case R.id.lin_about:
                fragment = AboutFragment.getInstance();
                tag = _ABOUT;
                break;
            // These two cases return before the replace, so the current fragment and cTag stay
            // unchanged.
            case R.id.lin_freeapps:
                SdkImpl.onSurprise();
                return;
            case R.id.lin_rate:
                SdkImpl.getInstance().onRate();
                return;
        }
        // Reselecting the view already shown does nothing, so the fragment is not recreated.
        if (tag.equals(cTag)) {
            return;
        }

        // Not added to the back stack, so back navigation depends on cTag in onBackPressed rather
        // than on the FragmentManager.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, tag).commit();
        mToolbar.setTitle(tag);
        cTag = tag;
    }

    /**
     * Reports whether the drawer was open, so onBackPressed can treat closing it as handling the
     * event.
     */
    private boolean hideSlider() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 200 with RESULT_OK, the categories fragment is looked up by tag first,
        // then favourites; the first one found is refreshed only if visible. Each path calls
        // showRandomApps exactly once.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(_CATEGORY);
            if (fragment != null && fragment instanceof CategoriesFragment) {
                if (fragment.isVisible()) {
                    ((CategoriesFragment) fragment).update();
                }
                SdkImpl.getInstance().showRandomApps();
                return;
            }
            fragment = getSupportFragmentManager().findFragmentByTag(_FAVORITE);
            if (fragment != null && fragment instanceof FavouriteFragments) {
                if (fragment.isVisible()) {
                    ((FavouriteFragments) fragment).update();
                }
                SdkImpl.getInstance().showRandomApps();
                return;
            }
        }
        SdkImpl.getInstance().showRandomApps();
    }

}
