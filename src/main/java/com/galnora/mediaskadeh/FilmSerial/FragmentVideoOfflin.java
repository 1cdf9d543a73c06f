/*
 * Lists .mp4 files saved in a "Media Kade/video" folder under the public Downloads directory and
 * shows them in a two-column grid inside a bottom sheet. onCreateView wires the adapter to
 * videoList before loadVideos fills it, and a message view replaces the empty grid when no file is
 * found.
 */
package com.galnora.mediaskadeh.FilmSerial;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.databinding.FragmentVideoOfflinBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentVideoOfflin extends BottomSheetDialogFragment {

    private FragmentVideoOfflinBinding binding;
    VideoAdapter adapter;
    List<VideoModel> videoList=new ArrayList<>();
    public static FragmentVideoOfflin newInstance() {
        FragmentVideoOfflin fragment = new FragmentVideoOfflin();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentVideoOfflinBinding.inflate(inflater,container,false);
        // The adapter is given videoList before it is filled; loadVideos adds the paths and then
        // notifies the adapter.
        adapter=new VideoAdapter(videoList,getContext());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));

        binding.recyclerView.setAdapter(adapter);

        loadVideos();
        return binding.getRoot();
    }


    private void loadVideos()
    {
        // Cleared first so a repeated scan does not add the same paths twice.
        videoList.clear();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Media Kade/video");
        if (folder.exists() && folder.isDirectory()) {
            // listFiles returns null on an I/O error, hence the check; the order of the files it
            // returns is not guaranteed.
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    // The suffix match is case-sensitive, so "clip.MP4" is skipped.
                    if (file.getName().endsWith(".mp4")) {
                        videoList.add(new VideoModel(file.getAbsolutePath()));
                    }
                }
            }
        }
            adapter.notifyDataSetChanged();
            // The message also shows when the folder is missing or cannot be listed.
            if (videoList.isEmpty())
            {
                binding.textmsg.setVisibility(View.VISIBLE);

            }
            else
                binding.textmsg.setVisibility(View.GONE);

    }


}
