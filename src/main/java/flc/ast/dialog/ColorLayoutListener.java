package flc.ast.dialog;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps ColorDialog1's hex field above the soft keyboard: the dialog view is lifted by the
 * height the keyboard covers.
 */
public class ColorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final ColorDialog1 dialog;

    public ColorLayoutListener(ColorDialog1 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        View field = dialog.colorEditText;
        field.getWindowVisibleDisplayFrame(visible);
        // The keyboard covers the rows below the visible frame. With a root height of 2000 and
        // visible.bottom at 1200, the view is lifted by 800.
        int covered = field.getRootView().getHeight() - visible.bottom;
        // Zero or a negative value resets the lift to 0 when the keyboard hides.
        dialog.dialogView.setTranslationY(covered > 0 ? -covered : 0);
    }
}
