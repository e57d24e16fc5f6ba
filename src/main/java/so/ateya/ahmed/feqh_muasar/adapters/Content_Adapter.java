/*
 * Binds a list of book sections (BookItems) into RecyclerView rows. Each row shows a
 * search-highlighted snippet of the section text, its number, and a chapter 》 bab 》 title trail
 * built from two DatabaseHelper lookups. Row buttons share the text, copy it, open a dialog to
 * save or delete a note, and toggle a favourite flag, all through the one DatabaseHelper the
 * constructor creates. Each bind also starts loading an interstitial ad into a field that all rows
 * share. A row tap shows that ad if one is loaded and opens Details when the ad closes or fails,
 * or opens Details at once otherwise.
 */
package so.ateya.ahmed.feqh_muasar.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import so.ateya.ahmed.feqh_muasar.activies.Details;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

public class Content_Adapter extends RecyclerView.Adapter<Content_Adapter.ExampleViewHolder> {


    /**
     * The rows are drawn from this list: getItemCount and every bind index into it directly, and
     * the tap handler reads it again by position after an ad closes.
     */
    private List<BookItems> exampleList;
    /**
     * A separate ArrayList built from the list as passed in, so later changes to exampleList do
     * not alter it.
     */
    private List<BookItems> exampleListFull;

    /**
     * The context of this adapter's screen, which all its rows use, including the Activity cast in
     * the click handler.
     */
    private Context mContext;
    /**
     * Static, so the string given to the four-argument constructor is shared by every instance of
     * this adapter, not only the one being built.
     */
    private static String draw_pos = null;
    /**
     * Also static and starting at 1; each constructor that takes a number overwrites it for all
     * instances.
     */
    private static int surapos = 1;
    private static int ayah;
    /**
     * Scratch holders that each bind overwrites with lookup results, and opening a note dialog
     * overwrites currentItem2 again, so their values belong to whichever row touched them last.
     */
    BookItems currentItem2;
    BookItems currentItem3;
    Intent intent;
    private DatabaseHelper dbHelper;
    static int tas;
    String title;
    String titleall;
    int mynuber = 1;
    /**
     * Defaults to empty, so unless the search constructor is used no highlighting runs, and the
     * snippet is the whole text because indexOf of an empty string is 0.
     */
    String searchText = "";
    String getresult = "";
    String allnames = "";
    String removedicorate;
    SpannableStringBuilder sb;
    String sura_str;
    /**
     * Replaced with fresh decodes for every holder created; each holder keeps its images through
     * its own ImageViews.
     */
    Bitmap bm1, bm2, bm3;
    /**
     * Set by the load callbacks during binding and used by every row's tap; null means no ad is
     * ready, and it is cleared once an ad is shown.
     */
    InterstitialAd mInterstitialAd;
    MDToast mdToast;
    String[] allColors = {"#ffffff","#93d9ca", "#DCDDCD","#d1bea0","#250033"};

    /**
     * Picked once per adapter instance, so every row of one list shares the same background; index
     * 4 gives the dark colour for which onCreateViewHolder switches the text to white.
     */
    String row_color = allColors[new Random().nextInt(allColors.length)];
    /**
     * Adapter position of the last tapped row, read later by the ad callbacks; it stays 1 until a
     * tap.
     */
    int pos = 1;

    public Content_Adapter() {

    }

    /**
     * Puts the given number in the static surapos for all instances; searchText stays empty, so
     * rows show the full text with no highlight.
     */
    public Content_Adapter(Context context, List<BookItems> exampleList, int surahnumbercontext) {
        this.exampleList = exampleList;
        exampleListFull = new ArrayList<>(exampleList);
        mContext = context;
        surapos = surahnumbercontext;
        dbHelper = new DatabaseHelper(mContext);
    }

    /**
     * Search mode: the given string picks where each snippet starts and what it highlights. The
     * static draw_pos and surapos keep whatever earlier instances set.
     */
    public Content_Adapter(Context context, List<BookItems> exampleList, String searchString2) {
        this.exampleList = exampleList;
        exampleListFull = new ArrayList<>(exampleList);
        mContext = context;
        dbHelper = new DatabaseHelper(mContext);
        searchText = searchString2;
    }

    /**
     * Sets both statics, draw_pos and surapos, for all instances; searchText stays empty, as with
     * the number-only constructor.
     */
    public Content_Adapter(Context context, List<BookItems> exampleList, String context_serach, int context_surahnum) {
        this.exampleList = exampleList;
        exampleListFull = new ArrayList<>(exampleList);
        mContext = context;
        draw_pos = context_serach;
        surapos = context_surahnum;
        dbHelper = new DatabaseHelper(mContext);
    }


    /**
     * Icons and colours do not depend on the item, so they are set once per holder here and
     * binding only fills in text and listeners. A failure while decoding skips the remaining
     * setup, and the holder is still returned.
     */
    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_rec3,
                parent, false);
        ExampleViewHolder evh = new ExampleViewHolder(v);

        try {
            bm1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_grey);
            evh.share_ayah.setImageBitmap(bm1);

            bm2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.copy_grey);
            evh.copy_ayah.setImageBitmap(bm2);

            bm3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.chat);
            evh.note_bab.setImageBitmap(bm3);

            try {
                // Color.parseColor throws on a malformed string; the catch then falls back to a
                // white background with black title text.
                evh.lin_all_items.setBackgroundColor(Color.parseColor(row_color));
                // Only the darkest palette entry gets a white title and trail; every other
                // background keeps black text.
                if (row_color == "#250033") {
                    evh.tv_sub_adapter_tiltle.setTextColor(Color.WHITE);
                    evh.likeCount.setTextColor(Color.WHITE);
                } else {
                    evh.tv_sub_adapter_tiltle.setTextColor(Color.BLACK);
                    evh.likeCount.setTextColor(Color.BLACK);
                }
            } catch (Exception e) {
                evh.lin_all_items.setBackgroundColor(Color.WHITE);
                evh.tv_sub_adapter_tiltle.setTextColor(Color.BLACK);
            }

        } catch (Exception ex) {
        }
        return evh;
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, final int position) {
        // Final so that each listener set below acts on the item bound at this moment; rebinding
        // the holder replaces all of them.
        final BookItems currentItem = exampleList.get(position);
        currentItem2 = exampleList.get(position);
        currentItem3 = exampleList.get(position);
        try {
            removedicorate = currentItem.getDetails().toString();
            // The first match decides where the snippet starts. A match at 100 is past 45, so the
            // snippet starts at 60, keeping 40 characters before it; a match at 30 starts the
            // snippet at the match. If the text lacks the search string, indexOf gives -1,
            // substring throws, and the catch skips the rest of this block, leaving that row's
            // number, snippet and trail unset.
            int pos = removedicorate.indexOf(searchText);
            if (pos > 45) {
                this.getresult = this.removedicorate.substring(pos - 40);
            } else {
                this.getresult = this.removedicorate.substring(pos);
            }
            SpannableString spannableString = new SpannableString(this.getresult);

            // highlight every occurrence of the search text
            int start = -1;
            // Each search resumes one past the previous match start, so overlapping matches are
            // all marked: "aa" in "aaa" gets spans 0–2 and 1–3. An empty search string skips the
            // loop entirely.
            while (!this.searchText.isEmpty()) {
                start = this.getresult.indexOf(this.searchText, start + 1);
                if (start == -1) {
                    break;
                }
                int end = this.searchText.length() + start;
                // Text inserted at either edge does not extend the highlight.
                spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#ffb300")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            // Appending "" passes a String, so setText shows the number rather than treating the
            // int as a resource id.
            holder.bab_num.setText(currentItem.getBabnum() + "");
            holder.tv_sub_adapter_tiltle.setText(spannableString);

            // The category string must parse as an int; a NumberFormatException lands in the
            // catch, and the trail and ad load are not done for this row.
            mynuber = Integer.parseInt(currentItem.getCate());
            // The bab record found by the category number gives getBcate, which is then used to
            // look up the chapter record for the trail's first part.
            currentItem2 = dbHelper.getBabTitle(mynuber);

            int num = currentItem2.getBcate();
            currentItem3 = dbHelper.getChapterTitle(num);
            // Built top-down as chapter title, bab title, item title, with a line break after each
            // part except the last.
            allnames = currentItem3.getStitle().toString() + " 》 \n" + currentItem2.getBtitle().toString() + " 》 \n" + currentItem.getTitle().toString();
            holder.likeCount.setText(allnames + "");


            // Runs on every bind, so scrolling starts a new ad request for each row shown;
            // whichever load finishes last sets or clears the shared mInterstitialAd.
            AdRequest adRequest = new AdRequest.Builder().build();
            MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // The ad unit id comes from string resources.
            InterstitialAd.load(mContext,mContext.getResources().getString(R.string.interist_id2), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });

        } catch (Exception err) {

        }



        try {
            holder.share_ayah.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Shares the title plus the full details, not the shorter snippet shown in the
                    // row, through the system chooser.
                    String mshare_title = currentItem.getTitle().toString() + "\n" + currentItem.getDetails().toString();

                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "مشاركة ");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, mshare_title);
                    v.getContext().startActivity(Intent.createChooser(intent, " مشاركة " + currentItem.getTitle().toString()));
                }
            });
        } catch (Exception exx) {

        }


        try {
            holder.copy_ayah.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the same title-plus-details text as share. The success toast shows
                    // only when the clip just set reports a plain-text or HTML MIME type.
                    String mshare_title = currentItem.getTitle().toString() + "\n" + currentItem.getDetails().toString();

                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", mshare_title);
                    clipboard.setPrimaryClip(clip);

                    if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) ||
                            clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)) {

                        mdToast = MDToast.makeText(v.getContext(), " تم نسخ " + currentItem.getTitle().toString(), MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                        mdToast.show();

                    }


                }
            });
        } catch (Exception exx) {
            Toast.makeText(mContext, "حدث خطأ غير متوقع  يمكنك مشاركه النص بدلا عن ذلك", Toast.LENGTH_SHORT).show();
        }
        try {
            holder.note_bab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The note is keyed by this item's id; the dialog and its buttons are built
                    // anew on each tap.
                    int idhadith = currentItem.getId();
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    View customview = LayoutInflater.from(mContext).inflate(R.layout.save_note, null);
                    builder.setView(customview);
                    final EditText mynote = customview.findViewById(R.id.mynote);
                    final Button btn_savenote = customview.findViewById(R.id.btn_savenote);
                    final Button btn_cancel = customview.findViewById(R.id.btn_cancelnote);
                    final Button btn_delete_note = customview.findViewById(R.id.btn_delete_note);
                    builder.setCancelable(true);
                    final AlertDialog dialog = builder.create();
                    // Shown before the saved note is loaded further down, so the field is filled
                    // after the dialog appears.
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(true);


                    btn_savenote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Trimmed, so a note made only of spaces counts as empty and is not
                            // saved.
                            String savenoted = mynote.getText().toString().trim();

                            try {
                                if (savenoted.isEmpty()) {
                                    mdToast = MDToast.makeText(v.getContext(), "لم تقم بتدوين ملاحظتك", MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING);
                                    mdToast.show();
                                } else {
                                    // A space is appended on save. Reopening shows the stored note
                                    // plus one more space, and trim removes both spaces on the
                                    // next save.
                                    dbHelper.setBab_Note(idhadith, savenoted + " ");

                                    mdToast = MDToast.makeText(v.getContext(), "تم حفظ ملاحظتك على هذا الباب", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                                    mdToast.show();
                                    dialog.dismiss();
                                }

                            } catch (Exception eeee) {
                                // A database error appears as a toast with its message, and the
                                // dialog stays open.
                                Toast.makeText(v.getContext(), eeee.getMessage().toString(), Toast.LENGTH_SHORT).show();

                            }
                        }
                    });

                    btn_delete_note.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Deletion depends on the field's text, not on the stored note: an
                                // empty field gives the error toast, and makeBab_notenull is not
                                // called.
                                String savenoted = mynote.getText().toString().trim();

                                if (savenoted.isEmpty()) {
                                    mdToast = MDToast.makeText(v.getContext(), "لا توجد ملاحظة لاجراء عملية الحذف", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } else {
                                    dbHelper.makeBab_notenull(currentItem.getId());
                                    mdToast = MDToast.makeText(v.getContext(), "تم حذف الملاحظة", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO);
                                    mdToast.show();
                                    dialog.dismiss();
                                }

                            } catch (Exception eeee) {
                                Toast.makeText(v.getContext(), eeee.getMessage().toString(), Toast.LENGTH_SHORT).show();

                            }

                        }
                    });




                    // Cancel only closes the dialog; nothing is written.
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // load the saved note of this bab, if any
                    try {
                        // A null note means none is saved, so only a hint shows; otherwise the
                        // stored text is prefilled for editing.
                        currentItem2 = dbHelper.getBab_Note(currentItem.getId());
                        if (currentItem2.getNote() == null) {
                            mynote.setHint("أكتب ملاحظتك ...");
                        } else {
                            mynote.setText(currentItem2.getNote() + " ");
                        }
                    } catch (Exception eee) {
                        Toast.makeText(v.getContext(), eee.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception exx) {

        }
        try {
            // check whether this item is a favourite

            boolean is_fav = dbHelper.getBookItemsfav(currentItem.getId()).getFav() == 1;
            // A stored fav value of 1 shows the button filled; any other value shows it empty.
            if (is_fav) {
                // Restoring the state does not call the listener, which a recycled holder still
                // holds for its previous item, so nothing is written back to the database.
                holder.fav_sub_adapter.setFavoriteSuppressListener(true);

                // Both branches install the same listener, which writes 1 or 0 for this item's id
                // on each user toggle; this branch drops database errors silently.
                holder.fav_sub_adapter.setOnFavoriteChangeListener(
                        new MaterialFavoriteButton.OnFavoriteChangeListener() {
                            @Override
                            public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {
                                try {
                                    final int id = currentItem.getId();
                                    if (favorite)
                                        dbHelper.updatefav3(id, 1);
                                    else
                                        dbHelper.updatefav3(id, 0);
                                } catch (Exception ezzz) {

                                }
                            }
                        });
            } else {
                // Passing false clears a filled state left over from the item this holder showed
                // before.
                holder.fav_sub_adapter.setFavoriteSuppressListener(false);

                holder.fav_sub_adapter.setOnFavoriteChangeListener(
                        new MaterialFavoriteButton.OnFavoriteChangeListener() {
                            @Override
                            public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {
                                try {
                                    final int id = currentItem.getId();
                                    if (favorite)
                                        dbHelper.updatefav3(id, 1);
                                    else
                                        dbHelper.updatefav3(id, 0);
                                } catch (Exception ezzz) {
                                    // In this branch, a failed write is reported with the
                                    // exception's message.
                                    Toast.makeText(mContext, ezzz.getMessage().toString(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        }catch (Exception exx){

        }
    }

    /**
     * Counts exampleList, the list rows are drawn from, not the separate copy.
     */
    @Override
    public int getItemCount() {
        return exampleList.size();
    }


    /**
     * An inner class, so its tap handler can read the adapter's list, context, ad and position
     * fields.
     */
    public class ExampleViewHolder extends RecyclerView.ViewHolder {


        TextView tv_sub_adapter_tiltle, likeCount,bab_num;
        MaterialFavoriteButton fav_sub_adapter;
        ImageView share_ayah, copy_ayah, note_bab;
        LinearLayout lin_all_items;
        RelativeLayout rel_bab;


        /**
         * Finds every view once and attaches the tap listener once per holder; the tapped row is
         * worked out at tap time through getAdapterPosition.
         */
        ExampleViewHolder(@NonNull final View itemView) {
            super(itemView);
            tv_sub_adapter_tiltle = itemView.findViewById(R.id.tv_sub_adapter_tiltle);
            likeCount = itemView.findViewById(R.id.likeCount);
            bab_num = itemView.findViewById(R.id.bab_num);
            fav_sub_adapter = itemView.findViewById(R.id.fav_sub_adapter);
            share_ayah = itemView.findViewById(R.id.share_ayah);
            copy_ayah = itemView.findViewById(R.id.copy_ayah);
            note_bab = itemView.findViewById(R.id.note_bab);
            lin_all_items = itemView.findViewById(R.id.lin_all_items);
            rel_bab = itemView.findViewById(R.id.rel_bab);



            try {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        try {

                            // Stored in the adapter field so the ad callbacks, which run after the
                            // ad closes, can still find the row. NO_POSITION means the holder is
                            // no longer bound, and then nothing opens.
                            pos = getAdapterPosition();
                            if (mInterstitialAd != null) {
                                // The cast needs the adapter's context to be an Activity;
                                // otherwise a ClassCastException lands in the catch and the tap
                                // does nothing.
                                mInterstitialAd.show((Activity) mContext);
                                // Details opens only from the dismissed and failed-to-show
                                // callbacks, so the user sees the ad before the next screen.
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d("TAG", "The ad was dismissed.");

                                        //------------------// this code for opening details Activity
                                        if (pos != RecyclerView.NO_POSITION) {
                                            BookItems clickedItem = exampleList.get(pos);

                                            // All three paths send the same extras: the item id,
                                            // its title, its category string under "stitle", and
                                            // back set to 2, with FLAG_ACTIVITY_NEW_TASK added.
                                            intent = new Intent(v.getContext(), Details.class);
                                            intent.putExtra("id",clickedItem.getId());
                                            intent.putExtra("mtitle", clickedItem.getTitle());
                                            intent.putExtra("stitle", clickedItem.getCate());
                                            intent.putExtra("back", 2);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);

                                        }
                                   //------------------// end code for opening details Activity

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.d("TAG", "The ad failed to show.");

                                        //------------------// this code for opening details Activity
                                        if (pos != RecyclerView.NO_POSITION) {
                                            BookItems clickedItem = exampleList.get(pos);

                                            intent = new Intent(v.getContext(), Details.class);
                                            intent.putExtra("id",clickedItem.getId());
                                            intent.putExtra("mtitle", clickedItem.getTitle());
                                            intent.putExtra("stitle", clickedItem.getCate());
                                            intent.putExtra("back", 2);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            v.getContext().startActivity(intent);

                                        }
                                        //------------------// end code for opening details Activity
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Cleared once shown, so the next tap opens Details
                                        // directly until a later bind loads another ad.
                                        mInterstitialAd=null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                            } else {

                                //------------------// this code for opening details Activity
                                if (pos != RecyclerView.NO_POSITION) {
                                    // No ad is ready, so Details opens at once for the tapped row.
                                    BookItems clickedItem = exampleList.get(pos);

                                    intent = new Intent(v.getContext(), Details.class);
                                    intent.putExtra("id",clickedItem.getId());
                                    intent.putExtra("mtitle", clickedItem.getTitle());
                                    intent.putExtra("stitle", clickedItem.getCate());
                                    intent.putExtra("back", 2);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    v.getContext().startActivity(intent);

                                }
                                //------------------// end code for opening details Activity
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception exx) {

            }


        }


    }
}
