/*
 * Binds the views of the fragment_tab_film layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds 32 child views by id in a fixed order, then passes them to the private constructor.
 * The binding holds only references: it sets no text, adapters or listeners. If any view is
 * missing, bind throws instead of returning a partly filled binding, so every field of a returned
 * instance is non-null.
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

import com.adivery.sdk.AdiveryBannerAdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnora.mediaskadeh.R;

public final class FragmentTabFilmBinding implements ViewBinding {
    /**
     * The inflated layout's root itself, not a child lookup. bind casts it to LinearLayout, so a
     * layout whose root is another class fails with ClassCastException, but only after all 32
     * lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * allaction through allyear are nine TextViews found by id under the root. Each is a plain
     * reference to a view owned by the layout.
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

    /**
     * The lookup's generic result is cast to AdiveryBannerAdView when it is assigned in bind. A
     * view with this id but of another class fails with ClassCastException there, not with the
     * missing-view error.
     */
    @NonNull
    public final AdiveryBannerAdView bannerad;

    @NonNull
    public final TextView bookmark;

    @NonNull
    public final TextView mydownload;

    /**
     * The nine RecyclerViews, the nine ShimmerFrameLayouts and the all* TextViews are separate
     * fields. The binding links none of them, so any pairing of a list with its shimmer or label
     * is left to the code that uses the binding.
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
     * Shimmer views are bound like any other child. Nothing here starts or stops their animation.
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
     * These two are the last lookups in bind, so their absence is reported only when every earlier
     * view is present.
     */
    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView viewvedio;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after every
     * lookup returned non-null.
     */
    private FragmentTabFilmBinding(@NonNull LinearLayout rootView, @NonNull TextView allaction,
            @NonNull TextView allanimation, @NonNull TextView allanime, @NonNull TextView alldram,
            @NonNull TextView allhendi, @NonNull TextView allnew, @NonNull TextView allserial,
            @NonNull TextView alltarsnak, @NonNull TextView allyear, @NonNull AdiveryBannerAdView bannerad,
            @NonNull TextView bookmark, @NonNull TextView mydownload, @NonNull RecyclerView recycleraction,
            @NonNull RecyclerView recycleranimation, @NonNull RecyclerView recycleranime,
            @NonNull RecyclerView recyclerdram, @NonNull RecyclerView recyclerhendi,
            @NonNull RecyclerView recyclermove, @NonNull RecyclerView recyclerserial,
            @NonNull RecyclerView recyclertarsnak, @NonNull RecyclerView recycleryear,
            @NonNull ShimmerFrameLayout shimmeraction, @NonNull ShimmerFrameLayout shimmeranimation,
            @NonNull ShimmerFrameLayout shimmeranime, @NonNull ShimmerFrameLayout shimmerdram,
            @NonNull ShimmerFrameLayout shimmerhendi, @NonNull ShimmerFrameLayout shimmernew,
            @NonNull ShimmerFrameLayout shimmerserial, @NonNull ShimmerFrameLayout shimmertarsnak,
            @NonNull ShimmerFrameLayout shimmeryear, @NonNull TextView textView8, @NonNull TextView viewvedio) {
        // Parameters are positional and many share a type. Swapping two TextView or RecyclerView
        // arguments in the call from bind would still compile but would bind the wrong view.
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
        this.bannerad = bannerad;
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
     * Returns the same object on every call: the view that was passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The root gets no layout params from a parent and is not
     * attached to anything.
     */
    @NonNull
    public static FragmentTabFilmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, then attaches by hand. Passing parent still lets
     * LayoutInflater build layout params suited to that parent. If attachToParent is true, parent
     * must not be null, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentTabFilmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tab_film, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. A missing view therefore throws after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each view in turn. The first null breaks out of the labeled block with id still
     * holding that view's id, so the constructor is never reached. When several views are missing,
     * only the first in this order is reported.
     */
    @NonNull
    public static FragmentTabFilmBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // A break from this block skips the return and continues at the error path below, carrying
        // the last value written to id.
        missingId: {
            id = R.id.allaction;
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

            // Example: if all nine all* views exist but bannerad does not, id equals R.id.bannerad
            // at this break. The exception then reads "Missing required view with ID:
            // com.galnora.mediaskadeh:id/bannerad".
            id = R.id.bannerad;
            AdiveryBannerAdView bannerad = ViewBindings.findChildViewById(rootView, id);
            if (bannerad == null) {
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

            id = R.id.viewvedio;
            TextView viewvedio = ViewBindings.findChildViewById(rootView, id);
            if (viewvedio == null) {
                break missingId;
            }

            // Reached only when all 32 lookups returned non-null. The cast here is the only check
            // on the root's class.
            return new FragmentTabFilmBinding((LinearLayout) rootView, allaction, allanimation, allanime, alldram,
                    allhendi, allnew, allserial, alltarsnak, allyear, bannerad, bookmark, mydownload,
                    recycleraction, recycleranimation, recycleranime, recyclerdram, recyclerhendi, recyclermove,
                    recyclerserial, recyclertarsnak, recycleryear, shimmeraction, shimmeranimation, shimmeranime,
                    shimmerdram, shimmerhendi, shimmernew, shimmerserial, shimmertarsnak, shimmeryear,
                    textView8, viewvedio);
        }
        // Turns the int id back into its resource name in package:type/entry form. If the id is
        // unknown to these resources, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is signalled as a NullPointerException, so callers must catch that type to
        // handle a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
