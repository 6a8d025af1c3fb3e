/*
 * Click listener set on the search fragment's root view. Its switch has only a default branch, so
 * clicks have no effect.
 */
package app.searchfragment;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    EmptyClickListener(SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick ( View v){
        switch (v.getId()){
            default:
                break;
        }
    }
}
