/*
 * Shared base for the title-and-star lists. A subclass names the title, reads and writes the
 * favourite flag, and opens a row; this class binds the rows, colours them by style and filters
 * them. The list passed in is shown and changed in place, while a copy taken at construction feeds
 * the filter, so every search starts from all rows. Binding sets the star from the stored flag and
 * then attaches a listener that writes each toggle back through the subclass.
 */
package so.ateya.ahmed.feqh_muasar.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;

import java.util.ArrayList;
import java.util.List;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.database.ArabicDiacritics;
import so.ateya.ahmed.feqh_muasar.database.BookItems;
import so.ateya.ahmed.feqh_muasar.database.DatabaseHelper;

/**
 * The rows of Sura_Adapter (chapters) and Bab_Adapter (babs): a title and a favourite star, in a
 * colour style, filtered by the title with its diacritics removed. A tap opens the row.
 */
public abstract class Title_Fav_Adapter extends RecyclerView.Adapter<Title_Fav_Adapter.TitleViewHolder> implements Filterable {
    /** Row colours of styles 1 to 5; styles 6 to 10 (two columns) take them again. */
    static final String[] STYLE_COLORS = {"#ffffff", "#93d9ca", "#DCDDCD", "#d1bea0", "#250033"};
    /**
     * May be the application context, so subclasses that start activities add
     * FLAG_ACTIVITY_NEW_TASK.
     */
    protected final Context mContext;
    protected final DatabaseHelper dbHelper;
    private final List<BookItems> exampleList;
    /**
     * Snapshot of the rows at construction; later filtering never touches it.
     */
    private final List<BookItems> exampleListFull;
    /** Any style outside 1 to 10 keeps the white rows. */
    private String row_color = STYLE_COLORS[0];

    Title_Fav_Adapter(Context context, List<BookItems> list, int style) {
        mContext = context;
        exampleList = list;
        exampleListFull = new ArrayList<>(list);
        dbHelper = new DatabaseHelper(context);
        // Styles wrap every five: style 7 gives (7 - 1) % 5 = 1, the colour "#93d9ca"; style 5
        // gives index 4, "#250033".
        if (style >= 1 && style <= 10) {
            row_color = STYLE_COLORS[(style - 1) % 5];
        }
    }

    abstract String title(BookItems item);

    /** The row's favourite flag as stored now. */
    abstract boolean isFavorite(BookItems item);

    abstract void setFavorite(BookItems item, boolean favorite);

    abstract void open(BookItems item);

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fav, parent, false);
        TitleViewHolder holder = new TitleViewHolder(v);
        // Colours are fixed once per holder at creation, since every row of one adapter shares the
        // same style.
        holder.lin_all_items.setBackgroundColor(Color.parseColor(row_color));
        // Only the dark "#250033" of style 5 or 10 takes white text; the lighter colours take
        // black.
        holder.tv_sub_adapter_tiltle.setTextColor(row_color.equals("#250033") ? Color.WHITE : Color.BLACK);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        final BookItems currentItem = exampleList.get(position);
        holder.tv_sub_adapter_tiltle.setText(title(currentItem));
        try {
            // The star takes the stored flag before this row's listener is attached; a recycled
            // holder still carries the listener of the row it showed before.
            holder.fav_sub_adapter.setFavoriteSuppressListener(isFavorite(currentItem));
            holder.fav_sub_adapter.setOnFavoriteChangeListener(new MaterialFavoriteButton.OnFavoriteChangeListener() {
                @Override
                public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {
                    try {
                        setFavorite(currentItem, favorite);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(currentItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return exampleList.size();
    }

    @Override
    public Filter getFilter() {
        return titleFilter;
    }

    private final Filter titleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<BookItems> filteredList = new ArrayList<>();
            // A null or blank search becomes "", which every title contains, so all rows come
            // back; " X " becomes "x".
            String pattern = constraint == null ? "" : constraint.toString().toLowerCase().trim();
            for (BookItems item : exampleListFull) {
                // Diacritics are removed from the title only, so a term that contains one of them
                // matches no row.
                if (new ArabicDiacritics(title(item)).getOutput().contains(pattern)) {
                    filteredList.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list's contents in place; publishResults runs on the main thread,
            // where the adapter may be notified.
            exampleList.clear();
            exampleList.addAll((List<BookItems>) results.values);
            notifyDataSetChanged();
        }
    };

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lin_all_items;
        TextView tv_sub_adapter_tiltle;
        MaterialFavoriteButton fav_sub_adapter;

        TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            lin_all_items = itemView.findViewById(R.id.lin_all_items);
            tv_sub_adapter_tiltle = itemView.findViewById(R.id.tv_sub_adapter_tiltle);
            fav_sub_adapter = itemView.findViewById(R.id.fav_sub_adapter);
        }
    }
}
