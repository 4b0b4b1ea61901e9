/*
 * Drives the whole app under Robolectric with native graphics. Tests launch MainActivity, click
 * views, step the main looper, and read started intents, toasts, dialogs and log lines through
 * shadows. Moves between screens are done by hand: tap clicks a list row and builds the next
 * activity from the intent that click started. back feeds the child's result to the parent. Ads
 * are counted from the showAd log lines written under the StartApp tag.
 */
package com.branetia.design;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.branetia.design.common.Utils;
import com.branetia.design.model.ArtItem;
import com.branetia.rangoli.design.festival.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    /**
     * setup runs create, start, postCreate, resume and visible, so the activity is fully on screen
     * before any check.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Idling a second of looper time lets posted work and delayed work, such as a closing
        // drawer or a dismissed snackbar, finish before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Intent click(Activity activity, int id) {
        click(activity.findViewById(id));
        // Returns and consumes the next intent the activity started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View section(Activity activity) {
        // MainActivity puts its sections in R.id.content. The other activities set their grid as
        // the whole content view, so their grid is the first child of android.R.id.content.
        return ((ViewGroup) activity.findViewById(activity instanceof MainActivity ? R.id.content : android.R.id.content)).getChildAt(0);
    }

    private static AdapterView<?> list(Activity activity) {
        return (AdapterView<?>) section(activity);
    }

    private static String title(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static <T extends Activity> T tap(Activity from, int position, Class<T> type) {
        // A null view and id 0 are enough because the adapters' click handlers read only the
        // position.
        list(from).performItemClick(null, position, 0);
        // Builds the next screen from the exact intent the click started, so the category and id
        // extras carry over.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void back(Activity to, Activity from) {
        // Hands the child's recorded result code to the parent's onActivityResult, matched by the
        // intent that started the child.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), null);
    }

    private static long ads() {
        // Counts showAd log lines. Launching may already log some, so tests take a baseline count
        // first and compare against it.
        return ShadowLog.getLogsForTag("StartApp").stream().filter(log -> log.msg.equals("showAd")).count();
    }

    @Test
    public void launchShowsCategories() {
        MainActivity main = launch();
        String shown = title(main) + ": " + list(main).getItemAtPosition(0) + ", " + list(main).getItemAtPosition(1);
        System.out.println(shown);
        assertEquals("Categories: Diwali, Flowers", shown);
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
    }

    @Test
    public void drawerSwapsSectionsAndStartsItsIntents() {
        MainActivity main = launch();
        click(main, R.id.lin_favourites);
        assertEquals("Favourites", title(main));
        click(main, R.id.lin_about);
        View about = section(main);
        assertEquals("Rangoli Design\nVersion 2.0.0", ((TextView) about).getText().toString());
        // Choosing the section that is already shown keeps the same view instead of building a new
        // one.
        click(main, R.id.lin_about);
        assertSame(about, section(main));
        long ads = ads();
        // The free-apps entry must log exactly one more showAd.
        click(main, R.id.lin_freeapps);
        assertEquals(ads + 1, ads());
        // click returns the intent each button started, so every drawer action is checked by its
        // data, action or package without opening another app.
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, click(main, R.id.lin_rate).getDataString());
        assertEquals(main.getString(R.string.facebook_page), click(main, R.id.btn_facebook).getDataString());
        assertEquals(Intent.ACTION_CHOOSER, click(main, R.id.btn_share_app).getAction());
        assertEquals("com.whatsapp", click(main, R.id.btn_whatsapp_app).getPackage());
        assertEquals(main.getString(R.string.developer_page), click(main, R.id.btn_developer).getDataString());
    }

    @Test
    public void backClosesDrawerThenReturnsToCategoriesThenOffersExit() {
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // With the drawer open, back only closes it and shows no exit dialog.
        main.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        drawer.closeDrawer(Gravity.START, false);
        click(main, R.id.lin_about);
        // recreate checks that the chosen section survives a configuration change, since the title
        // is still About afterwards.
        main = controller.recreate().get();
        assertEquals("About", title(main));
        // Back from a section other than Categories returns to Categories instead of offering to
        // exit.
        main.onBackPressed();
        assertEquals("Categories", title(main));
        // Either dialog, picked at random, closes the app through its Exit or Yes button.
        Set<CharSequence> seen = new HashSet<>();
        // The loop is capped at 100 launches, so if one dialog never appears the final size check
        // fails instead of the test looping forever.
        for (int i = 0; seen.size() < 2 && i < 100; i++) {
            main = launch();
            main.onBackPressed();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            Button exit = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            click(exit.getText().equals("Exit") ? exit : dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            assertTrue(main.isFinishing());
            // The negative button's label tells the two dialogs apart, so two distinct labels mean
            // both dialogs were shown.
            seen.add(exit.getText());
        }
        assertEquals(2, seen.size());
    }

    @Test
    public void offlineShowsSnackbarUntilOk() {
        // With no active network, getActiveNetworkInfo returns null for the app.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity main = launch();
        // Runs the work posted during launch so the snackbar is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(com.google.android.material.R.id.snackbar_text));
        // Pressing the action dismisses the snackbar. The idle inside click lets the dismissal
        // finish, so its text view is gone.
        click(main, com.google.android.material.R.id.snackbar_action);
        assertNull(main.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void browseThenFavourAndUnfavourWithAnAdAfterEachResult() {
        MainActivity main = launch();
        long ads = ads();
        // Position 1 is Flowers, as launchShowsCategories shows, and its grid holds two designs.
        ArtGridActivity grid = tap(main, 1, ArtGridActivity.class);
        assertEquals(2, list(grid).getCount());
        // At xhdpi, 120 dp is 240 pixels, read from the cell's layout params.
        assertEquals(240, list(grid).getAdapter().getView(0, null, list(grid)).getLayoutParams().width);
        ImageActivity image = tap(grid, 1, ImageActivity.class);
        assertEquals("Flowers", image.getTitle());
        click(image, R.id.btn_favourite);
        assertEquals("Unfavourite", ((TextView) image.findViewById(R.id.btn_favourite)).getText().toString());
        // Sends RESULT_OK from the image screen to the grid, which passes it on to main.
        back(grid, image);
        back(main, grid);
        click(main, R.id.lin_favourites);
        assertEquals(1, list(main).getCount());
        image = tap(main, 0, ImageActivity.class);
        click(image, R.id.btn_favourite);
        // A cancelled result must not refresh the list, so the design removed a moment ago still
        // shows until an OK result arrives.
        shadowOf(main).receiveResult(image.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals(1, list(main).getCount());
        // Only delivering the image screen's RESULT_OK makes main reload, which drops the design.
        back(main, image);
        assertEquals(0, list(main).getCount());
        // Main received three results here, two OK and one cancelled, and the test expects an ad
        // for each of them.
        assertEquals(ads + 3, ads());
    }

    @Test
    public void saveWritesWatermarkedFileOnceAndToastsFailure() throws Exception {
        // Opens the first design of the first category, which is Diwali.
        ImageActivity image = tap(tap(launch(), 0, ArtGridActivity.class), 0, ImageActivity.class);
        Bitmap design = new ArtItem("Diwali", "1").getBitmap(image);
        // The expected name joins category and id with no separator: Diwali plus 1 gives
        // Diwali1.png.
        File file = new File(Utils._BASE_PATH, "Diwali1.png");
        click(image, R.id.btn_save);
        assertEquals("Saved to " + file, ShadowToast.getTextOfLatestToast());
        // Saving again finds the file and keeps it as it is.
        assertEquals(file, Utils.onSave(new ArtItem("Diwali", "1"), design));
        byte[] png = Files.readAllBytes(file.toPath());
        // The saved PNG differs from the asset, while the view still shows the unmarked bitmap, so
        // the watermark is drawn on a separate bitmap.
        assertFalse(BitmapFactory.decodeByteArray(png, 0, png.length).sameAs(design));
        assertTrue(((BitmapDrawable) ((ImageView) image.findViewById(R.id.image)).getDrawable()).getBitmap().sameAs(design));
        // A file where the folder should be makes writing fail.
        assertTrue(file.delete() && Utils._BASE_PATH.delete() && Utils._BASE_PATH.createNewFile());
        // The write now fails and onSave returns null, which ImageActivity shows as the failure
        // toast.
        click(image, R.id.btn_save);
        assertEquals("Could not save the design", ShadowToast.getTextOfLatestToast());
        // Removes the blocking file so later runs can create the folder again.
        assertTrue(Utils._BASE_PATH.delete());
    }

    @Test
    public void dbHelperIsRebuiltAfterTerminateAndKeepsFavouritesOnce() {
        App app = App.getInstance();
        Object helper = app.getDBHelper();
        app.getDBHelper().setFavourite(new ArtItem("Diwali", "2"), true);
        app.getDBHelper().setFavourite(new ArtItem("Diwali", "2"), true);
        // onTerminate must drop the helper, so the next getDBHelper builds a new one.
        app.onTerminate();
        assertNotSame(helper, app.getDBHelper());
        // The row survives in the database file, and the duplicate add left only one row.
        assertEquals(1, app.getDBHelper().getFavourites().size());
    }
}
