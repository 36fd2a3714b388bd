/*
 * Binds the ai_treatment_preview_camera layout to typed fields: a ConstraintLayout root holding a
 * camera PreviewView and a GraphicOverlay. Callers either inflate the layout, which then goes
 * through bind, or call bind on a root they already inflated. bind looks up both children and
 * throws if either is absent, so a returned instance holds non-null views.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.GraphicOverlay;

public final class AiTreatmentPreviewCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final PreviewView previewView;

  private AiTreatmentPreviewCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.graphicOverlay = graphicOverlay;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiTreatmentPreviewCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiTreatmentPreviewCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build layout params, because false means it
    // never attaches the view itself. Attaching is left to the explicit addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_treatment_preview_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTreatmentPreviewCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id still names the child that was
    // not found. For example, if graphicOverlay is present but previewView is absent, the message
    // ends with the resource name of R.id.previewView.
    missingId: {
      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      return new AiTreatmentPreviewCameraBinding((ConstraintLayout) rootView, graphicOverlay,
          previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
