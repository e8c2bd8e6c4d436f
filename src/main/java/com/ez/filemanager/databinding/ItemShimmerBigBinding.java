/*
 * Gives typed access to the child views of a card-shaped item layout. The static bind method looks
 * up five required children by ID, one after another, and wraps them with the root in a new
 * instance. getRoot returns the root, cast to CardView. If any child is missing, bind stops at the
 * first gap and throws a NullPointerException naming that ID's resource. The title lookup takes
 * its ID from a different R class than the other four.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverel.file.manager.explorer.R;

public final class ItemShimmerBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view4;

  private ItemShimmerBigBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull TextView description, @NonNull ImageView imageView7, @NonNull TextView title,
      @NonNull View view4) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.imageView7 = imageView7;
    this.title = title;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerBigBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, with id still
    // holding the ID that failed, so the error below can name it.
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
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = com.bytedance.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast to CardView here, so binding a view whose root is any other type throws
      // ClassCastException even when all five children are present.
      return new ItemShimmerBigBinding((CardView) rootView, button, description, imageView7, title,
          view4);
    }
    // getResourceName turns the last ID tried into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
