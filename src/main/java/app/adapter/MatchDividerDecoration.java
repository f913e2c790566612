/*
 * Reserves a strip below every item and draws in it a row of dashes, one per adapter item, centred
 * across the RecyclerView, with the dash for the current position highlighted. getItemOffsets
 * makes the room, and onDrawOver paints the grey dashes. onDrawOver then uses the first visible
 * child's left edge, found through the LinearLayoutManager, to move the highlight from one dash to
 * the next as the list scrolls sideways. All sizes are dp values scaled by the system display
 * density.
 */
package app.adapter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class MatchDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read once, when the class loads, from the system resources rather than from an activity's
     * resources.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    public final int spacing;
    public final float strokeWidth;
    public final float lineLength;
    public final float gapLength;
    public final Interpolator interpolator;

    public final Paint paint;

    public MatchDividerDecoration() {
        this.spacing = (int) (16f * density);
        this.strokeWidth = 2f * density;
        this.lineLength = 16f * density;
        this.gapLength = 4f * density;
        this.interpolator = new AccelerateDecelerateInterpolator();

        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    public int highlightColor = Color.parseColor("#00B0FF");
    public int baseColor = Color.parseColor("#8a9caf");


    @Override
    public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, v, parent, state);
        outRect.bottom = spacing;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int count = parent.getAdapter().getItemCount();
        // The row is as wide as count dashes plus one fewer gaps. At density 2 with 3 items this
        // is 3·32 + 2·8 = 112 px, so on a list 1080 px wide offset = (1080 − 112) / 2 = 484. With
        // zero items the width is 0 and no dash is drawn.
        final float dashes = (count * lineLength) + (Math.max(0, count - 1) * gapLength);
        final float offset = (parent.getWidth() - dashes) / 2f;

        // The dashes sit in the middle of the bottom strip added by getItemOffsets, measured up
        // from the bottom of the RecyclerView.
        final float ypos = parent.getHeight() - (spacing / 2f);

        paint.setColor(baseColor);
        float xpos = offset;
        for (int i = 0; i < count; i++, xpos += lineLength + gapLength) {
            c.drawLine(xpos, ypos, xpos + lineLength, ypos, paint);
        }


        // Requires a LinearLayoutManager; any other layout manager fails this cast.
        LinearLayoutManager llm = (LinearLayoutManager) parent.getLayoutManager();
        int pos = llm.findFirstVisibleItemPosition();

        if(pos == RecyclerView.NO_POSITION) {
            return;
        }


        View firstChild = llm.findViewByPosition(pos);
        int childLeft = firstChild.getLeft();
        int childWidth = firstChild.getWidth();

        // Measures how far the first visible child has scrolled off the left edge, as a share of
        // its width. A left edge of −270 on a 1080 px child gives 0.25, which the
        // accelerate-decelerate curve eases to about 0.15, so the highlight moves slowly at the
        // start and end of a swipe.
        float absoluteOffset = -childLeft;

        float fraction = interpolator.getInterpolation((absoluteOffset / (float) childWidth));

        paint.setColor(highlightColor);

        float startx, endx;
        if (fraction == 0f) {
            // not scrolled, highlight the whole dash of the current position
            startx = offset + (pos * (lineLength + gapLength));
            endx = startx + lineLength;
        } else {
            // While the list is scrolling, the highlight is split in two: the tail of the current
            // dash from fraction onward, then the head of the next dash up to fraction, so the two
            // lengths add up to one dash. At the last position there is no next dash, and only the
            // tail is drawn.
            startx = offset + (pos * (lineLength + gapLength));
            c.drawLine(startx + (lineLength * fraction), ypos, startx + lineLength, ypos, paint);
            if (pos >= count - 1) {
                return;
            }

            startx += lineLength + gapLength;
            endx = startx + (lineLength * fraction);
        }

        c.drawLine(startx, ypos, endx, ypos, paint);
    }
}
