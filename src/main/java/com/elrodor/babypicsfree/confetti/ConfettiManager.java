/*
 * Spawns image views inside the container and animates each one falling and spinning with
 * ObjectAnimator; start() returns the manager so calls can be chained.
 */
package com.elrodor.babypicsfree.confetti;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrodor.babypicsfree.utils.ImageUtils;

import java.util.Random;

/**
 * Drops two pieces of each drawable from above the container to just below its bottom, at random
 * places, delays, speeds and spins.
 */
public class ConfettiManager {

    private ViewGroup container;
    private int[] drawableIds;
    private Random random = new Random();

    ConfettiManager(ViewGroup container, int[] drawableIds) {
        this.container = container;
        this.drawableIds = drawableIds;
    }

    public ConfettiManager start() {
        int size = ImageUtils.dpToPx(container.getContext(), 24);
        // Width and height are read once here, so a container not yet laid out gives 0 and every
        // piece starts at x 0 and ends at y 0.
        int width = container.getWidth();
        int height = container.getHeight();
        for (int drawableId : drawableIds) {
            for (int i = 0; i < 2; i++) {
                ImageView piece = new ImageView(container.getContext());
                piece.setImageResource(drawableId);
                // Math.max(1, ...) keeps the nextInt bound positive; for width 1080 and size 72
                // the x offset is 0 to 1007, so the piece stays inside.
                piece.setTranslationX(random.nextInt(Math.max(1, width - size)));
                piece.setTranslationY(-size);
                container.addView(piece, new ViewGroup.LayoutParams(size, size));
                ObjectAnimator fall = ObjectAnimator.ofPropertyValuesHolder(piece,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -size, height),
                        PropertyValuesHolder.ofFloat(View.ROTATION, 0, random.nextInt(720) - 360));
                // Duration is 2000 to 3999 ms and delay 0 to 1499 ms; the rotation end set above
                // is -360 to 359 degrees.
                fall.setDuration(2000 + random.nextInt(2000));
                fall.setStartDelay(random.nextInt(1500));
                fall.start();
            }
        }
        return this;
    }
}
