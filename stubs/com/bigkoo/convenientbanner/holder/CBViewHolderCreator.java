package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo.convenientbanner): makes a
 * Holder for each page.
 */
public interface CBViewHolderCreator {

    Object createHolder();
}
