/*
 * Shows the platform's certificate list. onCreate sets up the screen, and init attaches a
 * CertificateAdapter to the RecyclerView and then requests the list from the server. A response
 * with a non-empty list replaces the adapter's items, while a null or empty list leaves the
 * adapter as it was.
 */
package com.dl.sx.page.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.CertificateVo;

import java.util.List;

public class CertificateActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;

    private CertificateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_certificate);
        ButterKnife.bind(this);
        setTitle("平台资质");
        setStatusBarColor(R.color.white);

        init();
    }

    private void init() {
        adapter = new CertificateAdapter(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request so the response can fill it in place.
        ReGo.getCertificateList().enqueue(new ReCallBack<CertificateVo>() {
            @Override
            public void response(CertificateVo certificateVo) {
                super.response(certificateVo);
                List<CertificateVo.Data> data = certificateVo.getData();
                if(data != null && data.size() > 0) {
                    adapter.setItems(data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
