package com.miroza.shoppingguide.util.picload.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * What Glide keeps in its disk cache for a load.
 */
public class GlideCacheConfig {

    public enum CacheType {
        ALL(DiskCacheStrategy.ALL), NONE(DiskCacheStrategy.NONE), SOURCE(DiskCacheStrategy.SOURCE), RESULT(DiskCacheStrategy.RESULT);

        public final DiskCacheStrategy strategy;

        CacheType(DiskCacheStrategy strategy) {
            this.strategy = strategy;
        }
    }
}
