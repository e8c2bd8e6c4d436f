/*
 * Wraps an already inflated shimmer item whose root is a CardView. It offers only bind, so callers
 * must inflate or obtain the view themselves and pass it in. bind looks up four required children
 * in order and throws a NullPointerException naming the first one that is absent.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverel.file.manager.explorer.R;

public final class ItemShimmerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  /**
   * Typed as CardView. The generic result of findChildViewById is cast to it, so a view of another
   * class under this id throws ClassCastException during bind.
   */
  @NonNull
  public final CardView imageView7;

  @NonNull
  public final TextView title;

  private ItemShimmerBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull TextView description, @NonNull CardView imageView7, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.imageView7 = imageView7;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView7;
      CardView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // The title id comes from another package's R class, so the layout's title view must carry
      // that exact id to be found.
      id = com.applovin.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemShimmerBinding((CardView) rootView, button, description, imageView7, title);
    }
    // id still holds the id of the lookup that failed, and it is turned here into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
