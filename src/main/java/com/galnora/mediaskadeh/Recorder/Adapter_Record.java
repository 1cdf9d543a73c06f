/*
 * Shows the score list rows, filling each row's rank, username and score text from one
 * Model_Record. The caller must pass the list already in order, because the rank is only the row
 * position.
 */
package com.galnora.mediaskadeh.Recorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.databinding.LayoutRecordBinding;

import ir.tapsell.plus.Model_Record;

import java.util.List;

/**
 * The older score list's rows (layout_record): rank, user and the user's video and music scores.
 */
public class Adapter_Record extends RecyclerView.Adapter<Adapter_Record.RecordViewHolder> {

    /**
     * This is the caller's list itself, so after changing it the caller must call a notify method.
     */
    private final List<Model_Record> items;
    private final Context context;

    public Adapter_Record(List<Model_Record> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        Model_Record item = items.get(position);
        // The rank is position plus one, so the first row shows 1.
        holder.binding.textid.setText(String.valueOf(position + 1));
        // A new Decrypt is built on every bind, so scrolling decrypts the username again each time
        // a row is rebound.
        holder.binding.textuser.setText(new Decrypt().decryettext(item.getUsername()));
        // A record with video 12 and music 5 shows "12 / 5".
        holder.binding.textrecord.setText(item.getVedio() + " / " + item.getMusic());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        final LayoutRecordBinding binding;

        RecordViewHolder(LayoutRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
