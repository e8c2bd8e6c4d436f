/*
 * Gives typed access to the views of the FTP layout, whose root is a ScrollView. A caller gets an
 * instance either from one of the two inflate methods, which inflate the layout and then hand its
 * root to bind, or by calling bind directly on a root it already has. bind looks up each required
 * child by ID in a fixed order. It either builds the binding from all of them or throws, naming
 * the first ID it could not find. getRoot returns the root so the caller can place it on screen.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;

/**
 * Every field is final and set once by the private constructor, so a binding's views never change
 * after bind returns.
 */
public final class FragmentFtpBinding {
@NonNull
private final ScrollView rootView;

@NonNull
public final CardView cardView2;

@NonNull
public final ConstraintLayout clNativeAd2;

@NonNull
public final View dividerFtpStart;

@NonNull
public final View dividerFtpStatus;

@NonNull
public final ImageButton ftpPasswordVisible;

/**
 * Not looked up by ID: bind casts the root itself, so this always refers to the same ScrollView as
 * rootView.
 */
@NonNull
public final ScrollView ftpserverFragment;

@NonNull
public final FrameLayout nativeAd2;

@NonNull
public final ShimmerFrameLayout shimmerViewContainer2;

@NonNull
public final Button startStopButton;

@NonNull
public final TextView textViewFtpPassword;

@NonNull
public final TextView textViewFtpPath;

@NonNull
public final TextView textViewFtpPort;

@NonNull
public final TextView textViewFtpStatus;

@NonNull
public final TextView textViewFtpUrl;

@NonNull
public final TextView textViewFtpUsername;

/**
 * Reached only from bind, after every looked-up view has been checked as non-null.
 */
private FragmentFtpBinding(@NonNull ScrollView rootView, @NonNull CardView cardView2,
@NonNull ConstraintLayout clNativeAd2, @NonNull View dividerFtpStart,
@NonNull View dividerFtpStatus, @NonNull ImageButton ftpPasswordVisible,
@NonNull ScrollView ftpserverFragment, @NonNull FrameLayout nativeAd2,
@NonNull ShimmerFrameLayout shimmerViewContainer2, @NonNull Button startStopButton,
@NonNull TextView textViewFtpPassword, @NonNull TextView textViewFtpPath,
@NonNull TextView textViewFtpPort, @NonNull TextView textViewFtpStatus,
@NonNull TextView textViewFtpUrl, @NonNull TextView textViewFtpUsername) {
this.rootView = rootView;
this.cardView2 = cardView2;
this.clNativeAd2 = clNativeAd2;
this.dividerFtpStart = dividerFtpStart;
this.dividerFtpStatus = dividerFtpStatus;
this.ftpPasswordVisible = ftpPasswordVisible;
this.ftpserverFragment = ftpserverFragment;
this.nativeAd2 = nativeAd2;
this.shimmerViewContainer2 = shimmerViewContainer2;
this.startStopButton = startStopButton;
this.textViewFtpPassword = textViewFtpPassword;
this.textViewFtpPath = textViewFtpPath;
this.textViewFtpPort = textViewFtpPort;
this.textViewFtpStatus = textViewFtpStatus;
this.textViewFtpUrl = textViewFtpUrl;
this.textViewFtpUsername = textViewFtpUsername;
}

@NonNull
public ScrollView getRoot() {
return rootView;
}

@NonNull
public static FragmentFtpBinding inflate(@NonNull LayoutInflater inflater) {
// Inflates with no parent and leaves the view detached; the caller must add getRoot to a container
// itself.
return inflate(inflater, null, false);
}

@NonNull
public static FragmentFtpBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Always passes false so that inflate returns the layout's own root rather than the parent; bind
// needs that root for its lookups and the ScrollView cast.
View root = inflater.inflate(R.layout.fragment_ftp, parent, false);
// When attachToParent is true, parent must be non-null, or addView throws before bind runs.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentFtpBinding bind(@NonNull View rootView) {
// Any missing view breaks out to the error below, with its ID left in id.
int id;
missingId: {
// Lookups run in a fixed order, and the first missing view decides the reported ID. For example,
// if cardView2 is found but cl_native_ad_2 is not, id holds the cl_native_ad_2 ID when the block
// is left.
id = R.id.cardView2;
CardView cardView2 = (CardView) rootView.findViewById(id);
if (cardView2 == null) {
break missingId;
}

id = R.id.cl_native_ad_2;
ConstraintLayout clNativeAd2 = (ConstraintLayout) rootView.findViewById(id);
if (clNativeAd2 == null) {
break missingId;
}

id = R.id.divider_ftp_start;
View dividerFtpStart = rootView.findViewById(id);
if (dividerFtpStart == null) {
break missingId;
}

id = R.id.divider_ftp_status;
View dividerFtpStatus = rootView.findViewById(id);
if (dividerFtpStatus == null) {
break missingId;
}

id = R.id.ftp_password_visible;
ImageButton ftpPasswordVisible = (ImageButton) rootView.findViewById(id);
if (ftpPasswordVisible == null) {
break missingId;
}

// There is no lookup or null check here; a root that is not a ScrollView fails with
// ClassCastException rather than the missing-view error below.
ScrollView ftpserverFragment = (ScrollView) rootView;

id = R.id.nativeAd2;
FrameLayout nativeAd2 = (FrameLayout) rootView.findViewById(id);
if (nativeAd2 == null) {
break missingId;
}

id = R.id.shimmer_view_container_2;
ShimmerFrameLayout shimmerViewContainer2 = (ShimmerFrameLayout) rootView.findViewById(id);
if (shimmerViewContainer2 == null) {
break missingId;
}

id = R.id.startStopButton;
Button startStopButton = (Button) rootView.findViewById(id);
if (startStopButton == null) {
break missingId;
}

id = R.id.text_view_ftp_password;
TextView textViewFtpPassword = (TextView) rootView.findViewById(id);
if (textViewFtpPassword == null) {
break missingId;
}

id = R.id.text_view_ftp_path;
TextView textViewFtpPath = (TextView) rootView.findViewById(id);
if (textViewFtpPath == null) {
break missingId;
}

id = R.id.text_view_ftp_port;
TextView textViewFtpPort = (TextView) rootView.findViewById(id);
if (textViewFtpPort == null) {
break missingId;
}

id = R.id.text_view_ftp_status;
TextView textViewFtpStatus = (TextView) rootView.findViewById(id);
if (textViewFtpStatus == null) {
break missingId;
}

id = R.id.text_view_ftp_url;
TextView textViewFtpUrl = (TextView) rootView.findViewById(id);
if (textViewFtpUrl == null) {
break missingId;
}

id = R.id.text_view_ftp_username;
TextView textViewFtpUsername = (TextView) rootView.findViewById(id);
if (textViewFtpUsername == null) {
break missingId;
}

// Reached only when all thirteen lookups succeeded.
return new FragmentFtpBinding((ScrollView) rootView, cardView2, clNativeAd2, dividerFtpStart,
dividerFtpStatus, ftpPasswordVisible, ftpserverFragment, nativeAd2, shimmerViewContainer2,
startStopButton, textViewFtpPassword, textViewFtpPath, textViewFtpPort, textViewFtpStatus,
textViewFtpUrl, textViewFtpUsername);
}
// Turns the numeric ID into its resource name, so the message names the layout entry, such as
// text_view_ftp_url, instead of a bare integer.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
