// Stand-in for the jigsaw library's PuzzleLayout (not served by any registry): a split of the
// puzzle area into cells, written from its callers (PuzzleActivity, PuzzleLayoutAdapter, PuzzleView).
package com.stark.jigsaw.puzzle;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    /** Each cell is a polygon of x,y pairs in 0..1 of the area's width and height. */
    protected final List<float[]> cells = new ArrayList<>();

    public List<float[]> getCells() {
        return cells;
    }
}
