/*
 * Feeds the picker's RecyclerView from the flat items list, in which a row with an empty uri is a
 * date row and any other row is an image cell. getItemViewType picks the kind from the uri,
 * onCreateViewHolder builds either the inflated header layout or a bare ImageView, and
 * onBindViewHolder fills that view from the item at the same position. The caller owns items and
 * must notify the adapter after changing it.
 */
package app.gallery.adapter;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.model.MediaItem;
import app.gallery.res.IdRes;
import app.gallery.res.LayoutRes;
import app.media.StickyHeaderDecoration;

import com.supereazydating.speoiw.R;

import java.util.ArrayList;

/**
 * The picker's rows: a date row (view type 1) before each day's images, three images a row.
 */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderDecoration.Sectioned {
    public ArrayList<MediaItem> items = new ArrayList<>();
    public View.OnClickListener listener;

    /**
     * @param listener - gets a tap on an image; the image view's tag is its MediaItem
     */
    public SectionAdapter(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).uri.isEmpty() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.header_row, parent, false);
        } else {
            view = new ImageView(parent.getContext());
            // The cell height is a third of the parent's width, so cells are square in a
            // three-column grid: a 1080 px wide list gives 360 px cells. The width is read when
            // the holder is created.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The listener is attached once per created view; bind sets the tag, which tells the
            // listener which item was tapped.
            view.setOnClickListener(listener);
        }
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaItem item = items.get(position);
        if (getItemViewType(position) == 1) {
            ((TextView) holder.itemView.findViewById(IdRes.header)).setText(item.dateLabel);
            return;
        }
        ImageView image = (ImageView) holder.itemView;
        image.setTag(item);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 decodes a quarter of the width and height, a sixteenth of the pixels.
        options.inSampleSize = 4;
        image.setImageBitmap(BitmapFactory.decodeFile(item.path, options));
        // A selected image is framed in the selection colour
        int frame = item.selected ? image.getLayoutParams().height / 12 : 0;
        // With a 360 px cell the frame is 360 / 12 = 30 px on each side. Padding and background
        // are also reset to 0 when the item is unselected, because holders are reused for other
        // positions.
        image.setPadding(frame, frame, frame, frame);
        image.setBackgroundResource(item.selected ? R.color.selected : 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
