/*
 * Opens the goods detail activity with the goods passed as an extra under INTENT_GOODS, first
 * recording the goods in a footprint history. The history is kept as a Gson JSON list in shared
 * preferences. A list's NormGoodsBean is first turned into a detail bean and then takes the same
 * path. recordFootprint reads the list through getFootprints, drops entries with the same id, puts
 * the goods at the front and writes the whole list back, so the history stays newest first.
 */
package com.miroza.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miroza.shoppingguide.model.IntentGoodsDetailBean;
import com.miroza.shoppingguide.model.NormGoodsBean;
import com.miroza.shoppingguide.page.detail.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Opens the goods detail page and records the goods as a footprint (the goods whose detail was
 * opened, newest first, each once).
 */
public class GoodsDetailJumper {

    public static final String INTENT_GOODS = "intent_goods";
    private static final String FOOTPRINT_PREFS = "footprint";
    private static final String FOOTPRINT_KEY = "goods";

    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean goods) {
        // The footprint is saved before the activity starts, so the history already holds the
        // goods when the detail page opens.
        recordFootprint(activity, goods);
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(INTENT_GOODS, goods);
        activity.startActivity(intent);
    }

    /** Opens the detail page of a goods that a list shows. */
    public static void toGoodsDetail(Activity activity, NormGoodsBean goods) {
        // Only the id, the title and a fixed source type are carried over to the detail bean.
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(goods.getId());
        bean.setGoodsName(goods.getTitle());
        bean.setFromType(20011);
        toGoodsDetail(activity, bean);
    }

    public static List<IntentGoodsDetailBean> getFootprints(Context context) {
        String json = prefs(context).getString(FOOTPRINT_KEY, null);
        List<IntentGoodsDetailBean> list = json == null ? null
                : new Gson().<List<IntentGoodsDetailBean>>fromJson(json, new TypeToken<List<IntentGoodsDetailBean>>() {
                }.getType());
        // With nothing stored yet, or JSON that parses to null, an empty list is returned. Callers
        // may add to and remove from the result.
        return list != null ? list : new ArrayList<IntentGoodsDetailBean>();
    }

    private static void recordFootprint(Context context, IntentGoodsDetailBean goods) {
        List<IntentGoodsDetailBean> list = getFootprints(context);
        // Every entry with the same id is removed through the iterator before the goods go to the
        // front. For example, history [5, 9, 2] and opening 9 give [9, 5, 2].
        for (Iterator<IntentGoodsDetailBean> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(goods.getId())) {
                it.remove();
            }
        }
        list.add(0, goods);
        // The whole list is serialized again on each visit.
        prefs(context).edit().putString(FOOTPRINT_KEY, new Gson().toJson(list)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FOOTPRINT_PREFS, Context.MODE_PRIVATE);
    }
}
