/*
 * Binds book items to list rows: each shows the item's title after HTML and ArabicDiacritics
 * processing, with every match of an optional search text highlighted, plus the title of the
 * chapter found by its bcate. Row buttons share or copy the text DatabaseHelper.getBabItemsByCate
 * builds for the item's bid, edit a note stored under that bid, and write a favourite flag. Each
 * bind also starts an interstitial ad load whose result replaces mInterstitialAd. A tap shows that
 * ad if one is held and opens Tafseer_Activity once it closes or fails, or at once when none is
 * held.
 */
package so.ateya.ahmed.feqh_muasar.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.activies.Tafseer_Activity;
import so.ateya.ahmed.feqh_muasar.database.ArabicDiacritics;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

/**
 * exampleList is the caller's own list, held by reference, and getItemCount and every bind read
 * it. exampleListFull is a separate copy taken when the adapter is built.
 */
public class BabSearch_Adapter extends RecyclerView.Adapter<BabSearch_Adapter.ExampleViewHolder> {
    /**
     * Scratch item shared by every row and listener. A bind sets it to the bound item and then to
     * the chapter-title lookup, and opening a note dialog sets it to the note lookup, so it holds
     * whatever was assigned last.
     */
    BookItems currentItem2;
    /**
     * Replaced with the database result on each share or copy tap; it starts empty.
     */
    StringBuilder sb = new StringBuilder();
    private List<BookItems> exampleList, exampleListFull;
    /**
     * The context of this adapter's screen. The positions are static, so the last constructed
     * adapter's positions replace those of every other instance.
     */
    private Context mContext;
    private static String draw_pos;
    private static int surapos;

    private DatabaseHelper dbHelper;

    Intent intent;
    MDToast mdToast;


    String searchText;


    // init
    String[] array = {"#ffffff", "#93d9ca", "#DCDDCD", "#d1bea0", "#250033"};
    /**
     * Drawn once per adapter instance, so every row of one list gets the same colour. nextInt(5)
     * yields 0 to 4, and index 4 picks the dark entry that bind pairs with white text.
     */
    String row_color = array[new Random().nextInt(array.length)];

    // init show inter
    InterstitialAd mInterstitialAd;
    /**
     * Position of the last tapped row, shared by all holders so the ad callbacks can read it after
     * the ad closes. Each tap overwrites the starting value before it is used.
     */
    int pos = 1;

    /**
     * Besides the list and context, sets the static surapos, which every instance shares.
     */
    public BabSearch_Adapter(Context context, List<BookItems> courseList, int book_pos) {
        exampleList = courseList;
        exampleListFull = new ArrayList<>(exampleList);
        mContext = context;
        surapos = book_pos;
        // Each adapter opens its own DatabaseHelper on the given context.
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Only this constructor sets searchText; with the others it stays null and no text is
     * highlighted.
     */
    public BabSearch_Adapter(Context context, List<BookItems> courseList, String searchText) {
        exampleList = courseList;
        exampleListFull = new ArrayList<>(exampleList);
        mContext = context;
        dbHelper = new DatabaseHelper(context);
        this.searchText = searchText;
    }

    /**
     * Writing draw_pos through this still sets the single static field shared by all instances.
     */
    public BabSearch_Adapter(Context context, List<BookItems> courseList, String draw_pos, int surahpos) {
        exampleList = courseList;
        exampleListFull = new ArrayList<>(exampleList);
        mContext = context;
        this.draw_pos = draw_pos;
        surapos = surahpos;
        dbHelper = new DatabaseHelper(context);

    }

    /**
     * Leaves the list, context and DatabaseHelper null. getItemCount calls exampleList.size(),
     * which throws NullPointerException on an instance built this way.
     */
    public BabSearch_Adapter() {

    }

    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_rec7, parent, false);

        return new ExampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {
        // currentItem belongs to this bind call and is captured by the share, copy, note and
        // favourite listeners. Each listener therefore acts on this row's item even after
        // currentItem2 changes.
        BookItems currentItem = exampleList.get(position);
        currentItem2 = exampleList.get(position);

        try {

            // sub titile
            Spanned spanned = Html.fromHtml(currentItem.getBtitle().toString());
            ArabicDiacritics dicorate = new ArabicDiacritics(spanned.toString());
            String removedicorate = dicorate.getOutput();

            // The diacritic-free title is always shown; it is highlighted when it contains the
            // search text.
            if (searchText != null && removedicorate.toString().contains(searchText)) {

                // highlight every occurrence of the search text
                Spannable textSpannable = new SpannableString(removedicorate);
                int indexOfCharAtString = -1;
                // The first search starts at 0, and each next search begins one character past the
                // last match, so overlapping matches are all marked. In "aaa" with search "aa",
                // matches at 0 and 1 give spans [0,2) and [1,3).
                while ((indexOfCharAtString = removedicorate.indexOf(searchText, indexOfCharAtString + 1)) != -1) {
                    // The span end is exclusive: a match at 3 of a four-character search text
                    // covers characters 3 to 6.
                    int finalIndexOfChar = indexOfCharAtString + searchText.length();
                    // A new span object is made for each match, since setting one span object
                    // again moves it instead of adding a second highlight.
                    textSpannable.setSpan(new BackgroundColorSpan(Color.parseColor("#ffb300")), indexOfCharAtString, finalIndexOfChar, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.tv_sub_adapter_tiltle.setText(textSpannable);
            } else {
                holder.tv_sub_adapter_tiltle.setText(removedicorate);
            }
            // set chapter title


            try {
                int bcate = currentItem.getBcate();
                // The chapter is looked up by the item's bcate, not its bid, and its stitle fills
                // likeCount.
                currentItem2 = dbHelper.getChapterTitle(bcate);

                holder.likeCount.setText(currentItem2.getStitle());

                holder.lin_all_items.setBackgroundColor(Color.parseColor(row_color));
                // Compares references, not text; it is true only because row_color comes from the
                // same literal array, so the dark colour gets white text.
                if (row_color == "#250033") {
                    holder.tv_sub_adapter_tiltle.setTextColor(Color.WHITE);
                    holder.likeCount.setTextColor(Color.WHITE);
                } else {
                    holder.tv_sub_adapter_tiltle.setTextColor(Color.BLACK);
                    holder.likeCount.setTextColor(Color.BLACK);
                }



            } catch (Exception e) {
                // If the chapter lookup or colour parse throws, the row falls back to a white
                // background and black title. likeCount's text and colour are left as they were.
                holder.lin_all_items.setBackgroundColor(Color.WHITE);
                holder.tv_sub_adapter_tiltle.setTextColor(Color.BLACK);
            }
            // Each bind initialises Mobile Ads and requests a new interstitial for the ad unit in
            // R.string.interist_id2, so scrolling starts a load for every bound row.
            AdRequest adRequest = new AdRequest.Builder().build();

            MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            InterstitialAd.load(mContext,mContext.getResources().getString(R.string.interist_id2), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {

                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                        }

                        // A failed load clears any ad an earlier load stored, so the next tap
                        // navigates directly.
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            mInterstitialAd = null;
                        }
                    });
        } catch (Exception e) {

        }


        try {

            // share all items of this chapter
            holder.share_ayah.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shared text is fetched at tap time by the item's bid, so it reflects the
                    // database at that moment. The chooser title uses the raw btitle, not the
                    // processed one.
                    sb = dbHelper.getBabItemsByCate(currentItem.getBid());
                    String message = (sb.toString());
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");

                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "مشاركة ");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                    view.getContext().startActivity(Intent.createChooser(sendIntent, " مشاركة " + currentItem.getBtitle().toString() + " بجميع فصوله الفرعية "));


                }


            });

        } catch (Exception e) {

        }

        try {
            // copy all items of this chapter
            holder.copy_ayah.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copy fetches the same text as share, by the item's bid, at tap time.
                    sb = dbHelper.getBabItemsByCate(currentItem.getBid());
                    String message = (sb.toString());

                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", message);
                    clipboard.setPrimaryClip(clip);

                    // Reads back the clip just set. A plain-text clip reports text/plain, which
                    // brings the success toast.
                    if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) ||

                            clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)
                    ) {

                        mdToast = MDToast.makeText(view.getContext(), " تم نسخ " + currentItem.getBtitle().toString() + " بجميع فصوله الفرعية ", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                        mdToast.show();

                    }
                }
            });
        } catch (Exception e) {
            // This catch only covers registering the listener; an exception thrown later inside
            // onClick does not reach it.
            Toast.makeText(mContext, "حدث خطأ غير متوقع " + " يمكنك مشاركه النص بدلا عن ذلك", Toast.LENGTH_SHORT).show();
        }


        try {


            // note on this chapter

            holder.note_bab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Notes are saved, read and deleted by bid.
                    final int idhadith = currentItem.getBid();

                    // The dialog uses mContext, which must be an Activity context for an
                    // AlertDialog to show.
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
                    View mView = LayoutInflater.from(mContext).inflate(R.layout.save_note, null);

                    mBuilder.setView(mView);
                    final EditText mynote = mView.findViewById(R.id.mynote);

                    final Button btn_savenote = mView.findViewById(R.id.btn_savenote);
                    final Button btn_cancelnote = mView.findViewById(R.id.btn_cancelnote);

                    final Button btn_delete_note = mView.findViewById(R.id.btn_delete_note);

                    mBuilder.setCancelable(true);
                    final AlertDialog dialog = mBuilder.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(true);


                    btn_savenote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The text is trimmed, so a note of only spaces counts as empty: the
                            // warning shows and the dialog stays open.
                            String main_hadith_note = mynote.getText().toString().trim();


                            try {

                                if (main_hadith_note.isEmpty() == true) {
                                    mdToast = MDToast.makeText(view.getContext(), "لم تقم بتدوين ملاحظتك", MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING);
                                    mdToast.show();


                                } else {

                                    // A trailing space is appended when saving. Because saving
                                    // trims first and loading adds one more space, a stored "abc "
                                    // loads as "abc  " and saves back as "abc " without growing.
                                    dbHelper.setMain_Bab_Note(idhadith, main_hadith_note + " ");

                                    mdToast = MDToast.makeText(view.getContext(), "تم حفظ ملاحظتك على هذا الباب", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                                    mdToast.show();
                                    dialog.dismiss();
                                }
                            } catch (Exception ex) {
                                Toast.makeText(view.getContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                            }


                        }


                    });


                    btn_delete_note.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try {

                                String main_hadith_note = mynote.getText().toString().trim();
                                // The check is on the text field, not the stored note. An empty
                                // field gives the error toast even if a note is stored, and any
                                // text deletes the stored note.
                                if (main_hadith_note.isEmpty() == true) {

                                    mdToast = MDToast.makeText(view.getContext(), "لا توجد ملاحظة لاجراء عملية الحذف", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                                    mdToast.show();

                                } else {


                                    dbHelper.makeMain_Bab_notenull(currentItem.getBid());

                                    mdToast = MDToast.makeText(view.getContext(), "تم حذف الملاحظة", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO);
                                    mdToast.show();

                                    dialog.dismiss();

                                }
                            } catch (Exception ex) {
                                Toast.makeText(view.getContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


                    // Cancel only closes the dialog; nothing is written.
                    btn_cancelnote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });


                    try {

                        // The note is read by the item's bid after the dialog is shown. A null
                        // note leaves the field empty with a hint; otherwise the text plus one
                        // space is filled in.
                        currentItem2 = dbHelper.getMain_Bab_Note(currentItem.getBid());

                        if (currentItem2.getBnote() == null) {
                            mynote.setHint("أكتب ملاحظتك ...");
                        } else {
                            mynote.setText(currentItem2.getBnote() + " ");

                        }

                    } catch (Exception ex) {
                        Toast.makeText(view.getContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }


                }
            });
        } catch (Exception e) {

        }


        try {

            // check and un fav
            if (dbHelper.getBabItemsfav(currentItem.getBid()).getBfav() == 1) {
                // Restoring the state does not call the listener, which a recycled row still holds
                // for its previous item.
                holder.fav_sub_adapter.setFavoriteSuppressListener(true);

                // event
                holder.fav_sub_adapter.setOnFavoriteChangeListener(
                        new MaterialFavoriteButton.OnFavoriteChangeListener() {
                            @Override
                            public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {
                                try {
                                    int bid = currentItem.getBid();
                                    if (favorite == true) {

                                        dbHelper.update_Babfav(bid, 1);

                                    } else if (favorite == false) {
                                        dbHelper.update_Babfav(bid, 0);

                                    }

                                } catch (Exception e) {
                                }
                            }
                        });
            } else {
                holder.fav_sub_adapter.setFavoriteSuppressListener(false);

                // event
                holder.fav_sub_adapter.setOnFavoriteChangeListener(
                        new MaterialFavoriteButton.OnFavoriteChangeListener() {
                            @Override
                            public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {
                                try {
                                    int bid = currentItem.getBid();
                                    if (favorite == true) {

                                        dbHelper.update_Babfav(bid, 1);

                                    } else if (favorite == false) {
                                        dbHelper.update_Babfav(bid, 0);

                                    }

                                } catch (Exception e) {
                                    Toast.makeText(mContext, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });

            }
        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        // Counts exampleList as it is now, so items the caller adds show up after a notify call.
        return exampleList.size();
    }

    /**
     * Finds the row's views once when the row is inflated. The click listener is also set once
     * here, not per bind, so it reads the row's position at tap time.
     */
    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_sub_adapter_tiltle, likeCount;
        MaterialFavoriteButton fav_sub_adapter;
        ImageView share_ayah, copy_ayah, note_bab;

        LinearLayout lin_all_items;
        RelativeLayout rel_bab;


        ExampleViewHolder(View itemView) {
            super(itemView);
            tv_sub_adapter_tiltle = itemView.findViewById(R.id.tv_sub_adapter_tiltle);
            likeCount = itemView.findViewById(R.id.likeCount);
            fav_sub_adapter = itemView.findViewById(R.id.fav_sub_adapter);
            share_ayah = itemView.findViewById(R.id.share_ayah);
            copy_ayah = itemView.findViewById(R.id.copy_ayah);
            note_bab = itemView.findViewById(R.id.note_bab);
            lin_all_items = itemView.findViewById(R.id.lin_all_items);

            rel_bab = itemView.findViewById(R.id.rel_bab);


            try {

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // getAdapterPosition gives -1 when the row no longer maps to an item,
                            // such as during a removal, and every navigation path below then does
                            // nothing.
                            pos = getAdapterPosition();

                            // start full ad
                            if (mInterstitialAd != null) {
                                // show needs an Activity, so mContext must be one. Any other
                                // context throws ClassCastException, which the catch below
                                // swallows, and the tap opens nothing.
                                mInterstitialAd.show((Activity) mContext);
                                // The callback is set after show, and navigation waits for
                                // dismissal or a failure to show, so the detail screen opens only
                                // after the ad is gone.
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        if (pos != -1) {

                                            BookItems itemos = exampleList.get(pos);

                                            // go page
                                            intent = new Intent(v.getContext(), Tafseer_Activity.class);
                                            // Tafseer_Activity receives the item under the extras
                                            // bid and btitle; btitle is the unprocessed title.
                                            intent.putExtra("bid", itemos.getBid());
                                            intent.putExtra("btitle", itemos.getBtitle());
                                            // NEW_TASK lets startActivity work from a non-Activity
                                            // context.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);

                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                        if (pos != -1) {

                                            BookItems itemos = exampleList.get(pos);

                                            // go page
                                            intent = new Intent(v.getContext(), Tafseer_Activity.class);
                                            intent.putExtra("bid", itemos.getBid());
                                            intent.putExtra("btitle", itemos.getBtitle());
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);

                                        }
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
                            } else {
                                // no ad loaded
                                if (pos != -1) {

                                    // With no ad held, the item opens immediately with the same
                                    // extras.
                                    BookItems itemos = exampleList.get(pos);

                                    // go page
                                    intent = new Intent(v.getContext(), Tafseer_Activity.class);
                                    intent.putExtra("bid", itemos.getBid());
                                    intent.putExtra("btitle", itemos.getBtitle());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    v.getContext().startActivity(intent);

                                }
                            }

                        } catch (Exception ex) {
                        }

                    }
                });
            } catch (Exception e) {

            }

        }
    }
}
