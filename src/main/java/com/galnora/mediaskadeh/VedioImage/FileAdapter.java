/*
 * Lists local files, each with its name and a preview, and passes the File of a tapped row to the
 * caller's listener. Each bind sets the name, picks a preview by extension, and attaches a new
 * click handler to the whole row, so the listener always receives the file most recently bound to
 * that holder.
 */
package com.galnora.mediaskadeh.VedioImage;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;

import java.io.File;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
    private List<File> files;
    private OnFileClickListener listener;

    public FileAdapter(List<File> files, OnFileClickListener listener) {
        this.files = files;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        // The holder does all the per-row work, so the adapter only looks up the File by position.
        holder.bind(files.get(position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    class FileViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView fileName;

        public FileViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            fileName = itemView.findViewById(R.id.fileName);
        }

        private void onRowClick(File file, View view) {
            listener.onFileClick(file);
        }

        public void bind(File file) {
            fileName.setText(file.getName());
            // videos get a generic icon, images are shown directly
            if (!file.getName().endsWith(".mp4")&&!file.getName().endsWith(".mkv")){
                thumbnail.setImageURI(Uri.fromFile(file));
            }
            else {
                thumbnail.setImageResource(R.mipmap.iconvedio);
            }


            // Setting the click handler here rather than in the constructor means a recycled
            // holder reports the file it shows now, not the first one it held.
            itemView.setOnClickListener(v -> onRowClick(file, v));
        }
    }

    public interface OnFileClickListener {
        void onFileClick(File file);
    }
}
