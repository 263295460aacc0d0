package com.miroza.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between list items, by the list's type: 10003 and 10005 are two-column grids, 10010 and
 * 10021 horizontal strips, 10014 and 10018 vertical lists. The space is given in dp.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        switch (type) {
            case 10003:
            case 10005:
                // Two columns: the outer edges and the gap between the columns get the same space.
                outRect.left = position % 2 == 0 ? space : space / 2;
                outRect.right = position % 2 == 0 ? space / 2 : space;
                outRect.bottom = space;
                break;
            case 10010:
            case 10021:
                outRect.left = position == 0 ? space : 0;
                outRect.right = space;
                break;
            case 10014:
            case 10018:
                outRect.bottom = space;
                break;
            default:
                break;
        }
    }
}
