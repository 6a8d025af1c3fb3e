/*
 * Runs tweet tasks and ties the service's lifetime to them. Before each task it cancels the
 * pending stop alarm and marks the service busy. After each task it schedules a stop one minute
 * later and marks the service idle. setState notifies listeners only when the value changes.
 */
package app.services;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class TwitterServiceExecutor extends ThreadPoolExecutor
{
  final TwitterService service;

  TwitterServiceExecutor(TwitterService service, int corePoolSize,
      int maximumPoolSize, long keepAliveTime, TimeUnit unit,
      BlockingQueue workQueue)
  {
    super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    this.service = service;
  }

  @Override
  protected void afterExecute(Runnable r, Throwable t)
  {
    super.afterExecute(r, t);
    
    TwitterService.scheduleStop(service);
    
    service.setState(TweetSharingTask.STATE_IDLE);
  }

  @Override
  protected void beforeExecute(Thread t, Runnable r)
  {
    TwitterService.cancelScheduledStop(service);

    service.setState(TweetSharingTask.STATE_BUSY);
    
    super.beforeExecute(t, r);
  }
}
