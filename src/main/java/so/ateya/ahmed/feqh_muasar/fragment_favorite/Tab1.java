/*
 * Shows a one-column RecyclerView of BookItems returned by DatabaseHelper.getRandomBookItems2(1)
 * and drawn by Sura_Adapter. onCreateView inflates the layout, creates the helper and then calls
 * initViews_Tab1, which finds the list, loads the rows, wires the adapter and layout manager and
 * picks a background by row count. The helper, row list and adapter are static, so all Tab1
 * instances share them and each view creation replaces them.
 */
package so.ateya.ahmed.feqh_muasar.fragment_favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.adapters.Sura_Adapter;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

public class Tab1 extends Fragment {

    /**
     * Holds the fully qualified name of Sura_Adapter, not of this fragment.
     */
    public static final String LOG_TAG2 = Sura_Adapter.class.getName();
    private static Sura_Adapter sub_adapter;
    static DatabaseHelper mDBHelper;
    static List<BookItems> mProductList;
    private RecyclerView recycler_frag_chapter_fav;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Any exception during setup is caught and ignored, so a failed inflation returns the
        // previous rootView, or null on the first call.
        try {
            setHasOptionsMenu(true);
            rootView = inflater.inflate(R.layout.tab1, container, false);
            // The helper has to exist before initViews_Tab1 runs, because that method queries it.
            mDBHelper = new DatabaseHelper(rootView.getContext());
            initViews_Tab1();
        } catch (Exception e) {
        }
        return rootView;
    }

    private void initViews_Tab1() {
        try {
            recycler_frag_chapter_fav = rootView.findViewById(R.id.recycler_frag_chapter_favfff);
            recycler_frag_chapter_fav.setHasFixedSize(true);
            mProductList = mDBHelper.getRandomBookItems2(1);
            sub_adapter = new Sura_Adapter(rootView.getContext(), mProductList);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(rootView.getContext(), 1);
            recycler_frag_chapter_fav.setLayoutManager(mLayoutManager);
            recycler_frag_chapter_fav.setItemAnimator(new DefaultItemAnimator());
            recycler_frag_chapter_fav.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();
            // Any rows at all give the b8 background, while zero rows give the nofav drawable.
            if (mProductList.size() > 0) {
                recycler_frag_chapter_fav.setBackgroundResource(R.drawable.b8);
            } else {
                recycler_frag_chapter_fav.setBackgroundResource(R.drawable.nofav);
            }
        } catch (Exception e) {
        }

    }
}
