/*
 * TextView that draws with the asset font fonts/fallingskybold.ttf. Every constructor calls super
 * first and then applyFont, so code-built and layout-inflated instances get the same font.
 */
package velsario.cricketliveline.cricketscore.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
        applyFont();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    public final void applyFont() {
        // In the layout editor preview, edit mode skips the asset load and keeps the default
        // typeface.
        if (!isInEditMode()) {
            // Every view instance loads a new Typeface from assets; a missing file fails at
            // construction.
            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/fallingskybold.ttf");
            setTypeface(myTypeface);
        }
    }
}
