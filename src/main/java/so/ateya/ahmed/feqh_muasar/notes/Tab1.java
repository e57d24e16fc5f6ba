/*
 * Shows a one-column list of the bab-level notes read from the local database, with
 * Bab_Note_Adapter binding the rows. onCreateView inflates the layout, builds a DatabaseHelper,
 * loads the notes, wires the RecyclerView to the adapter, and then picks the list background by
 * whether any notes came back. The mProductList field carries the loaded result from the loading
 * block to the background block.
 */
package so.ateya.ahmed.feqh_muasar.notes;

import android.content.Context;
import android.net.ConnectivityManager;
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
import so.ateya.ahmed.feqh_muasar.adapters.Bab_Note_Adapter;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

/**
 * Fragment for the bab notes tab; all of its state is set up in onCreateView.
 */
public class Tab1 extends Fragment {

    View rootView;
    Bab_Note_Adapter sub_adapter;
    DatabaseHelper mDBHelper;
    RecyclerView recycler_alltabs;
    List<BookItems> mProductList;
    /**
     * The log tag is named after the adapter class rather than this fragment.
     */
    public static final String LOG_TAG2 = Bab_Note_Adapter.class.getName();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // infalting our fragment views
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.tab_note_bab,container,false);

        // intializing database
        mDBHelper = new DatabaseHelper(rootView.getContext());

        recycler_alltabs=rootView.findViewById(R.id.recycler_note_bab);


            // Any exception while loading or binding is logged here, and the fragment still
            // returns its view, just with an empty list.
            try{

                // The notes must be read first, because the adapter is built from this list and
                // the size check further down reads the same field.
                mProductList=mDBHelper.getBab_AllNote();
                sub_adapter=new Bab_Note_Adapter(rootView.getContext(), mProductList);

                recycler_alltabs.setHasFixedSize(true);
                // A span count of 1 makes the grid lay its rows out as a single column.
                recycler_alltabs.setLayoutManager(new GridLayoutManager(rootView.getContext(),1));
                recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                recycler_alltabs.setAdapter(sub_adapter);
                sub_adapter.notifyDataSetChanged();
            }
            catch (Exception  e){
                Log.e(LOG_TAG2, "the babs' notes could not be listed", e);
            }

        // If loading failed, mProductList is still null, so size() throws here and the empty catch
        // leaves the RecyclerView with neither background.
        try{
            // Example: three notes give the b3 background, and zero notes give the nonote image
            // instead.
            if (mProductList.size()>0){

                recycler_alltabs.setBackgroundResource(R.drawable.b3);

            } else {
                recycler_alltabs.setBackgroundResource(R.drawable.nonote);


            }
        }
        catch (Exception e){


        }


        return rootView;
    }

    private boolean isNetworkAvailable( Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when an active network exists and reports itself connected; a null
        // active network returns false without making the second call.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }


}
