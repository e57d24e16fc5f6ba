/*
 * Shows the fasl-level notes from the local database as a one-column list bound by Note_Adapter.
 * The background is b8 when notes exist and nonote when there are none. The whole setup sits in
 * one outer try, with an inner try around only loading and binding, so a failed load is logged by
 * the inner catch and the size check that follows falls through to the outer catch.
 */
package so.ateya.ahmed.feqh_muasar.notes;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.adapters.Note_Adapter;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

public class Tab2 extends Fragment {

    View rootView;
    Note_Adapter sub_adapter;
    DatabaseHelper mDBHelper;
    RecyclerView recycler_alltabs;
    List<BookItems> mProductList;

    public static final String LOG_TAG2 = Note_Adapter.class.getName();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // infalting our fragment view
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.tab_note_fasl,container,false);


        try {
                mDBHelper = new DatabaseHelper(rootView.getContext());

                recycler_alltabs = rootView.findViewById(R.id.recycler_note_fasl);

                try{

                    // Both the adapter and the background check below read the list assigned here.
                    mProductList = mDBHelper.getFasl_AllNote();

                    sub_adapter = new Note_Adapter(rootView.getContext(), mProductList);

                    recycler_alltabs.setHasFixedSize(true);
                    // A span of 1 gives a plain single-column list.
                    recycler_alltabs.setLayoutManager(new GridLayoutManager(rootView.getContext(), 1));
                    recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                    recycler_alltabs.setAdapter(sub_adapter);
                    sub_adapter.notifyDataSetChanged();
                }
                catch (Exception e){
                    Log.e(LOG_TAG2, "the sections' notes could not be listed", e);
                }


                // This check sits outside the inner try, so a null list left by a failed load
                // throws here and is logged by the outer catch instead of setting a background.
                if (mProductList.size()>0){

                    recycler_alltabs.setBackgroundResource(R.drawable.b8);

                } else {
                    recycler_alltabs.setBackgroundResource(R.drawable.nonote);
                    }
        }

                catch(Exception sd) {
                    Log.e(LOG_TAG2, "the notes tab could not be set up", sd);
                }


        return rootView;
    }


}
