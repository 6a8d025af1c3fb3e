/*
 * Keeps the fragment and, when run, hands m.a the activity the fragment is attached to at that
 * moment.
 */
package app.searchfragment;

class InvalidateMenuOnCreateRunnable implements Runnable {
    final SearchFragment fragment;
    InvalidateMenuOnCreateRunnable(SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Posted to the UI thread from onActivityCreated.
        android.support.v4.app.m.a(fragment.getActivity());
    }
}
