/*
 * Connects a PictureAdapter to a Matisse image picker so the list works as an editable gallery.
 * The constructor makes the adapter editable with a picture limit, sends add taps to the picker
 * and delete taps to removal from the list, and turns the picker's returned paths into local
 * pictures added to the adapter. Nothing is kept in fields; all of the wiring lives in the
 * listener and the callback.
 */
package com.dl.sx.page.expo;

import android.app.Activity;

import com.dl.sx.adapter.PictureAdapter;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapterMediaHelper {
    public PictureAdapterMediaHelper(Activity activity, PictureAdapter pictureAdapter, MatisseHelper matisseHelper, int actionCode) {
        // Keeps the adapter's current limit.
        this(activity, pictureAdapter, matisseHelper, actionCode, pictureAdapter.getMaxCount());
    }

    public PictureAdapterMediaHelper(final Activity activity, final PictureAdapter pictureAdapter, final MatisseHelper matisseHelper, final
    int actionCode, int maxCount) {
        pictureAdapter.setEditable(true);
        pictureAdapter.setMaxCount(maxCount);

        pictureAdapter.setListener(new PictureAdapter.Listener() {
            @Override
            public void onAdd(int count) {
                // Passes the remaining free slots to the picker as its maximum, with the request code.
                matisseHelper.selectImage(activity, count, actionCode);
            }

            @Override
            public void onDelete(PictureAdapter pictureAdapter, int index) {
                // Removes by position and redraws every row. index must be within the current item
                // list.
                pictureAdapter.getItems().remove(index);
                pictureAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDetail(PictureAdapter pictureAdapter, int index) {

            }
        });
        matisseHelper.setCallback(paths -> {
            List<PictureAdapter.Picture> pictures = new ArrayList<>();
            for (String path : paths) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                // Each path becomes a picture in the local-cache state with only a local path set.
                // They are added after the existing items.
                picture.setState(PictureAdapter.Picture.STATE_LOCAL_CACHE);
                picture.setLocalPath(path);
                pictures.add(picture);
            }
            pictureAdapter.addItems(pictures);
            pictureAdapter.notifyDataSetChanged();
        });
    }
}
