package com.lanridor.drawingview.model;

import com.lanridor.jsonmodel.JsonModelParser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawing as its steps in drawing order; JsonModelParser reads the JSON back.
 */
public class DrawingData {

    /**
     * Kept in drawing order, because an eraser step clears only the steps before it.
     */
    public List<DrawingStep> steps = new ArrayList<>();

    /**
     * Public fields are written under their own names, so steps becomes an array of step objects.
     */
    public JSONObject toJson() {
        return JsonModelParser.toJson(this);
    }
}
