/*
 * Serves ITwitterService calls on the service side by reading the TwitterService state field and
 * changing its listener list directly.
 */
package app.services;

class TwitterServiceBinder extends TwitterServiceStub
{
  final TwitterService service;

  TwitterServiceBinder (TwitterService service)
  {
    this.service = service;
  }
  
  @Override
  public int getState()
  {
    return service.state;
  }
  
  @Override
  public void register(TwitterServiceListener listener)
  {
    if (listener != null)
    {
      service.callbacks.register(listener);
      // Sends the current state only to the new listener, so it starts in sync without waiting for
      // the next change.
      service.sendState(listener);
    }
  }
  
  @Override
  public void unregister(TwitterServiceListener listener)
  {
    if (listener != null)
    {
      service.callbacks.unregister(listener);
    }
  }
  
}
