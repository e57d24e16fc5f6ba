/*
 * Searches fasl entries through DatabaseHelper.searchfasl and lists the results in one column with
 * FasalSearch_Adapter, passing the query along. The search button works only after the MyAsyncTask
 * onSuccess callback has installed its click listener. Each search shows the result count in a
 * toast and saves the query under "facebook_id3" in the activity's private preferences, which
 * onCreateView reads back into the search box.
 */
package so.ateya.ahmed.feqh_muasar.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.adapters.FasalSearch_Adapter;
import so.ateya.ahmed.feqh_muasar.adapters.MyAsyncTask;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

public class Tab3 extends Fragment {
    View rootView;
    /**
     * The field is static, so the last query is shared across instances of this class and becomes
     * the fallback when the saved text is restored.
     */
    static  String result;
    EditText ed_search;
    FasalSearch_Adapter sub_adapter;

    MDToast mdToast;
    DatabaseHelper mDBHelper;
    RecyclerView recycler_alltabs;
    List<BookItems> mProductList;
    Button btn_search;
    public static final String LOG_TAG2 = FasalSearch_Adapter.class.getName();
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // infalting our fragment view
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.search_fasl,container,false);

        try {


            // intializing database
            mDBHelper = new DatabaseHelper(rootView.getContext());

            recycler_alltabs = rootView.findViewById(R.id.recycler_searcherfsr);
            btn_search = rootView.findViewById(R.id.btn_search_allfsr);
            ed_search = rootView.findViewById(R.id.ed_search_allfsr);

            try {


                MyAsyncTask task = new MyAsyncTask(rootView.getContext());
                // Only onSuccess attaches the click listener. onError does nothing, so in that
                // case the button stays inert.
                task.setmCallBack(new MyAsyncTask.MyAsyncCallBack() {
                    @Override
                    public void onSuccess(String response) {

                        btn_search.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // The input is trimmed so that a query made only of spaces takes
                                // the empty branch and shows the warning toast.
                                result=ed_search.getText().toString().trim();




                                // check if text view is empty or not
                                if ( result.isEmpty()){

                                    mdToast = MDToast.makeText(rootView.getContext(),"من فضلك ادخل كلمة البحث", MDToast.LENGTH_SHORT,MDToast.TYPE_WARNING);
                                    mdToast.show();


                                }else{

                                    try{
                                        // Example: 5 matches give a count of 5 and the success
                                        // toast. Zero matches give the info toast, and the empty
                                        // list is still bound, so old results are cleared.
                                        mProductList=mDBHelper.searchfasl(result);
                                        int count = mProductList.size();
                                        if (count>0) {


                                            mdToast = MDToast.makeText(rootView.getContext()," عدد الابواب التى تحتوي على كلمة البحث "+count + " ", MDToast.LENGTH_SHORT,MDToast.TYPE_SUCCESS);
                                            mdToast.show();
                                        } else {


                                            mdToast = MDToast.makeText(rootView.getContext(),"لم يتم العثور على نتائج لكلمة بحثك", MDToast.LENGTH_SHORT,MDToast.TYPE_INFO);
                                            mdToast.show();

                                        }



                                        // A fresh adapter for each search replaces the previous
                                        // results and carries the query.
                                        sub_adapter = new FasalSearch_Adapter(rootView.getContext(), mProductList,result);
                                        recycler_alltabs.setHasFixedSize(true);
                                        recycler_alltabs.setLayoutManager(new GridLayoutManager(rootView.getContext(), 1));
                                        recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                                        recycler_alltabs.setAdapter(sub_adapter);
                                        sub_adapter.notifyDataSetChanged();

                                        // commit() writes synchronously. If the search itself
                                        // throws, the catch below skips all of this, so the list
                                        // and the saved query are left as they were.
                                        SharedPreferences.Editor editor = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
                                        editor.putString("facebook_id3", result);
                                        editor.commit();
                                    }catch(Exception e){


                                    }

                                }

                            } });


                    }

                    @Override
                    public void onError(String error) {

                    }
                });

                task.execute();
            }
            catch (Exception e){



            }

            // This read runs after the task is started and outside the inner try, so the box is
            // refilled even if setting up the task threw.
            SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
            String restoredText = prefs.getString("facebook_id3", result);
            ed_search.setText(restoredText.toString().trim());


       }


       catch (Exception e){

       }


        return rootView;
    }


}
