package com.lanridor.drawingview.brush.text;

/**
 * Text brush: only declared by its callers, never drawn with.
 */
public class TextBrush {
}
