/*
 * Stand-in for the colour picker dialog of an outside library whose package is hidden ("unnamed"):
 * a palette of swatches, the current colour first; a tap reports the colour to the listener and
 * closes the dialog, a cancel reports onCancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

public class ColorPickerDialog extends AlertDialog {

    public interface OnColorSelectedListener {
        void onColorSelected(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }

    public interface OnColorPickedListener {
        void onColorPicked(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }

    private static final int[] PALETTE = {Color.BLACK, Color.WHITE, Color.GRAY, Color.RED,
            0xFFFF9800, Color.YELLOW, Color.GREEN, 0xFF009688, Color.CYAN, Color.BLUE,
            0xFF9C27B0, Color.MAGENTA, 0xFFFFC0CB, 0xFF795548, 0xFF87CEEB};

    private final OnColorSelectedListener selectedListener;
    private final OnColorPickedListener pickedListener;

    public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
        this(context, initialColor, listener, null);
    }

    public ColorPickerDialog(Context context, int initialColor, OnColorPickedListener listener) {
        this(context, initialColor, null, listener);
    }

    private ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener selected,
                              OnColorPickedListener picked) {
        super(context);
        selectedListener = selected;
        pickedListener = picked;
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        GridLayout palette = new GridLayout(context);
        palette.setColumnCount(4);
        addSwatch(palette, initialColor, size);
        for (int color : PALETTE) {
            addSwatch(palette, color, size);
        }
        setView(palette);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (selectedListener != null) {
                    selectedListener.onCancel(ColorPickerDialog.this);
                } else {
                    pickedListener.onCancel(ColorPickerDialog.this);
                }
            }
        });
    }

    private void addSwatch(GridLayout palette, final int color, int size) {
        View swatch = new View(getContext());
        swatch.setBackgroundColor(color);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        swatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedListener != null) {
                    selectedListener.onColorSelected(ColorPickerDialog.this, color);
                } else {
                    pickedListener.onColorPicked(ColorPickerDialog.this, color);
                }
                dismiss();
            }
        });
        palette.addView(swatch, params);
    }
}
