/*
 * Runs a coroutine body that calls unsetAllFavorites on the view model's history DAO. It captures
 * only the view model, so create and invoke each just rebuild an instance around the new
 * continuation. invokeSuspend returns Unit right after the DAO call without checking for
 * suspension, so it completes in a single pass.
 */
package app.main.injection;

import com.torlavex.location.ui.main.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torlavex.location.ui.main.MainViewModel$clearFavorites$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearFavoritesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MainViewModel viewModel;

  public ClearFavoritesCoroutine(MainViewModel viewModel, Continuation<? super ClearFavoritesCoroutine> completion) {
    super(2, (Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation<?> completion) {
    return new ClearFavoritesCoroutine(this.viewModel, (Continuation) completion);
  }

  @Override
  public Object invoke(Object receiver, Object continuation) {
    CoroutineScope scope = (CoroutineScope) receiver;
    Continuation completion = (Continuation) continuation;
    return new ClearFavoritesCoroutine(this.viewModel, completion).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows the exception if the coroutine was resumed with a failed result, so the DAO call is
    // then skipped.
    ResultKt.throwOnFailure(result);
    this.viewModel.historyRepository.historyDao.unsetAllFavorites();
    return Unit.INSTANCE;
  }
}
