/*
 * Shows one category's rows, loaded from DatabaseHelper by the id passed in the intent, in a
 * single-column RecyclerView. The row style, 1 to 5, is kept in shared preferences and can be
 * changed from a dialog. onCreate reads the intent extras, creates the database helpers, opens
 * preferences and starts the ad loads, then runs MyAsyncTask. That task's success callback builds
 * the list and scrolls to the position onPause last saved. The menu filters the list as the user
 * types and opens other screens, often after an interstitial ad, while a style change may first go
 * through a rewarded interstitial ad. Most steps catch and drop exceptions, so a failure leaves
 * the screen partly set up instead of stopping it.
 */
package so.ateya.ahmed.feqh_muasar.activies;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.List;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.adapters.Bab_Adapter;
import so.ateya.ahmed.feqh_muasar.adapters.MyAsyncTask;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;
import so.ateya.ahmed.feqh_muasar.database.FavoriteDbHelper2;

public class Bab_Activity extends AppCompatActivity {
    /**
     * Rows of the current category, filled by mydefulte_recyclerview and replaced on each search
     * keystroke. Every new Bab_Adapter built in this class is given this list.
     */
    List<BookItems> mProductList;

    /**
     * Both helpers are created in myIntent only after all three extras are read, so they stay null
     * if reading an extra throws.
     */
    DatabaseHelper mDBHelper;
    FavoriteDbHelper2 mydb;
    RecyclerView recycler_alltabs;

    Bab_Adapter sub_adapter;
    SharedPreferences sharedPreferences;
    /**
     * Editor on the myprefcont2 file; list_for_color_style writes the chosen style through it.
     */
    SharedPreferences.Editor mycounteditor2;

    /**
     * The values read from this instance's intent.
     */
    String main_title="";

    int nextprev=0;
    int myid =0;
    int sfav =0;
    /**
     * Style used when none is saved, and the style the search adapter is built with; nothing in
     * this class reassigns it.
     */
    int mystyle_count=1;
    int random_xml= R.drawable.b3;
    int saved_style = 1;
    /**
     * Reused by each menu path that opens another screen.
     */
    Intent intent;

    String PREFS_NAME = "myprefcont2";
    /**
     * Key under which the style number is kept in the PREFS_NAME file.
     */
    String KEY_STYLE = "mycount3";
    Button btn_list_color1,btn_list_color2,btn_list_color3,btn_list_color4,btn_list_color5 ;
    int savedListPosition;

    private AdView adView4;
    /**
     * True while a rewarded interstitial load is in flight; loadRewardedInterstitialAd sets it and
     * its callbacks clear it.
     */
    boolean isLoadingAds;

    /**
     * Held from a successful load until it is shown or fails. While it is non-null, each style
     * button goes through the ad instead of applying the style at once.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Requested only in onCreate and cleared once shown, so one screen instance shows at most one
     * interstitial.
     */
    InterstitialAd mInterstitialAd;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bab);

        try {
            // Must run first because it creates mDBHelper, which the list load below depends on.
            myIntent();

            recycler_alltabs = findViewById(R.id.recycler_tafseerbbb);

            // Preferences must be open before the task callback reads the saved style from them.
            sharedPreferences = getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            mycounteditor2 = sharedPreferences.edit();
            // AdMob interstitial
            myInterstitialAd_beReady();
            myrewordload();
            myAds();
        }
        catch (Exception ignored){
        }

        // Kept in a separate try, so a failure in the setup above does not stop the list from
        // loading.
        try {
            MyAsyncTask asyncTask = new MyAsyncTask(this);
            asyncTask.setmCallBack(new MyAsyncTask.MyAsyncCallBack() {
                @Override
                public void onSuccess(String result) {
                    // The list is built only on success. onError does nothing, so a failed task
                    // leaves the list empty.
                    mydefulte_recyclerview();
                }

                @Override
                public void onError(String error) {

                }
            });
            asyncTask.execute();
        }
        catch (Exception ignored){
        }
        try {
            ActionBar actionBar = getSupportActionBar();
            // Two spaces pad each side of the title. If the extras lack stitle, getString returns
            // null and the title shows the text null.
            actionBar.setTitle("  "+ main_title+"  ");
            actionBar.setIcon(R.mipmap.ic_launcher);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        catch (Exception ignored){
        }
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        }
        catch (Exception ignored){}
    }

    private void myIntent() {
        try{
            Intent in = getIntent();
            // getExtras() must be non-null here. A missing int key yields 0.
            myid =in.getExtras().getInt("sid");
            sfav =in.getExtras().getInt("sfav");
            main_title =in.getExtras().getString("stitle");

            // nextprev starts as a copy of the category id.
            nextprev =myid;
            mydb     = new FavoriteDbHelper2(  this );
            mDBHelper = new DatabaseHelper(this);
        }
        catch (Exception ignored){}
    }

    private void mydefulte_recyclerview() {
        try {
            // With mDBHelper still null, this throws and the catch leaves the list unbuilt.
            mProductList = mDBHelper.getbabItemsByCate(myid);
            // Saved list style, falling back to style 2 when out of range
            saved_style = sharedPreferences.getInt(KEY_STYLE,mystyle_count);
            // With nothing saved, the default mystyle_count gives style 1.
            if (saved_style==1 || saved_style==2|| saved_style==3||
                    saved_style==4 || saved_style==5){
            // list_for_color_style also saves the style it is given. A stored 7 therefore applies
            // style 2 and overwrites the saved value with 2.
            list_for_color_style(saved_style);
            }else { list_for_color_style(2); }
             // Read from this activity's own preferences file, not myprefcont2, under one key
             // shared by every category. The position saved while viewing one category is applied
             // to whichever category opens next.
             int savedListPosition =getPreferences(MODE_PRIVATE)
                    .getInt("listPosition99", 0);
            // Runs after list_for_color_style has installed a layout manager; before that,
            // getLayoutManager() would return null.
            recycler_alltabs.getLayoutManager().scrollToPosition(savedListPosition);

        }
        catch (Exception ignored){}
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The cast holds because the GridLayoutManager installed by this class extends
            // LinearLayoutManager.
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) recycler_alltabs.getLayoutManager();
            // Returns RecyclerView.NO_POSITION, which is -1, when no row is fully visible, and
            // that value is stored as it is.
            int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            getPreferences(MODE_PRIVATE).edit()
                    .putInt("listPosition99", firstVisibleItemPosition).apply();
        }
        catch (Exception ignored){}
    }

    /** The banner is released with the screen. */
    @Override
    protected void onDestroy() {
        try {
            // adView4 is null if myAds failed, and the catch absorbs the resulting exception.
            adView4.destroy();
        }
        catch (Exception ignored){}
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.setting_second_list, menu);
        //search button selected
        SearchView searchView ;
        searchView = (SearchView) (menu.findItem(R.id.list_search).getActionView());
        // The keyboard shows a done action rather than a search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; the filtering
                // happens as the text changes.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    // The chapter's babs, the rows this screen shows.
                    mProductList = mDBHelper.getbabItemsByCate(myid);
                    sub_adapter = new Bab_Adapter(Bab_Activity.this, mProductList,mystyle_count);
                    recycler_alltabs.setHasFixedSize(true);
                    recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                    recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                    recycler_alltabs.setAdapter(sub_adapter);
                    sub_adapter.notifyDataSetChanged();
                    // Filter work is asynchronous, and the adapter receives the results after this
                    // call returns.
                    sub_adapter.getFilter().filter(newText);
                    recycler_alltabs.setBackgroundResource(R.drawable.bg_first);
                }
                catch (Exception ignored){}
                // Returning false leaves any default SearchView handling of the change in place.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.menu_change_list) {
            try {
                goto_changelist();
            }
            catch (Exception ignored){}

            return true;
        }
        if (id == R.id.menu_share) {
            try {
                share_app();
            }
            catch (Exception ignored){}

            return true;
        }
        // The fav, search, remark and home items share one pattern. With an interstitial loaded,
        // it is shown and the target screen opens when the ad is dismissed or fails to show. With
        // none loaded, the target opens at once.
        if (id == R.id.menu_fav) {
            try {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Bab_Activity.this);
                    // The callback is attached right after show, and both the dismiss and failure
                    // paths lead to the same screen.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            intent = new Intent(getApplicationContext(), Frag_Fav.class);
                            startActivity(intent);

                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            intent = new Intent(getApplicationContext(), Frag_Fav.class);
                            startActivity(intent);
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");

                        }
                    });
                }   else {
                    intent = new Intent(getApplicationContext(), Frag_Fav.class);
                    startActivity(intent);
                }
            }
            catch (Exception ignored){}

            return true;
        }
        if (id == R.id.menu_search) {
            try {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Bab_Activity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            intent = new Intent(getApplicationContext(), ALL_Search.class);
                            startActivity(intent);

                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            intent = new Intent(getApplicationContext(), ALL_Search.class);
                            startActivity(intent);
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");

                        }
                    });
                }   else {
                    intent = new Intent(getApplicationContext(), ALL_Search.class);
                    startActivity(intent);
                }
            }
            catch (Exception ignored){}
            return true;
        }
        if (id == R.id.menu_remark) {
            try {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Bab_Activity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            intent = new Intent(getApplicationContext(), Note_Activity.class);
                            startActivity(intent);

                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("TAG", "The ad failed to show.");
                            intent = new Intent(getApplicationContext(), Note_Activity.class);
                            startActivity(intent);
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");

                        }
                    });
                }   else {
                    intent = new Intent(getApplicationContext(), Note_Activity.class);
                    startActivity(intent);
                }
            }
            catch (Exception ignored){}

            return true;
        }
        if (id == R.id.menu_home) {
            try {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(Bab_Activity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                        intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");

                    }
                });
            }   else {
                intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
            }
            catch (Exception ignored){}

            return true;
        }
        // Not wrapped here because moreapp catches its own exceptions.
        if (id == R.id.menu_apps) {
            moreapp();
            return true;
        }
        if (id == R.id.menu_like) {
            try {
                rateMe();
            }
            catch (Exception ignored){}
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*
Rate us function
 */
    public void rateMe() {
        try {
            // Tries the store app's market scheme first. An ActivityNotFoundException means no app
            // handles that scheme, so the web listing for the same package opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + this.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.
                            getPackageName())));
        }
        catch (Exception ignored){
        }    }

    //for More App
    public void moreapp() {
        try {
            Intent my = new Intent(Intent.ACTION_VIEW);
            String a = "https://play.google.com/store/apps/developer?id=";
            // Adding the empty string changes nothing; the URI is the listing prefix followed by a
            // fixed developer id.
            my.setData(Uri.parse(a+""+"Sample+Studio"));
            startActivity(my);
        }
        catch (Exception ignored){
        }    }
    //// $$$$$$$$$$$$   for share app code    $$$$$$$$$$$$$$///
    public void share_app() {
        try {
            String share = "";
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);

            // Package name of this app, used to build the store link.
            final String appPackageName =getApplicationContext().getPackageName();

            try {  share = "https://play.google.com/store/apps/details?id=" +appPackageName ;
            } catch (android.content.ActivityNotFoundException anfe)
            {
                share = "https://play.google.com/store/apps/details?id=" +appPackageName ;
            }
            sendIntent.setType("text/plain");
            // The shared text is a fixed Arabic sentence, a newline, then the store link for this
            // package.
            share = "أود مشاركة هذا التطبيق المميز معك"+" \n"+share;
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, share);
            // createChooser asks the user to pick the receiving app on every share.
            startActivity(Intent.createChooser(sendIntent,getResources().getString(R.string.share_app)));
        }
        catch (Exception ignored){
        }    }
    private void goto_changelist() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent, so the dialog supplies the layout's container.
            View dialogLayout = inflater.inflate(R.layout.change_list_color, null);
            builder.setView(dialogLayout);
            builder.setCancelable(false);
            final AlertDialog alertDialog = builder.create();
            // A finishing activity cannot host a new window, so the dialog is shown only while the
            // activity is still alive.
            if (!this.isFinishing()) { alertDialog.show(); }
            // Lets a tap outside close the dialog despite setCancelable(false) above.
            alertDialog.setCanceledOnTouchOutside(true);
            btn_list_color1 = dialogLayout.findViewById(R.id.btn_list_color1);
            btn_list_color2 = dialogLayout.findViewById(R.id.btn_list_color2);
            btn_list_color3 = dialogLayout.findViewById(R.id.btn_list_color3);
            btn_list_color4 = dialogLayout.findViewById(R.id.btn_list_color4);
            btn_list_color5 = dialogLayout.findViewById(R.id.btn_list_color5);

            // Each of the five buttons maps to its own style number. With a rewarded ad held, the
            // style waits for the reward; otherwise it applies at once. The dialog closes in both
            // cases.
            btn_list_color1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (rewardedInterstitialAd != null) {
                            showRewardedVideo(1);
                        } else {
                            list_for_color_style(1);
                        }
                        alertDialog.dismiss();
                    }catch (Exception ignored){
                    }
                }
            });

            btn_list_color2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (rewardedInterstitialAd != null) {
                            showRewardedVideo(2);
                        } else {
                            list_for_color_style(2);
                        }
                        alertDialog.dismiss();
                    }catch (Exception ignored){
                    }
                }
            });

            btn_list_color3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (rewardedInterstitialAd != null) {
                            showRewardedVideo(3);
                        } else {
                            list_for_color_style(3);
                        }
                        alertDialog.dismiss();
                    }catch (Exception ignored){
                    }
                }
            });

            btn_list_color4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (rewardedInterstitialAd != null) {
                            showRewardedVideo(4);
                        } else {
                            list_for_color_style(4);
                        }
                        alertDialog.dismiss();
                    }catch (Exception ignored){
                    }

                }
            });

            btn_list_color5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (rewardedInterstitialAd != null) {
                            showRewardedVideo(5);
                        } else {
                            list_for_color_style(5);
                        }
                        alertDialog.dismiss();
                    }catch (Exception ignored){
                    }

                }
            });

        }  catch (Exception ignored){}
    }

    private void list_for_color_style( int ourcount ) {
        try {
        // Building a new adapter and a new single-column layout manager puts the list back at its
        // top.
        sub_adapter = new Bab_Adapter(Bab_Activity.this, mProductList,ourcount);
        recycler_alltabs.setHasFixedSize(true);
        recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
        recycler_alltabs.setAdapter(sub_adapter);
        sub_adapter.notifyDataSetChanged();
        // Save configuration to SharedPreferences
        mycounteditor2.putInt(KEY_STYLE, ourcount);
        mycounteditor2.commit();
    }
        catch (Exception ignored){
        }
        }
    private void myInterstitialAd_beReady() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            // initialize gets an empty listener, and the load below does not wait for
            // initialization to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // Called only from onCreate. Once this ad is shown and cleared, no new one is
            // requested for this screen.
            InterstitialAd.load(this,getResources().getString(R.string.interist_id1) ,
                    adRequest , new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;

                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load leaves the field null, so menu items navigate
                            // directly.
                            mInterstitialAd = null;

                        }
                    });
        }
        catch (Exception ignored){ }
    }
    private void myrewordload() {
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // The first rewarded load starts only after SDK initialization completes.
                    loadRewardedInterstitialAd();
                }
            });
        }
        catch (Exception ignored){ }
    }
    private void loadRewardedInterstitialAd() {
        try {
            // Skips the request while an ad is already held, so repeated calls load at most one.
            if (rewardedInterstitialAd == null) {
                isLoadingAds = true;
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedInterstitialAd.load(this, getResources().getString(R.string.inter_rewd_id), adRequest,
                        new RewardedInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(RewardedInterstitialAd ad) {
                                rewardedInterstitialAd = ad;
                                isLoadingAds = false;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                rewardedInterstitialAd = null;
                                isLoadingAds = false;
                            }
                        });
            }
        }
        catch (Exception ignored){ }
    }

    private void showRewardedVideo( int ourcount ) {
        // Without an ad, the method returns and the style stays unchanged.
        if (rewardedInterstitialAd == null) {
            return;
        }
        // After dismissal or a failure to show, the used ad is dropped and a new one is requested,
        // so a later style change can show another.
        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {}
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedInterstitialAd = null;
                loadRewardedInterstitialAd();
            }
            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedInterstitialAd = null;
                loadRewardedInterstitialAd();
            }
        });

        rewardedInterstitialAd.show(this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // The style changes only when the reward is earned; closing the ad before then
                // leaves the list as it was. Values outside 1 to 5 fall back to 2, so a 9 would
                // apply and save style 2.
                if ( ourcount == 1 || ourcount == 2 || ourcount == 3 || ourcount == 4 || ourcount == 5 ) {
                    list_for_color_style(ourcount); } else  { list_for_color_style(2); } }
        });
    }
    private void myAds() {
        try{
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The banner is built in code and added to ad_view_container4 before it loads.
        adContainerView = findViewById(R.id.ad_view_container4);
        // Initialize an AdView object.
        adView4 = new AdView(this);
        // The ad unit id comes from the mybanner2 string resource.
        adView4.setAdUnitId(getString(R.string.mybanner2));
        adContainerView.addView(adView4);
        loadBanner();
        }
        catch (Exception ignored){
        }
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The size depends on the current screen width, so it is computed at load time.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView4.setAdSize(adSize);
        // Start loading the ad in the background.
        adView4.loadAd(adRequest);

    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The width in dp is pixels divided by density. For example, 1080 px at density 2.625
        // gives 411.43, which the int cast truncates to 411.
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }

}
