/*
 * Stand-in for the banner library's item click listener (not served by a package registry).
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
