package com.elrodor.babypicsfree.confetti;

import android.view.ViewGroup;

/**
 * A confetti burst of the given drawables over a container; nothing moves until start().
 */
public class CommonConfetti {

    private ViewGroup container;
    private int[] drawableIds;

    private CommonConfetti(ViewGroup container, int[] drawableIds) {
        this.container = container;
        this.drawableIds = drawableIds;
    }

    public static CommonConfetti create(ViewGroup container, int[] drawableIds) {
        return new CommonConfetti(container, drawableIds);
    }

    public ConfettiManager start() {
        return new ConfettiManager(container, drawableIds).start();
    }
}
