/*
 * Draws a floating date header over the top of a RecyclerView after its items are drawn. On each
 * draw it finds the first visible item and walks back to the section header above it. It then
 * inflates and measures a fresh header view showing that header's date label. The view is painted
 * at the top, or pushed upward when the next section's header reaches it. The adapter passed in
 * must be a SectionAdapter, where view type 1 marks header rows.
 */
package app.media;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapter.SectionAdapter;
import app.gallery.model.MediaItem;
import app.gallery.res.IdRes;
import app.gallery.res.LayoutRes;

public class StickyHeaderDecoration extends  RecyclerView.ItemDecoration {
    public Context context;
    /**
     * Typed as the empty Sectioned interface, yet every use casts it to SectionAdapter, so any
     * other implementation throws ClassCastException on the first draw.
     */
    public Sectioned adapter;
    public StickyHeaderDecoration(Context context,Sectioned adapter) {
        this.adapter = adapter;
        this.context = context;
    }


    public interface Sectioned {

    }

    @Override
    public void onDrawOver(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
      int pos;
        View child = parent.getChildAt(0);
        if (child == null) return;
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        if(holder!=null){
            pos =holder.getAdapterPosition();
        }else {
            return;
        }
        // A holder with no adapter position has no section to show.
        if (pos == RecyclerView.NO_POSITION) return;
        // View type 1 marks a section header; walk back to the header of the first visible item
        boolean isHeader = ((SectionAdapter) adapter).getItemViewType(pos) == 1;
        while (!isHeader) {
            --pos;
            // Reaching the start without finding a header falls back to row 0, whose label is
            // shown even if that row is not a header.
            if (pos < 0) {
                pos = 0;
                break;
            }
            isHeader = ((SectionAdapter) adapter).getItemViewType(pos) == 1;
        }
        // A new header view is inflated on every frame, not reused.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.header_row, parent, false);
        MediaItem item = ((SectionAdapter) adapter).items.get(pos);
        ((TextView)view.findViewById(IdRes.header)).setText(item.dateLabel);
        int dp = 5;
        // Reduces the left padding by 5 divided by densityDpi/160, then truncates; at 480 dpi that
        // is 5/3 ≈ 1.67, so a padding of 10 becomes 8.
        view.setPadding((int)(view.getPaddingLeft() - (dp / (context.getResources().getDisplayMetrics().densityDpi / 160f))), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // The header may take any height it needs.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        // Subtracts the list's own padding so the header fits inside it.
        int childWidth = ViewGroup.getChildMeasureSpec(widthMeasureSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightMeasureSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidth, childHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // The header is laid out at y=0, so its bottom equals its height: the line where the
        // header ends on screen.
        int top = view.getBottom();

        View next = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View cld = parent.getChildAt(i);
            // Picks the first child that straddles that line, which is the row the header
            // currently overlaps.
            if (cld.getBottom() > top && cld.getTop() <= top) {
                next = cld;
                break;
            }
        }

        // With no child straddling the line, nothing is drawn this frame.
        if (next == null) return;
        RecyclerView.ViewHolder nextHolder = parent.getChildViewHolder(next);
        int nextPos = nextHolder != null ? nextHolder.getAdapterPosition() : RecyclerView.NO_POSITION;
        boolean sectionHeader = ((SectionAdapter) adapter).getItemViewType(nextPos) == 1;
        // When the overlapped row is the next section's header, the floating header is shifted so
        // its bottom meets that row's top; a 60px header over a row whose top is at 40 is drawn
        // from -20 to 40, so it slides off as the next header rises.
        if (sectionHeader) {
            // save and restore keep the translation from affecting later drawing on the canvas.
            c.save();
            c.translate(0, next.getTop() - view.getHeight());
            view.draw(c);
            c.restore();
        } else {
            c.save();
            c.translate(0, 0);
            view.draw(c);
            c.restore();
        }
    }}
