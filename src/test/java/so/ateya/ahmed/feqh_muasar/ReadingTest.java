/*
 * Covers reading the book and the controls around it. One test walks index → chapter → bab →
 * section and checks counts, titles and the extras passed along. Others cover the filter in the
 * action bar's search box, the list-style dialog and its stored choice, the options-menu entries,
 * and the screen that lists every section. Style choices are kept in SharedPreferences, so a
 * reopened screen shows the last choice.
 */
package so.ateya.ahmed.feqh_muasar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import so.ateya.ahmed.feqh_muasar.activies.ALL_Search;
import so.ateya.ahmed.feqh_muasar.activies.Bab_Activity;
import so.ateya.ahmed.feqh_muasar.activies.Details;
import so.ateya.ahmed.feqh_muasar.activies.Frag_Fav;
import so.ateya.ahmed.feqh_muasar.activies.MainActivity;
import so.ateya.ahmed.feqh_muasar.activies.Note_Activity;
import so.ateya.ahmed.feqh_muasar.activies.Sura_Activity;
import so.ateya.ahmed.feqh_muasar.activies.Tafseer_Activity;
import so.ateya.ahmed.feqh_muasar.activies.Tashkeel;

/** Reading the book: index › chapter › bab › section, the lists' search box, styles and menus. */
public class ReadingTest extends AppTest {

    @Test
    public void indexChapterBabSection() {
        Sura_Activity index = open(Sura_Activity.class);
        RecyclerView chapters = index.findViewById(R.id.recycler_sura);
        assertEquals(3, chapters.getAdapter().getItemCount());
        // Row 1 of the index opens the medicine chapter, which the next screen confirms by its
        // trimmed action bar title.
        row(chapters, 1).performClick();

        Bab_Activity chapter = open(started(index, Bab_Activity.class));
        assertEquals("الطب والتداوي", chapter.getSupportActionBar().getTitle().toString().trim());
        RecyclerView babs = chapter.findViewById(R.id.recycler_tafseerbbb);
        assertEquals(2, babs.getAdapter().getItemCount());
        assertEquals("أحكام الدواء والعلاج", text(row(babs, 0), R.id.tv_sub_adapter_tiltle));
        row(babs, 0).performClick();

        Tafseer_Activity bab = open(started(chapter, Tafseer_Activity.class));
        assertEquals("أحكام الدواء والعلاج", bab.getSupportActionBar().getTitle().toString().trim());
        RecyclerView sections = bab.findViewById(R.id.recycler_tafseer);
        assertEquals(3, sections.getAdapter().getItemCount());
        // bab_num counts from 1, so row 1 shows "2". likeCount shows the title of the bab the
        // section belongs to.
        assertEquals("2", text(row(sections, 1), R.id.bab_num));
        assertEquals("الدواء المشتمل على الجيلاتين", text(row(sections, 1), R.id.tv_sub_adapter_tiltle));
        assertEquals("أحكام الدواء والعلاج", text(row(sections, 1), R.id.likeCount));
        row(sections, 1).performClick();

        Details details = open(started(bab, Details.class));
        // Details' views are looked up through the window's decor view.
        assertEquals("الدواء المشتمل على الجيلاتين", text(details.getWindow().getDecorView(), R.id.tv_details_title));
        assertTrue(text(details.getWindow().getDecorView(), R.id.tv_details_text).startsWith("بعض كبسولات الدواء"));
    }

    @Test
    public void searchBoxKeepsTitlesHoldingTheTextWithoutDiacritics() {
        Sura_Activity index = open(Sura_Activity.class);
        RecyclerView chapters = index.findViewById(R.id.recycler_sura);
        // A term without diacritics matches a title that has them. assertRows waits because the
        // filter runs on its own thread.
        search(index, "المالية");
        assertRows(1, chapters);
        assertEquals("المُعَامَلَاتُ المَالِيَّةُ المُعَاصِرَةُ", text(row(chapters, 0), R.id.tv_sub_adapter_tiltle));
        search(index, "");
        assertRows(3, chapters);

        // the filtered rows are the chapter's babs, also after another chapter was opened
        Bab_Activity chapter = open(chapter(1, "المعاملات"));
        // Opening chapter 2 afterwards must not change which rows chapter 1's filter works on.
        open(chapter(2, "الطب والتداوي"));
        RecyclerView babs = chapter.findViewById(R.id.recycler_tafseerbbb);
        search(chapter, "البيوع");
        assertRows(1, babs);
        assertEquals("البُيُوعُ الحَدِيثَةُ", text(row(babs, 0), R.id.tv_sub_adapter_tiltle));
        // An empty query brings back every row of the list.
        search(chapter, "");
        assertRows(3, babs);

        Tafseer_Activity bab = open(bab(1, "البيوع"));
        open(bab(2, "البنوك"));
        RecyclerView sections = bab.findViewById(R.id.recycler_tafseer);
        search(bab, "التقسيط");
        assertRows(1, sections);
        // A term found nowhere leaves the list empty.
        search(bab, "غير موجود");
        assertRows(0, sections);
    }

    static void chooseStyle(AppCompatActivity activity, int button) {
        // The menu item opens the style dialog, and pressing any style button must close it.
        shadowOf(activity).clickMenuItem(R.id.menu_change_list);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(button).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void chosenStyleStaysAndAStoredStyleOutOfRangeFallsBack() {
        Sura_Activity index = open(Sura_Activity.class);
        RecyclerView chapters = index.findViewById(R.id.recycler_sura);
        // The default style gives white rows. The style chosen next turns the list into a
        // two-column grid with another colour.
        assertEquals(Color.WHITE, color(row(chapters, 0)));
        chooseStyle(index, R.id.btn_list_tree5);
        assertEquals(2, ((GridLayoutManager) chapters.getLayoutManager()).getSpanCount());
        assertEquals(Color.parseColor("#250033"), color(row(chapters, 0)));
        // Reopening the index keeps both the grid and the colour, so the choice was stored.
        index = open(Sura_Activity.class);
        chapters = index.findViewById(R.id.recycler_sura);
        assertEquals(2, ((GridLayoutManager) chapters.getLayoutManager()).getSpanCount());
        assertEquals(Color.parseColor("#250033"), color(row(chapters, 0)));

        Bab_Activity chapter = open(chapter(1, "المعاملات"));
        chooseStyle(chapter, R.id.btn_list_color4);
        chapter = open(chapter(1, "المعاملات"));
        assertEquals(Color.parseColor("#d1bea0"), color(row(chapter.findViewById(R.id.recycler_tafseerbbb), 0)));

        // only styles 1 to 5 exist on the babs and sections lists
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the next screen reads the value 7 that lies outside the
        // allowed styles. The babs list then falls back to one colour and the sections list to
        // white.
        app.getSharedPreferences("myprefcont2", Context.MODE_PRIVATE).edit().putInt("mycount3", 7).putInt("mycount2", 7).commit();
        chapter = open(chapter(1, "المعاملات"));
        assertEquals(Color.parseColor("#93d9ca"), color(row(chapter.findViewById(R.id.recycler_tafseerbbb), 0)));
        Tafseer_Activity bab = open(bab(1, "البيوع"));
        assertEquals(Color.WHITE, color(row(bab.findViewById(R.id.recycler_tafseer), 0)));
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        // Each of the three screens carries the same menu. Every entry must start its expected
        // screen or intent.
        for (Activity screen : new Activity[]{open(Sura_Activity.class), open(chapter(1, "المعاملات")), open(bab(1, "البيوع"))}) {
            Class<?>[] targets = {Frag_Fav.class, ALL_Search.class, Note_Activity.class, MainActivity.class};
            int[] items = {R.id.menu_fav, R.id.menu_search, R.id.menu_remark, R.id.menu_home};
            for (int i = 0; i < items.length; i++) {
                shadowOf(screen).clickMenuItem(items[i]);
                started(screen, targets[i]);
            }
            shadowOf(screen).clickMenuItem(R.id.menu_share);
            Intent share = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", send.getType());
            // Share starts a chooser around a plain-text send whose text ends with the store
            // details query for the app's package.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=so.ateya.ahmed.feqh_muasar"));
            shadowOf(screen).clickMenuItem(R.id.menu_like);
            // Like opens the store's market page for the app. Apps opens a developer page on the
            // store's web site.
            assertEquals("market://details?id=so.ateya.ahmed.feqh_muasar", shadowOf(screen).getNextStartedActivity().getDataString());
            shadowOf(screen).clickMenuItem(R.id.menu_apps);
            assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        }
        Sura_Activity index = open(Sura_Activity.class);
        // Back on the index starts the home screen rather than only finishing.
        index.onBackPressed();
        started(index, MainActivity.class);
    }

    @Test
    public void allSectionsListsEverySectionWithItsText() {
        Tashkeel all = open(Tashkeel.class);
        RecyclerView sections = all.findViewById(R.id.recycler_details);
        // The all-sections screen lists all 21 sections, each with its title and the start of its
        // text.
        assertEquals(21, sections.getAdapter().getItemCount());
        assertEquals("البَيْعُ بِالتَّقْسِيطِ", text(row(sections, 0), R.id.tv_row_title));
        assertTrue(text(row(sections, 0), R.id.tv_row_text).startsWith("البيع بالتقسيط"));
    }
}
