/*
 * Service listener for SearchFragment. State and progress reports are posted to the fragment's
 * handler, while the error, failure and status callbacks are ignored.
 */
package app.searchfragment;

import app.services.TwitterServiceListenerStub;

class ServiceCallbackHandler extends TwitterServiceListenerStub {
    final SearchFragment fragment;
    ServiceCallbackHandler(SearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onError(String text) {
    }

    @Override
    public void onState(int state) {
        // Posting keeps the menu change off the calling thread and runs it on the handler's
        // thread.
        fragment.handler.post(new EnableButtonRunnable(this, state));
    }

    @Override
    public void onFailure(String text) {
    }

    @Override
    public void onStatus(int status) {
    }

    @Override
    public void onProgress(int action, int result) {
        fragment.handler.post(new ClearTweetRunnable(this, action, result));
    }
}
