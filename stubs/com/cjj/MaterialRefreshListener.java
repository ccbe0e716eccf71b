package com.cjj;

/**
 * Stand-in for MaterialRefreshListener (com.cjj): told when the list is pulled down at its top
 * (onRefresh) or up at its end (onRefreshLoadMore).
 */
public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
