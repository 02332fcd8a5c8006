/*
 * A RecyclerView adapter for a grid of local pictures or videos. Each cell shows a thumbnail
 * loaded through LibPicture.pictureLoader, a selection box in multi mode and, for videos, a
 * duration label. Clicks on the box and on the cell go to replaceable listeners that receive the
 * item and its position. Selection state lives in each LibPictureInfo; the caller toggles it and
 * then notifies with a non-empty payload, so only the box's selected state is refreshed.
 */
package com.eltelor.androidlib.picture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelor.androidlib.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LibPictureGridAdapter extends RecyclerView.Adapter<LibPictureGridAdapter.Holder>{

    private boolean isVideo=false;
    /**
     * The listeners default to no-ops, so binding never needs a null check.
     */
    private OnBoxClickListener onBoxClickListener=(v,entity,index)->{};
    private OnItemViewClickListener onItemViewClickListener=(v,entity,index)->{};
    private List<LibPictureInfo> items=new ArrayList<>();
    private boolean multiMode=false;

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo=video;
    }

    public List<LibPictureInfo> getItems() {
        return items;
    }

    public void setItems(List<LibPictureInfo> items) {
        // The list is kept by reference, so after changing it the caller must call a notify method
        // for the grid to update.
        this.items=items;
    }

    public void setOnBoxClickListener(OnBoxClickListener onBoxClickListener) {
        this.onBoxClickListener=onBoxClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void setMultiMode(boolean multiMode){
        this.multiMode=multiMode;
    }

    public class Holder extends RecyclerView.ViewHolder{

        private ImageView iv;
        private ImageView ivBox;
        private TextView tvDuration;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv=(ImageView)itemView.findViewById(R.id.iv);
            ivBox=(ImageView)itemView.findViewById(R.id.iv_box);
            tvDuration=(TextView)itemView.findViewById(R.id.tv_duration);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context=parent.getContext();
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        View view=layoutInflater.inflate(R.layout.lib_picture_recycler_item,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; any payload refreshes only the box, which
        // skips reloading the thumbnail.
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder,position,payloads);
        }
        else{
            LibPictureInfo info=items.get(position);
            boolean isChecked=info.isSelected();
            holder.ivBox.setSelected(isChecked);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LibPictureInfo info=items.get(position);
        String filePath=info.getFilePath();
        LibPicture.pictureLoader.load(holder.iv,filePath,LibPicture.LOAD_TYPE_THUMB);

        if(multiMode){
            boolean isChecked=info.isSelected();
            holder.ivBox.setSelected(isChecked);
            holder.ivBox.setOnClickListener(v->onBoxClickListener.clicked(v,info,position));
        }
        else{
            holder.ivBox.setVisibility(View.GONE);
        }

        if(isVideo){
            // The duration is in milliseconds and is cut to whole seconds, then split into hours,
            // minutes and seconds. For example, 3725000 ms gives 1 hour, 2 minutes and 5 seconds,
            // shown as 01:02:05. 65000 ms shows 01:05 with no hour field.
            long duration=info.getDuration()/1000;
            long hour=duration/3600;
            duration=duration-(hour*60*60);
            long minute=duration/60;
            long seconds=duration-(minute*60);

            StringBuilder sb=new StringBuilder();
            sb.append(hour==0?"":(hour>9?"":"0")+hour+":")
                    .append(minute==0?"00":minute>9?minute:"0"+minute)
                    .append(":")
                    .append(seconds==0?"00":seconds>9?seconds:"0"+seconds);

            holder.tvDuration.setText(sb.toString());
            holder.tvDuration.setVisibility(View.VISIBLE);
        }

        // The cell's own click listener is separate from the box's, so in multi mode a tap on the
        // box goes to onBoxClickListener and a tap elsewhere goes to onItemViewClickListener.
        holder.itemView.setOnClickListener(v->onItemViewClickListener.clicked(v,info,position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnBoxClickListener{
        void clicked(View v, LibPictureInfo info, int index);
    }

    public interface OnItemViewClickListener{
        void clicked(View v, LibPictureInfo info, int index);
    }

}
