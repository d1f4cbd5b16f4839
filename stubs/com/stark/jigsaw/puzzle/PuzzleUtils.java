// Stand-in for the jigsaw library's PuzzleUtils (not served by any registry): the layouts offered
// for a number of pieces. Type 0 is the slant family, type 1 the straight family.
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {

    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> list = new ArrayList<>();
        for (int t = 0; t < NumberStraightLayout.themeCount(count); t++) {
            list.add(new NumberStraightLayout(count, t));
        }
        for (int t = 0; t < NumberSlantLayout.themeCount(count); t++) {
            list.add(new NumberSlantLayout(count, t));
        }
        return list;
    }

    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        return type == 0 ? new NumberSlantLayout(count, theme) : new NumberStraightLayout(count, theme);
    }
}
