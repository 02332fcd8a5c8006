/*
 * A full-screen pager over a list of gallery entities, with one fragment per entity. It is opened
 * through open, which passes the list and a starting index.
 */
package com.eltelor.androidlib.picture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.eltelor.androidlib.LibActivity;
import com.eltelor.androidlib.R;
import com.eltelor.androidlib.widget.vp.LibFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LibPictureGalleryActivity extends LibActivity{

    private ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_picture_activity_gallery);
        vp=(ViewPager)findViewById(R.id.vp);

        // The data extra must be present; without it, entities is null and the loop below throws.
        ArrayList<LibPictureGalleryEntity> entities=(ArrayList<LibPictureGalleryEntity>)getIntent().getSerializableExtra("data");

        int index=getIntent().getIntExtra("index",0);

        List<Fragment> fragments=new ArrayList<Fragment>();
        for(LibPictureGalleryEntity entity:entities){
            LibPictureGalleryFragment fragment=new LibPictureGalleryFragment();
            fragment.setEntity(entity);
            fragments.add(fragment);
        }

        LibFragmentPagerAdapter adapter=new LibFragmentPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);

        vp.setAdapter(adapter);
        // ViewPager clamps an out-of-range index to the nearest page; a missing index extra opens
        // the first page.
        vp.setCurrentItem(index);
    }

    public static void open(Context context, ArrayList<LibPictureGalleryEntity> items, int index){
        Intent intent=new Intent(context,LibPictureGalleryActivity.class);
        // The list travels as a Serializable extra, so every entity must serialize and the whole
        // list must fit within the binder transaction limit.
        intent.putExtra("data",items);
        intent.putExtra("index",index);
        context.startActivity(intent);
    }

}
