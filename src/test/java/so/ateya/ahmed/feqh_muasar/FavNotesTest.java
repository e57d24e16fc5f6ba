/*
 * Checks the favourites and notes screens before and after marks are written straight to the
 * database. On a fresh install every tab's list shows an empty-state drawable as its background.
 * After one mark of each kind is written, each tab shows its own filled background and a row that
 * opens the right screen with that mark's id. Backgrounds are compared by the resource id
 * Robolectric records for the drawable.
 */
package so.ateya.ahmed.feqh_muasar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import so.ateya.ahmed.feqh_muasar.activies.Bab_Activity;
import so.ateya.ahmed.feqh_muasar.activies.Details;
import so.ateya.ahmed.feqh_muasar.activies.Frag_Fav;
import so.ateya.ahmed.feqh_muasar.activies.Note_Activity;
import so.ateya.ahmed.feqh_muasar.activies.Tafseer_Activity;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

/** The favourites and notes screens, empty on a fresh install and filled from the lists. */
public class FavNotesTest extends AppTest {

    static int background(RecyclerView list) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so backgrounds
        // can be compared without drawing them.
        return shadowOf(list.getBackground()).getCreatedFromResId();
    }

    @Test
    public void tabsShowTheMarkedRowsOrTheirEmptyBackground() {
        Frag_Fav favourites = open(Frag_Fav.class);
        assertEquals(R.drawable.nofav, background(tab(favourites, 0, R.id.recycler_frag_chapter_favfff)));
        assertEquals(R.drawable.nofav, background(tab(favourites, 1, R.id.recycler_frag_chapter_fav2)));
        assertEquals(R.drawable.nofav, background(tab(favourites, 2, R.id.recycler_ayah_fav)));
        Note_Activity notes = open(Note_Activity.class);
        assertEquals(R.drawable.nonote, background(tab(notes, 0, R.id.recycler_note_bab)));
        assertEquals(R.drawable.nonote, background(tab(notes, 1, R.id.recycler_note_fasl)));

        DatabaseHelper db = db();
        // One mark of each kind is written: chapter 2, bab 5 and section 14 as favourites, a note
        // on bab 6 and a note on section 18.
        db.updatefav2(2, 1);
        db.update_Babfav(5, 1);
        db.updatefav3(14, 1);
        db.setMain_Bab_Note(6, "عن العبادات ");
        db.setBab_Note(18, "القبلة ");

        // The screens are reopened so their lists are built from the rows just written.
        favourites = open(Frag_Fav.class);
        RecyclerView list = tab(favourites, 0, R.id.recycler_frag_chapter_favfff);
        assertEquals(R.drawable.b8, background(list));
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        // Each row's click passes its id under the extra its target reads: sid for a chapter, bid
        // for a bab, id for a section.
        assertEquals(2, started(favourites, Bab_Activity.class).getIntExtra("sid", 0));
        list = tab(favourites, 1, R.id.recycler_frag_chapter_fav2);
        assertEquals(R.drawable.b3, background(list));
        row(list, 0).performClick();
        assertEquals(5, started(favourites, Tafseer_Activity.class).getIntExtra("bid", 0));
        list = tab(favourites, 2, R.id.recycler_ayah_fav);
        assertEquals(R.drawable.b0, background(list));
        row(list, 0).performClick();
        assertEquals(14, started(favourites, Details.class).getIntExtra("id", 0));

        notes = open(Note_Activity.class);
        list = tab(notes, 0, R.id.recycler_note_bab);
        assertEquals(R.drawable.b3, background(list));
        assertEquals("العِبَادَاتُ وَالتِّقْنِيَةُ", text(row(list, 0), R.id.tv_row_title));
        // The note row shows the bab's title and the note exactly as stored, trailing space
        // included.
        assertEquals("عن العبادات ", text(row(list, 0), R.id.tv_row_text));
        row(list, 0).performClick();
        assertEquals(6, started(notes, Tafseer_Activity.class).getIntExtra("bid", 0));
        list = tab(notes, 1, R.id.recycler_note_fasl);
        assertEquals(R.drawable.b8, background(list));
        assertEquals("القبلة ", text(row(list, 0), R.id.tv_row_text));
        row(list, 0).performClick();
        assertEquals(18, started(notes, Details.class).getIntExtra("id", 0));
    }
}
