/*
 * Binds a list of HistoryRecord entries to RecyclerView rows inflated from item_record. Each
 * holder looks up its three views once, and each bind sets the two texts and toggles the favourite
 * mark. The same adapter serves both lists, and the isHistory flag decides whether the mark can
 * appear.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import camera.translate.lang.R;
import camera.translate.lang.models.HistoryRecord;

import java.util.List;

/**
 * Lists records, each as its source text over its translation. In the history list a
 * favourite also shows the favourite mark.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {

    /**
     * The caller's list is kept as is, not copied; after changing it, the caller must notify the
     * adapter for the rows to refresh.
     */
    public List<HistoryRecord> records;
    /**
     * When false, the mark is hidden on every row whatever the record's favourite state.
     */
    public boolean isHistory;

    public RecordAdapter(List<HistoryRecord> records, boolean isHistory) {
        this.records = records;
        this.isHistory = isHistory;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        HistoryRecord record = records.get(position);
        holder.fromText.setText(record.getFrom_text());
        holder.toText.setText(record.getTo_text());
        // Example: isHistory true with isFav 1 shows the mark; isFav 0, or isHistory false, gives
        // GONE. Setting it on every bind clears any mark left on a recycled row.
        holder.favMark.setVisibility(isHistory && record.getIsFav() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * The views of one row.
     */
    public static class RecordHolder extends RecyclerView.ViewHolder {
        public TextView fromText;
        public TextView toText;
        public View favMark;

        /**
         * The views are looked up once per holder here, not on every bind.
         */
        public RecordHolder(View itemView) {
            super(itemView);
            fromText = itemView.findViewById(R.id.item_from_text);
            toText = itemView.findViewById(R.id.item_to_text);
            favMark = itemView.findViewById(R.id.item_fav_mark);
        }
    }
}
