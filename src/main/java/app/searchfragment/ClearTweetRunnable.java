/*
 * Runs later with a stored action and result pair, reaching the fragment's tweetInput through
 * owner.fragment.
 */
package app.searchfragment;

class ClearTweetRunnable implements Runnable {
    final ServiceCallbackHandler owner;
    private final int action;
    private final int result;
    ClearTweetRunnable(ServiceCallbackHandler owner, int action, int result){
        this.owner = owner;
        this.action = action;
        this.result = result;
    }
    @Override
    public void run() {
        // Only action 0 with result 0 clears the tweet box; any other pair keeps the text.
        switch (action){
            case 0:
                switch (result){
                    case 0:
                        // Setting null empties the box; it reads back as an empty string.
                        owner.fragment.tweetInput.setText(null);
                }
        }
    }
}
