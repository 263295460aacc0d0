package com.miroza.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.model.RushBuyRoundBean;
import com.miroza.shoppingguide.util.base.DensityUtil;

import java.util.List;

/**
 * A horizontal row of flash-sale rounds bound to the pager of their pages: each entry shows the
 * round's time and state; tapping an entry selects its page, and the entry of the selected page
 * is marked and scrolled into view.
 */
public class RecyclerIndicatorView extends RecyclerView {

    private static final int[] STATUS_TEXTS = {R.string.ddq_round_ended, R.string.ddq_round_running,
            R.string.ddq_round_upcoming};

    private ViewPager viewPager;
    private List<RushBuyRoundBean> rounds;
    private int selected;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** Shows one entry per round, the pager holding one page per round in the same order. */
    public void setViewPager(ViewPager pager, List<RushBuyRoundBean> roundList) {
        viewPager = pager;
        rounds = roundList;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        setAdapter(new EntryAdapter());
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    private class EntryAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView entry = new TextView(parent.getContext());
            entry.setLayoutParams(new LayoutParams(DensityUtil.dp2px(64), ViewGroup.LayoutParams.MATCH_PARENT));
            entry.setGravity(Gravity.CENTER);
            entry.setTextColor(Color.WHITE);
            entry.setBackgroundResource(R.drawable.ddq_indicator_entry_bac);
            return new ViewHolder(entry) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            RushBuyRoundBean round = rounds.get(position);
            TextView entry = (TextView) holder.itemView;
            entry.setText(round.getRound_show() + "\n" + getContext().getString(STATUS_TEXTS[round.getStatus()]));
            entry.setSelected(position == selected);
            entry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return rounds.size();
        }
    }
}
