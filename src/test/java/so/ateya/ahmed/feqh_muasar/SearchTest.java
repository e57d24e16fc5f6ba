/*
 * Covers the three-tab search screen. Page 0 searches section texts, page 1 bab titles and page 2
 * section titles. Each tab has its own box, button and result list. A search shows a count toast,
 * highlights the matches in each result title and fills rows that open the section or bab found.
 * The last term of each tab is shown again when the screen is reopened, and a blank term is
 * refused and not kept.
 */
package so.ateya.ahmed.feqh_muasar;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import so.ateya.ahmed.feqh_muasar.activies.ALL_Search;
import so.ateya.ahmed.feqh_muasar.activies.Details;
import so.ateya.ahmed.feqh_muasar.activies.Tafseer_Activity;

/** Search in the texts, in the bab titles and in the section titles. */
public class SearchTest extends AppTest {

    /** Types the term into the tab's box and presses its search button; returns the result list. */
    static RecyclerView search(ALL_Search screen, int page, String term) {
        // One row per page holds the ids of that tab's box, button and list, in that order.
        int[][] tabs = {{R.id.ed_search_allss, R.id.btn_search_allss, R.id.recycler_searcherss},
                {R.id.ed_search_aller, R.id.btn_search_aller, R.id.recycler_searcherer},
                {R.id.ed_search_allfsr, R.id.btn_search_allfsr, R.id.recycler_searcherfsr}};
        // The page is shown first so its views are in place before the box is filled.
        tab(screen, page, tabs[page][2]);
        screen.<EditText>findViewById(tabs[page][0]).setText(term);
        screen.findViewById(tabs[page][1]).performClick();
        return screen.findViewById(tabs[page][2]);
    }

    /** The highlighted parts of the row's title. */
    static String highlighted(View row) {
        Spanned title = (Spanned) ((TextView) row.findViewById(R.id.tv_sub_adapter_tiltle)).getText();
        StringBuilder marked = new StringBuilder();
        // Each highlighted span adds its text and a "|". Three matches in one title give
        // "البنك|البنك|البنك|".
        for (BackgroundColorSpan span : title.getSpans(0, title.length(), BackgroundColorSpan.class)) {
            marked.append(title.subSequence(title.getSpanStart(span), title.getSpanEnd(span))).append("|");
        }
        return marked.toString();
    }

    @Test
    public void searchTextBabTitlesAndSectionTitles() {
        ALL_Search screen = open(ALL_Search.class);
        RecyclerView found = search(screen, 0, "البنك");
        assertEquals(" تم العثور على 4 نتيجة بحث ", ShadowToast.getTextOfLatestToast());
        assertEquals(4, found.getAdapter().getItemCount());
        View row = row(found, 0);
        // Every occurrence of the term in the title is highlighted, not only the first.
        assertEquals("البنك|البنك|البنك|", highlighted(row));
        // likeCount shows the path chapter 》 bab 》 section, with a newline after each marker.
        assertEquals("المُعَامَلَاتُ المَالِيَّةُ المُعَاصِرَةُ 》 \nالبُيُوعُ الحَدِيثَةُ 》 \nالمرابحة للآمر بالشراء", text(row, R.id.likeCount));
        row.performClick();
        assertEquals(2, started(screen, Details.class).getIntExtra("id", 0));

        found = search(screen, 1, "البنوك");
        assertEquals(" عدد الابواب التى تحتوي على كلمة البحث 1 ", ShadowToast.getTextOfLatestToast());
        assertEquals("البنوك|", highlighted(row(found, 0)));
        row(found, 0).performClick();
        assertEquals(2, started(screen, Tafseer_Activity.class).getIntExtra("bid", 0));

        // The term is not normalised for hamza: alef without hamza finds nothing, and with hamza
        // it finds section 14.
        found = search(screen, 2, "بيع الاعضاء");
        assertEquals(0, found.getAdapter().getItemCount());
        found = search(screen, 2, "بيع الأعضاء");
        assertEquals(" عدد الابواب التى تحتوي على كلمة البحث 1 ", ShadowToast.getTextOfLatestToast());
        row(found, 0).performClick();
        assertEquals(14, started(screen, Details.class).getIntExtra("id", 0));

        screen = open(ALL_Search.class);
        // A reopened screen shows each tab's last term in its own box.
        assertEquals("البنك", text(tab(screen, 0, R.id.recycler_searcherss).getRootView(), R.id.ed_search_allss));
        assertEquals("البنوك", text(tab(screen, 1, R.id.recycler_searcherer).getRootView(), R.id.ed_search_aller));
        assertEquals("بيع الأعضاء", text(tab(screen, 2, R.id.recycler_searcherfsr).getRootView(), R.id.ed_search_allfsr));
    }

    @Test
    public void titlesMatchWithoutTheirDiacritics() {
        ALL_Search screen = open(ALL_Search.class);
        // The title's diacritics do not stop a plain term from matching, and the highlight covers
        // the matched words.
        RecyclerView found = search(screen, 2, "العقد");
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("إبرام العقد بالوسائل الحديثة", text(row(found, 0), R.id.tv_sub_adapter_tiltle));
        assertEquals("العقد|", highlighted(row(found, 0)));
        // The bab-title tab also matches a term without the title's diacritics.
        found = search(screen, 1, "نقل الأعضاء");
        assertEquals(1, found.getAdapter().getItemCount());
    }

    @Test
    public void noResultAndEmptyTermBranches() {
        ALL_Search screen = open(ALL_Search.class);
        for (int page = 0; page < 3; page++) {
            // A term with no match gives the no-results toast and an empty list.
            RecyclerView found = search(screen, page, "الميراث");
            assertEquals("لم يتم العثور على نتائج لكلمة بحثك", ShadowToast.getTextOfLatestToast());
            assertEquals(0, found.getAdapter().getItemCount());
            // The toast is cleared so the next assertion cannot pass on the earlier toast.
            ShadowToast.reset();
            // A blank term only asks for a term and leaves the list empty.
            found = search(screen, page, "   ");
            assertEquals("من فضلك ادخل كلمة البحث", ShadowToast.getTextOfLatestToast());
            assertEquals(0, found.getAdapter().getItemCount());
        }
        // The reopened screen shows the last real term, not the blank one, so a blank search is
        // not kept.
        screen = open(ALL_Search.class);
        assertEquals("الميراث", text(tab(screen, 0, R.id.recycler_searcherss).getRootView(), R.id.ed_search_allss));
    }
}
