/*
 * Collects the thirty-one required child views of the fragment_listmenumovie layout into final
 * fields: thirteen TextViews, nine RecyclerViews and nine ShimmerFrameLayouts under a LinearLayout
 * root. Both inflate overloads build the tree and pass its root to bind, and bind can also take a
 * tree made elsewhere. bind looks up each id in a fixed order and builds the binding only after
 * all thirty-one are found. Otherwise it throws a NullPointerException naming the first id it
 * could not find. Nothing is shared between instances, and once built the object only hands out
 * the views it was given.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnora.mediaskadeh.R;

public final class FragmentListmenumovieBinding implements ViewBinding {
  /**
   * Same object bind received, narrowed to LinearLayout; getRoot returns it as the view a caller
   * attaches or passes on.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, the thirteen TextView fields are final and assigned once from a
   * lookup already checked in bind, so none is null on a built instance.
   */
  @NonNull
  public final TextView allaction;

  @NonNull
  public final TextView allanimation;

  @NonNull
  public final TextView allanime;

  @NonNull
  public final TextView alldram;

  @NonNull
  public final TextView allhendi;

  @NonNull
  public final TextView allnew;

  @NonNull
  public final TextView allserial;

  @NonNull
  public final TextView alltarsnak;

  @NonNull
  public final TextView allyear;

  @NonNull
  public final TextView bookmark;

  @NonNull
  public final TextView mydownload;

  /**
   * The binding only holds the nine RecyclerViews; it sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView recycleraction;

  @NonNull
  public final RecyclerView recycleranimation;

  @NonNull
  public final RecyclerView recycleranime;

  @NonNull
  public final RecyclerView recyclerdram;

  @NonNull
  public final RecyclerView recyclerhendi;

  @NonNull
  public final RecyclerView recyclermove;

  @NonNull
  public final RecyclerView recyclerserial;

  @NonNull
  public final RecyclerView recyclertarsnak;

  @NonNull
  public final RecyclerView recycleryear;

  /**
   * The nine ShimmerFrameLayout fields come from the Shimmer library; the binding neither starts
   * nor stops their animation and only exposes them.
   */
  @NonNull
  public final ShimmerFrameLayout shimmeraction;

  @NonNull
  public final ShimmerFrameLayout shimmeranimation;

  @NonNull
  public final ShimmerFrameLayout shimmeranime;

  @NonNull
  public final ShimmerFrameLayout shimmerdram;

  @NonNull
  public final ShimmerFrameLayout shimmerhendi;

  @NonNull
  public final ShimmerFrameLayout shimmernew;

  @NonNull
  public final ShimmerFrameLayout shimmerserial;

  @NonNull
  public final ShimmerFrameLayout shimmertarsnak;

  @NonNull
  public final ShimmerFrameLayout shimmeryear;

  /**
   * Looked up and null-checked like every other required view, despite its different naming.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView viewvedio;

  /**
   * Private, so bind, after its thirty-one null checks, is the only way to get an instance;
   * arguments arrive in field declaration order and are stored without further checks.
   */
  private FragmentListmenumovieBinding(@NonNull LinearLayout rootView, @NonNull TextView allaction,
      @NonNull TextView allanimation, @NonNull TextView allanime, @NonNull TextView alldram,
      @NonNull TextView allhendi, @NonNull TextView allnew, @NonNull TextView allserial,
      @NonNull TextView alltarsnak, @NonNull TextView allyear, @NonNull TextView bookmark,
      @NonNull TextView mydownload, @NonNull RecyclerView recycleraction,
      @NonNull RecyclerView recycleranimation, @NonNull RecyclerView recycleranime,
      @NonNull RecyclerView recyclerdram, @NonNull RecyclerView recyclerhendi,
      @NonNull RecyclerView recyclermove, @NonNull RecyclerView recyclerserial,
      @NonNull RecyclerView recyclertarsnak, @NonNull RecyclerView recycleryear,
      @NonNull ShimmerFrameLayout shimmeraction, @NonNull ShimmerFrameLayout shimmeranimation,
      @NonNull ShimmerFrameLayout shimmeranime, @NonNull ShimmerFrameLayout shimmerdram,
      @NonNull ShimmerFrameLayout shimmerhendi, @NonNull ShimmerFrameLayout shimmernew,
      @NonNull ShimmerFrameLayout shimmerserial, @NonNull ShimmerFrameLayout shimmertarsnak,
      @NonNull ShimmerFrameLayout shimmeryear, @NonNull TextView textView8,
      @NonNull TextView viewvedio) {
    this.rootView = rootView;
    this.allaction = allaction;
    this.allanimation = allanimation;
    this.allanime = allanime;
    this.alldram = alldram;
    this.allhendi = allhendi;
    this.allnew = allnew;
    this.allserial = allserial;
    this.alltarsnak = alltarsnak;
    this.allyear = allyear;
    this.bookmark = bookmark;
    this.mydownload = mydownload;
    this.recycleraction = recycleraction;
    this.recycleranimation = recycleranimation;
    this.recycleranime = recycleranime;
    this.recyclerdram = recyclerdram;
    this.recyclerhendi = recyclerhendi;
    this.recyclermove = recyclermove;
    this.recyclerserial = recyclerserial;
    this.recyclertarsnak = recyclertarsnak;
    this.recycleryear = recycleryear;
    this.shimmeraction = shimmeraction;
    this.shimmeranimation = shimmeranimation;
    this.shimmeranime = shimmeranime;
    this.shimmerdram = shimmerdram;
    this.shimmerhendi = shimmerhendi;
    this.shimmernew = shimmernew;
    this.shimmerserial = shimmerserial;
    this.shimmertarsnak = shimmertarsnak;
    this.shimmeryear = shimmeryear;
    this.textView8 = textView8;
    this.viewvedio = viewvedio;
  }

  /**
   * Returns the stored root; repeated calls give the same LinearLayout each time.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built without parent layout params and stays
   * detached; attachToParent never reaches true through this overload.
   */
  @NonNull
  public static FragmentListmenumovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListmenumovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to shape the root's layout params; the false flag stops the inflater
    // attaching it, so inflate returns the layout's root rather than parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_listmenumovie, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true; it happens
    // before bind, so the root is already in parent if a lookup then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before looking it up, so when the block is left early, id names
   * exactly the view that was not found.
   */
  @NonNull
  public static FragmentListmenumovieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.allaction;
      // The search covers views below rootView; a view found under this id but of another class
      // fails the assignment with a ClassCastException instead of giving null.
      TextView allaction = ViewBindings.findChildViewById(rootView, id);
      if (allaction == null) {
        break missingId;
      }

      id = R.id.allanimation;
      TextView allanimation = ViewBindings.findChildViewById(rootView, id);
      if (allanimation == null) {
        break missingId;
      }

      id = R.id.allanime;
      TextView allanime = ViewBindings.findChildViewById(rootView, id);
      if (allanime == null) {
        break missingId;
      }

      id = R.id.alldram;
      TextView alldram = ViewBindings.findChildViewById(rootView, id);
      if (alldram == null) {
        break missingId;
      }

      id = R.id.allhendi;
      TextView allhendi = ViewBindings.findChildViewById(rootView, id);
      if (allhendi == null) {
        break missingId;
      }

      id = R.id.allnew;
      TextView allnew = ViewBindings.findChildViewById(rootView, id);
      if (allnew == null) {
        break missingId;
      }

      id = R.id.allserial;
      TextView allserial = ViewBindings.findChildViewById(rootView, id);
      if (allserial == null) {
        break missingId;
      }

      id = R.id.alltarsnak;
      TextView alltarsnak = ViewBindings.findChildViewById(rootView, id);
      if (alltarsnak == null) {
        break missingId;
      }

      id = R.id.allyear;
      TextView allyear = ViewBindings.findChildViewById(rootView, id);
      if (allyear == null) {
        break missingId;
      }

      id = R.id.bookmark;
      TextView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.mydownload;
      TextView mydownload = ViewBindings.findChildViewById(rootView, id);
      if (mydownload == null) {
        break missingId;
      }

      // The lookup order decides which error is raised: the eleven TextViews first, then the
      // RecyclerViews, then the ShimmerFrameLayouts, then textView8 and viewvedio. If both
      // bookmark and recyclerdram are missing, bookmark is the one reported.
      id = R.id.recycleraction;
      RecyclerView recycleraction = ViewBindings.findChildViewById(rootView, id);
      if (recycleraction == null) {
        break missingId;
      }

      id = R.id.recycleranimation;
      RecyclerView recycleranimation = ViewBindings.findChildViewById(rootView, id);
      if (recycleranimation == null) {
        break missingId;
      }

      id = R.id.recycleranime;
      RecyclerView recycleranime = ViewBindings.findChildViewById(rootView, id);
      if (recycleranime == null) {
        break missingId;
      }

      id = R.id.recyclerdram;
      RecyclerView recyclerdram = ViewBindings.findChildViewById(rootView, id);
      if (recyclerdram == null) {
        break missingId;
      }

      id = R.id.recyclerhendi;
      RecyclerView recyclerhendi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerhendi == null) {
        break missingId;
      }

      id = R.id.recyclermove;
      RecyclerView recyclermove = ViewBindings.findChildViewById(rootView, id);
      if (recyclermove == null) {
        break missingId;
      }

      id = R.id.recyclerserial;
      RecyclerView recyclerserial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerserial == null) {
        break missingId;
      }

      id = R.id.recyclertarsnak;
      RecyclerView recyclertarsnak = ViewBindings.findChildViewById(rootView, id);
      if (recyclertarsnak == null) {
        break missingId;
      }

      id = R.id.recycleryear;
      RecyclerView recycleryear = ViewBindings.findChildViewById(rootView, id);
      if (recycleryear == null) {
        break missingId;
      }

      id = R.id.shimmeraction;
      ShimmerFrameLayout shimmeraction = ViewBindings.findChildViewById(rootView, id);
      if (shimmeraction == null) {
        break missingId;
      }

      id = R.id.shimmeranimation;
      ShimmerFrameLayout shimmeranimation = ViewBindings.findChildViewById(rootView, id);
      if (shimmeranimation == null) {
        break missingId;
      }

      id = R.id.shimmeranime;
      ShimmerFrameLayout shimmeranime = ViewBindings.findChildViewById(rootView, id);
      if (shimmeranime == null) {
        break missingId;
      }

      id = R.id.shimmerdram;
      ShimmerFrameLayout shimmerdram = ViewBindings.findChildViewById(rootView, id);
      if (shimmerdram == null) {
        break missingId;
      }

      id = R.id.shimmerhendi;
      ShimmerFrameLayout shimmerhendi = ViewBindings.findChildViewById(rootView, id);
      if (shimmerhendi == null) {
        break missingId;
      }

      id = R.id.shimmernew;
      ShimmerFrameLayout shimmernew = ViewBindings.findChildViewById(rootView, id);
      if (shimmernew == null) {
        break missingId;
      }

      id = R.id.shimmerserial;
      ShimmerFrameLayout shimmerserial = ViewBindings.findChildViewById(rootView, id);
      if (shimmerserial == null) {
        break missingId;
      }

      id = R.id.shimmertarsnak;
      ShimmerFrameLayout shimmertarsnak = ViewBindings.findChildViewById(rootView, id);
      if (shimmertarsnak == null) {
        break missingId;
      }

      id = R.id.shimmeryear;
      ShimmerFrameLayout shimmeryear = ViewBindings.findChildViewById(rootView, id);
      if (shimmeryear == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Last required view; getting past this check means all thirty-one lookups returned a view.
      id = R.id.viewvedio;
      TextView viewvedio = ViewBindings.findChildViewById(rootView, id);
      if (viewvedio == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here, only after every child lookup has passed.
      return new FragmentListmenumovieBinding((LinearLayout) rootView, allaction, allanimation,
          allanime, alldram, allhendi, allnew, allserial, alltarsnak, allyear, bookmark, mydownload,
          recycleraction, recycleranimation, recycleranime, recyclerdram, recyclerhendi,
          recyclermove, recyclerserial, recyclertarsnak, recycleryear, shimmeraction,
          shimmeranimation, shimmeranime, shimmerdram, shimmerhendi, shimmernew, shimmerserial,
          shimmertarsnak, shimmeryear, textView8, viewvedio);
    }
    // getResourceName turns the integer id into a readable name. For example, if shimmernew is
    // missing and every earlier view is found, id is R.id.shimmernew and the name has the form
    // package:id/shimmernew.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only that first missing name; required views later in the order are
    // never checked, so any of them that are also absent go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
