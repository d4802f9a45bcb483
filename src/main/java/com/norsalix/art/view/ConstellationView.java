package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.model.Constellation;

/**
 * One sign of the constellations event: the sign it shows and how, mode 1 lit (its star
 * collected) and mode 0 dim.
 */
public final class ConstellationView extends AppCompatImageView {
    public Constellation constellation;
    public int displayMode;

    public ConstellationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDisplayMode(0);
    }

    public void showConstellation(Constellation constellation) {
        this.constellation = constellation;
        setContentDescription(constellation.name());
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        setImageResource(mode == 1 ? R.drawable.img_constellation_star_fulled : R.drawable.img_constellation_star_not_fulled);
    }
}
