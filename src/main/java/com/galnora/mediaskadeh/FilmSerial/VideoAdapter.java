/*
 * Lists video files in a RecyclerView, one row per VideoModel path, showing a mini thumbnail and
 * the file name without its extension. Tapping the thumbnail opens VideoPlayerActivity with the
 * path as the "path" extra. The delete button removes the file from storage and then from the list
 * after a confirmation dialog. The send button shares the file through a FileProvider URI. The
 * list passed to the constructor is held by reference, so deletions here also change the caller's
 * list.
 */
package com.galnora.mediaskadeh.FilmSerial;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;

import java.io.File;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; removals in the delete dialog shrink this same list, and
     * getItemCount follows it.
     */
    private List<VideoModel> videoList;
    private Context context;

    public VideoAdapter(List<VideoModel> videoList, Context context) {
        this.videoList = videoList;
        this.context = context;
    }

    /**
     * Holds the row's four views so they are looked up once per inflated row rather than on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail,btnDelete,btnSend;
        TextView textViewTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.thumbnail);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            btnSend=itemView.findViewById(R.id.btnSend);
            textViewTitle=itemView.findViewById(R.id.textViewTitle);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.video_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The path is captured by the click lambdas below, so each listener acts on the file that
        // was bound, even if the row later moves.
        String path = videoList.get(position).getPath();

        // Returns null when no frame can be read, and setImageBitmap(null) then clears any image
        // left from a recycled row.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(
                path,
                MediaStore.Images.Thumbnails.MINI_KIND
        );

        holder.thumbnail.setImageBitmap(thumb);

        File file = new File(path);
        String name = file.getName();

        // A file name with no dot is shown whole, since lastIndexOf returns -1 and there is no
        // extension to strip.
        int dotIndex = name.lastIndexOf('.');
        if (dotIndex != -1) {
            name = name.substring(0, dotIndex); // نام فایل بدون پسوند
        }
        holder.textViewTitle.setText(name);

        holder.thumbnail.setOnClickListener(v -> {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            // The player reads this path back under the same "path" key and closes itself when the
            // key is absent.
            intent.putExtra("path", path);
            context.startActivity(intent);
        });
        holder.btnDelete.setOnClickListener(v -> {
            new AlertDialog.Builder(context)
                    .setTitle("حذف ویدیو")
                    .setMessage("آیا مطمئن هستید که می‌خواهید این ویدیو را حذف کنید؟")
                    .setPositiveButton("بله", (dialog, which) -> {
                        File fileToDelete = new File(path);
                        // A missing file and a failed delete both reach the error toast and leave
                        // the row in place.
                        if (fileToDelete.exists() && fileToDelete.delete()) {
                            // The holder's position is read at click time rather than using the
                            // bound position, since earlier removals shift rows; NO_POSITION means
                            // the row has already left the adapter, so only the file is deleted.
                            int currentPosition = holder.getAdapterPosition();
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                videoList.remove(currentPosition);
                                notifyItemRemoved(currentPosition);
                            }
                            Toast.makeText(context, "ویدیو حذف شد", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "خطا در حذف فایل", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("خیر", (dialog, which) -> dialog.dismiss())
                    .show();
        });
        holder.btnSend.setOnClickListener(v -> {
            File file_send = new File(path);
            // The authority is the package name plus ".provider"; getUriForFile throws
            // IllegalArgumentException if the file lies outside the paths configured for that
            // provider.
            Uri uri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".provider",
                    file_send
            );

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the app picked in the chooser open the content URI, which it
            // could not read otherwise.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            context.startActivity(Intent.createChooser(shareIntent, "ارسال ویدیو از طریق..."));
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }
}
