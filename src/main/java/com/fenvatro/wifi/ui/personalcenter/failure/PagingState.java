/*
 * Mutable paging counters: the page index starts at 1, the size is fixed at construction, and
 * autoLoad starts true.
 */
package com.fenvatro.wifi.ui.personalcenter.failure;

public class PagingState {
    public int pageIndex = 1;
    public int pageSize;
    public boolean autoLoad = true;
    public boolean loading;

    public PagingState(int pageSize) {
        this.pageSize = pageSize;
    }
}
