/*
 * Shared base for the title-over-text lists: a subclass supplies the title, the text and the
 * intent a tap starts. Each bind fills the two views of row_title_text and sets a click listener.
 * The listener asks the subclass for its intent and adds a new-task flag before starting it. The
 * list is shown as given, with no filtering.
 */
package so.ateya.ahmed.feqh_muasar.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ateya.ahmed.feqh_muasar.R;
import so.ateya.ahmed.feqh_muasar.database.BookItems;

/**
 * The rows of Tashkeel_Adapter, Bab_Note_Adapter and Note_Adapter: a title over a text. A tap
 * starts the intent that the subclass gives, if any.
 */
public abstract class Title_Text_Adapter extends RecyclerView.Adapter<Title_Text_Adapter.TextViewHolder> {
    protected final Context mContext;
    /**
     * Held as passed in, so the caller's list and this adapter show the same rows.
     */
    private final List<BookItems> exampleList;

    Title_Text_Adapter(Context context, List<BookItems> list) {
        mContext = context;
        exampleList = list;
    }

    abstract String title(BookItems item);

    abstract String text(BookItems item);

    /** The screen a tap opens, or null when a tap opens nothing. */
    abstract Intent open(BookItems item);

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_title_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        // Captured at each bind, so the listener opens the row bound last to this holder.
        final BookItems currentItem = exampleList.get(position);
        holder.tv_row_title.setText(title(currentItem));
        holder.tv_row_text.setText(text(currentItem));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = open(currentItem);
                // A null intent, as Tashkeel_Adapter returns, leaves the tap with no effect.
                if (intent != null) {
                    // mContext may be a non-activity context, which can start an activity only in
                    // a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return exampleList.size();
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView tv_row_title;
        TextView tv_row_text;

        TextViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_row_title = itemView.findViewById(R.id.tv_row_title);
            tv_row_text = itemView.findViewById(R.id.tv_row_text);
        }
    }
}
