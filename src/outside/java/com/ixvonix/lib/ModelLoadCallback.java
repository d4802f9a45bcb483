/*
 * Observes a single load result and reload requests for a view model. onReload asks the view model
 * to reload. onSuccess ignores the value, requires the model field to be set, and marks the
 * repository stored under 2 as updated if one exists. Subscription and errors are ignored.
 */
package com.ixvonix.lib;

import java.util.List;

public final class ModelLoadCallback
  implements SingleResultObserver, ReloadListener
{
  public final EmptyCollections viewModel;

  public ModelLoadCallback(EmptyCollections paramEmptyCollections)
  {
    this.viewModel = paramEmptyCollections;
  }

  @Override
  public void onSubscribe(DisposableHandle paramDisposableHandle)
  {
  }

  @Override
  public void onReload()
  {
    List localList = EmptyCollections.DEFAULT_ITEMS;
    this.viewModel.reload();
  }

  @Override
  public void onError(Throwable paramThrowable)
  {
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    if (this.viewModel.model == null)
    {
      KotlinChecks.throwUninitialized("model");
      throw null;
    }
    ContentRepository localContentRepository = (ContentRepository)ContentRepositoryHolder.repositories.get(2);
    if (localContentRepository != null)
      localContentRepository.markUpdated(true);
  }
}
