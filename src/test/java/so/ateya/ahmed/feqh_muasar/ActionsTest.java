/*
 * Exercises the actions on a row of the book's lists: the note dialog, the favourite star, sharing
 * and copying. The static helpers each press one of a row's buttons and read back what the app
 * produced. That is the latest AlertDialog, the send intent wrapped in the next started chooser,
 * or the clipboard's primary clip. The tests then check stored state through a fresh
 * DatabaseHelper from db(), and they reopen screens to see that a mark was saved and not only
 * drawn. scrollDownAndBack checks that recycled row views show the star of the position they are
 * bound to.
 */
package so.ateya.ahmed.feqh_muasar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;

import java.util.function.IntPredicate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import so.ateya.ahmed.feqh_muasar.activies.ALL_Search;
import so.ateya.ahmed.feqh_muasar.activies.Bab_Activity;
import so.ateya.ahmed.feqh_muasar.activies.Frag_Fav;
import so.ateya.ahmed.feqh_muasar.activies.Sura_Activity;
import so.ateya.ahmed.feqh_muasar.activies.Tafseer_Activity;

/** The actions on rows: note, favourite, share and copy. */
public class ActionsTest extends AppTest {

    /** Opens the row's note dialog, types the text and presses the button. */
    static AlertDialog note(View row, String typed, int button) {
        // The note icon has to be clicked first: getLatestAlertDialog returns whichever dialog was
        // shown last, so it only finds this row's dialog after the click.
        row.findViewById(R.id.note_bab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // A null text leaves the box as the app filled it, so a delete or cancel acts on the note
        // already stored.
        if (typed != null) {
            ((EditText) dialog.findViewById(R.id.mynote)).setText(typed);
        }
        // The dialog is returned whether or not the button closed it, so callers can assert on
        // isShowing.
        dialog.findViewById(button).performClick();
        return dialog;
    }

    /**
     * Opens the note dialog only to read what the app prefilled. The text is trimmed because saved
     * notes are stored with a trailing space, as the delete test shows.
     */
    static String noteShown(View row) {
        row.findViewById(R.id.note_bab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        String shown = ((EditText) dialog.findViewById(R.id.mynote)).getText().toString().trim();
        // Cancelling is asserted to close the dialog, so a later getLatestAlertDialog is not
        // confused with this one still on screen.
        dialog.findViewById(R.id.btn_cancelnote).performClick();
        assertFalse(dialog.isShowing());
        return shown;
    }

    static String shared(Activity screen, View row) {
        row.findViewById(R.id.share_ayah).performClick();
        // getNextStartedActivity takes the entry off the queue, so each call reads exactly one
        // started chooser.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The shared text is on the send intent that the chooser carries under EXTRA_INTENT, not
        // on the chooser itself.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    static String copied(View row) {
        row.findViewById(R.id.copy_ayah).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Item 0 of the application clipboard's primary clip is expected to be set by the copy
        // click; with no clip the call fails.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static MaterialFavoriteButton star(View row) {
        return row.findViewById(R.id.fav_sub_adapter);
    }

    /**
     * Scrolls the list, in a window a row or two high, to its end and back, so that rows are
     * reused for others; at each step the star of each row shown must be lit only where expected.
     */
    static void scrollDownAndBack(RecyclerView list, IntPredicate lit) {
        // A window 300 high, against 10000 in row(), keeps only a row or two attached, so
        // scrolling forces RecyclerView to rebind reused views to other positions.
        layOut(list, 300);
        // The list first scrolls down 100 at a time until it can go no further, then back up until
        // it reaches the top.
        for (int dy : new int[]{100, -100}) {
            while (list.canScrollVertically(dy)) {
                list.scrollBy(0, dy);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // getChildAdapterPosition maps each attached view to the position it is bound
                    // to now, which changes as views are reused.
                    int position = list.getChildAdapterPosition(list.getChildAt(i));
                    assertEquals("row " + position, lit.test(position), star(list.getChildAt(i)).isFavorite());
                }
            }
        }
    }

    @Test
    public void noteStarShareAndCopyOnASection() {
        Tafseer_Activity bab = open(bab(1, "البيوع"));
        RecyclerView sections = bab.findViewById(R.id.recycler_tafseer);
        View row = row(sections, 0);

        // On a fresh install the first section of bab 1 has no note, so the box opens empty.
        assertEquals("", noteShown(row));
        note(row, "ملاحظتي", R.id.btn_savenote);
        assertEquals("تم حفظ ملاحظتك على هذا الفصل", ShadowToast.getTextOfLatestToast());
        assertEquals("ملاحظتي", noteShown(row));

        // Only row 0 is starred. Reopening the bab shows row 0 lit and row 1 unlit, so the star
        // belongs to the section, not to the whole bab.
        star(row).performClick();
        bab = open(bab(1, "البيوع"));
        assertTrue(star(row(bab.findViewById(R.id.recycler_tafseer), 0)).isFavorite());
        assertFalse(star(row(bab.findViewById(R.id.recycler_tafseer), 1)).isFavorite());
        Frag_Fav favourites = open(Frag_Fav.class);
        // Page 2 of the favourites pager holds the starred sections.
        favourites.<androidx.viewpager.widget.ViewPager>findViewById(R.id.pager).setCurrentItem(2);
        RecyclerView favSections = favourites.findViewById(R.id.recycler_ayah_fav);
        assertEquals(1, favSections.getAdapter().getItemCount());
        assertEquals("البَيْعُ بِالتَّقْسِيطِ", text(row(favSections, 0), R.id.tv_sub_adapter_tiltle));

        // The shared text is the section title, a newline and then the body. Copying gives the
        // same string, and the copy toast begins with a space.
        String text = shared(bab, row);
        assertTrue(text.startsWith("البَيْعُ بِالتَّقْسِيطِ\n"));
        assertTrue(text.contains("البيع بالتقسيط أن يشتري"));
        assertEquals(text, copied(row));
        assertEquals(" تم نسخ البَيْعُ بِالتَّقْسِيطِ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void starsStayWithTheirOwnRowsWhileAListScrolls() {
        ALL_Search search = open(ALL_Search.class);
        // Pages 0 and 1 star their first result. Page 2 runs after page 0 and is not clicked, yet
        // row 0 must be lit there, because its first result is the section already starred from
        // page 0.
        for (int page : new int[]{0, 2, 1}) {
            RecyclerView found = SearchTest.search(search, page, "ل");
            if (page != 2) {
                star(row(found, 0)).performClick();
            }
            scrollDownAndBack(found, position -> position == 0);
        }
        // Exactly one section and one bab favourite are stored, so no other row's star was lit by
        // a reused view.
        assertEquals(1, db().getRandomBookItems3(1).size());
        assertEquals(1, db().getBabFav(1).size());

        // All 21 sections, as many as the all-sections screen lists, are marked straight in the
        // database so the favourites list is long enough to scroll.
        for (int id = 1; id <= 21; id++) {
            db().updatefav3(id, 1);
        }
        RecyclerView favSections = tab(open(Frag_Fav.class), 2, R.id.recycler_ayah_fav);
        // After row 0 is unstarred it stays in the list with its star off, so every other position
        // must stay lit. The database then holds 21 - 1 = 20 favourites.
        star(row(favSections, 0)).performClick();
        scrollDownAndBack(favSections, position -> position != 0);
        assertEquals(20, db().getRandomBookItems3(1).size());
    }

    static Context screenOf(Dialog dialog) {
        // The dialog's context wraps the screen that built it, so unwrapping one level gives that
        // activity.
        return ((ContextWrapper) dialog.getContext()).getBaseContext();
    }

    @Test
    public void aSectionsNoteOpensOnItsOwnScreenAfterFavouritesBuiltSectionRows() {
        // Building the favourites' section rows after the bab screen must not move the bab's note
        // dialog onto the favourites screen. assertSame checks the dialog still belongs to the
        // bab.
        Tafseer_Activity bab = open(bab(1, "البيوع"));
        tab(open(Frag_Fav.class), 2, R.id.recycler_ayah_fav);
        assertSame(bab, screenOf(note(row(bab.findViewById(R.id.recycler_tafseer), 0), null, R.id.btn_cancelnote)));
    }

    @Test
    public void emptyNoteIsRefusedAndDeleteClearsTheStoredNote() {
        Tafseer_Activity bab = open(bab(2, "البنوك"));
        View row = row(bab.findViewById(R.id.recycler_tafseer), 0);
        // A note made only of spaces is refused: the toast shows, the dialog stays open and the
        // note stored under 4 (the first section of bab 2, as this test reads it) stays null.
        AlertDialog dialog = note(row, "   ", R.id.btn_savenote);
        assertEquals("لم تقم بتدوين ملاحظتك", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(db().getBab_Note(4).getNote());
        // Delete with an empty box and no stored note only shows the nothing-to-delete toast.
        note(row, "", R.id.btn_delete_note);
        assertEquals("لا توجد ملاحظة لاجراء عملية الحذف", ShadowToast.getTextOfLatestToast());

        note(row, "للمراجعة", R.id.btn_savenote);
        // The saved note is stored with a trailing space after the typed text.
        assertEquals("للمراجعة ", db().getBab_Note(4).getNote());
        // Delete acts on the prefilled note, closes the dialog and sets the stored note back to
        // null.
        dialog = note(row, null, R.id.btn_delete_note);
        assertEquals("تم حذف الملاحظة", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(db().getBab_Note(4).getNote());
    }

    @Test
    public void babRowsCarryTheWholeBabAndItsOwnNoteAndStar() {
        ALL_Search search = open(ALL_Search.class);
        // The bab-title search tab gives a row that stands for a whole bab.
        search.<EditText>findViewById(R.id.ed_search_aller).setText("البنوك");
        search.findViewById(R.id.btn_search_aller).performClick();
        View row = row(search.findViewById(R.id.recycler_searcherer), 0);

        String text = shared(search, row);
        assertEquals(text, copied(row));
        // The shared text holds the bab's sections in order: the three titles must be found at
        // increasing indexes.
        int first = text.indexOf("الفَوَائِدُ المَصْرِفِيَّةُ"), second = text.indexOf("بطاقات الائتمان"), third = text.indexOf("الحِسَابُ الجَارِي");
        assertTrue(first >= 0 && first < second && second < third);

        // A bab note goes to the bab table under bab 2, again with a trailing space, and delete
        // clears it to null.
        note(row, "باب مهم", R.id.btn_savenote);
        assertEquals("باب مهم ", db().getMain_Bab_Note(2).getBnote());
        assertEquals("باب مهم", noteShown(row));
        note(row, null, R.id.btn_delete_note);
        assertNull(db().getMain_Bab_Note(2).getBnote());

        // Each click toggles the bab's favourite flag, first to 1 and then back to 0.
        star(row).performClick();
        assertEquals(1, db().getBabItemsfav(2).getBfav());
        star(row).performClick();
        assertEquals(0, db().getBabItemsfav(2).getBfav());
    }

    @Test
    public void starsOnTheIndexAndOnAChaptersBabsAreStoredAndListed() {
        Sura_Activity index = open(Sura_Activity.class);
        // Starring row 2 of the index sets chapter 3's flag, and row 1 of chapter 1 sets bab 2's
        // flag.
        star(row(index.findViewById(R.id.recycler_sura), 2)).performClick();
        Bab_Activity chapter = open(chapter(1, "المعاملات"));
        star(row(chapter.findViewById(R.id.recycler_tafseerbbb), 1)).performClick();
        assertEquals(1, db().getChapterTitle(3).getSfav());
        assertEquals(1, db().getBabItemsfav(2).getBfav());

        // Reopening the chapter shows the bab still lit, so the flag is read back from the
        // database.
        chapter = open(chapter(1, "المعاملات"));
        assertTrue(star(row(chapter.findViewById(R.id.recycler_tafseerbbb), 1)).isFavorite());
        Frag_Fav favourites = open(Frag_Fav.class);
        RecyclerView favChapters = favourites.findViewById(R.id.recycler_frag_chapter_favfff);
        assertEquals(1, favChapters.getAdapter().getItemCount());
        assertEquals("التِّقْنِيَةُ وَوَسَائِلُ الاتِّصَالِ", text(row(favChapters, 0), R.id.tv_sub_adapter_tiltle));
        // The favourite babs are on another page of the same pager. Its list is found without
        // turning the page.
        RecyclerView favBabs = favourites.findViewById(R.id.recycler_frag_chapter_fav2);
        assertEquals(1, favBabs.getAdapter().getItemCount());

        // Unstarring a chapter from the favourites screen clears its flag in the database.
        star(row(favChapters, 0)).performClick();
        assertEquals(0, db().getChapterTitle(3).getSfav());
    }
}
