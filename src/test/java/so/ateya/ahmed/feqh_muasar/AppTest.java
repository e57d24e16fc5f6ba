package so.ateya.ahmed.feqh_muasar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import so.ateya.ahmed.feqh_muasar.activies.Bab_Activity;
import so.ateya.ahmed.feqh_muasar.activies.Tafseer_Activity;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

/** Starts the app's screens as the app does: background work runs at once, then the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void runBackgroundWorkAtOnce() {
        // AsyncTasks run at once on the calling thread, so lists are loaded before any assert;
        // this must happen before a screen is opened.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static DatabaseHelper db() {
        // A new helper on each call, over the same application database the screens use.
        return new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /** Opening a chapter from the index, or a bab from a chapter. */
    static Intent chapter(int sid, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), Bab_Activity.class).putExtra("sid", sid).putExtra("stitle", title);
    }

    static Intent bab(int bid, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), Tafseer_Activity.class).putExtra("bid", bid).putExtra("btitle", title);
    }

    /** Starts the activity that the intent names and lets its loading finish. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The intent must name its class explicitly, or getComponent is null.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // Lets work posted to the main looper during setup finish before the screen is
            // returned.
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // Thrown as an AssertionError so the test fails without declaring a checked exception.
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The row at the position, after the list has been laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        idle();
        // 10000 high, so every row gets a holder; findViewHolderForAdapterPosition returns null
        // for a row that is not laid out.
        layOut(list, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the list out a phone's width wide and the given height high. */
    static void layOut(RecyclerView list, int height) {
        // EXACTLY fixes the size whatever the list asks for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** Waits for the list's filter, which runs on its own thread, to leave the expected rows. */
    static void assertRows(int expected, RecyclerView list) {
        // Up to 300 tries 10 ms apart, about three seconds, before the final assert fails.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() != expected; i++) {
            idle();
            SystemClock.sleep(10);
        }
        assertEquals(expected, list.getAdapter().getItemCount());
    }

    /** The options menu as the activity builds it into its action bar. */
    static Menu menu(AppCompatActivity activity) {
        // Each call builds a fresh menu through the activity's own onCreateOptionsMenu.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Types the query into the action bar's search box of the list. */
    static void search(AppCompatActivity activity, String query) {
        ((SearchView) menu(activity).findItem(R.id.list_search).getActionView()).setQuery(query, false);
    }

    /** The tab's list, after its page has been shown. */
    static RecyclerView tab(Activity screen, int page, int list) {
        screen.<ViewPager>findViewById(R.id.pager).setCurrentItem(page);
        // Idles after the page change so the page's views exist and its list has loaded before
        // lookup.
        idle();
        return screen.findViewById(list);
    }

    static int color(View view) {
        // Throws ClassCastException unless the background is a plain colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen that the activity started, checked to be of the given class. */
    static Intent started(Activity from, Class<?> expected) {
        // Consumes the next started intent, so each started screen can be checked only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
