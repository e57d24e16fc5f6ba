/*
 * Checks the home screen. Its five entries are split over two ListViews, three in the first and
 * two in the second. The test prints every entry and then clicks each one in turn, checking which
 * screen each click starts and that the screen opens.
 */
package so.ateya.ahmed.feqh_muasar;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;

import so.ateya.ahmed.feqh_muasar.activies.ALL_Search;
import so.ateya.ahmed.feqh_muasar.activies.Frag_Fav;
import so.ateya.ahmed.feqh_muasar.activies.MainActivity;
import so.ateya.ahmed.feqh_muasar.activies.Note_Activity;
import so.ateya.ahmed.feqh_muasar.activies.Sura_Activity;
import so.ateya.ahmed.feqh_muasar.activies.Tashkeel;
import so.ateya.ahmed.feqh_muasar.listview.DataModel;
import so.ateya.ahmed.feqh_muasar.listview.DataModel2;

/** The start: the home screen shows its five entries, and each opens its screen. */
public class MainActivityTest extends AppTest {

    @Test
    public void homeListsFiveEntriesAndEachOpensItsScreen() {
        MainActivity home = open(MainActivity.class);
        ListView list = home.findViewById(R.id.list_main);
        ListView list2 = home.findViewById(R.id.list_main2);
        // The printed list is only output. The count and the targets are what get asserted.
        System.out.println("Home screen of " + home.getTitle() + ":");
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + ((DataModel) list.getItemAtPosition(i)).getFeature());
        }
        for (int i = 0; i < list2.getCount(); i++) {
            System.out.println("  " + ((DataModel2) list2.getItemAtPosition(i)).getFeature());
        }

        // The targets follow the entries' order across both lists, the first three in list and the
        // rest in list2.
        Class<?>[] screens = {Sura_Activity.class, ALL_Search.class, Frag_Fav.class, Note_Activity.class, Tashkeel.class};
        assertEquals(screens.length, list.getCount() + list2.getCount());
        for (int i = 0; i < screens.length; i++) {
            ListView l = i < 3 ? list : list2;
            // For example, i = 3 clicks position 0 of list2 and i = 4 clicks position 1.
            int p = i < 3 ? i : i - 3;
            // performItemClick needs a view, so a fresh one is built from the adapter for that
            // position.
            l.performItemClick(l.getAdapter().getView(p, null, l), p, p);
            // Opening each started intent shows that its screen can be created and loaded.
            open(started(home, screens[i]));
        }
    }
}
