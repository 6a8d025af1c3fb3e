/*
 * Runnable that ServiceCallbackHandler posts with a service state; it enables or disables the
 * fragment's tweet menu item.
 */
package app.searchfragment;

class EnableButtonRunnable implements Runnable {
    final ServiceCallbackHandler owner;
    private final int state;
    EnableButtonRunnable(ServiceCallbackHandler owner, int state){
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void run() {
        // State 0 enables the item, 1 disables it, and any other value leaves it unchanged.
        switch (state) {
            case 0:
                owner.fragment.tweetMenuItem.setEnabled(true);
                break;

            case 1:
                owner.fragment.tweetMenuItem.setEnabled(false);
                break;
        }
    }
}
