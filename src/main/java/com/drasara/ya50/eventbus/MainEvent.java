/*
 * Event naming a tab index, with constants HOME 0, FOUND 1 and ME 2, together with a target
 * BaseFragment, an optional current fragment and a back flag, each readable and replaceable
 * through setters. Three constructors fill different subsets: currentfragment stays null unless
 * the first is used, and isBack stays false unless the third is used.
 */
package com.drasara.ya50.eventbus;

import com.drasara.baseapp.app.BaseFragment;

public class MainEvent {
    public static final int HOME=0;
    public static final int FOUND=1;
    public static final int ME=2;

    private int index;
    private BaseFragment fragment;
    private BaseFragment currentfragment;
    private boolean isBack;


    /**
     * Argument order differs from the other two constructors: the current fragment comes before
     * the index.
     */
    public MainEvent(BaseFragment currentfragment, int index, BaseFragment fragment) {
        this.index = index;
        this.currentfragment=currentfragment;
        this.fragment=fragment;
    }

    public MainEvent(int index, BaseFragment fragment) {
        this.index = index;
        this.fragment=fragment;
    }

    public MainEvent(int index, BaseFragment fragment,boolean isBack) {
        this.index = index;
        this.fragment=fragment;
        this.isBack=isBack;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public BaseFragment getCurrentfragment() {
        return currentfragment;
    }

    public void setCurrentfragment(BaseFragment currentfragment) {
        this.currentfragment = currentfragment;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }
}
