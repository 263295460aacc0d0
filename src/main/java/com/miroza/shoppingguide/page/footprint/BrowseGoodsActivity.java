/*
 * Lists the footprints as plain text rows. Each time the page comes to the front, onResume rereads
 * them from GoodsDetailJumper and rebuilds the adapter. A tap opens the detail of the goods in the
 * same position of the footprints list.
 */
package com.miroza.shoppingguide.page.footprint;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.model.IntentGoodsDetailBean;
import com.miroza.shoppingguide.ui.activity.base.BaseActivity;
import com.miroza.shoppingguide.util.intent.GoodsDetailJumper;

import java.util.ArrayList;
import java.util.List;

/**
 * The footprint page: the goods whose detail was opened, newest first; a tap opens its detail.
 */
public class BrowseGoodsActivity extends BaseActivity {

    private ListView listView;
    /**
     * Replaced on every resume. The item listener indexes it by row position, which matches
     * because the rows are built from it in the same order.
     */
    private List<IntentGoodsDetailBean> footprints = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_goods;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        listView = (ListView) findViewById(R.id.list_browse_goods);
        // The empty text shows while the adapter has no rows.
        listView.setEmptyView(findViewById(R.id.tv_browse_goods_empty));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume rather than once in initData, so the rows match the stored
        // footprints each time the page is shown.
        footprints = GoodsDetailJumper.getFootprints(this);
        List<String> names = new ArrayList<>();
        for (IntentGoodsDetailBean goods : footprints) {
            // A goods without a name is listed by its id.
            names.add(goods.getGoodsName() != null ? goods.getGoodsName() : goods.getId());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_browse_goods_back).setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsDetailJumper.toGoodsDetail(BrowseGoodsActivity.this, footprints.get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back text is the only view this activity hands to this listener, so any click here
        // closes the page.
        finish();
    }
}
