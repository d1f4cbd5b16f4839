// Stand-in for the jigsaw library's NumberSlantLayout (not served by any registry): cells split by
// slanted dividers. Theme 0: columns, theme 1: rows.
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberSlantLayout extends PuzzleLayout {
    private final int theme;

    public NumberSlantLayout(int count, int theme) {
        this.theme = theme;
        float slant = 0.25f / count;
        for (int i = 0; i < count; i++) {
            // Divider i runs from i/count + slant at one edge to i/count - slant at the other.
            float a0 = i == 0 ? 0 : (float) i / count + slant, b0 = i == 0 ? 0 : (float) i / count - slant;
            float a1 = i == count - 1 ? 1 : (float) (i + 1) / count + slant;
            float b1 = i == count - 1 ? 1 : (float) (i + 1) / count - slant;
            cells.add(theme == 0 ? new float[]{a0, 0, a1, 0, b1, 1, b0, 1} : new float[]{0, a0, 1, b0, 1, b1, 0, a1});
        }
    }

    public int getTheme() {
        return theme;
    }

    public static int themeCount(int count) {
        return count > 1 ? 2 : 0;
    }
}
