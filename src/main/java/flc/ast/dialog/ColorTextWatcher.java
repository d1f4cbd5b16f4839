/*
 * Watches the colour dialog's text field and acts only after an edit. When the text then holds
 * exactly six characters, it sets the background of the dialog's colour view.
 */
package flc.ast.dialog;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * ColorDialog1's hex field watcher: the same work as ColorDialog's inline watcher.
 */
public class ColorTextWatcher implements TextWatcher {

    private final ColorDialog1 dialog;

    public ColorTextWatcher(ColorDialog1 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any other length is ignored, so a partly typed value leaves the colour view unchanged.
        if (s.length() == 6) {
            dialog.colorView.setBackgroundColor(Color.parseColor("" + String.format("", dialog.red, dialog.green, dialog.blue)));
        }
    }
}
