/*
 * Binds the activity_description layout, a LinearLayout that holds a PDFView from the barteksc
 * pdfviewer library and a title bar. inflate creates the tree and delegates to bind, which
 * requires both children and otherwise throws naming the missing ID.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.drasara.ya50.R;

public final class ActivityDescriptionBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The PDF viewer widget found under R.id.pdfView; bind only locates it, and nothing here loads a
   * document into it.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitleBinding titleBar;

  private ActivityDescriptionBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull TitleBinding titleBar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not parent, is returned; addView then attaches it when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescriptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the exception can name its ID.
    int id;
    // pdfView is checked before title_bar, so if both are absent the exception names pdfView.
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      return new ActivityDescriptionBinding((LinearLayout) rootView, pdfView, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
