// Stand-in for the jigsaw library's NumberStraightLayout (not served by any registry): rows of
// rectangular cells. Themes: one row, one column, then a near-square grid and its flip.
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Themes are computed here: up to four even row splits, with repeats dropped and a too-large theme
 * clamped to the last, unlike the library's fixed hand-made templates for each piece count.
 */
public class NumberStraightLayout extends PuzzleLayout {
    private final int theme;

    public NumberStraightLayout(int count, int theme) {
        this.theme = theme;
        List<int[]> all = arrangements(count);
        int[] rows = all.get(Math.min(theme, all.size() - 1));
        for (int r = 0; r < rows.length; r++) {
            float top = (float) r / rows.length, bottom = (float) (r + 1) / rows.length;
            for (int c = 0; c < rows[r]; c++) {
                float left = (float) c / rows[r], right = (float) (c + 1) / rows[r];
                cells.add(new float[]{left, top, right, top, right, bottom, left, bottom});
            }
        }
    }

    public int getTheme() {
        return theme;
    }

    public static int themeCount(int count) {
        return arrangements(count).size();
    }

    /** Cells per row for each theme, without repeats. */
    private static List<int[]> arrangements(int count) {
        int[] row = {count};
        int[] column = new int[count];
        Arrays.fill(column, 1);
        int rowCount = (int) Math.round(Math.sqrt(count));
        int[] grid = new int[rowCount];
        int[] flipped = new int[rowCount];
        for (int r = 0; r < rowCount; r++) {
            grid[r] = count / rowCount + (r < count % rowCount ? 1 : 0);
            flipped[rowCount - 1 - r] = grid[r];
        }
        List<int[]> list = new ArrayList<>();
        for (int[] a : new int[][]{row, column, grid, flipped}) {
            boolean seen = false;
            for (int[] b : list) {
                seen |= Arrays.equals(a, b);
            }
            if (!seen) {
                list.add(a);
            }
        }
        return list;
    }
}
