/*
 * A fragment that inflates its layout through view binding and whose button moves to
 * First2Fragment using the graph action that links the two.
 */
package com.galnora.mediaskadeh.CartPostall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.databinding.FragmentSecond2Binding;

public class Second2Fragment extends Fragment {

private FragmentSecond2Binding binding;

@Override
public View onCreateView(
    @NonNull LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState
) {

    // Kept in a field so onViewCreated can reach the button.
    binding = FragmentSecond2Binding.inflate(inflater, container, false);
    return binding.getRoot();

}

@Override
public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.buttonSecond.setOnClickListener(view1 ->
            NavHostFragment.findNavController(Second2Fragment.this)
                    .navigate(R.id.action_Second2Fragment_to_First2Fragment)
    );
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view, so the reference to the destroyed views is dropped here.
    binding = null;
}

}
