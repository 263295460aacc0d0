/*
 * ButterKnife binder for IndexHomeFragment: bind looks up each @Bind field's view by ID in the
 * source view and stores it in the fragment, and unbind sets the same sixteen fields back to null.
 * ButterKnife.bind in IndexHomeFragment.onCreateView reaches this class by its name, and
 * ButterKnife.unbind in onDestroyView runs unbind. Only the instance @Bind fields pass through
 * here; the fragment's static view fields are filled in inflateViews and are never touched by this
 * binder.
 */
package com.miroza.shoppingguide.page.index.home;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166595.R;

public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws rather than return null when the ID is absent, and castView
        // throws when the view is not of the field's type; the quoted field text goes into those
        // error messages. Some field names differ from their IDs (tvTitleSearchDesc comes from
        // tv_search_keyword, dragFloatViewBase from drag_float_view_index_ad), so trace a view by
        // its ID.
        target.linearTitleSearchBac = finder.castView(finder.findRequiredView(source, R.id.linear_title_search_bac,
                "field 'linearTitleSearchBac'"), R.id.linear_title_search_bac, "field 'linearTitleSearchBac'");
        target.tvTitleSearchDesc = finder.castView(finder.findRequiredView(source, R.id.tv_search_keyword,
                "field 'tvTitleSearchDesc'"), R.id.tv_search_keyword, "field 'tvTitleSearchDesc'");
        target.linearTitleFoot = finder.castView(finder.findRequiredView(source, R.id.linear_title_foot,
                "field 'linearTitleFoot'"), R.id.linear_title_foot, "field 'linearTitleFoot'");
        target.linearTodayDeploy = finder.castView(finder.findRequiredView(source, R.id.linear_today_deploy,
                "field 'linearTodayDeploy'"), R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
        target.linearTab = finder.castView(finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"),
                R.id.linear_tab, "field 'linearTab'");
        target.linear_tab_pick = finder.castView(finder.findRequiredView(source, R.id.linear_tab_pick,
                "field 'linear_tab_pick'"), R.id.linear_tab_pick, "field 'linear_tab_pick'");
        target.tv_tab_pick = finder.castView(finder.findRequiredView(source, R.id.tv_tab_pick, "field 'tv_tab_pick'"),
                R.id.tv_tab_pick, "field 'tv_tab_pick'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder,
                "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder,
                "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload,
                "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload,
                "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        target.dragFloatViewBase = finder.castView(finder.findRequiredView(source, R.id.drag_float_view_index_ad,
                "field 'dragFloatViewBase'"), R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'");
        target.linearFloatClose = finder.castView(finder.findRequiredView(source, R.id.linear_float_close,
                "field 'linearFloatClose'"), R.id.linear_float_close, "field 'linearFloatClose'");
        target.imageFloatContent = finder.castView(finder.findRequiredView(source, R.id.image_float_index_ad,
                "field 'imageFloatContent'"), R.id.image_float_index_ad, "field 'imageFloatContent'");
        // The field is a plain View, so the found view is stored without a castView step.
        target.viewCutLineIndicator = finder.findRequiredView(source, R.id.view_cut_line_indicator,
                "field 'viewCutLineIndicator'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, so the fragment holds no bound views after its view
        // is destroyed; a field added to bind must be cleared here too.
        target.linearTitleSearchBac = null;
        target.tvTitleSearchDesc = null;
        target.linearTitleFoot = null;
        target.linearTodayDeploy = null;
        target.tab = null;
        target.linearTab = null;
        target.linear_tab_pick = null;
        target.tv_tab_pick = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.dragFloatViewBase = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.viewCutLineIndicator = null;
    }
}
