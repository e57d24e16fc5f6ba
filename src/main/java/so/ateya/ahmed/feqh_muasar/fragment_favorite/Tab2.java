/*
 * Shows a one-column RecyclerView of BookItems from DatabaseHelper.getBabFav(1), drawn by
 * Bab_Adapter. onCreateView inflates the layout, looks up the list view and creates the helper,
 * then initViews_Tab2 loads the rows and wires the adapter. Back in onCreateView the list
 * background is chosen by row count. The helper, row list and adapter are static, so every
 * instance shares them. copyDatabase streams a bundled asset into a fixed databases path.
 */
package so.ateya.ahmed.feqh_muasar.fragment_favorite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.adapters.Bab_Adapter;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

public class Tab2 extends Fragment {


    /**
     * Holds the fully qualified name of Bab_Adapter, not of this fragment.
     */
    public static final String LOG_TAG2 = Bab_Adapter.class.getName();
    private static Bab_Adapter sub_adapter;
    static DatabaseHelper mDBHelper;
    static List<BookItems> mProductList;
    private RecyclerView recycler_frag_chapter_fav;
    View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            setHasOptionsMenu(true);
            rootView = inflater.inflate(R.layout.tab2, container, false);
            // The RecyclerView field is set here, before initViews_Tab2, because that method uses
            // it straight away.
            recycler_frag_chapter_fav = rootView.findViewById(R.id.recycler_frag_chapter_fav2);
            mDBHelper = new DatabaseHelper(rootView.getContext());
            initViews_Tab2();

            // This check runs after initViews_Tab2 because it reads the list that call assigns.
            // One or more rows give b3, and zero rows give nofav.
            if (mProductList.size() > 0) {
                recycler_frag_chapter_fav.setBackgroundResource(R.drawable.b3);
            } else {
                recycler_frag_chapter_fav.setBackgroundResource(R.drawable.nofav);
            }


        } catch (Exception e) {
        }
        return rootView;
    }


    private void initViews_Tab2() {
        try {
            recycler_frag_chapter_fav.setHasFixedSize(true);
            // If this query throws, the catch below leaves the static list as an earlier instance
            // left it.
            mProductList = mDBHelper.getBabFav(1);

            sub_adapter = new Bab_Adapter(rootView.getContext(), mProductList);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(rootView.getContext(), 1);
            recycler_frag_chapter_fav.setLayoutManager(mLayoutManager);
            recycler_frag_chapter_fav.setItemAnimator(new DefaultItemAnimator());
            recycler_frag_chapter_fav.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

    }


    /**
     * Copies the asset sample.sqlite to a fixed path and returns true on success. On any exception
     * it shows the message in a long toast and returns false.
     */
    private boolean copyDatabase(Context context) {
        try {
            InputStream inputStream = context.getAssets().open("sample.sqlite");
            String outFileName = "/data/data/so.ateya.ahmed.feqh_muasar/databases/sample.sqlite";
            OutputStream outputStream = new FileOutputStream(outFileName);
            byte[] buff = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop. Only len bytes are written,
            // so a short final chunk, such as 300 of 1024 bytes, adds no stale bytes.
            while ((len = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, len);
            }
            outputStream.flush();
            outputStream.close();
            return true;
        } catch (Exception e) {
            Toast.makeText(rootView.getContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
