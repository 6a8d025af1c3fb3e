/*
 * Like its onCreate counterpart, getActivity is read only when this runs, so m.a gets the
 * fragment's activity at that time.
 */
package app.searchfragment;

class InvalidateMenuOnDestroyRunnable implements Runnable {
    final SearchFragment fragment;
    InvalidateMenuOnDestroyRunnable(SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Posted to the UI thread from onDestroy, after the keyboard is hidden.
        android.support.v4.app.m.a(fragment.getActivity());
    }
}
