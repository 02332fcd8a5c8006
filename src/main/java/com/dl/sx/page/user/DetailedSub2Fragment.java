/*
 * A fragment with no logic of its own that only displays the fragment_detailed_sub2 layout.
 */
package com.dl.sx.page.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;

public class DetailedSub2Fragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_detailed_sub2, container, false);
    }
}
