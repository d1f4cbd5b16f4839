/*
 * Holds the drawing screen's twenty views as final fields, which a concrete subclass fills once
 * through the constructor. A DrawingView inside a FrameLayout sits with ten image controls, a
 * polygon row and list, two SeekBars and a circular colour view. The binding only stores them and
 * leaves every listener and drawing call to the code that holds it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanridor.drawingview.DrawingView;

import stark.common.basic.view.CircleRelativeLayout;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the drawing screen views; subclasses pass them in fixed order and every field is non-null.
 */
public abstract class ActivityDrawBinding extends ViewDataBinding {
  @NonNull
  public final CircleRelativeLayout selectColorView;

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivDrawBack;

  @NonNull
  public final ImageView ivDrawEraser;

  @NonNull
  public final ImageView ivDrawImg;

  @NonNull
  public final ImageView ivDrawPaint;

  @NonNull
  public final ImageView ivDrawPolygon;

  @NonNull
  public final ImageView ivDrawRecover;

  @NonNull
  public final ImageView ivDrawRevocation;

  @NonNull
  public final ImageView ivDrawSave;

  @NonNull
  public final ImageView ivDrawSelectColor;

  @NonNull
  public final ImageView ivShowImg;

  @NonNull
  public final StkRelativeLayout llDrawBottom;

  @NonNull
  public final StkLinearLayout polygonLayout;

  @NonNull
  public final DrawingView drawingView;

  @NonNull
  public final FrameLayout drawContainer;

  @NonNull
  public final StkRecycleView rvPolygon;

  @NonNull
  public final StkRelativeLayout rvSeekBar;

  @NonNull
  public final SeekBar sbPaint;

  @NonNull
  public final SeekBar sbEraser;

  public ActivityDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleRelativeLayout selectColorView, StkEvent1Container container, ImageView ivDrawBack,
      ImageView ivDrawEraser, ImageView ivDrawImg, ImageView ivDrawPaint, ImageView ivDrawPolygon,
      ImageView ivDrawRecover, ImageView ivDrawRevocation, ImageView ivDrawSave,
      ImageView ivDrawSelectColor, ImageView ivShowImg, StkRelativeLayout llDrawBottom,
      StkLinearLayout polygonLayout, DrawingView drawingView, FrameLayout drawContainer,
      StkRecycleView rvPolygon, StkRelativeLayout rvSeekBar, SeekBar sbPaint, SeekBar sbEraser) {
    // The base stores root and _localFieldCount. Ten ImageView parameters follow one another, so
    // only matching the subclass call keeps their order right.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectColorView = selectColorView;
    this.container = container;
    this.ivDrawBack = ivDrawBack;
    this.ivDrawEraser = ivDrawEraser;
    this.ivDrawImg = ivDrawImg;
    this.ivDrawPaint = ivDrawPaint;
    this.ivDrawPolygon = ivDrawPolygon;
    this.ivDrawRecover = ivDrawRecover;
    this.ivDrawRevocation = ivDrawRevocation;
    this.ivDrawSave = ivDrawSave;
    this.ivDrawSelectColor = ivDrawSelectColor;
    this.ivShowImg = ivShowImg;
    this.llDrawBottom = llDrawBottom;
    this.polygonLayout = polygonLayout;
    this.drawingView = drawingView;
    this.drawContainer = drawContainer;
    this.rvPolygon = rvPolygon;
    this.rvSeekBar = rvSeekBar;
    this.sbPaint = sbPaint;
    this.sbEraser = sbEraser;
  }
}
