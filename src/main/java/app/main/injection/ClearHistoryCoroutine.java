/*
 * Runs a coroutine body that calls delete, with no arguments, on the view model's history DAO.
 * Only the view model is captured, so create and invoke just rebuild an instance around the
 * supplied continuation. invoke then runs invokeSuspend at once with Unit as the resumed value.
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

@DebugMetadata(c = "com.torlavex.location.ui.main.MainViewModel$clearHistory$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MainViewModel viewModel;

  public ClearHistoryCoroutine(MainViewModel viewModel, Continuation<? super ClearHistoryCoroutine> completion) {
    super(2, (Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation<?> completion) {
    return new ClearHistoryCoroutine(this.viewModel, (Continuation) completion);
  }

  @Override
  public Object invoke(Object receiver, Object continuation) {
    CoroutineScope scope = (CoroutineScope) receiver;
    Continuation completion = (Continuation) continuation;
    return new ClearHistoryCoroutine(this.viewModel, completion).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed result is rethrown here, before the DAO is touched; a successful one is ignored
    // because the body takes no input.
    ResultKt.throwOnFailure(result);
    this.viewModel.historyRepository.historyDao.delete();
    return Unit.INSTANCE;
  }
}
